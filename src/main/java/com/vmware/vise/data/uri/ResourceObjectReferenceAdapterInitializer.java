/*
 * Registers a ResourceObjectReferenceAdapter for a reference type with a
 * DataServiceExtensionRegistry when the object is constructed, and removes it when close is
 * called. The constructor keeps only the registry and the reference type, because close needs just
 * those two to unregister. The uid and adapter are passed on to the registry and are not retained.
 */
package com.vmware.vise.data.uri;

import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.ResourceObjectReferenceAdapter;
import com.vmware.vise.util.ValidationUtil;

/**
 * Helper for registering/unregistering {@link ResourceObjectReferenceAdapter}
 * regarding a reference type
 * @see DataServiceExtensionRegistry#registerObjectRefTypeAdapter(com.vmware.vise.data.query.ResourceObjectReferenceAdapter, Class, String)
 * @see DataServiceExtensionRegistry#unregisterObjectRefTypeAdapter(Class)
 */
public final class ResourceObjectReferenceAdapterInitializer
                                              implements com.vmware.vise.util.AutoCloseable {
   private final DataServiceExtensionRegistry _dataServiceExtensionRegistry;
   private final Class<?> _referenceType;

   /**
    * @throws NullPointerException
    *         When either of the parameters is null
    */
   public ResourceObjectReferenceAdapterInitializer(
                                        DataServiceExtensionRegistry registry,
                                        Class<?> referenceType,
                                        String uid,
                                        ResourceObjectReferenceAdapter adapter) {

      // Validation runs before any field is set or registration happens, so a rejected argument
      // leaves the registry untouched.
      ValidationUtil.paramsNotNull(registry, referenceType, uid, adapter);
      _dataServiceExtensionRegistry = registry;
      _referenceType = referenceType;
      // Registration is the last step, after the fields that close depends on have been assigned.
      registry.registerObjectRefTypeAdapter(adapter, referenceType, uid);
   }

   public void close() {
      // Unregistration is keyed by the reference type alone, the same type that was given at
      // construction.
      _dataServiceExtensionRegistry.unregisterObjectRefTypeAdapter(_referenceType);
   }
}
