package app.vitals;

import app.disclaimer.SdkBridge;

import kotlin.jvm.internal.Intrinsics;

public final class VitalsRepository {
    /**
     * Null is rejected in the constructor, so this field is never null.
     */
    public final SdkBridge repository;

    /**
     * Repository for vitals entries, used by the [VitalsViewModel].
     * @param awsdkRepository the SDK repository.
     */
    public VitalsRepository(SdkBridge awsdkRepository) {
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        this.repository = awsdkRepository;
    }
}
