package com.vmware.vise.usersession;

/**
 * Provides information about a user session.
 */
public interface UserSessionService {
   /**
    * Obtains information about the user's current session.
    *
    * @return the user session information.
    */
   UserSession getUserSession();
}
