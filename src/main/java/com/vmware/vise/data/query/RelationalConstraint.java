package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.util.ObjectUtil;

/**
 *  Defines a relation to be matched on the resource, together with a
 *  constraint the related objects must match.
 */
@data
public class RelationalConstraint extends Constraint {
   public String relation;

   /**
    * Whether the relation is an inverse relation.
    */
   public boolean hasInverseRelation = false;

   /**
    * The constraint the related objects must match.
    */
   public Constraint constraintOnRelatedObject;
   
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      
      if (other == this) {
         return true;
      }
      if (!(other instanceof RelationalConstraint)) {
         return false;
      }
      if (!super.equals(other)) {
         return false;
      }
      RelationalConstraint constraint = (RelationalConstraint) other;
      // hasInverseRelation is a primitive boolean and is boxed for objectsEqual.
      // constraintOnRelatedObject is compared through its own equals, so comparison recurses into
      // nested constraints.
      return ObjectUtil.objectsEqual(this.relation, constraint.relation) 
            && ObjectUtil.objectsEqual(this.hasInverseRelation, constraint.hasInverseRelation) 
            && ObjectUtil.objectsEqual(this.constraintOnRelatedObject, constraint.constraintOnRelatedObject);
   }
   
   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // Covers super.hashCode() and the same three fields that equals checks, in the same order.
      // Keep both methods in step when adding a field.
      final int prime = 31;
      int hash = 17;
      hash = prime * hash 
            + super.hashCode();
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.relation);
      // The primitive boolean is boxed to a Boolean before it is hashed.
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.hasInverseRelation);
      hash = prime * hash
            + ObjectUtil.getHashCode(this.constraintOnRelatedObject);
      return hash;
   }
}
