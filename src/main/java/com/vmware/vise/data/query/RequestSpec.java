package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

/**
 * A request for the data 
 *
 */
@data
public class RequestSpec {
   
   /**
    * An array of query specifications
    */
   public QuerySpec[] querySpec;
}
