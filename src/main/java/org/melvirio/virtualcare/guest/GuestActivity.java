package org.melvirio.virtualcare.guest;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.navigation.NavController;

import app.ui.binding.MainContentBinding;
import app.ui.binding.MainToolbarLayoutBinding;
import app.util.NavigateClickListener;
import app.network.notification.NetworkNotificationFragment;

import g0.b.c.i;
import g0.k.f;
import g0.s.p;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Guest entry screen. It hosts the navigation graph prepared with the guest login destination.
 */
public final class GuestActivity extends i {
    public NavController navController;
    public MainContentBinding binding;
    public MainToolbarLayoutBinding plainToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainContentBinding contentBinding = (MainContentBinding) f.e(this, R.layout.activity_guest);
        this.binding = contentBinding;
        contentBinding.x(this);
        NavController controller = g0.h.b.f.p(this, R.id.navigationHost);
        this.navController = controller;

        p navGraph = controller.d().c(R.navigation.navigation_graph);

        // This runs on the graph before it is handed to the controller, so it takes effect when
        // the graph is applied.
        navGraph.o(R.id.guestLoginFragment);

        plainToolbar = MainToolbarLayoutBinding.inflate(LayoutInflater.from(this), null, false);

        controller.k(navGraph, null);

        // The logo's click listener is given the same controller that owns the guest graph.
        plainToolbar.toolbarLogo.setOnClickListener(new NavigateClickListener(controller));
    }

    @Override
    public void onResume() {
        super.onResume();
        g0.l.b.p supportFragmentManager = getSupportFragmentManager();
        g0.l.b.a transaction = new g0.l.b.a(supportFragmentManager);
        // A new NetworkNotificationFragment is created every time the activity resumes.
        transaction.b(R.id.network_notification_fragment, new NetworkNotificationFragment());
        transaction.e();
    }
}
