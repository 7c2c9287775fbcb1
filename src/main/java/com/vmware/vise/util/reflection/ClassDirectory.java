package com.vmware.vise.util.reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds classes by their simple name in a list of packages, through a class loader, and keeps the
 * classes found in a cache that drops the least recently used first.
 */
public final class ClassDirectory {

   private final List<String> _packages;
   private final ClassLoader _classLoader;
   private final Map<String, Class<?>> _classBySimpleName;

   /**
    * @param packages
    *        the packages to look in, in order
    * @param classLoader
    *        the class loader that loads the classes
    * @param cacheSize
    *        the most classes kept in the cache
    */
   public ClassDirectory(Collection<String> packages,
                         ClassLoader classLoader,
                         final int cacheSize) {
      // Copied, so later changes to the caller's collection leave the search order unchanged.
      _packages = new ArrayList<>(packages);
      _classLoader = classLoader;
      // Access order is true, so every get moves its entry to the end and the eldest entry is the
      // least recently used.
      _classBySimpleName = new LinkedHashMap<String, Class<?>>(16, 0.75f, true) {
         private static final long serialVersionUID = 1L;

         @Override
         protected boolean removeEldestEntry(Map.Entry<String, Class<?>> eldest) {
            // Checked after each put. With cacheSize 2, a third distinct class drops the one used
            // longest ago; with 0 or less, nothing stays cached.
            return size() > cacheSize;
         }
      };
   }

   /**
    * @return the class of that simple name in the first of the packages that holds it, or null
    *         when none does
    */
   public synchronized Class<?> getClass(String simpleName) {
      // Locked for the whole method, since even a get reorders an access-ordered map.
      Class<?> found = _classBySimpleName.get(simpleName);
      if (found != null) {
         return found;
      }
      // The first package that holds the name wins, so a class of the same simple name in a later
      // package is never returned.
      for (String packageName : _packages) {
         try {
            found = _classLoader.loadClass(packageName + "." + simpleName);
         } catch (ClassNotFoundException e) {
            continue;
         }
         _classBySimpleName.put(simpleName, found);
         return found;
      }
      // Misses are not cached, so every lookup of an unknown name tries all the packages again.
      return null;
   }
}
