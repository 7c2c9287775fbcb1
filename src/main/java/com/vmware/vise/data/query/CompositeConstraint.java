/*
 * Groups nested constraints under one conjoiner and compares such groups by value. Equality needs
 * the superclass check, the same conjoiner and equivalent nested arrays. The hash mixes in only
 * the conjoiner and the nested array.
 */
package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

/**
 * A constraint composed of nested constraints joined by a conjoiner.
 */
@data
public class CompositeConstraint extends Constraint {
   /**
    * The array of nested constraints
    */
   public Constraint[] nestedConstraints;
   
   /**
    * AND or OR operator for nested constraints
    */
   public Conjoiner conjoiner;
   
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      
      if (other == this) {
         return true;
      }
      if (!(other instanceof CompositeConstraint)) {
         return false;
      }
      // This runs after the type check, so whatever Constraint.equals compares must also match.
      if (!super.equals(other)) {
         return false;
      }
      CompositeConstraint constraint = (CompositeConstraint) other;
      return ObjectUtil.objectsEqual(this.conjoiner, constraint.conjoiner)
            && ArrayUtil.areEquivalent(this.nestedConstraints, constraint.nestedConstraints);
   }
   
   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // super.hashCode is not mixed in here, so the result depends only on conjoiner and
      // nestedConstraints: 16337 + 31*h(conjoiner) + Arrays.hashCode(nestedConstraints).
      final int prime = 31;
      int hash = 17;
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.conjoiner);
      // Arrays.hashCode gives 0 for a null array and combines element hashes in order, so
      // reordering nested constraints changes the hash.
      hash = prime * hash 
            + Arrays.hashCode(this.nestedConstraints);
      return hash;
   }
   
}
