package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

/**
 * The response for the requested data
 * 
 */
@data
public class Response {
   /**
    * An array of resultSets
    */
   public ResultSet[] resultSet;
}
