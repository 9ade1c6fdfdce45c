/*
 * Hosts the guest flow. It sets the data-bound layout, takes the NavController from the navigation
 * host, and starts the navigation graph at the guest login screen in place of that graph's own
 * start. On each resume it puts a fresh network notification fragment into its slot.
 */
package org.melvirio.virtualcare.guest;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import app.ui.binding.MainContentBinding;
import app.ui.binding.ToolbarBinding3;
import app.util.NavigateClickListener;
import app.network.notification.NetworkNotificationFragment;

import org.melvirio.android.ascn.onlinecare.R;

public final class GuestActivity extends AppCompatActivity {
    public NavController navController;
    public MainContentBinding binding;
    public ToolbarBinding3 plainToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainContentBinding contentBinding = (MainContentBinding) DataBindingUtil.setContentView(this, R.layout.activity_guest);
        this.binding = contentBinding;
        contentBinding.setLifecycleOwner(this);
        NavController controller = Navigation.findNavController(this, R.id.navigationHost);
        this.navController = controller;

        NavGraph navGraph = controller.getNavInflater().inflate(R.navigation.navigation_graph);

        // The start destination must be changed before setGraph, because setGraph navigates to
        // whatever start destination the graph holds at that moment.
        navGraph.setStartDestination(R.id.guestLoginFragment);

        plainToolbar = ToolbarBinding3.inflate(LayoutInflater.from(this), null, false);

        controller.setGraph(navGraph, null);

        // The logo listener gets the same controller that was just given the graph.
        plainToolbar.toolbarLogo.setOnClickListener(new NavigateClickListener(controller));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Uses replace rather than add, so repeated resumes swap out the old notification fragment
        // instead of stacking copies.
        transaction.replace(R.id.network_notification_fragment, new NetworkNotificationFragment());
        transaction.commit();
    }
}
