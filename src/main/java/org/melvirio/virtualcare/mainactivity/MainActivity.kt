/*
 * Hosts the navigation graph, the bottom navigation and a content frame for toolbar views, and
 * connects view-model LiveData to observer classes for unread messages, the dependent-linking
 * prompt and appointments. In onCreate it inflates the graph with practicesFragment as the start
 * destination and clears the cache directory. It then either runs the location lookup or asks for
 * fine-location permission, and the permission callback runs the same lookup after a grant. The
 * lookup geocodes on a background thread and returns to the UI thread to offer a legal-residence
 * change. On each resume the update helper checks for an app update, and every activity result is
 * passed to it.
 */
package org.melvirio.virtualcare.mainactivity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commitNow
import androidx.lifecycle.liveData
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.disclaimer.ToggleFlag
import app.care.appointments.getAppointmentContinuation
import app.main.AppointmentReminderObserver
import app.main.MeldeVoDialogObserver
import app.main.FabStateObserver
import app.main.LegalResidenceConfirmListener
import app.main.MainViewModel
import app.main.UpcomingAppointmentObserver
import app.main.VisibilityObserver
import app.network.notification.NetworkNotificationFragment
import app.sdk.LoadingDialog
import app.state.NavigationBinder
import app.ui.binding.MainActivityBinding
import app.ui.binding.ToolbarBinding3 as MainToolbarLayoutBinding
import app.update.AppUpdateHelper

import com.amplitude.api.Amplitude
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView

