package com.vmware.vise.core.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as a data object of the wire model.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface data {
   /**
    * The name of the wire type this data object extends; empty when none is named.
    */
   String base() default "";
}
