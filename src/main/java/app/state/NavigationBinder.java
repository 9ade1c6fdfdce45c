/*
 * Keeps a bottom navigation bar and a NavController in step in both directions. When the
 * destination changes, the menu items matching the new destination or one of its ancestors are
 * checked. Taps on the four known items navigate to that item's destination and pop the currently
 * selected item's entry. The constructor dereferences binding.bottomNav to register the item
 * listener, so the binding must already hold that view.
 */
package app.state;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.melvirio.android.ascn.onlinecare.R;

import app.ui.binding.MainActivityBinding;

public final class NavigationBinder implements NavController.OnDestinationChangedListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivityBinding binding;
    public final NavController navController;

    public NavigationBinder(NavController navController, MainActivityBinding mainActivityBinding) {
        this.navController = navController;
        this.binding = mainActivityBinding;
        // reports the current destination right away when the back stack is not empty
        navController.addOnDestinationChangedListener(this);
        this.binding.bottomNav.setOnNavigationItemSelectedListener(this);
    }

    // Checks every menu item whose id is the destination's or one of its parents'.
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        BottomNavigationView bottomNavigationView = this.binding.bottomNav;
        Menu menu = bottomNavigationView.getMenu();
        // size is the last index; an empty menu gives -1, and the loop never runs.
        int size = menu.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                MenuItem item = menu.getItem(i);
                int itemId = item.getItemId();
                NavDestination node = destination;
                int id;
                // Walks from the destination up through its parents. If no ancestor matches, the
                // loop ends with id holding the root's id, so the item's checked state is left
                // unchanged.
                do {
                    id = node.getId();
                    if (id == itemId) {
                        break;
                    }
                    node = node.getParent();
                } while (node != null);
                if (id == itemId) {
                    item.setChecked(true);
                }
                if (i != size) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    public final void navigateTo(int i) {
        NavController navController = this.navController;
        BottomNavigationView bottomNavigationView = this.binding.bottomNav;
        int selectedItemId = bottomNavigationView.getSelectedItemId();
        // launchSingleTop avoids stacking a second copy of a destination that is already on top.
        // Popping up to the selected item, inclusive, removes that entry and everything above it,
        // so switching tabs does not grow the back stack. For example, with messages selected,
        // tapping visits pops messages and then pushes visits.
        navController.navigate(i, null, new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(selectedItemId, true)
                .build());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        {   int itemId = menuItem.getItemId();
            if (itemId == R.id.messagesFragment) {
                navigateTo(R.id.messagesFragment);
                return true;
            } if (itemId == R.id.myAccountFragment) {
                navigateTo(R.id.myAccountFragment);
                return true;
            } if (itemId == R.id.practicesFragment) {
                navigateTo(R.id.practicesFragment);
                return true;
            } if (itemId == R.id.visitsFragment) {
                navigateTo(R.id.visitsFragment);
                return true;
            }
                // Returning false for any other id tells BottomNavigationView not to show the item
                // as selected.
                return false;
        }
    }
}
