/*
 * Handles taps on the About screen's entries, with the id given at construction choosing the
 * action. Id 0 asks the view model's repository for the disclaimer through a coroutine-backed
 * LiveData and hands each result to DisclaimerResultHandler. Id 1 navigates to the third-party
 * licenses destination. fragment is typed Object and cast to AboutFragment in both branches, so it
 * must be one.
 */
package org.melvirio.virtualcare.about;

import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.disclaimer.FetchDisclaimerFlow;
import app.disclaimer.SdkBridge;
import app.about.AwsdkViewModel;
import app.about.DisclaimerResultHandler;
import app.about.FunctionObserver;
import app.valvaTra.AppExtensionsKt;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

/** Click listener for the About screen entries; the id selects the action. */
public final class ClickHandler implements View.OnClickListener {
   public final int $id;
   public final Object fragment;

   public ClickHandler(int id, Object fragment) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      NavController controller;
      switch (this.$id) {
         case 0:
            AboutFragment aboutFragment = (AboutFragment)this.fragment;
            AppExtensionsKt.showLoadingDialog(aboutFragment, false);
            // Reading the lazy property here resolves the view model on the first tap.
            AwsdkViewModel model = (AwsdkViewModel)((AboutFragment)this.fragment).viewModel.getValue();
            SdkBridge awsdkRepository = model.awsdkRepository;
            CoroutineContext coroutineContext = model.coroutineContext;
            Objects.requireNonNull(awsdkRepository);
            Intrinsics.checkNotNullParameter(coroutineContext, "context");
            // The block runs once the LiveData has an active observer, and it keeps running for
            // the library's default timeout after the last observer goes inactive. Each tap builds
            // a new LiveData, so repeated taps start repeated fetches.
            LiveData data = CoroutineLiveDataKt.<kotlin.Result<String>>liveData(coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new FetchDisclaimerFlow(awsdkRepository).invoke(scope, cont));
            // Observing with the view's lifecycle owner detaches the observer when the fragment's
            // view is destroyed, so no result reaches a destroyed view.
            data.observe(((AboutFragment)this.fragment).getViewLifecycleOwner(), new FunctionObserver((DisclaimerResultHandler)(new DisclaimerResultHandler((AboutFragment)this.fragment))));
            return;
         case 1:
            controller = NavHostFragment.findNavController((AboutFragment)this.fragment);
            NavDestination currentDestination = controller.getCurrentDestination();
            // Checking the current destination means a second tap, arriving after the first has
            // already navigated, does nothing instead of navigating again from the licenses page.
            if (currentDestination != null && currentDestination.getId() == R.id.aboutFragment) {
               controller.navigate(R.id.ThirdPartyFragment, null, null);
            }
            return;
         default:
            // Any id other than 0 or 1 throws NullPointerException, because throw null raises one.
            throw null;
      }
   }
}
