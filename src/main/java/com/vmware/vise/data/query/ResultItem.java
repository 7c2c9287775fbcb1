package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

/**
 * A result item containing the resource and the properties of the resource.
 * 
 */
@data(base = "Object")
public class ResultItem extends ResourceItem {

   /**
    * The fetched properties
    */
   public PropertyValue[] properties;

}
