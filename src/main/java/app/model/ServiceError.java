package app.model;

/** Base interface to identify errors. */
public interface ServiceError extends ErrorResponse {}
