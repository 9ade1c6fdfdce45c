/*
 * Opens RegistrationActivity from WelcomeActivity with the same extras LoginClickListener sends:
 * the chosen Environment under the select_environment string key, plus the launching intent's data
 * URI.
 */
package app.sdk;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.registration.RegistrationActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;

public final class RegistrationClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public RegistrationClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, RegistrationActivity.class);
        String key = this.activity.getString(R.string.select_environment);
        Environment environment = this.activity.currentEnvironment;
        // currentEnvironment must be assigned before the button is clicked; a null value throws
        // UninitializedPropertyAccessException and no activity is started.
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEnvironment");
            throw null;
        }
        intent.putExtra(key, environment);
        Intent intent2 = this.activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent2, "this.intent");
        // The forwarded data URI is null when WelcomeActivity was started without one.
        intent.setData(intent2.getData());
        this.activity.startActivity(intent);
    }
}
