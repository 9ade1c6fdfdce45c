/*
 * Shows the password error container while the password field has focus and hides it when focus
 * leaves. On gaining focus it waits 100 ms, then smooth-scrolls the form so the terms checkbox
 * sits at the top.
 */
package app.registration

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FormBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.melvirio.virtualcare.registration.RegistrationActivity

class PasswordFocusListener(private val binding: FormBinding,
                            private val activity: RegistrationActivity
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        (binding.passwordErrorContainer as View).visibility = if (hasFocus) View.VISIBLE else View.GONE
        if (hasFocus) {
            activity.lifecycleScope.launch {
                // Waits so the layout can settle after the container is shown, so checkbox.y
                // reflects its new position.
                delay(100)
                val scrollView: NestedScrollView = binding.registrationScrollview
                val checkbox = binding.termsAgreementInput
                val x = 0
                val y = checkbox.y.toInt()
                // smoothScrollBy takes deltas, so subtracting the current scroll reaches the
                // absolute target; for example, y=900 and scrollY=300 scroll down 600 over 250 ms.
                scrollView.smoothScrollBy(x - scrollView.scrollX, y - scrollView.scrollY, 250)
            }
        }
    }
}
