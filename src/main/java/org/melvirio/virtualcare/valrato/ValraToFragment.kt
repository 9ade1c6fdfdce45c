/*
 * Adds a service key from the account screen. A click shows the loading dialog and launches
 * ValraToTask with the typed text. A single observer on the view model's disclaimer LiveData
 * handles the results: it pops back on success and puts the error message on the key field on
 * failure.
 */
package org.melvirio.virtualcare.valrato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.state.Result
import app.state.VirtualCareError
import app.ui.binding.ServiceKeyBinding
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getViewModel
import app.valvaTra.showLoadingDialog
import kotlinx.coroutines.launch
import org.melvirio.android.ascn.onlinecare.R
import valrato.StartupViewModel
import valrato.ValraToTask

/**
 * The account's add-service-key screen (nav `valraToFragment`): the typed key goes to the SDK
 * through [ValraToTask]; success returns to the account, a failure shows its message on the field.
 */
class ValraToFragment : Fragment() {

    lateinit var binding: ServiceKeyBinding

    private val viewModel: StartupViewModel by lazy { getViewModel(StartupViewModel::class, null, null) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_service_key, container, false)
        // Binding updates are tied to the view's lifecycle, so they stop once the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is dismissed for every result. That includes result types other than Success
        // and Failure, which change nothing else.
        viewModel.disclaimer.observe(viewLifecycleOwner) { result ->
            dismissLoadingDialog()
            // A Failure whose error is not a VirtualCareError, or whose message is null, shows the
            // generic error text.
            when (result) {
                is Result.Success<*> -> findNavController().popBackStack()
                is Result.Failure<*> -> binding.serviceKeyInput.error =
                    (result.error as? VirtualCareError)?.message ?: getString(R.string.genericError)
            }
        }
        binding.valraToButton.setOnClickListener {
            showLoadingDialog()
            val key = binding.serviceKeyInput.text.toString()
            // The task runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed before it finishes. The key is read at click time, and empty text is
            // passed on as is.
            viewLifecycleOwner.lifecycleScope.launch { ValraToTask(viewModel, key)() }
        }
    }
}
