/*
 * Registers a JAXB property unmarshaller with the search extension registry under one object
 * namespace, and removes it on close. The constructor only stores the registry, namespace and
 * binding packages. The unmarshaller is built later in setBundleContext, because it needs a class
 * loader for the bundle to reach those packages' classes. close unregisters by the same namespace,
 * so that string is what ties registration to removal.
 */
package com.vmware.vise.vim.data.adapters.search;

import com.vmware.vise.search.JaxbPropertyUnmarshaller;
import com.vmware.vise.search.SearchServiceExtensionRegistry;
import com.vmware.vise.util.ValidationUtil;

import java.util.Collection;

import org.osgi.framework.BundleContext;
import org.springframework.osgi.context.BundleContextAware;
import org.springframework.osgi.util.BundleDelegatingClassLoader;

public final class JaxbBindingsInitializer implements com.vmware.vise.util.AutoCloseable, BundleContextAware {

   /** The extension registry for the JAXB unmarshaller to init */
   private final SearchServiceExtensionRegistry _searchRegistry;
   /** The namespace the JAXB unmarshaller will contribute to */
   private final String _objectNamespace;
   /** Packages with JAXB annotated objects */
   private Collection<String> _bindingPackages;

   public JaxbBindingsInitializer(SearchServiceExtensionRegistry searchRegistry,
                                  String objectNamespace,
                                  Collection<String> bindingPackages) {
      ValidationUtil.paramsNotNull(searchRegistry, objectNamespace, bindingPackages);
      _searchRegistry = searchRegistry;
      _objectNamespace = objectNamespace;
      _bindingPackages = bindingPackages;
   }

   @Override
   public void setBundleContext(BundleContext bundleContext) {
      // Builds a loader that delegates to this bundle, so classes in the binding packages resolve
      // through the bundle rather than through this class's own loader.
      ClassLoader bundleClassLoader = BundleDelegatingClassLoader.
            createBundleClassLoaderFor(bundleContext.getBundle());

      JaxbPropertyUnmarshaller propertyUnmarshaller = JaxbPropertyUnmarshaller.newInstance(
            _bindingPackages, bundleClassLoader);
      _searchRegistry.registerUnmarshaller(_objectNamespace, propertyUnmarshaller);
   }

   @Override
   public void close() {
      // Removal is keyed only by namespace and does not check whether setBundleContext ran and
      // registered an unmarshaller first.
      _searchRegistry.unregisterUnmarshaller(_objectNamespace);
   }

}
