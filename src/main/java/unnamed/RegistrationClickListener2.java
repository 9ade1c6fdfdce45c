/*
 * Handles the clicks of the registration screen by kind: 0 fetches the disclaimer, 1 validates the
 * form, 2 submits the registration, and 3 and 4 open the biological sex and gender drop-downs.
 * Submitting reads every form field from the activity's binding and resolves the gender key and
 * both states. It builds a consumer enrolment only when a date of birth, a residence state and a
 * gender key are all present. Both network calls run in liveData blocks on the view model's
 * coroutine context and report to handlers observed with the activity as lifecycle owner.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import app.disclaimer.FetchDisclaimerFlow;
import app.disclaimer.SdkBridge;
import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.FormBinding;
import app.sdk.LoadingDialog;
import app.registration.DisclaimerResultHandler;
import app.registration.FunctionObserver;
import app.registration.RegisterConsumerBlock;
import app.registration.RegistrationRepository;
import app.registration.RegistrationResultHandler;
import app.registration.RegistrationViewModel;
import app.registration.ToggleState;
import app.state.DateFormatUtils;

import java.util.Iterator;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import org.melvirio.virtualcare.registration.RegistrationActivity;

public final class RegistrationClickListener2
    implements View.OnClickListener
{

  public RegistrationClickListener2(int kind, Object activity) {
    this.kind = kind;
    this.activity = activity;
  }

  public final int kind;
  /**
   * A FormBinding for kinds 3 and 4, and a RegistrationActivity for the other kinds.
   */
  public final Object activity;

  @Override
  public final void onClick(View v) {
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            if (i != 4) {
              // Any kind above 4 raises a NullPointerException.
              throw null;
            }
            ((FormBinding)this.activity).genderInput.showDropDown();
            return;
          }
          ((FormBinding)this.activity).biologicalSexInput.showDropDown();
          return;
        }

        RegistrationActivity registrationActivity = (RegistrationActivity)this.activity;
        FormBinding binding = registrationActivity.binding;
        AppCompatEditText firstNameInput = binding.firstNameInput;
        String firstName = String.valueOf(firstNameInput.getText());
        AppCompatEditText lastNameInput = binding.lastNameInput;
        String lastName = String.valueOf(lastNameInput.getText());
        AppCompatEditText emailInput = binding.emailInput;
        String email = String.valueOf(emailInput.getText());
        AppCompatEditText middleNameInput = binding.middleNameInput;
        String middleName = String.valueOf(middleNameInput.getText());
        AppCompatEditText passwordInput = binding.passwordInput;
        String password = String.valueOf(passwordInput.getText());
        AppCompatEditText birthDayInput = binding.birthDayInput;
        String birthDay = String.valueOf(birthDayInput.getText());
        AutoCompleteTextView biologicalSexInput = binding.biologicalSexInput;
        String biologicalSex = biologicalSexInput.getText().toString();
        // Only the exact label "Other or unknown" becomes the SDK value "Unknown"; other text is
        // sent as typed.
        if (Objects.equals(biologicalSex, "Other or unknown")) {
          biologicalSex = "Unknown";
        }

        Iterable genderIdentities = registrationActivity.genderIdentities;
        // The loop stops at the first identity whose text equals the gender field text. An
        // exhausted iterator sets match to null before leaving, so an unmatched or blank field
        // yields a null genderKey.
        Iterator iterator = genderIdentities.iterator();
        Object match;
        String genderText;
        AutoCompleteTextView genderInput;
        do {
          if (!iterator.hasNext()) {
            match = null;
            break;
          }
          match = iterator.next();
          genderText = ((app.consumer.GenderIdentity)match).getGenderText();
          genderInput = binding.genderInput;
        } while (!Objects.equals(genderText, genderInput.getText().toString()));
        app.consumer.GenderIdentity selectedGender = (app.consumer.GenderIdentity)match;
        String genderKey;
        if (selectedGender != null) {
          genderKey = selectedGender.getGenderKey();
        } else {
          genderKey = null;
        }

        AppCompatEditText addressLine1Input = binding.addressLine1Input;
        String address1 = String.valueOf(addressLine1Input.getText());
        AppCompatEditText addressLine2Input = binding.addressLine2Input;
        String address2 = String.valueOf(addressLine2Input.getText());
        AppCompatEditText cityInput = binding.cityInput;
        String city = String.valueOf(cityInput.getText());
        AppCompatEditText stateInput = binding.stateInput;
        String stateName = String.valueOf(stateInput.getText());
        AppCompatEditText zipcodeInput = binding.zipcodeInput;
        String zipCode = String.valueOf(zipcodeInput.getText());

        RegistrationViewModel locationViewModel = registrationActivity.getViewModel();
        AppCompatEditText currentLocationInput = binding.currentLocationInput;
        String currentLocationName = String.valueOf(currentLocationInput.getText());
        RegistrationRepository locationRepository = locationViewModel.registrationRepository;
        // Both lookups use the same repository and look up by state name. The current location
        // field gives the legal residence and the state field gives the address state; either
        // result may be null, which the checks below allow for.
        app.model.State currentLocation = locationRepository.awsdkRepository.findStateByName(currentLocationName);
        RegistrationViewModel stateViewModel = registrationActivity.getViewModel();
        RegistrationRepository stateRepository = stateViewModel.registrationRepository;
        app.model.State addressState = stateRepository.awsdkRepository.findStateByName(stateName);
        app.model.CalendarDate dob = app.model.CalendarDate.parse(DateFormatUtils.INSTANCE.normalToSdkDate(birthDay));
        // Submission needs a parsed date, a residence state and a matched gender. If any is null,
        // the click ends with no request sent and no loading dialog shown; for example, a dob of
        // null alone stops everything.
        if (dob != null && currentLocation != null && genderKey != null) {
          ((ToggleState)registrationActivity.registrationService.getValue()).setFlag(false);
          LoadingDialog.showLoading(registrationActivity.delegate, false, 1);
          AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(registrationActivity);
          String name = currentLocation.getName();
          Bundle bundle = new Bundle();
          // The analytics event carries the residence state's name under state_of_residence.
          bundle.putString("state_of_residence", name);
          analytics.logEvent("account_created", bundle);

          RegistrationViewModel viewModel = registrationActivity.getViewModel();
          RegistrationRepository registrationRepository = viewModel.registrationRepository;
          CoroutineContext coroutineScope = viewModel.coroutineScope;
          app.api.model.enrollment.ConsumerEnrollment enrollment = registrationRepository.awsdkRepository.getConsumerManager().getNewConsumerEnrollment();
          enrollment.setEmail(email);
          enrollment.setDob(dob);
          enrollment.setFirstName(firstName);
          // The SDK decides whether the middle name is sent in full or as an initial
          String middleNameHandling = registrationRepository.awsdkRepository.getConsumerMiddleNameHandling();
          // The hash comparison only narrows the choice and the equals call decides, so a handling
          // value other than FULLNAME or INITIAL sets neither middle name field.
          int hashCode = middleNameHandling.hashCode();
          if (hashCode != -1628642524) {
            if (hashCode == 2114432410 && middleNameHandling.equals("FULLNAME")) {
              enrollment.setMiddleName(middleName);
            }
          } else if (middleNameHandling.equals("INITIAL")) {
            enrollment.setMiddleInitial(middleName);
          }
          enrollment.setLastName(lastName);
          enrollment.setGender(biologicalSex);
          enrollment.setGenderIdentityKey(genderKey);
          enrollment.setPassword(password);
          enrollment.setLegalResidence(currentLocation);
          app.model.AppConfig configuration = registrationRepository.awsdkRepository.awsdk.getConfiguration();
          // The address is built only when the SDK configuration requires one. address2 is set
          // only when non-empty and the state only when the lookup found it, while line one, city
          // and zip code are set as typed, empty or not.
          if (configuration.isConsumerAddressRequired()) {
            app.model.Address address = registrationRepository.awsdkRepository.getNewAddress();
            address.setAddress1(address1);
            if ((address2.length() > 0 ? 1 : 0) != 0) {
              address.setAddress2(address2);
            }
            address.setCity(city);
            if (addressState != null) {
              address.setState(addressState);
            }
            address.setZipCode(zipCode);
            address.setCountry(registrationRepository.awsdkRepository.getDefaultCountry());
            enrollment.setAddress(address);
          }
          // Every enrolment sent from here is marked as having accepted the disclaimer.
          enrollment.setAcceptedDisclaimer(true);
          LiveData data = CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineScope, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new RegisterConsumerBlock(enrollment, registrationRepository).registerConsumer(scope, cont));
          RegistrationActivity owner;
          RegistrationResultHandler resultHandler = new RegistrationResultHandler(owner = registrationActivity);
          // Results are observed with the activity itself as lifecycle owner and passed to
          // RegistrationResultHandler through FunctionObserver.
          data.observe(owner, new FunctionObserver(resultHandler));
        }
        return;
      }
      // Kind 1 only runs the activity's form validation.
      RegistrationActivity.validateForm((RegistrationActivity)this.activity);
      return;
    }

    // Kind 0 shows the loading dialog and fetches the disclaimer text through the SDK bridge; the
    // Result of String goes to DisclaimerResultHandler.
    LoadingDialog.showLoading(((RegistrationActivity)this.activity).delegate, false, 1);
    RegistrationViewModel viewModel = ((RegistrationActivity)this.activity).getViewModel();
    RegistrationRepository registrationRepository = viewModel.registrationRepository;
    CoroutineContext coroutineScope = viewModel.coroutineScope;
    SdkBridge sdkBridge = registrationRepository.awsdkRepository;
    LiveData data = CoroutineLiveDataKt.<kotlin.Result<String>>liveData(coroutineScope, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new FetchDisclaimerFlow(sdkBridge).invoke(scope, cont));
    RegistrationActivity registrationActivity = (RegistrationActivity)this.activity;
    DisclaimerResultHandler resultHandler = new DisclaimerResultHandler(registrationActivity);
    data.observe(registrationActivity, new FunctionObserver(resultHandler));
  }

}
