package com.vmware.vise.search;

import com.vmware.vise.util.ValidationUtil;

/**
 * Helper for registering/unregistering {@link ObjectModelProvider} for a
 * certain namespace.
 * @see SearchServiceExtensionRegistry#registerProvider(ObjectModelProvider, String)
 * @see SearchServiceExtensionRegistry#unregisterProvider(String)
 */
public final class ObjectModelProviderInitializer implements com.vmware.vise.util.AutoCloseable {
   private final SearchServiceExtensionRegistry _searchRegistry;
   private final String _objectNamespace;

   /**
    * Initializer registers/unregisters {@link ObjectModelProvider}
    * @param namespace the namespace for which is the {@link ObjectModelProvider}
    */
   public ObjectModelProviderInitializer(
                                  SearchServiceExtensionRegistry searchRegistry,
                                  String namespace,
                                  ObjectModelProvider provider) {
      ValidationUtil.paramsNotNull(searchRegistry, namespace, provider);
      _searchRegistry = searchRegistry;
      _objectNamespace = namespace;
      // Registration comes last, after validation and field assignment, so close() only exists for
      // a successful registration.
      searchRegistry.registerProvider(provider, namespace);
   }

   public void close() {
       // Unregisters by namespace alone, removing the provider registered for it at this point.
       _searchRegistry.unregisterProvider(_objectNamespace);
   }
}
