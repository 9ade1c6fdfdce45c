/*
 * Shows the post-pairing summary screen, using the same activity-scoped view model as the status
 * fragment. On view creation it wires a pair-again button, a toolbar back arrow and a close
 * button, and asks the view model to update its subtitle. It also locks the activity in portrait
 * until the fragment is destroyed. Both pair again and close ask the view model to make connecting
 * visible. Pair again also swaps the activity content for a DeviceNetworkFragment.
 */
package com.taldavo.sdk.internal.device.pairing;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel;

import org.melvirio.android.ascn.onlinecare.R;

public class TytoDeviceSummaryFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = TytoDeviceSummaryFragment.class.getName();
    public Button pairAgainButton;
    private BelroDexViewModel viewModel = null;

    public TytoDeviceSummaryFragment() {
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tyto_paired_pairAgain_button) {
            // The view model is told before the transaction is built, so it sees the change even
            // though commit runs asynchronously.
            viewModel.setConnectingVisible(true);
            FragmentManager manager = getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment connectFragment = DeviceNetworkFragment.newInstance();
            // Replace removes the fragments in android.R.id.content on this manager, and the
            // back-stack entry below lets Back restore them.
            transaction.replace(android.R.id.content, connectFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    public static TytoDeviceSummaryFragment newInstance() {
        return new TytoDeviceSummaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.awsdk_device_summary_layout, container, false);
        this.pairAgainButton = (Button) view.findViewById(R.id.tyto_paired_pairAgain_button);
        view.findViewById(R.id.tyto_paired_separator_line);
        Toolbar toolbar = view.findViewById(R.id.tytoConnectedToolbar);
        pairAgainButton.setOnClickListener(this);
        // Fetched before any click can fire, since the listeners only run after the view is shown.
        viewModel = new ViewModelProvider(requireActivity()).get(BelroDexViewModel.class);
        toolbar.setTitle(R.string.awsdk_tyto_setup_title);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the latest entry on the activity's fragment manager, which undoes the last
                // transaction recorded there.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Called on every view creation, including when the view is rebuilt after a back-stack
        // return.
        viewModel.updateSubtitle();

        Button closeButton = view.findViewById(R.id.connectedCloseButton);
        closeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setConnectingVisible(true);
            }
        });
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the portrait lock set in onCreateView by letting the sensor choose orientation
        // again.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
