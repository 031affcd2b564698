package io.toro.coder.servicemanager.api;

/**
 * A provisioned instance of an IntegrateService.
 */
public interface IntegrateServiceInstance {
}
