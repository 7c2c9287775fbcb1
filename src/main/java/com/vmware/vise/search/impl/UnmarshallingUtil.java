package com.vmware.vise.search.impl;

import com.vmware.vise.search.PropertyInfo;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the elements of a property value that refer to other resource objects, such as
 * <code>&lt;host type="Host"&gt;host-12&lt;/host&gt;</code>.
 */
public final class UnmarshallingUtil {

   private static final String TYPE_ATTRIBUTE = "type";

   private UnmarshallingUtil() {
   }

   /**
    * @return true when the reader is on a start element that carries a <code>type</code>
    *         attribute in no namespace
    */
   public static boolean isReferenceProperty(XMLStreamReader reader) {
      // The start element is checked first because StAX attribute methods throw on any other
      // event.
      return reader.isStartElement() && getReferenceType(reader) != null;
   }

   /**
    * Reads the reference element the reader is on, and leaves the reader on its end.
    *
    * @return the reference as <code>urn:&lt;provider&gt;:&lt;type&gt;:&lt;id&gt;</code>, the id
    *         being the element's text
    */
   public static URI processReferenceProperty(XMLStreamReader reader,
                                              PropertyInfo propertyInfo)
            throws XMLStreamException {
      String type = getReferenceType(reader);
      // getElementText leaves the reader on the end tag and throws if the element has child
      // elements. Trimming drops whitespace around the id.
      String id = reader.getElementText().trim();
      try {
         // Provider inventory, type VirtualMachine and text vm-7 give
         // urn:inventory:VirtualMachine:vm-7.
         return new URI("urn", propertyInfo.getProvider() + ":" + type + ":" + id, null);
      } catch (URISyntaxException e) {
         // Wrapped so that callers handle only XMLStreamException.
         throw new XMLStreamException(e);
      }
   }

   /**
    * Advances the reader at least one event, then on to the next start or end element, or to the
    * end of the document.
    */
   public static void moveReaderUntilStartOrEndElement(XMLStreamReader reader)
            throws XMLStreamException {
      // Always takes at least one step, so a reader already on a start element moves past it. The
      // loop stops at the end of the document, where hasNext is false.
      do {
         reader.next();
      } while (reader.hasNext() && !reader.isStartElement() && !reader.isEndElement());
   }

   private static String getReferenceType(XMLStreamReader reader) {
      for (int i = 0; i < reader.getAttributeCount(); i++) {
         String namespace = reader.getAttributeNamespace(i);
         // Only an unprefixed type attribute counts, so one in another namespace, such as
         // xsi:type, is ignored. Parsers report no namespace as either null or empty.
         if (TYPE_ATTRIBUTE.equals(reader.getAttributeLocalName(i))
               && (namespace == null || XMLConstants.NULL_NS_URI.equals(namespace))) {
            return reader.getAttributeValue(i);
         }
      }
      // Null means the element is not a reference.
      return null;
   }
}
