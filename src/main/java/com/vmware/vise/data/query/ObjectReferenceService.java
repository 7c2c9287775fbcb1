package com.vmware.vise.data.query;

/**
 * <p>
 * Provides information about resource object references and creates
 * references from their ids.
 * </p>
 *
 */
public interface ObjectReferenceService {   
   
   

   /**
    * @param resourceObject - Object to be converted
    * @return the type of the resource object. 
    */
   String getResourceObjectType(Object resourceObject);
   
   
   /**
    * Returns the UID of the resource object wrapped by the reference
    * 
    * @param resoureObject -  Object for which the uid should be returned
    * @return the uid of  object wrapped by the reference object
    */
   String getUid(Object resoureObject);
   
   
   /**
    * Returns the server guid of the server the resource object wrapped by the 
    * reference corresponds to
    * 
    * @param resoureObject -  Object for which the server guid should be returned
    * @return the server guid of the server the object wrapped by the reference 
    *          corresponds to.
    */
   String getServerGuid(Object resoureObject);
  

   /**
    * Returns a reference object for the given refId.
    * 
    * @param refId                   -  refId used to create a new
    *                                   reference
    * 
    * @return a generic reference object
    */
   Object getReference (String refId);
   
   

}
