package com.taldavo.sdk.internal.util;

import com.taldavo.sdk.internal.consumer.BaseApiService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.client.SdkClient;

/**
 * Provides and manages {@link BaseApiService} entities.
 */
public class ComponentRegistry {

    private SdkClient sdk = null;
    /**
     * Keyed by the requested class, so each class gets at most one cached instance.
     */
    private final Map<Class, BaseApiService> components = new ConcurrentHashMap<>();

    /**
     * Initializes the component registry.
     * @param sdk a reference to the client
     */
    public ComponentRegistry(final SdkClient sdk) {
        this.sdk = sdk;
    }

    /**
     * Return the component matching the class.
     * If this is the first time the component has been requested, it will have its constructor taking the client called with the client passed in.
     * Subsequents calls will return the same instance.
     *
     * @param clazz the class of the component to get
     * @param <T> the type of the component
     * @return the resulting component
     */
    @SuppressWarnings({"TryWithIdenticalCatches", "unchecked"})
    public <T extends BaseApiService> T getComponent(final Class<? extends BaseApiService> clazz) {
        // The initialisation check runs on every call, so even cached components are refused while
        // the client is uninitialised.
        ValidationUtils.validateAll(new ValidationUtils.NamedBooleanCheck("sdk initialization", sdk.isInitialized()));
        if (components.containsKey(clazz)) {
            return (T) components.get(clazz);
        } else {
            try {

                // Each component class needs a constructor taking exactly one SdkClient. A missing
                // or throwing constructor surfaces as a RuntimeException wrapping the cause.
                final T component = (T) clazz.getDeclaredConstructor(SdkClient.class).newInstance(sdk);
                final BaseApiService existing = components.putIfAbsent(clazz, component);
                return existing != null ? (T) existing : component;
            } catch (final Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
