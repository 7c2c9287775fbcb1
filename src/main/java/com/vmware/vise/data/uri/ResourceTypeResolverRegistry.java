package com.vmware.vise.data.uri;

/**
 * The registry of {@link ResourceTypeResolver}s by URI scheme; the host platform hands it in.
 */
public interface ResourceTypeResolverRegistry {

   /**
    * Registers the resolver for the URI scheme.
    *
    * @throws UnsupportedOperationException
    *         when the registry does not take the scheme
    */
   void registerSchemeResolver(String uriScheme, ResourceTypeResolver resolver);

   /**
    * Unregisters the resolver registered for the URI scheme.
    */
   void unregisterSchemeResolver(String uriScheme);
}
