/*
 * Routes taps on the account info edit views to their edit screens, with the id fixed at
 * construction choosing the target: 0 personal info, 1 address, 2 email, 3 password. Each branch
 * finds the fragment's NavController and navigates only while the current destination is the
 * account info screen. A repeated tap that arrives after the first has already navigated is
 * therefore ignored. fragment must be an AccountInfoFragment, since every branch casts it.
 */
package org.melvirio.virtualcare.accountinfo;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import org.melvirio.android.ascn.onlinecare.R;

/** Click listener for the account info edit entries; the id selects the target screen. */
public final class ClickHandler implements View.OnClickListener {
   public final int $id;
   public final Object fragment;

   public ClickHandler(int id, Object fragment) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      NavController controller;
      NavDestination currentDestination;
      switch (this.$id) {
         case 0:
            controller = NavHostFragment.findNavController((AccountInfoFragment)this.fragment);
            currentDestination = controller.getCurrentDestination();
            // A null current destination, as before a graph is set, also skips navigation.
            if (currentDestination != null && currentDestination.getId() == R.id.accountInfoFragment) {
               controller.navigate(R.id.updatePersonalInfoFragment, null, null);
            }
            break;
         case 1:
            controller = NavHostFragment.findNavController((AccountInfoFragment)this.fragment);
            currentDestination = controller.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.accountInfoFragment) {
               controller.navigate(R.id.updateConsumerAddressFragment, null, null);
            }
            break;
         case 2:
            controller = NavHostFragment.findNavController((AccountInfoFragment)this.fragment);
            currentDestination = controller.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.accountInfoFragment) {
               controller.navigate(R.id.updateConsumerEmailFragment, null, null);
            }
            break;
         case 3:
            controller = NavHostFragment.findNavController((AccountInfoFragment)this.fragment);
            currentDestination = controller.getCurrentDestination();
            if (currentDestination != null && currentDestination.getId() == R.id.accountInfoFragment) {
               controller.navigate(R.id.updatePasswordFragment, null, null);
            }
            break;
         default:
            // Any id outside 0 to 3 throws NullPointerException, because throw null raises one.
            throw null;
      }

   }
}
