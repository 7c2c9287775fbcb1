package com.vmware.vise.data;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

/**
 * Describes a set of properties that define single resource source for the
 * requested properties
 */
@data(base="Object")
public class PropertySpec {
   /**
    * Resource type name.
    */
   @optional
   public String type;

   /**
    * Defines the relationship source.
    */
   @optional
   public String relation;

   /**
    * The array of property names (AKA paths) that are requested.
    */
   public String[] propertyNames;

   /**
    * This optional array of parameter spec objects describes parameters for
    * any of the properties requested.
    */
   @optional
   public ParameterSpec[] parameters;

   /**
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString() {
      // Arrays.toString prints the array contents rather than the array identity. It returns
      // "null" for a null array, so an unset optional parameters field prints as null.
      return "[type: "+this.type
            +", relation: "+this.relation
            +", propertyNames: "+Arrays.toString(this.propertyNames)
            +", parameters: "+Arrays.toString(this.parameters)+"]";
   }
   
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof PropertySpec)) {
         return false;
      }
      PropertySpec spec = (PropertySpec)other;
      // The two arrays are compared with ArrayUtil.areEquivalent, while hashCode uses
      // Arrays.hashCode. When either side changes, keep them in agreement so that specs equal here
      // always hash alike.
      return ObjectUtil.objectsEqual(this.type, spec.type)
            && ObjectUtil.objectsEqual(this.relation, spec.relation)
            && ArrayUtil.areEquivalent(this.propertyNames, spec.propertyNames)
            && ArrayUtil.areEquivalent(this.parameters, spec.parameters);
   }
   
   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // Covers the four fields that equals checks. Arrays.hashCode gives 0 for a null array and
      // combines the element hashes in order, so reordering propertyNames changes the hash.
      final int prime = 31;
      int hash = 17;
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.type);
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.relation);
      hash = prime * hash 
            + Arrays.hashCode(this.propertyNames);
      hash = prime * hash 
            + Arrays.hashCode(this.parameters);
      return hash;
   }
}
