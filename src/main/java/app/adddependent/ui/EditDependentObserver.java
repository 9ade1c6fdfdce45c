/*
 * Handles the result of an edit-dependent request delivered through LiveData. Each emission first
 * dismisses the loading dialog and re-enables the fragment's service control, then unwraps the
 * Kotlin Result. On success it navigates back from the edit screen; on failure it shows an error
 * snackbar on the fragment's root view.
 */
package app.adddependent.ui;

import app.util.KotlinResults;
import android.view.View;

import androidx.navigation.NavController;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import kotlin.Result;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.fragment.app.FragmentActivity;

public final class EditDependentObserver<T> implements Observer {
    public final CreateProfileFragment fragment;

    public EditDependentObserver(CreateProfileFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onChanged(Object t) {
        Result it=(Result)t;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        // Re-enabled before the outcome is inspected, so the control becomes usable again whether
        // the request succeeded or failed.
        this.fragment.getService().setEnabled(true);
        Object value = KotlinResults.unbox(it);
        // Only a Result.Failure carries an exception, so a null throwable here means the request
        // succeeded.
        Throwable throwable = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (throwable==null){
            app.consumer.ConsumerMember response=(app.consumer.ConsumerMember) value;
            NavController controller = NavHostFragment.findNavController(fragment);
            NavDestination destination=controller.getCurrentDestination();
            // controller.navigateUp() runs only while the destination is editDependentFragment, so a late
            // result leaves other screens alone.
            if(destination!=null && destination.getId() == R.id.editDependentFragment){
                controller.navigateUp();
            }
        }else{
            FragmentActivity activity=fragment.getActivity();
            // getActivity returns null once the fragment is detached, and in that case the error
            // is dropped without a snackbar.
            if(activity!=null){
                View root= fragment.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root,"binding.root");
                ErrorSnackbars.showErrorMessageSnackBar(activity,root,throwable,0);
            }
        }
    }
}
