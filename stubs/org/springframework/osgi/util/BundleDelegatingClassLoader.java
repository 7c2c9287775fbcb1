/*
 * Stand-in for the host's bundle container: the class loader that it makes for a bundle. Written
 * from its callers; the container itself is not part of this project.
 */
package org.springframework.osgi.util;

import org.osgi.framework.Bundle;

/**
 * A class loader that finds classes through a bundle.
 */
public final class BundleDelegatingClassLoader extends ClassLoader {

   private final Bundle _bundle;

   private BundleDelegatingClassLoader(Bundle bundle) {
      super(null);
      _bundle = bundle;
   }

   /**
    * @return a class loader that loads classes through the bundle
    */
   public static BundleDelegatingClassLoader createBundleClassLoaderFor(Bundle bundle) {
      return new BundleDelegatingClassLoader(bundle);
   }

   /**
    * Only classes go through the bundle; unlike Spring DM's loader, resources don't.
    */
   @Override
   protected Class<?> findClass(String name) throws ClassNotFoundException {
      return _bundle.loadClass(name);
   }
}
