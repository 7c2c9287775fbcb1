package com.vmware.vise.data.query;

/**
 * The order in which matching objects are sorted by a property.
 */
public enum SortType {
   ASCENDING, DESCENDING
}
