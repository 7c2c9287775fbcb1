/*
 * Carries one fetched property name and its value on top of ResourceItem's resource and generation
 * data.
 */
package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

/**
 * A property name/value pair
 *
 */
@data(base="Object")
public class PropertyValue extends ResourceItem {
   public String propertyName;   
   
   /**
    * The property value
    */
   public Object value;

   /**
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString() {
      // Inherited ResourceItem fields are left out; name x with a null value prints x=null.
      StringBuilder strBuilder = new StringBuilder();
      strBuilder.append(this.propertyName)
                .append('=')
                .append(this.value);
      return strBuilder.toString();
   }
}
