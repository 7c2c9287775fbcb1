package com.vmware.vise.data.query;

import com.vmware.vise.data.PropertySpec;

/**
 * Contains the specification of the properties which should be retrieved
 *
 */
public class PropertyRequestSpec {
   /**
    * The array of objects for which the properties should be retrieved
    */
   public Object [] objects;
   
   /**
    * The array of property specs that describe the properties to be fetched
    */
   public PropertySpec[] properties;
}
