/*
 * Pairs a property name with one parameter value and gives the pair value semantics. Equality and
 * hashing both go through ObjectUtil field by field, so two specs with equal name and parameter
 * compare equal and hash alike.
 */
package com.vmware.vise.data;

import com.vmware.vise.core.model.data;
import com.vmware.vise.util.ObjectUtil;

/**
 * Contains information for providing a parameter to a property.
 * 
 */
@data(base="Object")
public class ParameterSpec {
   /**
    * The name of the property
    */
   public String propertyName;
   
   /**
    * The parameter for the property
    */
   public Object parameter;
   
   @Override
   public String toString() {
      // String concatenation prints a null field as the text null, e.g. propertyName: x,
      // parameter: null.
      return "propertyName: "+propertyName+", parameter: "+parameter;
   }
   
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // instanceof also rejects null, and subclasses of ParameterSpec pass this check.
      if (!(other instanceof ParameterSpec)) {
         return false;
      }
      ParameterSpec spec = (ParameterSpec)other;
      return ObjectUtil.objectsEqual(this.propertyName, spec.propertyName)
            && ObjectUtil.objectsEqual(this.parameter, spec.parameter);
   }
   
   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // The name is folded in before the parameter, giving 31*(31*17 + h(name)) + h(parameter) =
      // 16337 + 31*h(name) + h(parameter), in int arithmetic that wraps on overflow.
      final int prime = 31;
      int hash = 17;
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.propertyName);
      hash = prime * hash 
            + ObjectUtil.getHashCode(this.parameter);
      return hash;
   }
}
