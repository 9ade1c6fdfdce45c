/*
 * Shows nearby retail pharmacies on a map and in a bottom-sheet list. The user can search a place,
 * use the device location, or fall back to the consumer's stored address. onCreate wires up the
 * bottom sheet, list adapter and search view, then requests the map asynchronously. onMapReady
 * runs the fine-location permission check, and onStart repeats it once the map exists. With
 * permission granted and GPS on, the last known location is requested; a denial or GPS being off
 * falls back to the stored address. Successful loads go through updateMarkers, which keeps the
 * adapter list and mapMarkers in step, and a marker tap is matched back to the repository's
 * shippingOptions by name and coordinates.
 */
package org.melvirio.virtualcare.valvaTra.triage.pharmacy.retail

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.melvirio.android.ascn.onlinecare.R
import app.disclaimer.ToggleFlag as AppToggleFlag
import app.pharmacy.retail.BottomSheetStateListener
import app.pharmacy.retail.CancelDialogListener
import app.pharmacy.retail.CloseClickListener
import app.pharmacy.retail.DismissClickListener
import app.pharmacy.retail.LocationPermissionClickListener
import app.pharmacy.retail.LocationSettingsClickListener
import app.pharmacy.retail.NearbyPharmacyLocationListener
import app.pharmacy.retail.PharmacySelectClickListener
import app.pharmacy.retail.RetailLocationFailureListener
import app.pharmacy.retail.RetailLocationSuccessListener
import app.pharmacy.retail.RetailPharmacyAdapter
import app.pharmacy.retail.RetailPharmacyItem as RetailPharmacy
import app.pharmacy.retail.RetailPharmacyViewModel
import app.pharmacy.retail.SheetDismissListener
import app.pharmacy.retail.ToggleFlag
import app.pharmacy.search.NearbyPharmaciesFetch
import app.pharmacy.search.PharmacyRepository
import app.pharmacy.search.RetailPharmaciesBySearchFetch
import app.model.State
import kotlin.coroutines.CoroutineContext
import app.care.listeners.showErrorMessageSnackBar
import app.valvaTra.setCustomAppFont
import app.valvaTra.hideKeyboard
import app.ui.binding.BaseMapBottomSheetBinding as ActivityRetailPharmacyBinding
import app.ui.binding.PhotoItemBinding as BottomsheetRetailPharmacyDetailBinding
import app.sdk.LoadingDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is itself the map-ready callback, the marker-click listener and the search query
 * listener, so each registration below passes this.
 */
class RetailPharmacyActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    SearchView.OnQueryTextListener {

  /**
   * Provides both repositories and the coroutine context that every pharmacy fetch runs in.
   */
  val viewModel by viewModel<RetailPharmacyViewModel>()
  /**
   * Set to false when a device-location lookup starts and to true whenever a pharmacy result
   * arrives.
   */
  val presenter by inject<ToggleFlag>()
  /**
   * Switched on and off around parts of onCreate, and switched on again once the map is ready.
   */
  private val analytics by inject<AppToggleFlag>()
  /**
   * Assigned first thing in onCreate; listener classes reach it through getBinding.
   */
  lateinit var binding: ActivityRetailPharmacyBinding
  /**
   * Set only in onMapReady. onStart checks isInitialized before using it, while updateMarkers and
   * clickMapMarkerFor assume it is already set.
   */
  private lateinit var googleMap: GoogleMap
  private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
  lateinit var fusedLocationClient: FusedLocationProviderClient
  private lateinit var geocoder: Geocoder
  /**
   * The marker currently drawn with the large icon; its icon goes back to the small one when
   * another marker is tapped.
   */
  private var selectedMarker: Marker? = null
  /**
   * Markers currently on the map, in the same order as the list; rebuilt on every updateMarkers
   * call.
   */
  private val mapMarkers = ArrayList<Marker>()
  /**
   * Built during construction with the activity as context. It is shown before each lookup and
   * dismissed when that lookup's result arrives.
   */
  @JvmField val loadingIndicator: LoadingDialog = LoadingDialog(this)

  /**
   * Tapping a list row calls clickMapMarkerFor with that row's item.
   */
  private val markerAdapter = RetailPharmacyAdapter(::clickMapMarkerFor)

