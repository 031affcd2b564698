package io.toro.coder.servicemanager.api;

import io.toro.coder.integrate.api.IntegrateInstance;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Contract for listing and terminating services and their provisioned instances. Services are
 * scoped to an IntegrateInstance, and service instances are scoped to an IntegrateService. The
 * async variant returns a CompletableFuture, so callers can compose on completion or failure
 * without blocking the calling thread.
 */
public interface IntegrateServiceManager {
    /**
     * Get Services registered for an IntegrateInstance
     *
     * @param instance - context on which to query services
     */
    List<IntegrateService> getServices(IntegrateInstance instance);

    /**
     * Get service instances provisioned for a particular IntegrateService
     *
     * @param service - context on which to query service instances
     */
    List<IntegrateServiceInstance> getServiceInstances(IntegrateService service);

    /**
     * Get service instances provisioned for a particular IntegrateService asynchronously
     *
     * @param service - context on which to query service instances
     */
    CompletableFuture<List<IntegrateServiceInstance>> getServiceInstancesAsync(IntegrateService service);

    /**
     * Terminate service instances
     *
     * @param serviceInstances - instances to terminate
     */
    void terminateServiceInstances(List<IntegrateServiceInstance> serviceInstances);

    /**
     * Terminate services
     *
     * @param services - services to terminate
     */
    void terminateServices(List<IntegrateService> services);
}
