package com.vmware.vise.core.model;

/**
 * Contains a key/value pair of an identifiable schema property and the
 * corresponding current generation number.
 */
public final class IdentifiableGenerationNumber {
   /**
    * The identifiable schema property.
    */
   public String key;
   
   /**
    * The current generation number.
    */
   public Long value;

   /**
    * Creates a new instance of IdentifiableGenerationNumber by the given params.
    */
   public static IdentifiableGenerationNumber newInstance(String key, Long value) {
      IdentifiableGenerationNumber instance = new IdentifiableGenerationNumber();
      instance.key = key;
      instance.value = value;
      return instance;
   }
   
   
   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      // Runs before the identity test; instanceof is false for null, so a null argument returns
      // false without reaching the casts below.
      if (!(other instanceof IdentifiableGenerationNumber)) {
         return false;
      }
      if (this == other) {
         return true;
      }
      IdentifiableGenerationNumber genNum = (IdentifiableGenerationNumber)other;
      boolean keysAreEqual =  this.key == null 
                             ? genNum.key == null 
                                   :  this.key.equals(genNum.key);
      boolean valuesAreEqual =  this.value == null 
                             ? genNum.value == null 
                                   :  this.value.equals(genNum.value);
      return keysAreEqual && valuesAreEqual;
   }
   
   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // The two hashes are multiplied, so a null key or a null value gives 0 whatever the other
      // field holds. Equal objects still hash alike, because equals requires both fields to match.
      return (this.key == null ? 0 : this.key.hashCode())
            * (this.value == null ? 0 : this.value.hashCode());
   }
}
