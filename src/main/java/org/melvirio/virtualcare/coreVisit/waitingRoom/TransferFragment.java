/*
 * Acts as a pass-through screen. It inflates a plain layout, and as soon as its view exists it
 * follows the nav graph action to the waiting room, provided it is still the current destination.
 * No state is kept: the binding is only used to return its root view.
 */
package org.melvirio.virtualcare.coreVisit.waitingRoom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.PlainLayoutBinding;


import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import androidx.navigation.NavDestination;

public final class TransferFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is not stored, so nothing after onCreateView can reach the layout's views
        // through it.
        PlainLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer, container, false, null);
        binding.setLifecycleOwner(this);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentTransferBinding.…= this@TransferFragment }");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "FragmentTransferBinding.…gment }\n            .root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // This walks up the fragment hierarchy to the hosting NavHostFragment; it throws if the
        // fragment is not inside one.
        NavController findNavController = NavHostFragment.findNavController(this);
        NavDestination destination = findNavController.getCurrentDestination();
        // The action is fired only while destination.getId() equals R.id.transferFragment; with no
        // current destination or any other one, nothing happens, so a second call after leaving
        // does not navigate again.
        if (destination != null && destination.getId() == R.id.transferFragment) {
            // An empty Bundle and null NavOptions leave the arguments and transition options to
            // what the action in the graph defines.
            findNavController.navigate(R.id.action_transferFragment_to_waitingRoomFragment, new Bundle(), null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
