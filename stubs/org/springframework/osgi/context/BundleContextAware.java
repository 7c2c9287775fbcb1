/*
 * Stand-in for the host's bundle container: the one call that the container makes on the bundle
 * beans of this library. Written from its callers; the container itself is not part of this
 * project.
 */
package org.springframework.osgi.context;

import org.osgi.framework.BundleContext;

/**
 * A bean that the bundle container hands the context of its bundle.
 */
public interface BundleContextAware {

   /**
    * Called by the container with the context of the bundle that holds the bean.
    */
   void setBundleContext(BundleContext bundleContext);
}
