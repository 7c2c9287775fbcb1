package com.vmware.vise.data.uri;

/**
 * Resolves the resource types of the URIs of one scheme; implemented by extensions.
 */
public interface ResourceTypeResolver {
}
