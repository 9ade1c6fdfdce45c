package app.valvaTra;

import app.api.service.o;

/**
 * Supplies a visit manager. Implementations decide where it comes from.
 */
public interface VisitManagerProvider {

    o getVisitManager();
}
