/*
 * One-shot LiveData observer that shows the visit's shipping address on the triage screen. A
 * success carrying an address fills the text, shows the row and wires its click to address
 * selection. A success with null hides the row. A failure shows an error snackbar only if the
 * fragment still has an activity. It re-enables the loading controller first and unregisters
 * itself after the first emission. Unlike the other observers here, it does not dismiss a loading
 * dialog.
 */
package app.valvaTra.triage;

import app.util.KotlinResults;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

import app.ui.binding.VisitIntakeBinding;
import app.care.listeners.ErrorSnackbars;

import kotlin.Result;

public final class ShippingAddressObserver implements Observer {
    public final LiveData liveData;
    public final TriageFragment fragment;

    public ShippingAddressObserver(LiveData data, TriageFragment triageFragment) {
        this.liveData = data;
        this.fragment = triageFragment;
    }

    @Override
    public void onChanged(Object obj) {
        String str;
        Object value = KotlinResults.unbox(obj);
        this.fragment.getLoadingController().setEnabled(true);
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            app.model.Address address2 = (app.model.Address) value;
            if (address2 != null) {
                VisitIntakeBinding binding = this.fragment.binding;
                ViewGroup viewGroup = binding.shippingAddressLayout;
                // 0 is View.VISIBLE.
                viewGroup.setVisibility(0);
                VisitIntakeBinding binding2 = this.fragment.binding;
                TextView textView = binding2.shippingAddressTextView;
                // the second address line goes on its own line when present
                if (address2.getAddress2() != null) {
                    str = '\n' + address2.getAddress2();
                } else {
                    str = "";
                }
                // Example: address1 "12 Oak St", address2 "Apt 4", city "Springfield", state code
                // "IL", zip "62701" give "12 Oak St\nApt 4\nSpringfield, IL, 62701"; without
                // address2 the city line follows the first line directly.
                StringBuilder sb = new StringBuilder();
                sb.append(address2.getAddress1());
                sb.append(str);
                sb.append('\n');
                sb.append(address2.getCity());
                sb.append(", ");
                app.model.State state = address2.getState();
                sb.append(state != null ? state.getCode() : null);
                sb.append(", ");
                sb.append(address2.getZipCode());
                textView.setText(sb.toString());
                this.fragment.binding.shippingAddressLayout.setOnClickListener(new ShippingAddressClickListener(this.fragment));
            } else {
                VisitIntakeBinding binding3 = this.fragment.binding;
                ViewGroup viewGroup2 = binding3.shippingAddressLayout;
                // 8 is View.GONE, so the hidden row also takes no layout space.
                viewGroup2.setVisibility(8);
            }
        } else {
            // getActivity is used instead of requireActivity, so a failure arriving after the
            // fragment detaches is dropped rather than throwing.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                View view = TriageFragment.getBinding(this.fragment).mRoot;
                ErrorSnackbars.showErrorMessageSnackBar(activity, view, error, -1);
            }
        }
        this.liveData.removeObserver(this);
    }
}
