package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

/**
 * Describes a facet that a query asks for over the matched resources.
 */
@data(base="Object")
public class FacetSpec {
}
