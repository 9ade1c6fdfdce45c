/*
 * Shows the binding's contentLayout while the given checkbox is checked and hides it otherwise,
 * each time the listened view is clicked.
 */
package app.waitingroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class PhoneLayoutToggleListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final WaitingRoomFragment fragment;

    public PhoneLayoutToggleListener(CheckBox checkBox, WaitingRoomFragment waitingRoomFragment) {
        this.checkBox = checkBox;
        this.fragment = waitingRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup phoneNumberLayout = WaitingRoomFragment.getBinding(this.fragment).contentLayout;
        Intrinsics.checkNotNullExpressionValue(phoneNumberLayout, "binding.phoneNumberLayout");
        // 0 is View.VISIBLE and 8 is View.GONE, so an unchecked box also gives up the layout's
        // space.
        phoneNumberLayout.setVisibility(this.checkBox.isChecked() ? 0 : 8);
    }
}
