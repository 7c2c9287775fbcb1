package com.vmware.vise.util;

/**
 * An object that holds a registration or another resource until it is closed.
 */
public interface AutoCloseable {

   /**
    * Releases what this object holds.
    */
   void close();
}
