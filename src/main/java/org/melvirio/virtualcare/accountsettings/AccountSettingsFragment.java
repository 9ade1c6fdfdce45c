/*
 * Builds the account tab from the fragment_account_settings layout and attaches one click listener
 * to each row. Seven rows get a NavigationClickListener with an index and the fragment's
 * NavController. The insurance and logout rows get listeners that receive the binding and this
 * fragment, so those listeners can reach the public fields declared here. The view models are
 * resolved lazily on first access, not when the fragment is created.
 */
package org.melvirio.virtualcare.accountsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.DashboardBinding;
import app.valvaTra.AppExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.accountinfo2.AccountInfoViewModel;
import org.melvirio.virtualcare.accountsettings.listeners.InsuranceNavigationListener;
import org.melvirio.virtualcare.accountsettings.listeners.LogoutViewModel;
import org.melvirio.virtualcare.accountsettings.listeners.LogoutWarningClickListener;

import unnamed.NavigationClickListener;

/**
 * The account tab: one row per account screen, plus the insurance row (view or manage, by
 * subscription) and the logout row (confirmation dialog first).
 */
public final class AccountSettingsFragment extends Fragment {
    public final Lazy<AccountInfoViewModel> preferencesViewModel = LazyKt.lazy(() -> (AccountInfoViewModel) AppExtensionsKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(AccountInfoViewModel.class), null, null));
    public final Lazy<LogoutViewModel> accountViewModel = LazyKt.lazy(() -> (LogoutViewModel) AppExtensionsKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(LogoutViewModel.class), null, null));
    public DashboardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException for a null inflater, as a Kotlin non-null parameter would.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. The binding is kept in the field for onViewCreated and the row
        // listeners.
        DashboardBinding inflated = (DashboardBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.fragment_account_settings, container, false, null);
        // Lets LiveData expressions in the layout update while this fragment is at least started.
        inflated.setLifecycleOwner(this);
        binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppExtensionsKt.updateToolbarState(requireActivity(), getString(R.string.tab_account), View.INVISIBLE, View.VISIBLE);
        // Throws IllegalStateException when the fragment is not inside a navigation host. One
        // controller is shared by all the row listeners.
        NavController navController = NavHostFragment.findNavController(this);
        DashboardBinding binding = this.binding;
        // Indices follow the listeners, not the row order: secondRow gets 0 and firstRow gets 6,
        // so moving a row in the layout keeps its index.
        binding.secondRow.setOnClickListener(new NavigationClickListener(0, navController));
        binding.thirdRow.setOnClickListener(new NavigationClickListener(1, navController));
        binding.seventhRow.setOnClickListener(new NavigationClickListener(2, navController));
        binding.ninthRow.setOnClickListener(new NavigationClickListener(3, navController));
        binding.fourthRow.setOnClickListener(new NavigationClickListener(4, navController));
        binding.eighthRow.setOnClickListener(new NavigationClickListener(5, navController));
        binding.firstRow.setOnClickListener(new NavigationClickListener(6, navController));
        binding.fifthRow.setOnClickListener(new InsuranceNavigationListener(navController, binding, this));
        binding.sixthRow.setOnClickListener(new LogoutWarningClickListener(binding, this));
    }
}
