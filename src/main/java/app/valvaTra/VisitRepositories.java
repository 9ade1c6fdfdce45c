/*
 * Groups an SdkBridge and a ValvaTraRepository into one holder whose fields cannot be reassigned.
 */
package app.valvaTra;

import app.disclaimer.SdkBridge;

import kotlin.jvm.internal.Intrinsics;

public final class VisitRepositories {
    public final SdkBridge awsdkRepository;
    public final ValvaTraRepository valvaTraRepository;

    public VisitRepositories(SdkBridge awsdkRepository, ValvaTraRepository valvaTraRepository) {
        // Both checks run before either field is set, so a null argument throws before the object
        // is complete.
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        this.awsdkRepository = awsdkRepository;
        this.valvaTraRepository = valvaTraRepository;
    }
}
