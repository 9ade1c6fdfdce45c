/*
 * Click handler that sends a NavController to one of seven destinations, chosen by the int given
 * at construction, so one class can serve several buttons that each get their own selector.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;

import org.melvirio.android.ascn.onlinecare.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Held as Object and cast to NavController on each click, so a wrong type fails only when the
     * button is pressed.
     */
    public final Object navController;

    public NavigationClickListener(int i, Object obj) {
        this.selector = i;
        this.navController = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case calls navigate with a null arguments bundle and null options, so each
        // destination opens with its defaults.
        switch (this.selector) {
            case 0:
                ((NavController) this.navController).navigate(R.id.accountInfoFragment, null, null);
                return;
            case 1:
                ((NavController) this.navController).navigate(R.id.dependentInfoFragment, null, null);
                return;
            case 2:
                ((NavController) this.navController).navigate(R.id.paymentInfoFragment, null, null);
                return;
            case 3:
                ((NavController) this.navController).navigate(R.id.valraToFragment, null, null);
                return;
            case 4:
                ((NavController) this.navController).navigate(R.id.faqFragment, null, null);
                return;
            case 5:
                ((NavController) this.navController).navigate(R.id.preferencesFragment, null, null);
                return;
            case 6:
                ((NavController) this.navController).navigate(R.id.aboutFragment, null, null);
                return;
            default:
                // Selectors outside 0 to 6 throw a NullPointerException, as throwing null does.
                throw null;
        }
    }
}