import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.util.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {
    @JvmField val eventHelper = LoadingDialog(this)
    lateinit var binding: MainActivityBinding
    val viewModel: MainViewModel by viewModel()

    /**
     * Holds Koin's Lazy wrapper, not the resolved ToggleFlag, so the dependency is resolved only
     * when its value is first read.
     */
    @JvmField val lazyService = inject<ToggleFlag>()

    lateinit var toolbarBinding: MainToolbarLayoutBinding
    lateinit var navController: NavController

    @JvmField var updateFlag = false

    private lateinit var geocoder: Geocoder

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    lateinit var inAppUpdateManager: AppUpdateHelper

    /**
     * Set in onCreate and hidden there; it is attached to the third bottom-navigation item only
     * when the casts in onCreate succeed.
     */
    @JvmField var badgeView: View? = null

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)


        // Every result reaches the update helper whatever its request code; only a successful
        // 17363 result also subscribes to install status below.
        inAppUpdateManager.onActivityResult(requestCode, resultCode)

        // result of the in-app update request
        if (requestCode == 17363 && resultCode == RESULT_OK) {
            // LiveData delivers install-status changes to FabStateObserver while this activity is
            // at least started and drops the observer when it is destroyed.
            inAppUpdateManager.installStatus.observe(this, FabStateObserver(this))
        }

    }

    override fun onBackPressed() {
        // On the payment selection destination the system back action is ignored. Any other
        // destination, or a null current destination, uses default back handling.
        if (navController.currentDestination?.id == R.id.paymentSelectionFragment) {
            //do nothing
        } else
            super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        navController = findNavController(R.id.navigationHost)
        // The graph is inflated by hand so its start destination can be replaced before setGraph
        // is called.
        val graph = navController.navInflater.inflate(R.navigation.navigation_graph).apply {
            startDestination = R.id.practicesFragment
        }
        // Inflated without a parent. Its logo click calls navigateUp, which does nothing when the
        // stack has no destination to go up to.
        toolbarBinding = MainToolbarLayoutBinding.inflate(LayoutInflater.from(this), null, false)

        toolbarBinding.toolbarLogo.setOnClickListener {
            navController.navigateUp()
        }

        NavigationBinder(navController, binding)
        navController.setGraph(graph, null)

        inAppUpdateManager = AppUpdateHelper(this)

        // The cache directory is wiped here and again in onDestroy, so cached files are not
        // carried from one activity instance to the next.
        applicationContext.cacheDir.deleteRecursively()

        geocoder = Geocoder(this)
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this@MainActivity)

        // If fine location is already granted the lookup starts at once. Otherwise permission is
        // requested with code 4300, and onRequestPermissionsResult starts the lookup after a
        // grant.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            detectStateFromLocation()
        } else {
            // 4300: location permission request code
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                4300
            )
        }

        /**
         * Add a badge to the third item of the bottom navigation view, hidden at first.
         */
        val bottomNavigationView = binding.bottomNav.getChildAt(0) as? BottomNavigationMenuView
        // Each safe cast gives null if the bottom navigation's child layout differs. The badge is
        // still inflated and stored, but it is then not attached to any item.
        val itemView = bottomNavigationView?.getChildAt(2) as? BottomNavigationItemView
        val badge = LayoutInflater.from(this)
            .inflate(R.layout.badge_icon_layout, bottomNavigationView, false)
        badgeView = badge
        itemView?.addView(badge)
        badgeView?.visibility = View.GONE

        viewModel.hasUnreadMessages.observe(this, VisibilityObserver(this))

        // The dependent-linking dialog is observed only when the SDK configuration enables it.
        if (viewModel.awsdkRepository.configuration.isDependentLinkingEnabled()) {
            viewModel.meldeVo.observe(this, MeldeVoDialogObserver(this))
        }

        // The APPOINTMENT feature selects one appointment path. Without it, upcomingAppointment
        // drives a reminder. With it, the continuation lookup below is used instead.
        if (!viewModel.awsdkRepository.launchParams.hasFeature("APPOINTMENT")) {
            viewModel.upcomingAppointment.observe(this, AppointmentReminderObserver(this))
        }

        // commitNow applies the replacement synchronously, so the network notification fragment is
        // attached before onCreate returns.
        supportFragmentManager.commitNow {
            replace(R.id.network_notification_fragment, NetworkNotificationFragment())
        }

        if (viewModel.awsdkRepository.launchParams.hasFeature("APPOINTMENT")) {
            // The liveData builder runs the lookup in the view model's coroutine context once an
            // observer is active. The builder scope is passed as this, so whatever the lookup
            // emits goes to UpcomingAppointmentObserver.
            liveData(viewModel.coroutineContext) { viewModel.appointmentsRepository
                .getAppointmentContinuation(this) }
                .observe(this, UpcomingAppointmentObserver(this))
        }

        Amplitude.getInstance().initialize(this, "YOUR_AMPLITUDE_API_KEY")

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the update flow itself.
        inAppUpdateManager.checkForUpdate(false)
    }

    @SuppressLint("MissingPermission")
    private fun detectStateFromLocation() {
        val locationManager =
            baseContext.getSystemService(LOCATION_SERVICE) as LocationManager

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let {
                    // Geocoder lookups block, so reverse geocoding runs on a plain thread.
                    // runCatching swallows geocoder failures, which leaves no dialog.
                    Thread {
                    runCatching {
                        val fetched =
                            geocoder.getFromLocation(location.latitude, location.longitude, 1)
                        val address = fetched.firstOrNull()

                        // Dialog work must run on the main thread. This second runCatching catches
                        // failures in the state match or in building the dialog.
                        runOnUiThread { runCatching {
                        // The address's administrative area, such as a state name, is matched to a
                        // state. A null match shows nothing.
                        address?.let { addr ->
                            val stateByTwoLetterCode =
                                viewModel
                                    .awsdkRepository.findStateByName(
                                        addr.adminArea
                                    )
                            if (stateByTwoLetterCode != null) {
                                // The dialog appears only when the matched state differs from the
                                // consumer's stored legal residence. "No" just closes it, and
                                // "yes" passes the state to LegalResidenceConfirmListener.
                                if (viewModel.awsdkRepository.consumer.legalResidence != stateByTwoLetterCode) {
                                    AlertDialog.Builder(this@MainActivity).run {
                                        setMessage(
                                            getString(
                                                R.string.itLooksLikeYouAreLocatedIn,
                                                stateByTwoLetterCode.name
                                            )
                                        )
                                        setNegativeButton(android.R.string.no, null)
                                        setPositiveButton(
                                            android.R.string.yes,
                                            LegalResidenceConfirmListener(
                                                stateByTwoLetterCode, this@MainActivity
                                            )
                                        )
                                        create().show()
                                    }
                                }
                            }
                        }
                        } }
                    }
                    }.start()
                }
            }
        }
    }

    override fun onDestroy() {
        applicationContext.cacheDir.deleteRecursively()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 4300)
            // An empty grantResults array, as delivered when the request is interrupted, counts as
            // a denial. A denial skips the lookup and is not asked again here.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                detectStateFromLocation()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun setBottomNavVisibility(visibility: Int) {
        binding.bottomNav.visibility = visibility
    }

    /**
     * Applies the visibility to the bottom navigation and shows customView in the content frame.
     */
    fun setupToolbar(visibility: Int, customView: View) {
        setBottomNavVisibility(visibility)
        setToolbarView(customView)
    }

    fun setToolbarView(view: View) {
        // Clearing first leaves the frame with a single child. The view passed in must not already
        // have a parent, or addView throws.
        binding.contentFrame.removeAllViews()
        binding.contentFrame.addView(view)
    }
}
