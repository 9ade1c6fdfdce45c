/*
 * Wraps the SDK bridge so registration code reaches it through one non-null reference.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;

public final class RegistrationRepository {
    public final SdkBridge awsdkRepository;

    public  RegistrationRepository(SdkBridge awsdkRepository) {
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        this.awsdkRepository = awsdkRepository;
    }
}
