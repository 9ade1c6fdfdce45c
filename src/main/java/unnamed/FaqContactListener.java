/*
 * Click listener for the FAQ contact options. Option 0 builds a plain-text mail-to intent
 * addressed to the support email, option 1 builds a dial intent for the contact number, and both
 * are passed to FAQFragment.launchSupportChooser.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.faq.FAQFragment;

public final class FaqContactListener implements View.OnClickListener {
    public final int option;
    public final Object fragment;

    public FaqContactListener(int option, Object fragment) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                FAQFragment fAQFragment = (FAQFragment) this.fragment;
                // The fragment is held as Object and cast on each click, so a null fragment fails
                // here before any intent is built.
                Objects.requireNonNull(fAQFragment);
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setType(fAQFragment.getString(R.string.content_type_plain_text));
                // The URI and the recipient both come from string resources, so changing the
                // contact details means editing those resources only.
                intent.setData(Uri.parse(fAQFragment.getString(R.string.mailto)));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{fAQFragment.getString(R.string.customer_support_email)});
                fAQFragment.launchSupportChooser(intent);
                return;
            case 1:
                FAQFragment fAQFragment2 = (FAQFragment) this.fragment;
                Objects.requireNonNull(fAQFragment2);
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setData(Uri.parse(fAQFragment2.getString(R.string.faq_contact_number)));
                fAQFragment2.launchSupportChooser(intent2);
                return;
            // Any option other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
