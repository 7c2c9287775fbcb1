package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.data.ResourceSpec;

import java.util.Map;

/**
 * The spec to query a data service 
 *
 */
@data(base="Object")
public class QuerySpec {

   /**
    * The name of the query
    */
   @optional
   public String name;

   /**
    * Defines the resource to be fetched
    */
   public ResourceSpec resourceSpec;
   
   /**
    * Constraints regarding the ouput of the query
    */
   @optional
   public ResultSpec resultSpec;

   /**
    * Optional options corresponding to this query. Lets this query be extended
    * with additional options.
    */
   @optional
   public Map<String, Object> options;

   /**
    * Default constructor
    */
   public QuerySpec() {
   }

   /**
    * Copy constructor
    * 
    * @param other
    *           the object to copy
    */
   public QuerySpec(QuerySpec other) {
      // Shallow copy: resourceSpec, resultSpec and the options map are shared with the source, so
      // a change made through either object shows in both. A null argument throws
      // NullPointerException.
      this.name = other.name;
      this.resourceSpec = other.resourceSpec;
      this.resultSpec = other.resultSpec;
      this.options = other.options;
   }
}
