/*
 * Serializes the content of the element the reader is on into an XML string by replaying its
 * events into an XMLStreamWriter that writes to a StringWriter. A depth counter tells the
 * element's own end apart from the ends of its children.
 */
package com.vmware.vise.util.xml;

import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Helpers for reading XML streams.
 */
public final class XmlStreamUtils {

   /**
    * A single factory is shared by all calls, and each call creates its own writer from it.
    */
   private static final XMLOutputFactory _outputFactory = XMLOutputFactory.newInstance();

   private XmlStreamUtils() {
   }

   /**
    * Reads the element the reader is on, and leaves the reader on the event after the element's
    * end.
    *
    * @return the element's content as XML text: its text and its child elements, with their
    *         attributes, without the element's own tags
    */
   public static String getNodeContentFromXmlStream(XMLStreamReader reader)
            throws XMLStreamException {
      StringWriter content = new StringWriter();
      XMLStreamWriter writer = _outputFactory.createXMLStreamWriter(content);
      // Counts the child elements still open. Example: with the reader on <a> in <a><b>x</b>y</a>,
      // <b> raises depth to 1, </b> lowers it to 0, and </a> arrives at depth 0, giving the result
      // <b>x</b>y.
      int depth = 0;
      while (true) {
         int event = reader.next();
         if (event == XMLStreamConstants.START_ELEMENT) {
            depth++;
            // A missing prefix or namespace is passed to the writer as an empty string.
            writer.writeStartElement(nonNull(reader.getPrefix()), reader.getLocalName(),
                                     nonNull(reader.getNamespaceURI()));
            for (int i = 0; i < reader.getNamespaceCount(); i++) {
               writer.writeNamespace(nonNull(reader.getNamespacePrefix(i)),
                                     reader.getNamespaceURI(i));
            }
            for (int i = 0; i < reader.getAttributeCount(); i++) {
               writer.writeAttribute(nonNull(reader.getAttributePrefix(i)),
                                     nonNull(reader.getAttributeNamespace(i)),
                                     reader.getAttributeLocalName(i),
                                     reader.getAttributeValue(i));
            }
         } else if (event == XMLStreamConstants.END_ELEMENT) {
            // The element's own end tag is never written, so only its content appears in the
            // result.
            if (depth == 0) {
               break;
            }
            depth--;
            writer.writeEndElement();
         } else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA
               || event == XMLStreamConstants.SPACE) {
            // Events other than elements and text, such as comments and processing instructions,
            // are dropped.
            writer.writeCharacters(reader.getText());
         }
      }
      writer.close();
      // Steps past the element's end unless the document has no more events.
      if (reader.hasNext()) {
         reader.next();
      }
      return content.toString();
   }

   private static String nonNull(String value) {
      return value == null ? "" : value;
   }
}
