package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.util.ObjectUtil;

/**
 * Object identity contraint checks for identity, implying the a 
 * specified object is the same as a specified target object.
 *
 */
@data
public class ObjectIdentityConstraint extends Constraint {
   
   /**
    * Target object to compare with by identity.
    */
   public Object target;
   
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      
      if (other == this) {
         return true;
      }
      if (!(other instanceof ObjectIdentityConstraint)) {
         return false;
      }

      if (!super.equals(other)) {
          return false;
      }
      ObjectIdentityConstraint constraint = (ObjectIdentityConstraint) other;
      
      // target is compared through ObjectUtil.objectsEqual rather than with ==.
      return ObjectUtil.objectsEqual(this.target, constraint.target);
   }
   
   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // super.hashCode() is mixed in because equals also requires super.equals. The two must stay
      // paired, or equal constraints could hash differently.
      final int prime = 31;
      int hash = 17;
      hash = prime * hash 
            + super.hashCode();
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.target);
      return hash;
   }
}
