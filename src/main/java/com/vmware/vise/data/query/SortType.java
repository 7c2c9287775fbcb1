package com.vmware.vise.data.query;

/**
 * The order in which matching objects are sorted by a property.
 */
public enum SortType {
   /** From the smallest value to the greatest. */
   ASCENDING,

   /** From the greatest value to the smallest. */
   DESCENDING
}
