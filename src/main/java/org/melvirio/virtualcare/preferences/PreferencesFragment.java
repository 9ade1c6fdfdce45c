/*
 * Shows the appointment text-reminder setting as a single checkbox. onCreateView inflates the
 * binding, sets the toolbar title and stores the binding. onViewCreated then seeds the checkbox
 * from the stored consumer and attaches EnrollClickListener, which performs the save. The view
 * model and the progress flag are lazy delegates, resolved on first getValue. They are shared with
 * that listener.
 */
package org.melvirio.virtualcare.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.update.UpdateAccountViewModel;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.ReminderBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class PreferencesFragment extends Fragment {
    /**
     * Assigned in onCreateView. onViewCreated throws if it is still null.
     */
    public ReminderBinding binding;
    /**
     * Neither delegate resolves at construction. Each is resolved on its first getValue call and
     * the same instance is returned afterwards.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new PreferencesRepositoryLazy(this, null, null));
    public final Lazy progressController$delegate = LazyKt.lazy(new PreferencesLoadingLazy(this, null, null));

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ReminderBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_preferences, viewGroup, false);
        // Giving the binding a lifecycle owner lets its expressions observe LiveData and update
        // while the fragment is active.
        inflate.setLifecycleOwner(this);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String string = getString(R.string.preferences);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.preferences)");
        AppExtensionsKt.updateToolbarState(activity, string, 0, 0);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        this.binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentPreferencesBindi\u2026  }.also { binding = it }");
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "FragmentPreferencesBindi\u2026 = it }\n            .root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ReminderBinding reminderBinding = this.binding;
        if (reminderBinding == null) {
            // This is the Kotlin uninitialized-property failure. The following throw null is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The initial state comes from the saved consumer, not from a pending update, so the
        // screen opens showing what is stored.
        reminderBinding.setReminderChecked(((UpdateAccountViewModel) this.viewModel$delegate.getValue()).awsdkRepository.getConsumer().isAppointmentReminderTextsEnabled());
        reminderBinding.reminderCheckBox.setOnClickListener(new EnrollClickListener(reminderBinding, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including when returning from another screen, not only on first
        // display.
        AppExtensionsKt.getAnalyticsManager(this).logScreenView(requireActivity(), "app_preferences");
    }
}
