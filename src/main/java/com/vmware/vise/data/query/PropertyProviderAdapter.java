package com.vmware.vise.data.query;

/**
 * A base adapter that provides property details to the DataService; implemented by extensions.
 */
public interface PropertyProviderAdapter {
}
