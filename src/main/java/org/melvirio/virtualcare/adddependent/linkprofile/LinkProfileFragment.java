/*
 * Inflates the guardian-email form and wires its two listeners. EmailWatcher receives the binding
 * on every text change, and GuardianRequestClickListener receives the binding and this fragment
 * when send is tapped. The ToggleFlag service is taken from Koin's root scope on first access, so
 * it is not tied to this fragment's lifecycle.
 */
package org.melvirio.virtualcare.adddependent.linkprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.disclaimer.ToggleFlag;
import app.guardian.request.EmailWatcher;
import app.guardian.request.GuardianRequestClickListener;
import app.ui.binding.EditFieldBinding;
import app.valvaTra.AppExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Second tab of the add-dependent screen: the user enters a guardian's email address and sends
 * an access request. The send button stays disabled until the address is valid.
 */
public final class LinkProfileFragment extends Fragment {
    public final Lazy linkProfileService = LazyKt.lazy(() -> (ToggleFlag) AppExtensionsKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(ToggleFlag.class), null, null));
    public EditFieldBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_link_profile, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the watcher is added because the watcher runs only on text changes; without
        // this line the button would start in whatever state the layout gives it.
        binding.submitButton.setEnabled(false);
        binding.inputField.addTextChangedListener(new EmailWatcher(binding));
        binding.submitButton.setOnClickListener(new GuardianRequestClickListener(binding, this));
    }
}
