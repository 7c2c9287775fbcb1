package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.util.ObjectUtil;

/**
 * The constraint to compare the property with the value
 * defined further in the request parameters.
 *
 */
@data
public class PropertyConstraint extends Constraint {
   /**
    * Property name.
    */
   public String propertyName;
   
   /**
    * Comparator object defining the comparison criteria.
    */
   public Comparator comparator;
   
   /**
    * A value or an array of values used for comparison.
    */
   public Object comparableValue;
   
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      
      // instanceof below also rejects null. Any subclass instance passes that test and is then
      // judged on the inherited and own fields.
      if (other == this) {
         return true;
      }
      if (!(other instanceof PropertyConstraint)) {
         return false;
      }
      
      if (!super.equals(other)) {
          return false;
      }
      PropertyConstraint constraint = (PropertyConstraint) other;
      
      // comparableValue may be a single value or an array. It goes through ObjectUtil.objectsEqual
      // like the scalar fields.
      return ObjectUtil.objectsEqual(this.propertyName, constraint.propertyName)
            && ObjectUtil.objectsEqual(this.comparator, constraint.comparator)
            && ObjectUtil.objectsEqual(this.comparableValue, constraint.comparableValue);
   }
   
   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // super.hashCode() comes first to pair with super.equals. The other three fields follow in
      // the same order as in equals, each as 31 * hash + field hash, starting from 17.
      final int prime = 31;
      int hash = 17;
      hash = prime * hash 
            + super.hashCode();
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.propertyName);
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.comparator);
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.comparableValue);
      return hash;
   }
}
