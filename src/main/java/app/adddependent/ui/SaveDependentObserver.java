/*
 * Handles the outcome of saving a new dependent, delivered as a Kotlin Result through LiveData.
 * Every emission dismisses the loading dialog first. Success navigates back from the add screen. A
 * ValidationError is split into its keyed errors, and each is mapped to a field error or a
 * snackbar. Any other failure shows an error snackbar built from the throwable.
 */
package app.adddependent.ui;

import app.util.KotlinResults;
import android.view.View;

import androidx.navigation.NavController;

import app.valvaTra.AppExtensionsKt;
import app.state.ValidationError;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import kotlin.Result;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.fragment.app.FragmentActivity;

/**
 * To observe the save dependent data.
 */
public final class SaveDependentObserver<T> implements Observer {
    public final CreateProfileFragment fragment;

    public SaveDependentObserver(CreateProfileFragment fragment) {
        this.fragment=  fragment;
    }



    @Override
    public void onChanged(Object t) {
        Result it = (Result) t;
        // Dismissed before the result is inspected, so the dialog closes on success and failure
        // alike. Unlike EditDependentObserver, this observer re-enables no service control.
        AppExtensionsKt.dismissLoadingDialog(fragment);
        Object value = KotlinResults.unbox(it);
        // Only a Result.Failure carries an exception; null marks success.
        Throwable throwable = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (throwable==null){
            app.consumer.ConsumerMember response=(app.consumer.ConsumerMember) value;
            NavController controller= NavHostFragment.findNavController(fragment);
            NavDestination destination=controller.getCurrentDestination();
            // controller.navigateUp() runs only while the destination is addDependentFragment, so a result
            // delivered on another screen leaves navigation alone.
            if (destination!=null && destination.getId() == R.id.addDependentFragment) {
                controller.navigateUp();
             }
        }else if (throwable instanceof ValidationError){
            // One error may carry several keys, and each entry is handled on its own. A single
            // response can therefore set the birth date error and also raise snackbars.
            for (Map.Entry<String, String> entry : ((ValidationError) throwable).errors.entrySet()) {
                String key = entry.getKey();
                CreateProfileFragment target;
                View root;
                String message;
                String messageExpression;
                // The switch matches on the key's hash and then confirms with equals. A different
                // key sharing a hash therefore reaches continue, and keys with no case are
                // ignored.
                switch (key.hashCode()) {
                    case -565974043:
                        if (key.equals("VALIDATION_DEPENDENT_OVERAGE")) {
                            // The overage key is shown on the birth date field itself, not in a
                            // snackbar.
                            VirtualCareEditText birthDateInput = fragment.getBinding().birthDayInput;
                            String overage = fragment.getString(R.string.dependent_overage);
                            Intrinsics.checkNotNullExpressionValue(overage, "getString(R.string.dependent_overage)");
                            birthDateInput.setErrorText(overage);
                        }
                        // continue skips the snackbar call after the switch, which only the two
                        // break branches reach.
                        continue;
                    case -223427795:
                        {
                            key.equals("VALIDATION_REQ_PARAM_MISSING");
                            continue;
                        }
                    case 652386161:
                        if (key.equals("MEMBER_NOT_FOUND")) {
                            // target, root and message are assigned only on the break paths, which
                            // lets the shared snackbar call after the switch use them.
                            target = fragment;
                            root = target.getBinding().getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            message = fragment.getString(R.string.dependent_not_found);
                            messageExpression = "getString(R.string.dependent_not_found)";
                            break;
                        }
                        continue;
                    case 998749907:
                        if (key.equals("VALIDATION_SOURCE_ID_IN_USE")) {
                            target = fragment;
                            root = target.getBinding().getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            message = fragment.getString(R.string.dependent_already_exists_error);
                            messageExpression = "getString(R.string.dependent_already_exists_error)";
                            break;
                        }
                        continue;
                    default:
                        continue;
                }
                Intrinsics.checkNotNullExpressionValue(message, messageExpression);
                // This call passes the fragment and a message string, whereas the branch below
                // passes the activity and the throwable.
                ErrorSnackbars.showErrorMessageSnackBar(target, root, message, 0);
            }
        }else{
            FragmentActivity activity=this.fragment.getActivity();
            // A detached fragment has no activity, and in that case the failure is dropped without
            // any snackbar.
            if (activity!=null) {
                View root= this.fragment.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                ErrorSnackbars.showErrorMessageSnackBar(activity,root,throwable,0);
            }

            }
    }
}
