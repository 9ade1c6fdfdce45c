/*
 * Holds the SdkBridge that InsuranceNavigationListener reads to check the consumer's subscription;
 * a null bridge is rejected at construction.
 */
package org.melvirio.virtualcare.accountinfo2;

import androidx.lifecycle.ViewModel;

import app.disclaimer.SdkBridge;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoViewModel extends ViewModel {
    public final SdkBridge repository;

    public AccountInfoViewModel(SdkBridge awsdkRepository) {
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        this.repository = awsdkRepository;
    }
}
