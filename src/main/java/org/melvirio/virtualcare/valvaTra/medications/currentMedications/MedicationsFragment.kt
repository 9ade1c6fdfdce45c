package org.melvirio.virtualcare.valvaTra.medications.currentMedications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.DividerItemDecoration
import app.disclaimer.ToggleFlag
import app.medications.getCurrentMedicationsFor
import app.medications.removeMedication
import app.medications.ui.MedicationItem
import app.medications.ui.MedicationSearchClickListener
import app.medications.ui.MedicationSubmitClickListener
import app.medications.ui.MedicationsAdapter
import app.medications.ui.MedicationsLoadObserver
import app.medications.ui.MedicationsResultObserver
import app.medications.ui.MedicationsViewModel
import app.ui.binding.MedicationListBinding
import app.valvaTra.VisitStep
import app.valvaTra.addValvaTraToolBar
import app.valvaTra.configureFor
import app.valvaTra.getAnalyticsManager
import app.valvaTra.showLoadingDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.melvirio.android.ascn.onlinecare.R

/**
 * Intake step "medications": lists the consumer's current medications, lets a row be deleted,
 * opens the medication search to add one, and goes on to the next intake step.
 */
class MedicationsFragment : Fragment() {

    lateinit var binding: MedicationListBinding

    val viewModel: MedicationsViewModel by viewModel()

    /** Disabled while the list loads, enabled again by MedicationsLoadObserver. */
    @JvmField
    val appServices: Lazy<ToggleFlag> = inject()

    /** Editable list: the delete button of a row removes that medication. */
    @JvmField
    val medicationsAdapter = MedicationsAdapter(false, null, { medication: MedicationItem -> deleteMedication(medication) }, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medications, container, false)
        binding.lifecycleOwner = this
        addValvaTraToolBar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mEmptyContainer holds the visitIntakeStepper view of fragment_medications.
        val visitSteps = viewModel.valvaTraRepository.progressForStep(VisitStep.MEDICATIONS)
        binding.mEmptyContainer.configureFor(visitSteps.first, visitSteps.second)

        binding.mMedicationsRecycler.adapter = medicationsAdapter
        binding.mMedicationsRecycler.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // mBackButton is addMedicationButton and mAddButton is continueButton (see MedicationsBinding).
        binding.mBackButton.setOnClickListener(MedicationSearchClickListener(this))
        binding.mAddButton.setOnClickListener(MedicationSubmitClickListener(this))

        showLoadingDialog()
        appServices.value.setEnabled(false)
        val repository = viewModel.medicationsRepository
        val consumer = viewModel.valvaTraRepository.getConsumer()
        // A new LiveData per view, so coming back from the search reloads the list.
        liveData(viewModel.coroutineContext) { getCurrentMedicationsFor(repository, consumer) }
            .observe(viewLifecycleOwner, MedicationsLoadObserver<Any>(this))
    }

    /**
     * The row leaves the cached list first; removeMedication then sends the remaining list, and
     * MedicationsResultObserver shows what the server kept.
     */
    private fun deleteMedication(medication: MedicationItem) {
        showLoadingDialog()
        val repository = viewModel.medicationsRepository
        repository.medications.remove(medication)
        val consumer = viewModel.valvaTraRepository.getConsumer()
        liveData(viewModel.coroutineContext) { removeMedication(repository, consumer) }
            .observe(viewLifecycleOwner, MedicationsResultObserver<Any>(this))
    }

    override fun onResume() {
        super.onResume()
        getAnalyticsManager().logScreenView(requireActivity(), "app_medications")
    }

    companion object {
        @JvmStatic
        fun getBinding(fragment: MedicationsFragment): MedicationListBinding = fragment.binding
    }
}
