package com.vmware.vise.core.model;

/**
 * A runtime exception whose message is set after it is created.
 */
public class MutableMessageException extends RuntimeException {

   private static final long serialVersionUID = 1L;

   /**
    * This is held apart from the RuntimeException message, which is fixed at construction. It
    * stays null until setMessage is called.
    */
   private String _message;

   /**
    * Sets the message that {@link #getMessage()} returns.
    */
   public void setMessage(String message) {
      _message = message;
   }

   /**
    * @return the message last set, or null when none was set
    */
   @Override
   public String getMessage() {
      return _message;
   }
}
