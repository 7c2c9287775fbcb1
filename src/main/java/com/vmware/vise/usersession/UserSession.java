package com.vmware.vise.usersession;

import com.vmware.vise.core.model.data;

/**
 * Information about a user session.
 */
@data
public class UserSession {
   /** The username of current logged in user */
	public volatile String userName;
   /** The user's locale */
	public volatile String locale;
   /** Information about each server the user is logged in */
	public volatile ServerInfo[] serversInfo;
   /** The client id of current user session */
	public volatile String clientId;
   /** A SAML token in XML format */
	public volatile String samlTokenXml;
}
