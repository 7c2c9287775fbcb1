package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;

/**
 * Container for one resultset defined by resultspec.
 */
@data(base = "Object")
public class ResultSet {

   /**
    * The name of the query
    */
   @optional
   public String queryName = "";

   /**
    * Defines the number of all matched objects.
    */
   @optional
   public Integer totalMatchedObjectCount;

   /**
    * The matched result items.
    */
   public ResultItem[] items;

   /**
    * Contains the facet values.
    */
   public FacetInfo[] facets;

   /**
    * Contains information on an error occurred processing the request.
    */
   public Exception error;

   /**
    * Default constructor
    */
   public ResultSet() {
   }

   /**
    * Copy constructor
    * 
    * @param other
    *           the object to copy
    */
   public ResultSet(ResultSet other) {
      // Shallow copy: items, facets and error are the very same array and exception instances as
      // the source's. queryName takes the source's value, which may be null rather than the
      // empty-string default.
      this.queryName = other.queryName;
      this.totalMatchedObjectCount = other.totalMatchedObjectCount;
      this.items = other.items;
      this.facets = other.facets;
      this.error = other.error;
   }
}
