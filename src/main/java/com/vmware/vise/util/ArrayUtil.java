package com.vmware.vise.util;

import java.util.Arrays;

/**
 * Helpers for arrays.
 */
public final class ArrayUtil {

   private ArrayUtil() {
   }

   /**
    * @return true when both arrays are null, or have the same length and equal elements in the
    *         same order, in agreement with {@link Arrays#hashCode(Object[])}
    */
   public static <T> boolean areEquivalent(T[] first, T[] second) {
      // Null-safe, but a null array and an empty one are not equivalent. Nested arrays are
      // compared by identity.
      return Arrays.equals(first, second);
   }
}
