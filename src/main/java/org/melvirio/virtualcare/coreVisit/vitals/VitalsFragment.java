/*
 * Shows the vitals step of a visit. onCreateView inflates the layout and stores the binding.
 * onViewCreated then uses the binding to set the stepper progress, attach one text watcher to each
 * of the four fields, add the toolbar, wire the continue button and start loading the last vitals.
 * The view model and the ToggleFlag are created lazily on first read. A continue click submits the
 * four raw field texts from a coroutine in the fragment's lifecycle scope. updateContinueButton is
 * the hook that turns the button on or off from the fields' error state.
 */
package org.melvirio.virtualcare.coreVisit.vitals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputLayout;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.vitals.DiastolicTextWatcher;
import app.vitals.LoadLastVitalsAction;
import app.vitals.StartVitalsUpdateAction;
import app.vitals.SystolicTextWatcher;
import app.core.common.coreVisit.vitals.TemperatureTextWatcher;
import app.vitals.VitalsViewModel;
import app.core.common.coreVisit.vitals.WeightTextWatcher;
import app.ui.binding.ContactFormBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.melvirio.android.ascn.onlinecare.R;

public final class VitalsFragment extends Fragment {

  public  static final int DEFAULT_STEP = 0;
  /**
   * On first getValue, VitalsViewModelLazy gets the model through getViewModel with this fragment
   * as the owner; later reads return the same cached instance.
   */
  public final Lazy vitalsViewModel = LazyKt.lazy(new VitalsViewModelLazy(this, null, null));
  /**
   * On first getValue, PatientSessionLazy resolves this from the Koin root scope.
   */
  public final Lazy patientSession = LazyKt.lazy(new PatientSessionLazy(this, null, null));
  /**
   * This is set only in onCreateView. Every method that reads it throws an uninitialized-property
   * exception if it is still null, so none may run before the view is created.
   */
  public ContactFormBinding binding;

  /**
   * Lets code that holds only the fragment read the lazy ToggleFlag; the first call triggers the
   * Koin lookup.
   */
  public static final ToggleFlag getPatientSession(VitalsFragment fragment) {
    return (ToggleFlag) fragment.patientSession.getValue();
  }

