/*
 * Runs the welcome screen. On creation it shows a loading dialog and asks the repository whether
 * fail-safe is disabled. A true result or a failed check adds a network notification fragment. A
 * false result shows a blocking dialog whose OK button uses FinishClickListener. The fragment
 * calls back into onNetworkLost or onNetworkRestored; a restore clears the first-launch flag, sets
 * the Production environment and starts repository initialization, whose result goes to
 * WelcomeObserver.
 */
package org.melvirio.virtualcare.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.valvaTra.AppExtensionsKt;
import app.network.notification.NetworkNotificationFragment;
import app.sdk.ContinueClickListener;
import app.sdk.Environment;
import app.sdk.FailSafeDisabledContinuationKt;
import app.sdk.FinishClickListener;
import app.sdk.FirstLaunchState;
import app.sdk.IntroPagerAdapter;
import app.sdk.LoadingDialog;
import app.sdk.LoginClickListener;
import app.sdk.RegistrationClickListener;
import app.sdk.WelcomeInitializeContinuationKt;
import app.sdk.WelcomeObserverKt;
import app.sdk.WelcomeRepository;
import app.sdk.WelcomeViewModel;
import app.ui.binding.WelcomeButtonsBinding;
import app.update.AppUpdateHelper;
import app.util.KotlinResults;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Objects;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.BaseActivity;

public final class WelcomeActivity extends BaseActivity implements NetworkNotificationFragment.NetworkNotificationListener {

    /**
     * Resolved on the first getWelcomeViewModel call through WelcomeRepositoryLoader, with this
     * activity as lifecycle owner and null qualifier and parameters.
     */
    private final Lazy<WelcomeViewModel> welcomeViewModel = LazyKt.lazy(new WelcomeRepositoryLoader(this, null, null));
    /**
     * Resolved from the Koin root scope on the first getValue, which happens in onNetworkRestored.
     */
    public final Lazy<FirstLaunchState> stateViewModel = LazyKt.lazy(new WelcomeViewModelLoader(this, null, null));

