/*
 * Responds to a click by clearing the search query, calling showLoading, clearing the presenter
 * flag, and then asking the fused location client for the last known location. A known location
 * loads pharmacies at its latitude and longitude. With no location, it requests high-accuracy
 * updates handled by LocationUpdateCallback if GPS is on. Otherwise it shows the disabled-location
 * UI, raises the flag again and dismisses loading. If the location task fails, pharmacies near the
 * address are loaded instead.
 */
package app.pharmacy.retail

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail.RetailPharmacyActivity

class NearbyPharmacyLocationListener(
        val activity: RetailPharmacyActivity
) : View.OnClickListener {

    @SuppressLint("MissingPermission")
    override fun onClick(view: View) {
        // Passing false sets the empty query text without submitting it.
        activity.binding.retailPharmacyBottomSheetLayout.searchView.setQuery("", false)
        activity.loadingIndicator.showLoading(false)
        activity.presenter.setFlag(false)

        val locationTask = activity.fusedLocationClient.lastLocation
        locationTask.addOnSuccessListener(
                OnSuccessListener { lastLocation: Location? ->
                    if (lastLocation == null) {
                        // check if GPS enabled
                        val locationManager = activity.baseContext
                                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        val isGPSEnabled = locationManager
                                .isProviderEnabled(LocationManager.GPS_PROVIDER)
                        if (isGPSEnabled) {
                            val locationRequest = LocationRequest()
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            // A null Looper makes the fused client deliver callbacks on the
                            // calling thread.
                            activity.fusedLocationClient.requestLocationUpdates(
                                    locationRequest, LocationUpdateCallback(activity), null
                            )
                        } else {
                            activity.showLocationDisabled()
                            // This sets back the flag cleared at the start of the click, next to
                            // dismissing the loading indicator shown there.
                            activity.presenter.setFlag(true)
                            activity.loadingIndicator.dismiss()
                            activity.showEnableGpsDialog()
                        }
                    } else {
                        activity.loadPharmaciesAt(
                                lastLocation.latitude,
                                lastLocation.longitude
                        )
                    }
                })
        locationTask.addOnFailureListener(
                OnFailureListener {
                    activity.loadPharmaciesNearAddress()
                }
        )
    }
}
