/*
 * Re-exposes a copied integration config through two getters: getUrl returns waitingRoomAIUrl and
 * getStatusUrl returns waitingRoomStatusUrl.
 */
package com.taldavo.sdk.internal.entity.visit;

import app.visit.VisitNotes;

public class VisitIntegrationOrbitaConfigImpl extends VisitIntegrationConfigImpl implements VisitNotes {

    public VisitIntegrationOrbitaConfigImpl(VisitIntegrationConfigImpl c) {
        super(c);
    }

    public String getUrl() {
        return waitingRoomAIUrl;
    }

    public String getStatusUrl() {
        return waitingRoomStatusUrl;
    }
}
