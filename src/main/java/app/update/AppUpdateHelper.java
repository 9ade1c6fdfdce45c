package app.update;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.google.android.play.core.install.InstallState;

import g0.o.b0;

import h0.f.a.d.a.a.b;
import h0.f.a.d.a.a.h;
import h0.f.a.d.a.a.w;
import h0.f.a.d.a.h.d;
import h0.f.a.d.a.h.o;

import l0.c;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;

/**
 * Starts in-app update flows for the hosting activity and publishes flexible install progress. The
 * activity's type decides which flow may start, so the same helper behaves differently per screen.
 */
public final class AppUpdateHelper {

    public final Activity activity;

    public final c appUpdateManagerLazy;

    public final b0<Integer> installStatus;

    public final LiveData<Integer> installStatusData;

    /**
     * The activity is held for the helper's whole lifetime, so the helper should not outlive it.
     */
    public AppUpdateHelper(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;

        // Creates the app update manager on first use, sharing one component per process
        final class AppUpdateManagerInitializer extends Lambda implements l0.q.b.a<b> {
            public AppUpdateManagerInitializer() {
                super(0);
            }

            @Override
            public b invoke() {
                Context activityContext = AppUpdateHelper.this.activity;
                w component;
                // Locking on the class means concurrent first calls build only one shared
                // component.
                synchronized (h0.f.a.c.a.class) {
                    if (h0.f.a.c.a.c_3 == null) {
                        // Falls back to the activity itself when no application context is
                        // available.
                        Context applicationContext = activityContext.getApplicationContext();
                        h updateModule = new h(applicationContext != null ? applicationContext : activityContext);
                        h0.f.a.c.a.o(updateModule, h.class);
                        h0.f.a.c.a.c_3 = new w(updateModule);
                    }
                    component = h0.f.a.c.a.c_3;
                }
                return (b) component.f.a();
            }
        }

        this.appUpdateManagerLazy = j0.c.s.a.K(new AppUpdateManagerInitializer());
        b0<Integer> status = new b0<>();
        this.installStatus = status;
        // Both fields hold the same object. The LiveData-typed one lets observers read the status
        // without a setter.
        this.installStatusData = status;
    }

    public final b getAppUpdateManager() {
        return (b) this.appUpdateManagerLazy.getValue();
    }

    /**
     * allowImmediate matters only on the welcome screen. When no update is available, or no branch
     * matches, nothing is started.
     */
    public final void checkForUpdate(final boolean allowImmediate) {
        b appUpdateManager = getAppUpdateManager();
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "appUpdateManager");
        o<h0.f.a.d.a.a.a> appUpdateInfo = appUpdateManager.b();
        h0.f.a.d.a.h.b listener = new h0.f.a.d.a.h.b() {
            @Override
            public void d(Object result) {
                h0.f.a.d.a.a.a update = (h0.f.a.d.a.a.a) result;
                boolean updateAvailable = update.o() == 2;
                boolean immediateAllowed = update.j(h0.f.a.d.a.a.c.c(1)) != null;
                boolean flexibleAllowed = update.j(h0.f.a.d.a.a.c.c(0)) != null;
                if (updateAvailable) {
                    // The main screen offers the flexible flow
                    if (flexibleAllowed && activity instanceof MainActivity) {
                        // 17363 marks the flexible request, and onActivityResult reacts only to
                        // this code.
                        getAppUpdateManager().d(update, 0, activity, 17363);
                        return;
                    }
                    // The welcome screen offers the immediate flow only when asked to
                    if (immediateAllowed && activity instanceof WelcomeActivity && allowImmediate) {
                        // onActivityResult ignores 17362, so the immediate flow publishes no
                        // install status.
                        getAppUpdateManager().d(update, 1, activity, 17362);
                    }
                }
            }
        };
        appUpdateInfo.b(d.a, listener);
    }

    public final void onActivityResult(int requestCode, int resultCode) {
        // After the flexible update was accepted, publish the install progress
        if (resultCode == -1 && requestCode == 17363) {
            getAppUpdateManager().c(new h0.f.a.d.a.d.b() {
                @Override
                public void a(Object value) {
                    InstallState state = (InstallState) value;
                    // LiveData setValue requires the main thread, so this listener must be called
                    // there.
                    installStatus.setValue(state.c());
                }
            });
        }
    }
}