  /**
   * Same as above for the view model. The cast is needed because the Lazy field is raw.
   */
  public static final VitalsViewModel getVitalsViewModel(VitalsFragment fragment) {
    return (VitalsViewModel) fragment.vitalsViewModel.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false, so the container adds the returned root itself and the view is not
    // added twice.
    ContactFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vitals, container, false, null);
    // With a lifecycle owner set, observable values bound in the layout update while the fragment
    // is active.
    binding.setLifecycleOwner(this);
    this.binding = binding;
    Intrinsics.checkNotNullExpressionValue(binding, "FragmentVitalsBinding.in…   .also { binding = it }");
    View root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "FragmentVitalsBinding.in… = it }\n            .root");
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The Pair from the repository for the VITALS step is unboxed below: first and second become
    // the two int arguments to configureFor on the stepper container.
    Pair range = ((VitalsViewModel) vitalsViewModel.getValue()).valvaTraRepository.progressForStep(VisitStep.VITALS);
    ContactFormBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    LinearLayout linearLayout = binding.container;
    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.visitIntakeStepper");
    AppExtensionsKt.configureFor(linearLayout, ((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue());
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TextView textView = binding.secondField;
    Intrinsics.checkNotNullExpressionValue(textView, "systolic");
    // Each watcher gets the current binding and this fragment, so it can reach the fields and call
    // back into the fragment.
    textView.addTextChangedListener(new SystolicTextWatcher(binding, this));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TextView diastolicView = binding.firstField;
    Intrinsics.checkNotNullExpressionValue(diastolicView, "diastolic");
    diastolicView.addTextChangedListener(new DiastolicTextWatcher(binding, this));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TextView temperatureView = binding.thirdField;
    Intrinsics.checkNotNullExpressionValue(temperatureView, "temperature");
    temperatureView.addTextChangedListener(new TemperatureTextWatcher(binding, this));
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TextView weightView = binding.fourthField;
    Intrinsics.checkNotNullExpressionValue(weightView, "weight");
    weightView.addTextChangedListener(new WeightTextWatcher(binding, this));
    String string = getString(R.string.vitals);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vitals)");
    // Adds the toolbar with the localized vitals title.
    AppExtensionsKt.addValvaTraToolBar(this, string);
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.continueButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View receiver) {
        // The event is logged on every click, before any field is read, whatever the outcome of
        // the submit.
        AppExtensionsKt.getAnalyticsManager(VitalsFragment.this).logEvent("submit_vitals", new Bundle());
        VitalsFragment fragment = VitalsFragment.this;
        ContactFormBinding binding = fragment.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        TextView systolicView = binding.secondField;
        Intrinsics.checkNotNullExpressionValue(systolicView, "systolic");
        // Values are taken as raw text with no parsing or checking here; empty fields are sent as
        // empty strings.
        String systolicValue = String.valueOf(systolicView.getText());
        TextView diastolicView = binding.firstField;
        Intrinsics.checkNotNullExpressionValue(diastolicView, "diastolic");
        String diastolicValue = String.valueOf(diastolicView.getText());
        TextView temperatureView = binding.thirdField;
        Intrinsics.checkNotNullExpressionValue(temperatureView, "temperature");
        String temperatureValue = String.valueOf(temperatureView.getText());
        TextView weightView = binding.fourthField;
        Intrinsics.checkNotNullExpressionValue(weightView, "weight");
        String weightValue = String.valueOf(weightView.getText());
        // The action takes diastolic first and systolic second, unlike the field order above, so
        // keep this argument order. The lifecycle scope cancels the job when the fragment is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartVitalsUpdateAction(diastolicValue, systolicValue, temperatureValue, weightValue, null, fragment));
      }
    });
    // This starts after the watchers are attached, so any text the action writes into the fields
    // passes through them.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLastVitalsAction(this, null));
  }

  // The continue button is enabled only while no vitals field shows an error.
  public final void updateContinueButton() {
    ContactFormBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TextInputLayout textInputLayout = binding.secondLayout;
    Intrinsics.checkNotNullExpressionValue(textInputLayout, "systolicLayout");
    // The systolic error is read from its TextInputLayout, but the other three come from the
    // EditTexts themselves. A change to where an error is set must match the place it is read.
    CharSequence systolicError = textInputLayout.getError();
    boolean enabled = false;
    // A null or empty error counts as no error. The checks short-circuit in order: systolic,
    // diastolic, temperature, weight. For example, a systolic error of "Too high" leaves enabled
    // false and skips the other three reads.
    if (systolicError == null || systolicError.length() == 0) {
      EditText editText = binding.firstField;
      Intrinsics.checkNotNullExpressionValue(editText, "diastolic");
      CharSequence diastolicError = editText.getError();
      if (diastolicError == null || diastolicError.length() == 0) {
        EditText editText2 = binding.thirdField;
        Intrinsics.checkNotNullExpressionValue(editText2, "temperature");
        CharSequence temperatureError = editText2.getError();
        if (temperatureError == null || temperatureError.length() == 0) {
          EditText editText3 = binding.fourthField;
          Intrinsics.checkNotNullExpressionValue(editText3, "weight");
          CharSequence weightError = editText3.getError();
          if (weightError == null || weightError.length() == 0) {
            enabled = true;
          }
        }
      }
    }

    Button button = binding.continueButton;
    Intrinsics.checkNotNullExpressionValue(button, "continueButton");
    // This runs on every call, so the button also turns back on once all errors clear.
    button.setEnabled(enabled);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logged on every resume, including a return from another screen, not just the first display.
    AnalyticsTracker analyticsTracker = AppExtensionsKt.getAnalyticsManager(this);
    FragmentActivity activity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    String SCREEN_APP_VITALS = "app_vitals";
    analyticsTracker.logScreenView(activity, SCREEN_APP_VITALS);
  }

}
