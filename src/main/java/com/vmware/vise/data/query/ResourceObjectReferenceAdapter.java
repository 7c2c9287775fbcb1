package com.vmware.vise.data.query;

/**
 * An adapter for the references of one resource object type; implemented by extensions.
 */
public interface ResourceObjectReferenceAdapter {
}
