/*
 * Turns a tap on the end icon of the card number field into a card scan. When a finger lifts
 * within the icon's width of the field's right edge, it asks for camera permission, or starts the
 * fragment's card scanner if permission is already granted.
 */
package app.addcreditcard;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.ui.binding.AddCardBinding;

import org.melvirio.virtualcare.addcreditcard.AddCreditCardFragment;

public final class CardNumberTouchListener implements View.OnTouchListener {
    public final AddCardBinding binding;
    public final AddCreditCardFragment fragment;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only finger-up is considered, so a tap fires once and not on every move.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float rawX = event.getRawX();
            EditText cardNumberInput = binding.cardNumberInput;
            int[] location = new int[2];
            cardNumberInput.getLocationOnScreen(location);
            // Both sides use screen coordinates, because rawX is relative to the screen. For
            // example, a field at x 40 that is 600 wide, with a 48-wide icon, counts taps with
            // rawX of 592 or more.
            int right = location[0] + cardNumberInput.getWidth();
            // Index 2 is the end drawable; it must be set, as CardNumberTextWatcher does, or
            // getBounds cannot be read.
            Drawable cameraIcon = cardNumberInput.getCompoundDrawables()[2];
            // The touch landed on the camera icon at the end of the field
            if (rawX >= right - cameraIcon.getBounds().width()) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA")
                        != PackageManager.PERMISSION_GRANTED) {
                    // 110 is the request code that the fragment's permission result callback
                    // receives.
                    fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 110);
                } else {
                    fragment.launchCardScanner();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the field still handles the touch as
        // usual.
        return false;
    }

    public CardNumberTouchListener(AddCardBinding binding, AddCreditCardFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
