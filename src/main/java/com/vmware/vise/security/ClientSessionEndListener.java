package com.vmware.vise.security;

/**
 * Callback that receives the id of a client whose session has ended.
 */
public interface ClientSessionEndListener {
   /**
    * Called when a client session ends.
    *
    * @param clientId the client id
    */
   void sessionEnded(String clientId);
}