    /**
     * Assigned in onCreate; onNetworkLost and getBinding read it, so they depend on onCreate
     * having run.
     */
    public WelcomeButtonsBinding binding;
    public final LoadingDialog progressController = new LoadingDialog(this);
    /**
     * Created in onCreate and used by onResume and onActivityResult, which the activity lifecycle
     * runs after onCreate.
     */
    public AppUpdateHelper inAppUpdateManager;
    /**
     * Set to Production in onNetworkRestored just before the initialize call captures it.
     */
    public Environment currentEnvironment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as content in one step; the returned binding gives typed
        // access to the buttons, pager and tab layout used below.
        WelcomeButtonsBinding welcomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        binding = welcomeBinding;
        // Lets the binding's LiveData expressions follow this activity's lifecycle.
        welcomeBinding.setLifecycleOwner(this);
        LoadingDialog.showLoading(progressController, false, 1);
        // Fails fast with a NullPointerException if the view model has no repository, before the
        // coroutine block reads it.
        Objects.requireNonNull(getWelcomeViewModel().repository);
        // 5000L is the default live data timeout
        CoroutineLiveDataKt.<Result<Boolean>>liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, cont) -> FailSafeDisabledContinuationKt.isFailSafeDisabled(getWelcomeViewModel().repository, scope, cont))
                .observe(this, new Observer<Result<Boolean>>() {
                    @Override
                    public void onChanged(Result<Boolean> result) {
                        // The unboxed value is either a Result.Failure or the Boolean itself; the
                        // check below tells them apart before the cast.
                        Object value = KotlinResults.unbox(result);
                        // a null failure means the check succeeded
                        if ((value instanceof Result.Failure ? ((Result.Failure) value).exception : null) == null) {
                            boolean hasNetwork = (Boolean) value;
                            if (hasNetwork) {
                                showNetworkNotification();
                            } else {
                                // Dismissed here because the fail-safe dialog takes over the
                                // screen; the two other branches leave the loading dialog showing.
                                progressController.dismiss();

                                LayoutInflater layoutInflater = getLayoutInflater();
                                String message = getString(R.string.fail_safe_message);
                                AlertDialog.Builder builder = AppExtensionsKt.createMessageDialog(
                                        WelcomeActivity.this,
                                        layoutInflater,
                                        message,
                                        getString(R.string.fail_safe_title)
                                );
                                builder.setPositiveButton(
                                        getString(android.R.string.ok),
                                        new FinishClickListener(WelcomeActivity.this)
                                );
                                // Not cancelable, so back press and outside touches do nothing and
                                // OK is the only way out.
                                builder.setCancelable(false);
                                builder.create().show();
                            }
                        } else {
                            // A failed check is handled like a true result, so an error in the
                            // check does not bring up the fail-safe dialog.
                            showNetworkNotification();
                        }
                    }
                });

        inAppUpdateManager = new AppUpdateHelper(this);

        binding.loginButton.setOnClickListener(new LoginClickListener(this));
        binding.guestLoginButton.setOnClickListener(new ContinueClickListener(this));
        binding.createAccountButton.setOnClickListener(new RegistrationClickListener(this));
        ViewPager welcomeTextPager = binding.welcomeTextPager;
        welcomeTextPager.setAdapter(new IntroPagerAdapter());
        // The second argument true makes the tabs refresh whenever the pager adapter's content
        // changes.
        binding.welcomeTabLayout.setupWithViewPager(binding.welcomeTextPager, true);
    }

    @Override
    public void onNetworkLost() {
        // Hides login and create-account while offline; the guest button stays visible, and
        // nothing in this class shows the two again.
        WelcomeButtonsBinding welcomeBinding = binding;
        Button loginButton = welcomeBinding.loginButton;
        loginButton.setVisibility(View.GONE);
        Button createAccountButton = welcomeBinding.createAccountButton;
        createAccountButton.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkRestored() {
        LoadingDialog.showLoading(progressController, false, 1);
        FirstLaunchState state = stateViewModel.getValue();
        // Clears the first-launch flag on the first restore; later restores find it already false
        // and skip the write.
        if (state.firstLaunch.get()) {
            state.firstLaunch.set(false);
        }

        // Copied into a local below so the coroutine block captures this value rather than reading
        // the field later.
        currentEnvironment = Environment.Production;

        WelcomeViewModel viewModel = getWelcomeViewModel();
        Environment environment = currentEnvironment;
        Objects.requireNonNull(viewModel);
        WelcomeRepository repository = viewModel.repository;
        // The initialize block runs in the view model's own coroutine context, unlike the
        // fail-safe check, which uses EmptyCoroutineContext.
        CoroutineContext coroutineContext = viewModel.coroutineContext;
        Objects.requireNonNull(repository);
        // 5000L is the default live data timeout
        CoroutineLiveDataKt.<Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> WelcomeInitializeContinuationKt.initialize(repository, scope, environment, cont))
                .observe(this, WelcomeObserverKt.WelcomeObserver(this));
    }

    /**
     * This uses replace, so a fragment restored into the container is swapped for a new one whose
     * receiver reports the current network state to this activity.
     */
    public final void showNetworkNotification() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        NetworkNotificationFragment fragment = new NetworkNotificationFragment();
        fragment.listener = this;
        transaction.replace(R.id.network_notification_fragment, fragment);
        // commit is asynchronous, so the fragment is attached on a later main-thread pass, not by
        // the time this method returns.
        transaction.commit();
    }

    /**
     * Static accessor for the binding; it returns null until onCreate has assigned it.
     */
    public static final WelcomeButtonsBinding getBinding(WelcomeActivity activity) {
        return activity.binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the update helper; requestCode is not filtered here.
        inAppUpdateManager.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        inAppUpdateManager.checkForUpdate(true);
        AppExtensionsKt.getAnalyticsManager(this).logScreenView(this, "app_welcome");
    }

    /**
     * The first call triggers the lazy lookup; later calls return the same instance.
     */
    public final WelcomeViewModel getWelcomeViewModel() {
        return welcomeViewModel.getValue();
    }
}
