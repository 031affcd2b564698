package io.toro.coder.servicemanager.api;

/**
 * A service registered on an IntegrateInstance.
 */
public interface IntegrateService {
}
