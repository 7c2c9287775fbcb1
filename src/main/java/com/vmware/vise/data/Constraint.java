package com.vmware.vise.data;

import com.vmware.vise.core.model.data;
import com.vmware.vise.util.ObjectUtil;

/**
 * The base of all constraints on the resources a query matches.
 */
@data
public class Constraint {
   /**
    * The type of the resources constrained.
    */
   public String targetType;

   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Any Constraint subclass passes this check, so only targetType decides equality here.
      if (!(other instanceof Constraint)) {
         return false;
      }
      // Null-safe, so two constraints without a target type are equal.
      return ObjectUtil.objectsEqual(this.targetType, ((Constraint)other).targetType);
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // Agrees with equals and gives 0 when targetType is null.
      return ObjectUtil.getHashCode(this.targetType);
   }
}
