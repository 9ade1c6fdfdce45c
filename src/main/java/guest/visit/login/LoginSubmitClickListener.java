/*
 * Submits the guest login form. It reads email and name from the fragment's cached views,
 * navigates to the waiting room with both in a Bundle, and then hides the keyboard.
 */
package guest.visit.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.guest.login.GuestLoginFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class LoginSubmitClickListener implements View.OnClickListener {

    public final GuestLoginFragment fragment;

    public LoginSubmitClickListener(GuestLoginFragment guestLoginFragment) {
        this.fragment = guestLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        GuestLoginFragment loginFragment = fragment;
        VirtualCareEditText emailInput = (VirtualCareEditText) loginFragment.findCachedView(R.id.emailInput);
        // Throws NullPointerException naming emailInput if the cached view is absent; the name
        // field gets no such check before its use.
        Intrinsics.checkNotNullExpressionValue(emailInput, "emailInput");
        String email = String.valueOf(emailInput.getText());
        AppCompatEditText nameFld = (VirtualCareEditText) loginFragment.findCachedView(R.id.nameInput);
        String name = String.valueOf(nameFld.getText());
        NavController controller = NavHostFragment.findNavController(loginFragment);
        Bundle bundle = new Bundle();
        // These keys must match the ones WaitingRoomArgs.fromBundle requires. String.valueOf never
        // returns null, so both values are non-null and parsing cannot fail on them.
        bundle.putString("@string/email", email);
        bundle.putString("@string/name", name);
        // The null third argument means the navigation uses no extra options.
        controller.navigate(R.id.action_guestLoginFragment_to_guestWaitingRoomFragment, bundle, null);
        loginFragment = this.fragment;
        FragmentActivity activity = loginFragment.requireActivity();
        AppExtensionsKt.hideKeyboard(activity);
    }
}
