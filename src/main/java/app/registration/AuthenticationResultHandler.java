package app.registration;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import java.io.Serializable;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.login.LoginActivity;
import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.registration.RegistrationActivity;

/**
 * A function called when the authentication submission completes to handle the result.
 */
public final class AuthenticationResultHandler extends l0.q.c.i implements l0.q.b.l<l0.f<? extends h0.b.a.f.d>, l0.k> {

  public AuthenticationResultHandler(RegistrationActivity receiver) {
    super(1, receiver, RegistrationActivity.class, "processAuthenticationResult", "processAuthenticationResult(Ljava/lang/Object;)V", 0);
  }

  @Override
  public l0.k d(l0.f<? extends h0.b.a.f.d> result) {
    Object it = result.a_4;
    RegistrationActivity receiver = (RegistrationActivity) this.b_4;
    // The dialog is dismissed before branching, so it closes on success and failure alike.
    receiver.abDelegate.dismiss();

    // The environment extra and the intent data are passed on unchanged to whichever screen starts
    // next.
    Serializable isDev = receiver.getIntent().getSerializableExtra(receiver.getString(R.string.select_environment));

    Intent intent;

    Throwable error = l0.f.a(it);
    // Success opens the main screen; any failure opens login instead.
    if (error == null) {
      h0.b.a.f.d enrollmentStatus = (h0.b.a.f.d) it;
      intent = new Intent(receiver, MainActivity.class);
    } else {
      intent = new Intent(receiver, LoginActivity.class);
    }

    intent.putExtra(receiver.getString(R.string.select_environment), isDev);
    Intent parentIntent = receiver.getIntent();
    Intrinsics.checkNotNullExpressionValue(parentIntent, "this.intent");
    intent.setData(parentIntent.getData());
    receiver.startActivity(intent);
    return l0.k.a;
  }
}
