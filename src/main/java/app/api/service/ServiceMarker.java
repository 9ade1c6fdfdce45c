package app.api.service;

/**
 * A marker interface.
 */
public interface ServiceMarker {
}
