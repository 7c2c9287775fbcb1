package com.vmware.vise.util;

import java.util.Arrays;

/**
 * Null-safe equality and hashing of objects, comparing arrays by content.
 */
public final class ObjectUtil {

   private ObjectUtil() {
   }

   /**
    * @return true when both objects are null, or equal; arrays, of objects or of primitives, are
    *         equal when their elements are, nested arrays included
    */
   public static boolean objectsEqual(Object first, Object second) {
      // Wrapping both values in one-element arrays lets deepEquals handle null, primitive arrays
      // and nested arrays in one call. For example, new int[] {1} equals new int[] {1}.
      return Arrays.deepEquals(new Object[] {first}, new Object[] {second});
   }

   /**
    * @return 0 for null, the content hash of an array, or else the object's own hash code; objects
    *         equal by {@link #objectsEqual(Object, Object)} hash alike
    */
   public static int getHashCode(Object object) {
      if (object == null) {
         return 0;
      }
      if (object.getClass().isArray()) {
         // Wrapped so that primitive arrays also hash by content, in agreement with deepEquals.
         return Arrays.deepHashCode(new Object[] {object});
      }
      return object.hashCode();
   }
}
