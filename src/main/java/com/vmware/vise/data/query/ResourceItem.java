package com.vmware.vise.data.query;

import com.vmware.vise.core.model.IdentifiableGenerationNumber;
import com.vmware.vise.core.model.data;

/**
 * A resource item containing the resource and its current generation numbers
 *
 */
@data(base="Object")
public class ResourceItem {
   
   /**
    * The resource for which the properties are fetched.
    */
   public Object resourceObject;
   
   /**
    * The array of the id and the latest generation number of the id.
    */
   public IdentifiableGenerationNumber[] currentGenerations;
}
