package com.vmware.vise.data.query;

import com.vmware.vise.core.model.MutableMessageException;
import com.vmware.vise.core.model.optional;

import java.lang.reflect.Array;

/**
 * An error raised while fetching data for objects and properties.
 */
public class DataException extends MutableMessageException {
   
   private static final long serialVersionUID = 1L;

   /**
    * The root cause of the error
    */
   public Throwable rootCause;
   
   /**
    * The objects creating the error.
    */
   public Object[] objects;
   
   /**
    * An array of property names or constraints
    */
   @optional
   public String[] properties;
   
   /**
    * Creates an exception for a single object and property.
    */
   public static DataException newInstance(Throwable rootCause, 
         Object object, 
         String propertyName) {
      // A null object yields a null objects array, not an array holding null. The property name is
      // always wrapped in a one-element array, even when it is null.
      return newInstance(rootCause, toArray(object), new String[]{propertyName});
   }
   
   /**
    * Creates an exception for the given objects and properties; the message
    * is taken from the root cause.
    */
   public static DataException newInstance(Throwable rootCause, 
         Object[] objects, 
         String[] propertyNames) {
      DataException result = new DataException();
      result.objects = objects;
      result.properties = propertyNames;
      result.rootCause = rootCause;
      // The message comes from the root cause, so rootCause must be non-null. A null root cause
      // throws NullPointerException here.
      result.setMessage(result.rootCause.getMessage());
      return result;
   }
   
   private static Object[] toArray(Object o) {
      if (o == null) {
         return null;
      }
      // The array's element type is the object's runtime class, so a String gives a String[].
      // Later storing an object of another type in it throws ArrayStoreException.
      Object[] result = (Object[])Array.newInstance(o.getClass(), 1);
      result[0] = o;
      return result;
   }
}
