/*
 * Registers a ResourceTypeResolver for a URI scheme in a ResourceTypeResolverRegistry at
 * construction, and unregisters it in close. If the registry rejects the registration with an
 * UnsupportedOperationException, the failure is only logged and the object is still built. In that
 * case close still tries to unregister the scheme.
 */
package com.vmware.vise.data.uri;

import com.vmware.vise.util.ValidationUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper for registration of {@link ResourceTypeResolver}s
 * @see ResourceTypeResolverRegistry#registerSchemeResolver(String, ResourceTypeResolver)
 * @see ResourceTypeResolverRegistry#unregisterSchemeResolver(String)
 */
public final class UriSchemeInitializer {
   private static final Log _logger = LogFactory.getLog(UriSchemeInitializer.class);

   private final ResourceTypeResolverRegistry _typeResolverRegistry;
   private final String _uriScheme;

   public UriSchemeInitializer(ResourceTypeResolverRegistry registry,
                               String uriScheme,
                               ResourceTypeResolver resolver) {
      ValidationUtil.paramsNotNull(registry, uriScheme, resolver);
      _typeResolverRegistry = registry;
      _uriScheme = uriScheme;

      try {
         // An UnsupportedOperationException is logged as a warning rather than thrown, while any
         // other exception reaches the caller.
         registry.registerSchemeResolver(uriScheme, resolver);
      } catch (UnsupportedOperationException ex) {
         _logger.warn("Registration failed for URI scheme: " + uriScheme, ex);
      }
   }

   public void close() {
      // This unregisters and logs the info message even when the constructor's registration had
      // failed.
      _typeResolverRegistry.unregisterSchemeResolver(_uriScheme);
      _logger.info("ResourceTypeResolver unregistered for URI scheme: "
                   + _uriScheme);
   }
}
