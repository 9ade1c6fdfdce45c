/*
 * Click listener that moves one level up the navigation hierarchy through the held NavController,
 * whichever view is clicked.
 */
package app.util;

import android.view.View;

import androidx.navigation.NavController;

public final class NavigateClickListener implements View.OnClickListener {
    public final NavController controller;

    public NavigateClickListener(NavController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.navigateUp();
    }
}
