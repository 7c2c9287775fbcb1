package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.util.ArrayUtil;
import com.vmware.vise.util.ObjectUtil;

import java.util.Arrays;

/**
 * The meta data of the resources requested. Defines some basic constraints with
 * regard to result set like sort order, offset and others.
 * 
 *
 */
@data(base = "Object")
public class ResultSpec {

   /**
    * The maximum number of resources to be returned from the selection request.
    */
   @optional
   public Integer maxResultCount;

   /**
    * Defines a index offset to the matched objects to deliver.
    */
   @optional
   public Integer offset;

   /**
    * Contains the ordering criteria for this spec
    */
   @optional
   public OrderingCriteria order;

   /**
    * An array of facetSpecs. Gives information on the desired facets that the
    * request should return for the matched resources.
    */
   @optional
   public FacetSpec[] facets;

   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof ResultSpec)) {
         return false;
      }
      ResultSpec resultSpec = (ResultSpec) other;
      // maxResultCount and offset are boxed Integers, so an unset (null) value is a distinct state
      // from 0. The facets array is compared with ArrayUtil.areEquivalent, while hashCode uses
      // Arrays.hashCode. Keep the two in agreement.
      return ObjectUtil.objectsEqual(this.maxResultCount, resultSpec.maxResultCount)
            && ObjectUtil.objectsEqual(this.offset, resultSpec.offset)
            && ObjectUtil.objectsEqual(this.order, resultSpec.order)
            && ArrayUtil.areEquivalent(this.facets, resultSpec.facets);
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      // Mirrors equals over all four fields, in the same order. Arrays.hashCode gives 0 for a null
      // facets array and otherwise depends on the order of the elements.
      final int prime = 31;
      int hash = 17;
      hash = prime * hash
            + ObjectUtil.getHashCode(this.maxResultCount);
      hash = prime * hash
            + ObjectUtil.getHashCode(this.offset);
      hash = prime * hash
            + ObjectUtil.getHashCode(this.order);
      hash = prime * hash
            + Arrays.hashCode(this.facets);
      return hash;
   }
}
