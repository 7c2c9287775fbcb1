package com.vmware.vise.search;

import com.vmware.vise.core.model.optional;
import com.vmware.vise.search.impl.TypeRefUtils;
import com.vmware.vise.search.impl.UnmarshallingUtil;
import com.vmware.vise.util.ValidationUtil;
import com.vmware.vise.util.reflection.ClassDirectory;
import com.vmware.vise.util.xml.NamespaceUtil;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * An implementation of a {@link PropertyUnmarshaller} using JAXB bindings to
 * load java
 * classes in specified packages. If the JAXB bindings are
 * not available, the {@link PassthroughPropertyUnmarshaller} is used to return
 * the xml string representation of the property.
 */
public final class JaxbPropertyUnmarshaller implements PropertyUnmarshaller {

   // Cache size of the class directory for the binding packages
   private final static int PACKAGE_BINDINGS_CACHE_SIZE = 100;

   /**
    * Never null: the constructor substitutes a PassthroughPropertyUnmarshaller when no fallback is
    * given.
    */
   private final PropertyUnmarshaller _defaultUnmarshaller;
   /**
    * Null when no binding packages were given; lookups then stop at the explicit map.
    */
   private final ClassDirectory _packageBindingsDirectory;
   /**
    * Keyed by unqualified XML type name; entries here take precedence over classes found through
    * the binding packages.
    */
   private final ConcurrentMap<String, Class<?>> _classByXmlType =
                           new ConcurrentHashMap<>();

   /**
    * Creates a JaxbPropertyUnmarshaller configured to find JAXB bindings in the
    * supplied packages.
    *
    * @param fallback
    *        the default {@link PropertyUnmarshaller} to fallback to if the
    *        specified packages don't contain the required JAXB binding classes.
    *        If unspecified, the JaxbPropertyUnmarshaller will use
    *        {@link PassthroughPropertyUnmarshaller} as the fallback
    *        unmarshaller.
    * @param packages
    *        the packages in which JAXB bindings are available. The packages
    *        must be associated with a classLoader.
    * @param classLoader
    *        the classLoader to load JAXB binding classes
    * @param includePrimitiveMappings
    *        flag to indicate whether or not to look for JAXB binding classes
    *        for primitive XSD-types such as xsd:string, xsd:int etc.
    */
   public JaxbPropertyUnmarshaller(
                    @optional PropertyUnmarshaller fallback,
                    @optional Collection<String> packages,
                    @optional ClassLoader classLoader,
                    boolean includePrimitiveMappings) {
      if (fallback != null) {
         _defaultUnmarshaller = fallback;
      } else {
         _defaultUnmarshaller = new PassthroughPropertyUnmarshaller();
      }

      ClassDirectory bindingsDirectory = null;
      // An empty package list counts as no packages, so a class loader is only required when at
      // least one package is named.
      if (packages != null && !packages.isEmpty()) {
         if (classLoader == null) {
            throw new IllegalArgumentException(
                     "Need a classLoader for binding packages");
         }
         bindingsDirectory =
                  new ClassDirectory(packages, classLoader,
                           PACKAGE_BINDINGS_CACHE_SIZE);
      }
      _packageBindingsDirectory = bindingsDirectory;

      // Maps the primitive XSD type names to boxed Java types and Date; later
      // registerJaxbBindingClass calls may overwrite these.
      if (includePrimitiveMappings) {
         _classByXmlType.put(TypeRefUtils.BYTE_TYPEREF.getName(), Byte.class);
         _classByXmlType.put(TypeRefUtils.SHORT_TYPEREF.getName(), Short.class);
         _classByXmlType.put(TypeRefUtils.INT_TYPEREF.getName(), Integer.class);
         _classByXmlType.put(TypeRefUtils.LONG_TYPEREF.getName(), Long.class);
         _classByXmlType.put(TypeRefUtils.FLOAT_TYPEREF.getName(), Float.class);
         _classByXmlType.put(TypeRefUtils.DOUBLE_TYPEREF.getName(),
                  Double.class);
         _classByXmlType.put(TypeRefUtils.BOOLEAN_TYPEREF.getName(),
                  Boolean.class);
         _classByXmlType.put(TypeRefUtils.STRING_TYPEREF.getName(),
                  String.class);
         _classByXmlType.put(TypeRefUtils.DATETIME_TYPEREF.getName(),
                  Date.class);
      }
   }

   /**
    * Creates a JaxbPropertyUnmarshaller with primitive type bindings enabled.
    *
    * @param packages
    *        the packages in which JAXB bindings are available. The packages
    *        must be associated with a classLoader.
    * @param classLoader
    *        the classLoader to load JAXB binding classes
    */
   public static JaxbPropertyUnmarshaller newInstance(
                                                Collection<String> packages,
                                                ClassLoader classLoader) {
      ValidationUtil.paramsNotNull(packages, classLoader);
      return new JaxbPropertyUnmarshaller(null, packages, classLoader, true);
   }

