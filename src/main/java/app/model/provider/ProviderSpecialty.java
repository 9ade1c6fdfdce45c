package app.model.provider;

import app.model.Named;

/** Representation of data encapsulating a provider specialty. */
public interface ProviderSpecialty extends Named {}
