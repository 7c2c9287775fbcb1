package com.vmware.vise.search;

import org.w3c.dom.Document;

/**
 * SearchServiceExtensionRegistry exposes methods for extending the search
 * functionality.
 */
public interface SearchServiceExtensionRegistry {

   /**
    * Registers an {@link ObjectModelProvider} candidate.
    * @param provider
    *        the object which used to provide super type information is
    *        associated with it's namespace
    * @param nameSpace
    *        the namespace coming from the supported data providers
    * @exception NullPointerException If any of the parameters is null.
    */
   public void registerProvider(ObjectModelProvider provider, String nameSpace);

   /**
    * UnRegisters an {@link ObjectModelProvider} registered for this namespace.
    *
    * @param nameSpace
    *        the namespace coming from the supported data providers
    */
   public void unregisterProvider(String nameSpace);

   /**
    * Register mappings between service object properties to json counterparts
    *
    * @param namespace
    *        uuid of the ResourceProvider to which the mappings are associated
    * @param mappingsXml
    *        the {@link Document} which represents the mappings for this
    *        namespace
    * @throws NullPointerException
    *         if namespace or mappingsXml is null
    */
   public void registerMetadata(String namespace, Document mappingsXml);

   /**
    * Register the mappings using a different class loader. In some cases this
    * classLoader could be different from the one in thread's ContextLoader. It
    * could be the case when service consumer has two separate modules requests
    * from the same vcd context or if they brought their own JAXB version.
    *
    * @param namespace
    *        uuid of the ResourceProvider to which the mappings are associated
    * @param mappingsXml
    *        the {@link Document} which represents the mappings for this
    *        namespace
    * @param classLoader
    *        the classLoader that represents the context in which the mappings
    *        are parsed and interpreted
    * @throws NullPointerException
    *         if namespace or mappingsXml is null
    */
   public void registerMetadata(String namespace,
                                Document mappingsXml,
                                ClassLoader classLoader);

   /**
    * UnRegisters the mappings registered earlier for the <code>namespace</code>
    * value.
    *
    * @param namespace
    *        uuid of the ResourceProvider to which the mappings are associated
    */
   public void unregisterMetadata(String namespace);

   /**
    * Registers a {@link PropertyUnmarshaller} and associates it with the unique
    * Object Model related to <code>namespace</code>.
    *
    * @param namespace
    *        uuid of the ResourceProvider to which the
    *        {@link PropertyUnmarshaller} is associated
    * @param propertyUnmarshaller
    *        {@link PropertyUnmarshaller} to map a set of properties of an Object
    */
   public void registerUnmarshaller(String namespace,
                                    PropertyUnmarshaller propertyUnmarshaller);

   /**
    * UnRegisters a previously registered {@link PropertyUnmarshaller} for the
    * <code>namespace</code>.
    */
   public void unregisterUnmarshaller(String namespace);

}
