package com.vmware.vise.data.query;

/**
 * A registry to register/unregister external extensions to the DataService.
 * 
 */
public interface DataServiceExtensionRegistry {

   /**
    * Registers an adapter that can provide property values according to the 
    * types info specified.
    * @param dataAdapter
    * @param typeInfos
    */
   void registerDataAdapter(DataProviderAdapter dataAdapter, String[] typeInfos);
   
   /**
    * Unregisters the DataProviderAdapter
    * This method will unregister the adapter with all type 
    * infos that were registered together with the adapter.  
    * @param dataAdapter
    */
   void unregisterDataAdapter(DataProviderAdapter dataAdapter);
   
   /**
    * Registers a base adapter that can provide property details for any property
    * that has to be processed by the DataService.
    * @param adapter
    * @param resourceTypeInfos the resource ids/types info's for which it provides property information
    */
   void registerDataAdapter(PropertyProviderAdapter adapter, TypeInfo[] resourceTypeInfos);
   
   /**
    * Unregisters a base adapter
    * This method will unregister the adapter with all resource type 
    * infos that were registered together with the adapter.  
    * @param adapter
    */
   void unregisterDataAdapter(PropertyProviderAdapter adapter);
   
   /**
    * Registers an adapter for resource object references of the given type.
    * 
    * @param refAdapter                - ResourceObjectReferenceAdapter implementation
    * @param resourceObjectType        - Resource object type for which
    *                                     the refAdapter is registered
    * @param adapterIdentificationName - The identification name, by which
    *                                    this adapter can be identified
    */
   void registerObjectRefTypeAdapter(ResourceObjectReferenceAdapter refAdapter, 
         Class<?> resourceObjectType, 
         String adapterIdentificationName);
   
   /**
    * Unregisters a ref adapter 
    * @param resourceObjectRefType
    */
   void unregisterObjectRefTypeAdapter(Class<?> resourceObjectRefType);

}
