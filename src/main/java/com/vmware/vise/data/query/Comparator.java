package com.vmware.vise.data.query;

/**
 * Comparison operators used to compare property values in constraints.
 */
public enum Comparator {
   /**
    * Compare property to a value or values and return <code>true</code> if
    * the property is equal to the value or is equal one of the items from
    * an array of values passed as <code>comparableValue</code>.
    */
   EQUALS,
   
   /**
    * Compare property to an array of values return <code>true</code> if
    * the property is equal to one of the items from the array of values.
    */
   EQUALS_ANY_OF,     
   
   /**
    * Compare property to an array of values return <code>true</code> if
    * the property is not equal to any of the items from the array of values.
    */
   NOT_EQUALS,    
   
   /**
    * Compare property to a value or values and return <code>true</code> if
    * the property is greater than the value or greater than at least one item
    * from the array of values.
    */
   GREATER,
   
   /**
    * Compare property to a value or values and return <code>true</code> if the
    * property is less than the value or less than at least one item from the
    * array of values.
    */
   SMALLER,    
   
   /**
    * Compare property to a string or an array of strings and return <code>true</code>
    * if the property starts with such a string.
    */
   STARTS_WITH,
   
   /**
    * Compare property to a string or an array of strings and return <code>true</code>
    * if the property ends with such a string.
    */
   ENDS_WITH,     
   
   /**
    * Compare property to a value or values and return <code>true</code> if
    * the property contains such a value.
    */
   CONTAINS,     
   
   /**
    * Compare property to an array of values return <code>true</code> if
    * the property contains at least one of the items passed in
    * the array of values passed as <code>comparableValue</code>.
    */
   CONTAINS_ANY_OF,  
   
   /**
    * Checks whether the property matches the <code>comparableValue</code>.
    */
   MATCHES,   
   
   /**
    * Compare textually the specified <code>comparableValue</code> with the
    * value of the property.
    */
   TEXTUALLY_MATCHES,
   
   /**
    * Checks whether the property lies within a range.
    */
   RANGES_BETWEEN
}
