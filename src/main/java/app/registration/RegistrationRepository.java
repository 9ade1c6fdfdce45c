package app.registration;

import app.disclaimer.SdkBridge;

/**
 * Gives registration code access to the SDK bridge, and the view model reads configuration through
 * it.
 */
public final class RegistrationRepository {
    public final SdkBridge awsdkRepository;

    public  RegistrationRepository(SdkBridge awsdkRepository) {
        l0.q.c.j.e(awsdkRepository, "awsdkRepository");
        this.awsdkRepository = awsdkRepository;
    }
}
