package com.vmware.vise.search;

/**
 * {@link PropertyInfo} provides some information about resource object
 * property. Depending on the request property value is serialized, accordingly
 * different additional fields will be provided by {@link PropertyInfo}.
 */
public interface PropertyInfo {

   /**
    * @return the unique name of the property within the namespace of it's parent
    *         object
    */
   public String getName();

   /**
    * @return the identifier of the provider it is needed to unmarshall
    *         property value
    */
   public String getProvider();

   /**
    * @return the XSD-type of the property
    */
   public String getType();

   /**
    * When true, the value is read as a run of repeated sibling elements and returned as an array.
    */
   public boolean isMultiCardinality();

}
