package org.melvirio.virtualcare.adddependent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.guardian.request.GuardianViewModel;
import app.ui.binding.TabsBinding;
import app.valvaTra.AppExtensionsKt;

import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;
import org.melvirio.virtualcare.adddependent.linkprofile.LinkProfileFragment;

/**
 * Tab host for adding a dependent: the first tab creates a new profile, the second asks a
 * guardian for access to an existing one. The link tab reads its view model from here.
 */
public final class AddDependentTabFragment extends Fragment {
    public final Lazy addDependentViewModel = LazyKt.lazy(() -> (GuardianViewModel) AppExtensionsKt.getViewModel(this, Reflection.getOrCreateKotlinClass(GuardianViewModel.class), null, null));
    public TabsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_dependent_tab, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both children are added once; a recreated view finds them again in the child manager.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(binding.firstContainer.getId(), new CreateProfileFragment())
                    .replace(binding.secondContainer.getId(), new LinkProfileFragment())
                    .commit();
        }
        TabLayout.Tab selected = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition());
        showTab(selected != null ? selected.getPosition() : 0);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    // Position 0 shows the create-profile form, any other position the link-profile form.
    private void showTab(int position) {
        binding.firstContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.secondContainer.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
