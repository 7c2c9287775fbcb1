package com.vmware.vise.util;

/**
 * Checks of method arguments.
 */
public final class ValidationUtil {

   private ValidationUtil() {
   }

   /**
    * @throws NullPointerException
    *         when any of the parameters is null
    */
   public static void paramsNotNull(Object... params) {
      for (int i = 0; i < params.length; i++) {
         if (params[i] == null) {
            // The index counts from 0 in call order: a null second argument gives "Parameter 1 is
            // null".
            throw new NullPointerException("Parameter " + i + " is null");
         }
      }
   }
}