  /**
   * Finds the marker whose title and exact coordinates equal the row's pharmacy. Exact matching
   * works because updateMarkers built each marker position by widening the same Float values to
   * Double. If no marker matches, nothing happens.
   */
  private fun clickMapMarkerFor(retailPharmacy: RetailPharmacy) {
    val searchedMarker = this.mapMarkers.firstOrNull { mapMarker ->
      val pharmacy = retailPharmacy.pharmacy
      mapMarker.title == pharmacy.name && mapMarker.position.latitude == pharmacy.latitude.toDouble() && mapMarker.position.longitude == pharmacy.longitude.toDouble()
    }
    searchedMarker?.let { match ->
      googleMap.animateCamera(CameraUpdateFactory.newLatLng(match.position))
      // Called directly so that a row tap produces the same highlight and detail sheet as tapping
      // the marker on the map.
      this.onMarkerClick(match)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_pharmacy)
    binding.lifecycleOwner = this

    analytics.setEnabled(false)

    binding.closeButton.setOnClickListener(CloseClickListener(this))

    // Peek height is a quarter of the system display height. For example, a 2400-pixel-tall
    // display peeks at 600 pixels.
    bottomSheetBehavior = BottomSheetBehavior.from(binding.retailPharmacyBottomSheetLayout.root)
    bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels / 4
    // The sheet cannot be swiped fully away; it starts collapsed at the peek height.
    bottomSheetBehavior.isHideable = false
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    bottomSheetBehavior.setBottomSheetCallback(BottomSheetStateListener(this))
    binding.retailPharmacyBottomSheetLayout.pharmacyListView.apply {
      adapter = markerAdapter
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    binding.retailPharmacyBottomSheetLayout.searchView.apply {
      setOnQueryTextListener(this@RetailPharmacyActivity)
      setCustomAppFont()
    }

    analytics.setEnabled(true)
    geocoder = Geocoder(this)
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    analytics.setEnabled(false)
    (supportFragmentManager.findFragmentById(R.id.googleMapFragment) as SupportMapFragment).getMapAsync(
        this
    )

  }

  /**
   * Code 99 is the one used by checkLocationPermission. An empty grantResults array is treated the
   * same as a denial.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray
  ) {
    when (requestCode) {
      99 -> {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startLocationUpdates()
        } else {
          // On denial, the button gets the location-off icon and a
          // LocationPermissionClickListener, and pharmacies are loaded from the stored address
          // instead.
          binding.mapFloatingActionButton.apply {
            setImageDrawable(getDrawable(R.drawable.ic_location_off))
            setOnClickListener(LocationPermissionClickListener(this@RetailPharmacyActivity))
          }
          loadPharmaciesNearAddress()
        }
      }
    }
  }

  /**
   * Returning false leaves typing to the SearchView's default handling; searches run only on
   * submit.
   */
  override fun onQueryTextChange(newText: String?): Boolean {
    return false
  }

  /**
   * Geocodes the query into at most one place and loads pharmacies around it. A null or empty
   * query is consumed without doing anything.
   */
  override fun onQueryTextSubmit(query: String?): Boolean {

    if (query == null || query.isEmpty()) {
      return true
    }

    loadingIndicator.showLoading(false)
    hideKeyboard()

    try {
      val location = geocoder.getFromLocationName(query, 1)
      loadingIndicator.dismiss()
      // A query with no geocoding result is routed into the catch block, so it ends the same way
      // as a geocoder exception: markers are cleared and the no-results view is shown.
      if (location.firstOrNull() == null) throw Throwable()
      val firstEntry = location.first()
      loadPharmaciesAt(firstEntry.latitude, firstEntry.longitude)
      // updateMarkers sets this visibility again once the pharmacy results arrive.
      binding.retailPharmacyBottomSheetLayout.noSearchResultsFound.visibility = View.GONE
      return true
    } catch (throwable: Throwable) {
      loadingIndicator.dismiss()
      updateMarkers(emptyList())
      binding.retailPharmacyBottomSheetLayout.noSearchResultsFound.visibility = View.VISIBLE
    }

    return true

  }

  /**
   * On the first start the map is not ready yet, so onMapReady runs the check instead. Later
   * starts, such as returning from settings, recheck so that permission or GPS changes take
   * effect.
   */
  override fun onStart() {
    super.onStart()
    if (this::googleMap.isInitialized) {
      checkLocationPermission()
    }
  }

  override fun onMapReady(googleMap: GoogleMap) {
    this.googleMap = googleMap
    this.googleMap.setOnMarkerClickListener(this)
    // The camera sits at US_CENTER until results move it.
    this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(US_CENTER))
    checkLocationPermission()
    analytics.setEnabled(true)
  }

