package com.vmware.vise.data.query;

/**
 * An adapter that provides property values to the DataService; implemented by extensions.
 */
public interface DataProviderAdapter {
}
