package testmodel;

import com.vmware.vise.search.PropertyInfo;

import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * What the host hands a property unmarshaller: property infos, and readers on a property element.
 */
public final class Xml {

   private Xml() {
   }

   /**
    * @return a reader on the first child element of the document's root
    */
   public static XMLStreamReader readerOnFirstChild(String xml) throws XMLStreamException {
      XMLStreamReader reader =
            XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml));
      // The first call reaches the root, the second its first child. nextTag skips only
      // whitespace, so text before that child throws.
      reader.nextTag();
      reader.nextTag();
      return reader;
   }

   public static PropertyInfo property(final String type, final boolean multi) {
      return new PropertyInfo() {
         public String getName() {
            return "property";
         }

         public String getProvider() {
            // Fixed, and it shows up in the references built from this property, as in
            // urn:provider-1:...
            return "provider-1";
         }

         public String getType() {
            return type;
         }

         public boolean isMultiCardinality() {
            return multi;
         }
      };
   }
}
