package com.vmware.vise.search;

import com.vmware.vise.util.ValidationUtil;

/**
 * Helper for registering/unregistering {@link PropertyUnmarshaller} for a
 * certain namespace.
 * @see SearchServiceExtensionRegistry#registerUnmarshaller(String, PropertyUnmarshaller)
 * @see SearchServiceExtensionRegistry#unregisterUnmarshaller(String)
 */
public final class PropertyUnmarshallerInitializer implements com.vmware.vise.util.AutoCloseable {
   private final SearchServiceExtensionRegistry _searchRegistry;
   private final String _objectNamespace;

   /**
    * Initializer registers/unregisters {@link PropertyUnmarshaller} candidate
    * for the corresponding namespace.
    * @param namespace the namespace for which is the {@link PropertyUnmarshaller}
    */
   public PropertyUnmarshallerInitializer(
                                  SearchServiceExtensionRegistry searchRegistry,
                                  String namespace,
                                  PropertyUnmarshaller unmarshaller) {
      ValidationUtil.paramsNotNull(searchRegistry, namespace, unmarshaller);

      // Registration happens before the fields are assigned; if it throws, no instance exists to
      // close.
      searchRegistry.registerUnmarshaller(namespace, unmarshaller);
      _searchRegistry = searchRegistry;
      _objectNamespace = namespace;
   }

   /**
    * Removes whatever unmarshaller is registered for the namespace at this point.
    */
   public void close() {
      _searchRegistry.unregisterUnmarshaller(_objectNamespace);
   }
}
