/*
 * Builds the home-address editing screen by inflating a data-bound form and filling it from the
 * current account info, which passes from viewModel.accountInfo through
 * AccountInfoModel.fromConsumer into the binding. Every input field gets its own text watcher, and
 * each watcher is handed the same binding so it can read and update the rest of the form. The save
 * button hands the whole fragment to UpdateAccountInfoAddressClickListener. The current-location
 * and state fields each open a picker built over the same list of state names. The binding is
 * lateinit and is assigned in onCreateView, so that method must run before onViewCreated touches
 * any field.
 */
package org.melvirio.virtualcare.updateaccountinfo.updateconsumeraddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.disclaimer.ToggleFlag
import org.melvirio.virtualcare.accountinfo2.AccountInfoModel
import app.accountupdate.UpdateAccountInfoBaseFragment
import app.accountupdate.address.AddressLine1Watcher
import app.accountupdate.address.CityWatcher
import app.accountupdate.address.CurrentLocationWatcher
import app.accountupdate.address.StateWatcher
import g.a.a.updateaccountinfo.address.UpdateAccountInfoAddressClickListener
import app.accountupdate.address.ZipCodeWatcher
import app.valvaTra.getAnalyticsManager
import app.valvaTra.updateToolbarState
import app.ui.binding.EditFormBinding as FragmentUpdateConsumerAddressBinding
import org.melvirio.android.ascn.onlinecare.R
import org.koin.android.ext.android.inject
import unnamed.LocationPickerListener

class UpdateAccountInfoAddressFragment : UpdateAccountInfoBaseFragment() {

    val trackingService: ToggleFlag by inject()
    lateinit var binding: FragmentUpdateConsumerAddressBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_update_consumer_address, container, false
        )
        // Binding observers follow the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment remains.
        binding.lifecycleOwner = viewLifecycleOwner
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the lower fields and
        // the action button can still be scrolled into view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().updateToolbarState(
            getString(R.string.home_address),
            backArrowVisibility = 0
        )
        val model = AccountInfoModel.fromConsumer(viewModel.accountInfo, null)
        binding.viewModel = model
        binding.currentLocationInput.addTextChangedListener(
            CurrentLocationWatcher(
                binding
            )
        )
        binding.addressLine1Input.addTextChangedListener(
            AddressLine1Watcher(
                binding
            )
        )
        binding.cityInput.addTextChangedListener(
            CityWatcher(
                binding
            )
        )
        binding.zipcodeInput.addTextChangedListener(
            ZipCodeWatcher(
                binding
            )
        )
        binding.stateInput.addTextChangedListener(
            StateWatcher(
                binding
            )
        )
        // A single array serves both pickers below. Their first argument, 0 for current location
        // and 1 for state, tells the shared listener class which field it is serving.
        val states = viewModel.awsdkRepository.stateNames.toTypedArray()
        binding.actionButton.setOnClickListener(UpdateAccountInfoAddressClickListener(this))
        binding.currentLocationInput.setOnClickListener(LocationPickerListener(0, binding, states))
        binding.stateInput.setOnClickListener(LocationPickerListener(1, binding, states))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun clearBindings() {
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged in onResume, so it is recorded every time the screen returns
        // to the foreground, not only on first creation.
        getAnalyticsManager().logScreenView(requireActivity(), "app_update_home_address")
    }
}
