/*
 * Shared store for the medications feature that keeps the SdkBridge it was built with. It also
 * keeps a list of MedicationItem that starts empty and, being public and non-final, can be read or
 * replaced by any holder.
 */
package app.medications;

import app.disclaimer.SdkBridge;
import app.medications.ui.MedicationItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedicationsRepository {
    public final SdkBridge awsdkRepository;
    public List<MedicationItem> medications;

    public MedicationsRepository(SdkBridge sdkBridge) {
        Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
        this.awsdkRepository = sdkBridge;
        this.medications = new ArrayList<>();
    }
}