  private fun checkLocationPermission() {
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    ) {
      startLocationUpdates()
    } else {
      // The answer arrives in onRequestPermissionsResult with request code 99.
      ActivityCompat.requestPermissions(
          this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 99
      )
    }
  }

  private fun startLocationUpdates() {

    val locationManager =
      baseContext.getSystemService(LOCATION_SERVICE) as LocationManager
    // Only the GPS provider is checked, so a device with network location only is treated as
    // having location off.
    val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    if (isGPSEnabled) {
      binding.mapFloatingActionButton.apply {
        setImageDrawable(getDrawable(R.drawable.ic_my_location_black_24dp))
        setOnClickListener(NearbyPharmacyLocationListener(this@RetailPharmacyActivity))
      }
      /**if on then allow user to access his/her location**/
      loadingIndicator.showLoading(false)
      // Clears any earlier query so the search field does not show stale text while the device
      // location is being used.
      presenter.setFlag(false)
      binding.retailPharmacyBottomSheetLayout.searchView.setQuery("", false)
      fusedLocationClient.lastLocation.addOnSuccessListener(
          RetailLocationSuccessListener<Location>(this@RetailPharmacyActivity)
      ).addOnFailureListener(
          RetailLocationFailureListener(this@RetailPharmacyActivity)
      )
    } else {
      /**if off then inform user to enable it**/
      showLocationDisabled()
      // With GPS off, the location button opens the enable-GPS dialog, and the list is filled from
      // the stored address.
      loadPharmaciesNearAddress()
    }
  }

  /**
   * Writes the stored address into the search box as city, state code and zip, for example
   * "Austin, TX 78701", then searches by that address.
   */
  fun loadPharmaciesNearAddress() {
    val currentAddress = viewModel.valvaTraRepository.getConsumer().address
    binding.retailPharmacyBottomSheetLayout.searchView.setQuery(
        "${currentAddress?.city}, ${currentAddress?.state?.code} ${currentAddress?.zipCode}",
        false
    )
    val address = viewModel.valvaTraRepository.getConsumer().address
    val zipCode = address?.zipCode
    // The zip code takes priority. City plus state is used only when the zip is null, and an empty
    // list is emitted when neither is available. For example, zip null, city Austin and state TX
    // gives the city-and-state search.
    val liveData: LiveData<Result<List<RetailPharmacy>>> = if (zipCode != null) {
      viewModel.pharmacyRepository.getPharmaciesByZipCode(zipCode, viewModel.coroutineContext)
    } else {
      val city = address?.city
      val state = address?.state
      if (city != null && state != null) {
        viewModel.pharmacyRepository.getPharmaciesByCityAndState(city, state, viewModel.coroutineContext)
      } else {
        // Without a usable address there is nothing to search for.
        liveData { emit(Result.success(emptyList<RetailPharmacy>())) }
      }
    }
    // Each call observes a new LiveData tied to this activity's lifecycle. A success updates the
    // markers; a failure shows a snackbar on the root view.
    liveData.observe(
        this,
        Observer { result ->
          loadingIndicator.dismiss()
          presenter.setFlag(true)
          result.fold({
            updateMarkers(it)
          }, {
            showErrorMessageSnackBar(
                view = binding.root,
                error = it
            )
          })
        })
  }

  fun showLocationDisabled() {
    binding.mapFloatingActionButton.apply {
      setImageDrawable(getDrawable(R.drawable.ic_location_off))
      this.setOnClickListener { showEnableGpsDialog() }
    }
  }

  /**
   * Coordinates are narrowed to Float before the repository call; the result is handled the same
   * way as in loadPharmaciesNearAddress.
   */
  fun loadPharmaciesAt(latitude: Double, longitude: Double) {
    viewModel.pharmacyRepository.getPharmaciesInAreaAt(
        latitude.toFloat(), longitude.toFloat(), viewModel.coroutineContext
    ).observe(this, Observer<Result<List<RetailPharmacy>>> { res ->
      loadingIndicator.dismiss()
      presenter.setFlag(true)
      res.fold({
        updateMarkers(it)
      }, {
        showErrorMessageSnackBar(
            view = binding.root,
            error = it
        )
      })
    })
  }

  /**
   * The adapter list is replaced first. Then every old marker is removed and one small-icon marker
   * is added per pharmacy, in list order, so clickMapMarkerFor can find them. The camera moves
   * only when the list is non-empty.
   */
  private fun updateMarkers(pharmacyList: List<RetailPharmacy>) {
    markerAdapter.submitList(pharmacyList)
    mapMarkers.forEach { it.remove() }
    mapMarkers.clear()
    pharmacyList.forEach {
      val options =
        MarkerOptions().title(it.pharmacy.name).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_webp))
            .position(LatLng(it.pharmacy.latitude.toDouble(), it.pharmacy.longitude.toDouble()))
      googleMap.addMarker(options).also { mapMarkers.add(it) }
    }
    markerAdapter.notifyDataSetChanged()
    val latLng = pharmacyList.firstOrNull()?.pharmacy?.let { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) }
    if (latLng != null) {
      // Centres on the first pharmacy at zoom 12; an empty list leaves the camera where it is.
      googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
    }
    binding.retailPharmacyBottomSheetLayout.noSearchResultsFound.visibility = when {
      pharmacyList.isEmpty() ->
        View.VISIBLE
      else -> View.GONE
    }
  }

  /**
   * The dialog cannot be cancelled by tapping outside it, so the user must choose yes or no; yes
   * is handled by LocationSettingsClickListener.
   */
  fun showEnableGpsDialog() {
    val alertDialogBuilder = AlertDialog.Builder(this)
    alertDialogBuilder.setMessage(getString(R.string.enable_gps))
    alertDialogBuilder.setCancelable(false)
    alertDialogBuilder.setPositiveButton(
        getString(android.R.string.yes), LocationSettingsClickListener(this)
    )
    alertDialogBuilder.setNegativeButton(getString(android.R.string.no), CancelDialogListener())
    val alert = alertDialogBuilder.create()
    alert.show()
  }

  override fun onMarkerClick(mapMarker: Marker): Boolean {
    val markerTitle = mapMarker.title
    val position = mapMarker.position
    mapMarker.showInfoWindow()
    // The marker position is narrowed back to Float before comparing with shippingOptions. Because
    // the marker was built by widening those same Float values, the Float-to-Double-to-Float round
    // trip gives back the exact values. A marker with no match gets the highlight but no detail
    // sheet.
    val selectedPharmacy = viewModel.pharmacyRepository.shippingOptions
        .firstOrNull {
          it.pharmacy.latitude == position.latitude.toFloat() && it.pharmacy.longitude == position.longitude.toFloat() && it.pharmacy.name == markerTitle
        }
    if (selectedPharmacy != null) {
      val pharmacyDetailSheet =
        BottomsheetRetailPharmacyDetailBinding.inflate(
            layoutInflater,
            null,
            false
        )
            .apply {
              setItem(selectedPharmacy)
            }

      BottomSheetDialog(this).apply {
        setContentView(pharmacyDetailSheet.root)
        pharmacyDetailSheet.mCloseButton.setOnClickListener(DismissClickListener(this))
        pharmacyDetailSheet.mConfirmButton.setOnClickListener(
            PharmacySelectClickListener(
                this@RetailPharmacyActivity, this, selectedPharmacy
            )
        )
        setOnDismissListener(SheetDismissListener(this@RetailPharmacyActivity))
        // The list layout is hidden while the detail sheet is open; SheetDismissListener receives
        // the activity for when the sheet closes.
        binding.retailPharmacyBottomSheetLayout.rootLayout.visibility = View.GONE
        // A transparent window background lets only the sheet's own layout show.
        window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this@RetailPharmacyActivity, android.R.color.transparent))
        )
        show()
      }
    }
    // Swaps the highlight: the tapped marker gets the large icon, and the previously selected
    // marker returns to the small one.
    mapMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.large_map_marker))
    selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_webp))
    selectedMarker = mapMarker
    // Returning false keeps the map's default marker handling, which centres the camera on the
    // marker and opens its info window.
    return false
  }

  companion object {
    /**
     * Initial camera target used before any results are loaded.
     */
    val US_CENTER = LatLng(37.0902, -95.7129)

    /**
     * Static accessors for listener classes that hold the activity and need its binding or
     * bottom-sheet behavior.
     */
    @JvmStatic
    fun getBinding(activity: RetailPharmacyActivity): ActivityRetailPharmacyBinding = activity.binding

    @JvmStatic
    fun getBottomSheetBehavior(activity: RetailPharmacyActivity): BottomSheetBehavior<View> =
      activity.bottomSheetBehavior
  }

}

/**
 * Retail pharmacies for a zip code; results are also kept in shippingOptions.
 */
private fun PharmacyRepository.getPharmaciesByZipCode(zipCode: String, coroutineContext: CoroutineContext) =
  liveData<Result<List<RetailPharmacy>>>(coroutineContext) { RetailPharmaciesBySearchFetch(zipCode, null, this@getPharmaciesByZipCode) }

/**
 * Retail pharmacies for a city in a state; results are also kept in shippingOptions.
 */
private fun PharmacyRepository.getPharmaciesByCityAndState(city: String, state: State, coroutineContext: CoroutineContext) =
  liveData<Result<List<RetailPharmacy>>>(coroutineContext) { RetailPharmaciesBySearchFetch(city, state, this@getPharmaciesByCityAndState) }

/**
 * Pharmacies within 50 miles of a point; results are also kept in shippingOptions.
 */
private fun PharmacyRepository.getPharmaciesInAreaAt(latitude: Float, longitude: Float, coroutineContext: CoroutineContext) =
  liveData<Result<List<RetailPharmacy>>>(coroutineContext) { NearbyPharmaciesFetch(latitude, longitude, this@getPharmaciesInAreaAt) }
