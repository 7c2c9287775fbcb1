package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

/**
 * Information on a resource type for which an adapter provides properties.
 */
@data(base="Object")
public class TypeInfo {
}
