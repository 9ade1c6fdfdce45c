/*
 * Callback bound to a RegistrationActivity that handles the authentication attempt started after
 * registration. It first dismisses the activity's delegate. It then opens MainActivity when the
 * result succeeded and LoginActivity when it failed. Either way the new intent carries forward the
 * incoming extra stored under the select_environment key and the incoming data URI.
 * RegistrationResultHandler creates it and feeds it results through a FunctionObserver.
 */
package app.registration;

import app.util.KotlinResults;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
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
public final class AuthenticationResultHandler extends FunctionReferenceImpl implements Function1 {

  public AuthenticationResultHandler(RegistrationActivity receiver) {
    // Arity one, with the activity as the bound receiver; the name and signature strings only
    // describe the reference as processAuthenticationResult.
    super(1, receiver, RegistrationActivity.class, "processAuthenticationResult", "processAuthenticationResult(Ljava/lang/Object;)V", 0);
  }

  @Override
  public Unit invoke(Object result) {
    Object it = KotlinResults.unbox(result);
    RegistrationActivity receiver = (RegistrationActivity) this.receiver;
    receiver.delegate.dismiss();

    Serializable isDev = receiver.getIntent().getSerializableExtra(receiver.getString(R.string.select_environment));

    Intent intent;

    // Only a Result.Failure wrapper marks failure, and any other value counts as success.
    Throwable error = it instanceof Result.Failure ? ((Result.Failure) it).exception : null;
    if (error == null) {
      app.model.EnrollmentStatus enrollmentStatus = (app.model.EnrollmentStatus) it;
      intent = new Intent(receiver, MainActivity.class);
    } else {
      intent = new Intent(receiver, LoginActivity.class);
    }

    intent.putExtra(receiver.getString(R.string.select_environment), isDev);
    Intent parentIntent = receiver.getIntent();
    Intrinsics.checkNotNullExpressionValue(parentIntent, "this.intent");
    intent.setData(parentIntent.getData());
    receiver.startActivity(intent);
    return Unit.INSTANCE;
  }
}
