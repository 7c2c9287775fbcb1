package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.util.ArrayUtil;

import java.util.Arrays;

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

   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof OrderingCriteria)) {
         return false;
      }
      return ArrayUtil.areEquivalent(this.orderingProperties,
                                     ((OrderingCriteria)other).orderingProperties);
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      return Arrays.hashCode(this.orderingProperties);
   }
}
