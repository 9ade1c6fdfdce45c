/*
 * Updates the waiting-room screen when the visit state changes. It first hides the loading image,
 * then puts the ended or canceled message into the provider label.
 */
package app.guest.waitingroom;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util.GuestRepository;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.guest.waitingroom.GuestWaitingRoomFragment;

public final class StateObserver<T> implements Observer {

    @Override
    public void onChanged(Object obj) {
        TextView textView;
        int id;

        String string;
        GuestRepository.VisitState state = (GuestRepository.VisitState) obj;
        ImageView imageView = GuestWaitingRoomFragment.getBinding(fragment).loadingView;
        // 8 is View.GONE. The image is hidden for every value, including null, before the state is
        // examined.
        imageView.setVisibility(8);
        if (state != null) {
            // Ordinal 0 is ENDED and 1 is CANCELED in GuestRepository.VisitState, so reordering
            // that enum would swap the two messages.
            switch (state.ordinal()) {
                case 0: {
                    textView = GuestWaitingRoomFragment.getBinding(fragment).providerMessageLabel;
                    id = R.string.visit_ended;
                    string = fragment.getString(id);
                    textView.setText(string);
                }
                return;
                case 1: {
                    textView = GuestWaitingRoomFragment.getBinding(fragment).providerMessageLabel;
                    id = R.string.visit_canceled;
                    string = fragment.getString(id);
                    textView.setText(string);
                }
                return;
                // Any other ordinal would only hide the loading image and leave the label
                // unchanged.
                default:
                    break;
            }
        }
    }

    public final GuestWaitingRoomFragment fragment;

    public StateObserver(GuestWaitingRoomFragment fr) {
        this.fragment = fr;
    }
}
