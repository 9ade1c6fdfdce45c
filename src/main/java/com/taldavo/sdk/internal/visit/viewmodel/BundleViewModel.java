/*
 * Observable holder for an Android Bundle with no logic of its own; it holds no value until one is
 * set.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

public class BundleViewModel extends MutableLiveData<Bundle> {

    public BundleViewModel() {}

}
