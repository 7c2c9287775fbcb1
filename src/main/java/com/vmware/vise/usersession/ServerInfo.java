package com.vmware.vise.usersession;

import com.vmware.vise.core.model.data;

/**
 * An information about a server the user is logged in.
 */
@data
public class ServerInfo {
   /** Human readable label of the server */
	public volatile String name;
   /** Endpoint URL of the server */
	public volatile String serviceUrl;
   /** Service GUID of the server */
	public volatile String serviceGuid;
   /**
    * <p>Server thumbprint.</p>
    *
    * <p>Thumbprint uniquely identifies a certificate and could be used to
    * perform validation purposes, avoiding the communication overhead and
    * complexity of a full validation.</p>
    */
	public volatile String thumbprint;
   /** Server version */
	public volatile String version;
   /** Clients session cookie for the server */
	public volatile String sessionCookie;
}
