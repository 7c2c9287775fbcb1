package com.vmware.vise.search;

/**
 * {@link ObjectModelProvider} provides the types hierarchy which is needed for
 * searching resource objects. Each registered implementor operates with a given
 * namespace of resource objects and provides for each type(class), also
 * regarding to this namespace, the unqualified name, unqualified name of its
 * super and the unqualified names of its ancestors.<br>
 * {@link ObjectModelProvider} implementations are registered/unregistered in
 * the service host with {@link ObjectModelProviderInitializer}.
 */
public interface ObjectModelProvider {

   /**
    * Gets the names regarding a unique Object Model namespace, of all
    * ancestors(super classes) for a given type.
    *
    * @param typeName
    *        unqualified name of the Object Type
    * @return the super types or an empty array
    */
   public String[] getSuperTypes(String typeName);

   /**
    * Gets the name regarding a unique Object Model namespace of the immediate
    * super type for a given type.
    */
   public String getImmediateSuperType(String objectType);
}