   /**
    * Creates a JaxbPropertyUnmarshaller with primitive type bindings enabled.
    */
   public static JaxbPropertyUnmarshaller newPrimitiveInstance() {
      // Passes an empty list with a null class loader, which the constructor accepts because no
      // binding directory is built.
      return new JaxbPropertyUnmarshaller(null, Collections.<String> emptyList(),
                                          null, true);
   }

   public void registerJaxbBindingClass(String xmlType, Class<?> jaxbClass) {
      ValidationUtil.paramsNotNull(xmlType, jaxbClass);
      // Replaces any earlier mapping for the same XML type, including a primitive one.
      _classByXmlType.put(xmlType, jaxbClass);
   }

   @Override
   public Object getValue(PropertyInfo propertyInfo, XMLStreamReader reader)
            throws XMLStreamException {
      ValidationUtil.paramsNotNull(propertyInfo, reader);

      // Both single and multi-valued paths expect the reader on a START_ELEMENT; any other event
      // is rejected before reading.
      if (reader.getEventType() != XMLStreamReader.START_ELEMENT) {
         throw new IllegalStateException(
                  "XMLStreamReader must be at start of element.");
      }

      Class<?> unmarshalClass = getPropertyType(propertyInfo);

      // Multi-valued properties are always returned as an array, even for a single element.
      if (propertyInfo.isMultiCardinality()) {
         return processCollectionType(propertyInfo, unmarshalClass, reader);
      }
      return unmarshalValue(propertyInfo, unmarshalClass, reader);
   }

   private Object processCollectionType(PropertyInfo propertyInfo,
                                        Class<?> unmarshallClass,
                                        XMLStreamReader reader)
            throws XMLStreamException {
      assert propertyInfo != null;
      assert reader != null;

      List<Object> retValues = new ArrayList<>();

      QName startElementName = reader.getName();

      // Consumes consecutive sibling elements with the same name as the first; it stops at the
      // first different name or non-start event. Each unmarshalValue call must advance the reader,
      // or this loop never ends.
      while (reader.getEventType() == XMLStreamReader.START_ELEMENT &&
             startElementName.equals(reader.getName())) {
         Object value =
                  unmarshalValue(propertyInfo, unmarshallClass, reader);
         retValues.add(value);
      }

      // With no resolved class the array is Object[], holding whatever the fallback returned; with
      // e.g. Integer, three elements give an Integer[3].
      Class<?> unmarshalledClass =
               (unmarshallClass == null) ? Object.class : unmarshallClass;
      Object retArray = Array.newInstance(unmarshalledClass, retValues.size());
      for (int i = 0; i < retValues.size(); i++) {
         Array.set(retArray, i, retValues.get(i));
      }
      return retArray;
   }

   private Object unmarshalValue(PropertyInfo propertyInfo,
                                 Class<?> unmarshallClass,
                                 XMLStreamReader reader)
            throws XMLStreamException {
      assert propertyInfo != null;
      assert reader != null;
      // Check if we're at the start of a reference element
      if (UnmarshallingUtil.isReferenceProperty(reader)) {

         // Reference elements are handled before the type lookup, so they bypass both JAXB and the
         // fallback.
         Object propValue = UnmarshallingUtil.processReferenceProperty(
                                          reader, propertyInfo);

         // Move to end of this property's reference element or the next valid
         // start element
         UnmarshallingUtil.moveReaderUntilStartOrEndElement(reader);

         return propValue;
      }

      // If no valid binding class could be resolved, use the fallback
      // unmarshaller
      if (unmarshallClass == null) {
         return _defaultUnmarshaller.getValue(propertyInfo, reader);
      }

      // We have a valid jaxb class we can unmarshall with
      try {
         // A new JAXBContext is built for every value, including each element of a collection.
         JAXBContext ctx = JAXBContext.newInstance(unmarshallClass);
         Unmarshaller unmarshaller = ctx.createUnmarshaller();
         return unmarshaller.unmarshal(reader, unmarshallClass).getValue();
      } catch (JAXBException e) {
         // Only the exception's text is kept; the original JAXBException is not attached as cause.
         throw new IllegalStateException(e.toString());
      }
   }

   private Class<?> getPropertyType(PropertyInfo propertyInfo) {
      assert propertyInfo != null;

      String fullPropertyTypeName = propertyInfo.getType();

      if (fullPropertyTypeName == null) {
         // No type information available, pass through
         return null;
      }

      // Only the local part of the type name is used, so equal local names from different
      // namespaces resolve to the same class.
      String localName =
            NamespaceUtil.getUnqualifiedTypeName(fullPropertyTypeName);

      Class<?> jaxbClass = _classByXmlType.get(localName);
      if (jaxbClass != null) {
         return jaxbClass;
      }

      if (_packageBindingsDirectory == null) {
         // no binding packages, pass through after this
         return null;
      }

      return _packageBindingsDirectory.getClass(localName);
   }
}
