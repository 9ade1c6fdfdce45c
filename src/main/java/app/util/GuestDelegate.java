package app.util;

import app.valvaTra.VisitManagerProvider;

import app.model.l;

/**
 * Supplies the visit manager and launch parameters that GuestRepository relies on.
 */
public interface GuestDelegate extends VisitManagerProvider {
    l getLaunchParams();
}
