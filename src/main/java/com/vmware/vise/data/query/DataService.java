package com.vmware.vise.data.query;

import com.vmware.vise.core.model.service;

/**
 * A data service consumers can use to query resources. 
 * 
 */
@service
public interface DataService {
   
   /**
    * Gets the requested data according to the specified criteria.
    * @param requestSpec the filter and the other criteria regarding the data
    * @return the requested data
    */
   Response getData(RequestSpec requestSpec);
   
}
