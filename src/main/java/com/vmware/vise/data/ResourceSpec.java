package com.vmware.vise.data;

import com.vmware.vise.core.model.data;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

/**
 * Specifies the constraint the requested resources must match and the
 * properties to be fetched for them.
 */
@data(base="Object")
public class ResourceSpec {
   /**
    * The constraint the resources must match.
    */
   public Constraint constraint;
   
   /**
    * The property specs describing the requested properties.
    */
   public PropertySpec[] propertySpecs;
   
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof ResourceSpec)) {
         return false;
      }
      ResourceSpec resourceSpec = (ResourceSpec)other;
      // Every field compared here must also feed hashCode. Equality of the constraint rests on the
      // equals of whichever Constraint subclass it holds.
      return ObjectUtil.objectsEqual(this.constraint, resourceSpec.constraint) 
            && ArrayUtil.areEquivalent(this.propertySpecs, 
                                    resourceSpec.propertySpecs);
   }
   
   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // Arrays.hashCode calls PropertySpec.hashCode on each element, so the hash follows the
      // elements' contents and their order.
      final int prime = 31;
      int hash = 17;
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.constraint);
      hash = prime * hash 
            + Arrays.hashCode(this.propertySpecs);
      return hash;
   }
}
