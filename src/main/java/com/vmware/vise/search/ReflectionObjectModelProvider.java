package com.vmware.vise.search;

import com.vmware.vise.util.ValidationUtil;
import com.vmware.vise.util.reflection.ClassDirectory;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A basic implementation of an {@link ObjectModelProvider}, which allows users
 * to register a list of packages containing Java classes, reachable
 * by a classLoader, which represent service managed objects. The interface
 * methods are implemented by using the reflection API to retrieve the
 * super types (Java super classes) of a resource object's type.
 */
public final class ReflectionObjectModelProvider implements ObjectModelProvider {

   private final static String[] EMPTY_ARRAY = new String[0];

   // Cache size of the class directory for the binding packages
   private final static int PACKAGE_BINDINGS_CACHE_SIZE = 100;

   private final ClassDirectory _packageBindingsDirectory;

   public ReflectionObjectModelProvider(Collection<String> packages,
                                        ClassLoader classLoader) {
      ValidationUtil.paramsNotNull(packages, classLoader);

      _packageBindingsDirectory =
               new ClassDirectory(packages, classLoader,
                        PACKAGE_BINDINGS_CACHE_SIZE);

   }

   @Override
   public String[] getSuperTypes(String typeName) {

      // If user didn't provide an objectType, we can't return any super types
      // for an unknown class.
      if (typeName == null) {
         return EMPTY_ARRAY;
      }

      // An unknown type name yields null here, which gives an empty result below.
      Class<?> jaxbClass = _packageBindingsDirectory.getClass(typeName );

      List<Class<?>> superTypes = getSuperTypesFromClassDef(jaxbClass);

      // Holds simple names only, ordered from the immediate superclass up to Object; e.g. for B
      // extends A it gives ["A", "Object"].
      String[] superTypesNames = new String[superTypes.size()];

      for (int i = 0; i < superTypes.size(); i++){
         superTypesNames[i] = superTypes.get(i).getSimpleName();
      }
      return superTypesNames;
   }

   @Override
   public String getImmediateSuperType(String objectType) {

      // If user didn't provide an objectType, we can't return any super types
      // for an unknown class.

      if (objectType == null) {
         return null;
      }

      Class<?> jaxbClass = _packageBindingsDirectory.getClass(objectType );

      // Unknown types, Object itself and interfaces have no superclass to report, so all return
      // null.
      if ((jaxbClass == null) || Object.class.equals(jaxbClass) || jaxbClass.isInterface()) {
         return null;
      }

      return jaxbClass.getSuperclass().getSimpleName();

   }

   private static List<Class<?>> getSuperTypesFromClassDef(
                                                        Class<?> jaxbClass) {

      // An interface has no super class, so it gives an empty list, as an unknown type does.
      if (jaxbClass == null || jaxbClass.isInterface()) {
         return Collections.emptyList();
      }

      Class<?> clazz = jaxbClass;
      List<Class<?>> ret = new LinkedList<>();
      // The loop ends on reaching Object, which is included as the last entry; a starting class of
      // Object gives an empty list.
      while (!Object.class.equals(clazz)) {
         clazz = clazz.getSuperclass();
         ret.add(clazz);
      }
      return ret;
   }
}
