/*
 * Handles clicks on the dependent profile form: kinds 1 and 2 open the biological sex and gender
 * drop-downs, and kind 0 submits the form. Submitting reads the fields from the fragment's binding
 * and maps them to SDK values. It then either updates the dependent in the binding's model or
 * enrols a new one under the consumer from the repository. Either request runs inside a liveData
 * block on the view model's coroutine context, and its result goes to an edit or save observer
 * tied to the fragment's view lifecycle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.CoroutineLiveDataKt;

import app.disclaimer.ToggleFlag;
import app.adddependent.AddDependentViewModel;
import app.adddependent.ui.EditDependentObserver;
import app.adddependent.ui.SaveDependentObserver;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.DependentFormBinding;
import app.dependent.repository.AddDependentSuspendLambdaKt;
import app.dependent.repository.DependentManagerRepository;
import app.dependent.repository.UpdateDependentFailureJob;
import app.dependent.repository.UpdateDependentJob;
import app.state.DateFormatUtils;

import java.util.Iterator;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.dependentInfo.DependentModel;

public final class ProfileFormClickListener
    implements View.OnClickListener
{
  public ProfileFormClickListener(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  public final int kind;
  /**
   * A DependentFormBinding for kinds 1 and 2, and the CreateProfileFragment for kind 0.
   */
  public final Object owner;

  @Override
  public final void onClick(View v) {
    int kind = this.kind;
    switch (kind) {
      case 2:
        ((DependentFormBinding) owner).genderInput.showDropDown();
        return;
      case 1:
        ((DependentFormBinding) owner).biologicalSexInput.showDropDown();
        return;
      case 0:
        break;
      default:
        throw null;
    }

    // The loading dialog and the disabled service are set up first, before any field is read, on
    // both the update and the enrol paths.
    AppExtensionsKt.showLoadingDialog((CreateProfileFragment) owner, false);
    ((CreateProfileFragment) owner).getService().setEnabled(false);
    CreateProfileFragment fragment = (CreateProfileFragment) owner;
    DependentFormBinding dependentFormBinding = fragment.binding;

    AppCompatEditText firstNameInput = dependentFormBinding.firstNameInput;
    String firstName = String.valueOf(firstNameInput.getText());
    AppCompatEditText lastNameInput = dependentFormBinding.lastNameInput;
    String lastNameText = String.valueOf(lastNameInput.getText());
    AutoCompleteTextView biologicalSexInput = dependentFormBinding.biologicalSexInput;
    String biologicalSexText = biologicalSexInput.getText().toString();
    // Only the exact label "Other or unknown" is mapped to the SDK value "Unknown"; any other
    // text, empty included, is sent as typed.
    String biologicalSex = Objects.equals(biologicalSexText, "Other or unknown") ? "Unknown" : biologicalSexText;

    // Linear search for the first gender identity whose display text equals the gender field text.
    // If nothing matches, selected ends as null, so genderKey below is null too; a blank field
    // matches nothing unless some identity has empty text.
    Iterable genderIdentities = fragment.genderIdentities;
    Iterator genderIterator = genderIdentities.iterator();
    Object selected;
    while (true) {
      if (genderIterator.hasNext()) {
        Object candidate = genderIterator.next();
        String genderText = ((app.consumer.GenderIdentity) candidate).getGenderText();
        AutoCompleteTextView genderInput = dependentFormBinding.genderInput;
        if (!Objects.equals(genderText, genderInput.getText().toString())) {
          continue;
        }

        selected = candidate;
        break;
      }

      selected = null;
      break;
    }

    app.consumer.GenderIdentity selectedGender = (app.consumer.GenderIdentity) selected;
    String genderKey;
    if (selectedGender != null) {
      genderKey = selectedGender.getGenderKey();
    } else {
      genderKey = null;
    }

    DateFormatUtils dateFormatUtils = DateFormatUtils.INSTANCE;
    AppCompatEditText birthDayInput = dependentFormBinding.birthDayInput;
    String normalDateStr = String.valueOf(birthDayInput.getText());
    // The date text is converted from the display format to the SDK format before parsing; dob can
    // be null, and each branch below checks for that.
    app.model.CalendarDate dob = app.model.CalendarDate.parse(dateFormatUtils.normalToSdkDate(normalDateStr));

    // An existing dependent is updated, otherwise a new one is enrolled
    if (fragment.dependent != null) {
      AppExtensionsKt.getAnalyticsManager(fragment).logEvent("dependent_updated", new Bundle());
      AddDependentViewModel addDependentViewModel = fragment.getViewModel();
      DependentFormBinding dependentFormBinding2 = fragment.binding;
      // The member to edit comes from the binding's model, not from fragment.dependent, so a null
      // model leads to the failure job even when the fragment holds a dependent.
      DependentModel dependentModel = dependentFormBinding2.mDependent;
      app.consumer.ConsumerMember dependentMember;
      if (dependentModel != null) {
        dependentMember = dependentModel.dependent;
      } else {
        dependentMember = null;
      }

      DependentManagerRepository dependentManagerRepository = addDependentViewModel.dependentManagerRepository;
      CoroutineContext coroutineScope = addDependentViewModel.coroutineScope;
      Function2 job;
      if (dependentMember != null) {
        app.consumer.EditableConsumerProfile newDependentUpdate = dependentManagerRepository.awsdkConfig.getNewDependentUpdate(dependentMember);
        newDependentUpdate.setFirstName(firstName);
        newDependentUpdate.setLastName(lastNameText);
        newDependentUpdate.setGender(biologicalSex);
        String identityKey;
        // Unresolved fields fall back to the member's stored data: with no matching gender the
        // current identity key is kept, and with a null dob the current date of birth is kept.
        if (genderKey != null) {
          identityKey = genderKey;
        } else {
          app.consumer.GenderIdentity genderIdentity = dependentMember.getGenderIdentity();
          identityKey = genderIdentity.getGenderKey();
        }

        newDependentUpdate.setGenderIdentityKey(identityKey);
        app.model.CalendarDate dobToSet;
        if (dob != null) {
          dobToSet = dob;
        } else {
          dobToSet = dependentMember.getDob();
        }

        newDependentUpdate.setDob(dobToSet);
        job = (scope, cont) -> new UpdateDependentJob(newDependentUpdate, dependentManagerRepository, firstName, lastNameText, biologicalSex, genderKey, dob, coroutineScope).invoke((androidx.lifecycle.LiveDataScope) scope, (kotlin.coroutines.Continuation) cont);
      } else {
        // Without a member to edit, UpdateDependentFailureJob runs in place of the update, and its
        // outcome goes to the same edit observer.
        job = (scope, cont) -> new UpdateDependentFailureJob().invoke((androidx.lifecycle.LiveDataScope) scope, (kotlin.coroutines.Continuation) cont);
      }

      // The observer is bound to the view lifecycle owner, so it stops receiving results once the
      // fragment's view is destroyed.
      CoroutineLiveDataKt.liveData(coroutineScope, CoroutineLiveDataKt.DEFAULT_TIMEOUT, job).observe(fragment.getViewLifecycleOwner(), new EditDependentObserver<>(fragment));
    } else {
      AppExtensionsKt.getAnalyticsManager(fragment).logEvent("dependent_added", new Bundle());
      AddDependentViewModel addDependentViewModel = fragment.getViewModel();
      DependentManagerRepository dependentManagerRepository = addDependentViewModel.dependentManagerRepository;
      CoroutineContext coroutineScope = addDependentViewModel.coroutineScope;
      // The enrolment is created for the consumer returned by getConsumer. Unlike the update path
      // it has no fallbacks: genderKey may be null, and the date of birth stays unset when dob is
      // null.
      app.api.model.enrollment.DependentEnrollment newDependentEnrollment = dependentManagerRepository.awsdkConfig.getNewDependentEnrollment(dependentManagerRepository.awsdkRepository.getConsumer());
      newDependentEnrollment.setFirstName(firstName);
      newDependentEnrollment.setLastName(lastNameText);
      newDependentEnrollment.setGender(biologicalSex);
      newDependentEnrollment.setGenderIdentityKey(genderKey);
      if (dob != null) {
        newDependentEnrollment.setDob(dob);
      }

      // The enrolment runs through addDependent, and its Result of ConsumerMember goes to
      // SaveDependentObserver.
      CoroutineLiveDataKt.<kotlin.Result<app.consumer.ConsumerMember>>liveData(coroutineScope, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> AddDependentSuspendLambdaKt.addDependent(dependentManagerRepository, scope, newDependentEnrollment, cont))
          .observe(fragment.getViewLifecycleOwner(), new SaveDependentObserver<>(fragment));
    }

  }
}
