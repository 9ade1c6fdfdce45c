/*
 * Result reporter built on VisitResultBase for the wrap-up view model. Its Bundle carries the
 * visit as a parcelable under awsdkVisit, and its report methods pick fixed codes.
 */
package com.taldavo.sdk.internal.console.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.ui.viewmodel.WrapUpViewModel;

public class PatientVisitResult extends VisitResultBase<WrapUpViewModel> {

    private static final String TAG = "com.taldavo.sdk.internal.d.m.c";

    private PatientVisitResult(final WrapUpViewModel viewModel) {
        super(viewModel);
    }

    public static PatientVisitResult create(final WrapUpViewModel viewModel) {
        return new PatientVisitResult(viewModel);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public Bundle createResultBundle() {
        final Bundle result = new Bundle();
        result.putParcelable("awsdkVisit", viewModel.getVisit());
        return result;
    }

    public void reportConnecting() {
        setResultCode(1003);
    }

    public void reportCompleted() {
        setResultCode(1005);
    }

    public void reportRejected() {
        setResultCode(1001);
    }

    public void reportRefreshed() {
        // The code depends on whether the end of the visit was confirmed: confirmed gives 1007,
        // otherwise 1004. Because the first code wins, this only matters if no code was set
        // before.
        if (viewModel.isEndVisitConfirmed()) {
            setResultCode(1007);
        } else {
            setResultCode(1004);
        }
    }

    public void reportStarted() {
        setResultCode(1000);
    }
}
