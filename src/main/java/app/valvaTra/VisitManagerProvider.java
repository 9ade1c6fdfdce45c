/*
 * Declares one accessor through which implementers supply a VisitService.
 */
package app.valvaTra;

import app.api.service.VisitService;

public interface VisitManagerProvider {

    VisitService getVisitManager();
}
