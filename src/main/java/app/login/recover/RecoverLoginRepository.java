/*
 * Holds the SDK bridge; the submit listeners pass this repository into the recovery coroutines.
 */
package app.login.recover;

import app.disclaimer.SdkBridge;

public final class RecoverLoginRepository {
    public final SdkBridge awsdkRepository;

    public RecoverLoginRepository(SdkBridge awsdkRepository) {
        this.awsdkRepository = awsdkRepository;
    }
}
