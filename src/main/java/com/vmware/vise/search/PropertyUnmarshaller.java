package com.vmware.vise.search;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * {@link PropertyUnmarshaller} is used for getting an {@link Object}
 * representation of the {@link XMLStreamReader} that represents the value of a
 * {@link ResourceObject} property.
 */
public interface PropertyUnmarshaller {

   /**
    * Unmarshalls the property represented by {@link XMLStreamReader} into
    * {@link Object}
    *
    * @param propertyInfo
    *        the {@link PropertyInfo} for the property which value will be
    *        returned
    * @param propertyRepresentation
    *        the {@link XMLStreamReader} representation of the property value
    * @return the property values, multi-valued property will be returned as
    *         array
    * @throws XMLStreamException
    */
   public Object getValue(PropertyInfo propertyInfo,
                          XMLStreamReader propertyRepresentation)
            throws XMLStreamException;
}
