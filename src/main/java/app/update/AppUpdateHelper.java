/*
 * Asks the Play in-app update service whether an update is available and starts the flow that
 * suits the hosting activity, then reports install progress through LiveData. The update manager
 * is created lazily from the activity on first use. checkForUpdate has to run first: it starts the
 * flexible flow under request code 17363, and only a successful result with that code, forwarded
 * to onActivityResult, registers the install-state listener, which stays registered until this
 * helper's activity is destroyed.
 */
package app.update;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.content.IntentSender;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.melvirio.virtualcare.mainactivity.MainActivity;
import org.melvirio.virtualcare.welcome.WelcomeActivity;

public final class AppUpdateHelper {

    /**
     * Host activity: its type decides which flow is offered, it launches the flow, and it supplies
     * the application used for lifecycle callbacks.
     */
    public final Activity activity;

    /**
     * LazyKt.lazy uses synchronized initialization by default, so each helper builds its manager
     * at most once, even under concurrent first calls.
     */
    public final Lazy appUpdateManagerLazy;

    /**
     * Receives each install status code reported to the listener registered in onActivityResult;
     * it holds no value until the first report arrives.
     */
    public final MutableLiveData<Integer> installStatus;

    /**
     * Same object as installStatus, exposed as read-only LiveData so observers cannot set values.
     */
    public final LiveData<Integer> installStatusData;

    /**
     * Non-null exactly while the listener is registered; it keeps onActivityResult from
     * registering a second one and is cleared when the activity is destroyed.
     */
    private InstallStateUpdatedListener installListener;

    public AppUpdateHelper(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;

        // Creates the app update manager on first use, sharing one component per process
        final class AppUpdateManagerInitializer extends Lambda<AppUpdateManager> implements Function0<AppUpdateManager> {
            public AppUpdateManagerInitializer() {
                super(0);
            }

            @Override
            public AppUpdateManager invoke() {
                Context activityContext = AppUpdateHelper.this.activity;
                // The factory locks on its class, so concurrent first calls build only one shared
                // component; it falls back to the activity itself when no application context is
                // available.
                return AppUpdateManagerFactory.create(activityContext);
            }
        }

        this.appUpdateManagerLazy = LazyKt.lazy(new AppUpdateManagerInitializer());
        // A single instance backs both fields, so values set on installStatus reach observers of
        // installStatusData.
        MutableLiveData<Integer> status = new MutableLiveData<>();
        this.installStatus = status;
        this.installStatusData = status;
    }

    public final AppUpdateManager getAppUpdateManager() {
        // The first call runs AppUpdateManagerInitializer; later calls return the cached manager.
        return (AppUpdateManager) this.appUpdateManagerLazy.getValue();
    }

    public final void checkForUpdate(final boolean allowImmediate) {
        AppUpdateManager appUpdateManager = getAppUpdateManager();
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "appUpdateManager");
        // The lookup is asynchronous and only a success listener is attached, so a failed lookup
        // starts no flow.
        Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
        OnSuccessListener listener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                AppUpdateInfo update = (AppUpdateInfo) result;
                boolean updateAvailable = update.updateAvailability() == 2;
                boolean immediateAllowed = update.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1));
                boolean flexibleAllowed = update.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0));
                if (updateAvailable) {
                    // The main screen offers the flexible flow
                    if (flexibleAllowed && activity instanceof MainActivity) {
                        try {
                            // Request code 17363 identifies the flexible flow, and
                            // onActivityResult acts only on this code.
                            getAppUpdateManager().startUpdateFlowForResult(update, 0, activity, 17363);
                        } catch (IntentSender.SendIntentException e) {
                            // A failed launch is rethrown unchecked on the main thread, where this
                            // listener runs.
                            throw new RuntimeException(e);
                        }
                        // Returning here allows at most one flow per check, so the immediate
                        // branch is not tried for the same result.
                        return;
                    }
                    // The welcome screen offers the immediate flow only when asked to
                    if (immediateAllowed && activity instanceof WelcomeActivity && allowImmediate) {
                        try {
                            // Request code 17362 identifies the immediate flow; onActivityResult
                            // takes no action for it.
                            getAppUpdateManager().startUpdateFlowForResult(update, 1, activity, 17362);
                        } catch (IntentSender.SendIntentException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        };
        // Running the listener on the main-thread executor lets it launch flows against the
        // activity.
        appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final void onActivityResult(int requestCode, int resultCode) {
        // After the flexible update was accepted, publish the install progress
        if (resultCode == -1 && requestCode == 17363 && installListener == null) {
            // Assigned before registration, so the null check above blocks a second registration
            // when the same result arrives again.
            installListener = new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState value) {
                    InstallState state = (InstallState) value;
                    // Each reported state is reduced to its int status code and published to
                    // observers of installStatusData.
                    installStatus.setValue(state.installStatus());
                }
            };
            getAppUpdateManager().registerListener(installListener);
            // These callbacks are the only place the listener is removed; they watch every
            // activity in the application but act only for this helper's activity.
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Compared by reference, so destroying any other activity, or another instance
                    // of the same class, changes nothing.
                    if (a == activity) {
                        getAppUpdateManager().unregisterListener(installListener);
                        installListener = null;
                        // Removing the callbacks makes this teardown run once, and the cleared
                        // field lets a later accepted result register a fresh listener.
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }
}
