package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

/**
 * Container for information how to order a matching set in which order.
 * 
 */
@data(base="Object")
public class OrderingCriteria {
   /**
    * List of properties to order the matching objects by.
    */
   public OrderingPropertySpec [] orderingProperties;
}
