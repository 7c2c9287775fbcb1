package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;
import com.vmware.vise.core.model.optional;
import com.vmware.vise.data.PropertySpec;

/**
 * A property to order the matching objects by, with its ordering type.
 *
 */
@data(base="Object")
public final class OrderingPropertySpec extends PropertySpec {

   /**
    * Defines an optional ordering of the results.
    */
   @optional
   public SortType orderingType;
}
