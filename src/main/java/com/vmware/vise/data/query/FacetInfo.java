package com.vmware.vise.data.query;

import com.vmware.vise.core.model.data;

/**
 * The values of a facet over the matched resources.
 */
@data(base="Object")
public class FacetInfo {
}
