package com.vmware.vise.search;

import com.vmware.vise.util.xml.XmlStreamUtils;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * An implementation of a {@link PropertyUnmarshaller}, which passes the xml
 * string representation of the property as is.
 */
public final class PassthroughPropertyUnmarshaller
                                           implements PropertyUnmarshaller {

   public Object getValue(PropertyInfo propertyInfo, XMLStreamReader reader)
            throws XMLStreamException {
      if (reader == null) {
         throw new IllegalArgumentException("Reader cannot be null");
      }

      // Scan for the next start element
      while (reader.hasNext() && !reader.isStartElement()) {
         reader.next();
      }

      Object value = null;
      if (reader.hasNext() && reader.isStartElement()) {
         value = XmlStreamUtils.getNodeContentFromXmlStream(reader);
      }
      return value;
   }
}
