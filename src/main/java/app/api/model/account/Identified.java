package app.api.model.account;

import app.model.Named;

/**
 * Account holder identity.
 */
public interface Identified extends Named {

    /**
     * @return the UUID of this Identified entity
     */
    String getUUID();
}
