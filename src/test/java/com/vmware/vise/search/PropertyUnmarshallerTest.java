/*
 * Checks how property values are read from StAX readers that the helpers leave on a property's
 * first child element. The JAXB unmarshaller, built over the testmodel package, is run through
 * primitive, date, bound-class, array, reference and unknown types, a registered binding class,
 * and its argument checks. The passthrough unmarshaller is checked for returning element content
 * as XML text. Several cases also check where the reader stops, since a caller goes on reading
 * from there.
 */
package com.vmware.vise.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static testmodel.Xml.property;
import static testmodel.Xml.readerOnFirstChild;

import java.io.StringReader;
import java.net.URI;
import java.util.Collections;
import java.util.Date;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

import testmodel.Entity;
import testmodel.Host;

public class PropertyUnmarshallerTest {

   /**
    * JUnit makes a new instance for each test, so a binding registered by one test does not reach
    * the others.
    */
   private final JaxbPropertyUnmarshaller _unmarshaller = JaxbPropertyUnmarshaller.newInstance(
         Collections.singletonList("testmodel"), getClass().getClassLoader());

   @Test
   public void jaxbUnmarshallerReadsPrimitivesBoundClassesArraysAndReferences() throws Exception {
      assertEquals(42, _unmarshaller.getValue(property("xsd:int", false),
            readerOnFirstChild("<p><v>42</v></p>")));
      // The expected millisecond value is the same instant as the UTC timestamp in the XML.
      assertEquals(new Date(1765533600000L), _unmarshaller.getValue(property("xsd:dateTime", false),
            readerOnFirstChild("<p><v>2025-12-12T10:00:00Z</v></p>")));

      Host host = (Host)_unmarshaller.getValue(property("Host", false),
            readerOnFirstChild("<p><v><name>host-a</name><cpuCount>8</cpuCount></v></p>"));
      assertEquals("host-a", host.name);
      assertEquals(8, host.cpuCount);

      // All consecutive v elements are read as one array, and the reader is left on the start of
      // the next sibling, w.
      XMLStreamReader reader = readerOnFirstChild("<p><v>1</v><v>2</v><v>3</v><w/></p>");
      assertArrayEquals(new Integer[] {1, 2, 3},
            (Integer[])_unmarshaller.getValue(property("xsd:int", true), reader));
      assertEquals("w", reader.getLocalName());

      // With no property type and multi cardinality, each child's type attribute and text become a
      // URI with the property's provider: provider-1, Host and host-12 give
      // urn:provider-1:Host:host-12, and the whitespace between children is skipped.
      assertArrayEquals(new Object[] {URI.create("urn:provider-1:Host:host-12"),
                                      URI.create("urn:provider-1:Host:host-13")},
            (Object[])_unmarshaller.getValue(property(null, true), readerOnFirstChild(
                  "<p>\n <h type=\"Host\">host-12</h>\n <h type=\"Host\">host-13</h>\n</p>")));

      // A type found in no package comes back as the element's content written as XML, with the
      // empty b written as an open and a close tag.
      assertEquals("<a x=\"1\">t<b></b></a>", _unmarshaller.getValue(property("Unknown", false),
            readerOnFirstChild("<p><v><a x=\"1\">t<b/></a></v></p>")));
   }

   @Test
   public void registeredBindingClassWinsOverThePackages() throws Exception {
      _unmarshaller.registerJaxbBindingClass("Host", Entity.class);
      Object value = _unmarshaller.getValue(property("Host", false),
            readerOnFirstChild("<p><v><name>host-a</name></v></p>"));
      assertSame(Entity.class, value.getClass());
   }

   @Test
   public void xsiTypeIsNoReference() throws Exception {
      // An xsi:type attribute is read as the type of a plain value, not as the type of a
      // reference.
      assertEquals("7", _unmarshaller.getValue(property("xsd:string", false), readerOnFirstChild(
            "<p xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
            + "<v xsi:type=\"xsd:string\">7</v></p>")));
   }

   @Test(expected = IllegalStateException.class)
   public void readerNotOnStartElementIsRefused() throws Exception {
      // The fresh reader sits at the document start, not on a start element.
      XMLStreamReader reader =
            XMLInputFactory.newInstance().createXMLStreamReader(new StringReader("<p/>"));
      _unmarshaller.getValue(property("xsd:int", false), reader);
   }

   @Test(expected = IllegalArgumentException.class)
   public void packagesWithoutClassLoaderAreRefused() {
      new JaxbPropertyUnmarshaller(null, Collections.singletonList("testmodel"), null, true);
   }

   @Test
   public void passthroughGivesTheElementContentAsXml() throws Exception {
      XMLStreamReader reader = readerOnFirstChild(
            "<p><v>a &amp; <b c=\"d\"><e/></b></v><next/></p>");
      // The entity stays escaped, the empty e is written as an open and a close tag, and the
      // reader moves on to next.
      assertEquals("a &amp; <b c=\"d\"><e></e></b>",
            new PassthroughPropertyUnmarshaller().getValue(property(null, false), reader));
      assertEquals("next", reader.getLocalName());
   }

   @Test(expected = IllegalArgumentException.class)
   public void passthroughRefusesANullReader() throws Exception {
      new PassthroughPropertyUnmarshaller().getValue(property(null, false), null);
   }
}
