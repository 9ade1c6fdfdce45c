/*
 * Handles one result of a fetch started by ProvidersFragment.loadProviders, then detaches itself.
 * It first clears the fragment's loading UI. On success it records the load time, logs counts and
 * updates the empty state and, in scheduling mode, the schedule date. Outside scheduling and
 * search it splits the repository's providers into a ProviderPool and applies quota fills before
 * submitting the list. It may also start a readiness check. On failure it shows the empty state
 * and an error snackbar.
 */
package org.melvirio.virtualcare.providers

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.valvaTra.dismissLoadingDialog
import app.valvaTra.getAnalyticsManager
import app.providers.ConfirmButtonObserver
import app.providers.ProviderItem
import app.state.DateFormatUtils
import app.state.OnlineProviderPredicate
import app.state.ProviderPool
import app.state.ScoreTieBreakComparator
import app.care.listeners.showErrorMessageSnackBar
import org.melvirio.android.ascn.onlinecare.R
import unnamed.ItemComparator
import unnamed.ProfileFilter

/**
 * refresh is the init flag from loadProviders and only decides whether the loading dialog is
 * dismissed.
 */
class ProvidersLoadObserver(
    private val data: LiveData<Result<List<ProviderItem>>>,
    private val fragment: ProvidersFragment,
    private val refresh: Boolean
) : Observer<Result<List<ProviderItem>>> {
    override fun onChanged(t: Result<List<ProviderItem>>) {
        val result = t
        // Dismiss loading dialog if it was an initial load
        if (refresh) {
            fragment.dismissLoadingDialog()
        }

        // Hide the refresh indicator
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        // Re-enables the flag that loadProviders turned off before fetching.
        fragment.analytics.isEnabled = true
        result.fold(
            onSuccess = { providers ->
                fragment.lastLoadTime = System.currentTimeMillis()
                // Track successful provider load
                val availableProviders = providers.filter { !it.isOffline }
                fragment.getAnalyticsManager().logEvent("view_providers", Bundle().apply {
                    putInt("total_providers", providers.size)
                    putInt("available_providers", availableProviders.size)
                })
                fragment.updateEmptyState(providers.isEmpty())

                if (fragment.viewModel.isLoading) {
                    // Only in scheduling mode: when the first provider has a first available date,
                    // currentScheduleDate moves to it and the label is reformatted. A null or
                    // empty date list leaves both unchanged.
                    providers.firstOrNull()?.let { provider ->
                        if (provider.availableDates?.firstOrNull() != null) {
                            fragment.currentScheduleDate.time = provider.availableDates.first()
                            fragment.view?.findViewById<AppCompatTextView>(R.id.scheduledDate)
                                ?.apply {
                                    text = DateFormatUtils.formatWithToday(fragment.currentScheduleDate)
                                }
                        }
                    }
                }
                // Outside scheduling and search, online providers are reordered by quota and offline ones appended
                val adjustedProviders = if (fragment.viewModel.isLoading || fragment.viewModel.isRefreshing) {
                    // The submitted list comes from providerRepository.providers, not from the
                    // emitted providers; in scheduling or search mode it is used unchanged.
                    fragment.viewModel.providerRepository.providers
                } else {
                    // Providers are split by isNotNtn, those with it true passed first, before
                    // busy-marking of both groups.
                    val providerPool = ProviderPool(
                        fragment.viewModel.providerRepository.providers.filter { it.isNotNtn },
                        fragment.viewModel.providerRepository.providers.filter { !it.isNotNtn }
                    )
                    providerPool.let {
                        it.markLowLoadBusyProviders(it.ocgProviders)
                        it.markLowLoadBusyProviders(it.amgProviders)
                    }
                    with(providerPool) {
                        val biasedComparator = ScoreTieBreakComparator<ProviderItem>(ItemComparator<ProviderItem>(0))
                        val sortedAmgProviders = amgProviders.filter { isOnline(it) }
                            .sortedWith(biasedComparator)
                            .toMutableList()
                        val sortedOcgProviders = ocgProviders.filter { isOnline(it) }
                            .sortedWith(biasedComparator)
                            .toMutableList()
                        // The fills run in a fixed order on the same mutable lists: female and
                        // male filters with reserveQuota, web-available with secondaryQuota, then
                        // any online provider with primaryQuota.
                        fillToQuota(
                            ProfileFilter.FEMALE_FILTER,
                            sortedOcgProviders,
                            sortedAmgProviders,
                            reserveQuota
                        )
                        fillToQuota(ProfileFilter.MALE_FILTER, sortedOcgProviders, sortedAmgProviders, reserveQuota)
                        fillToQuota(
                            ProfileFilter.WEB_AVAILABLE_FILTER,
                            sortedOcgProviders,
                            sortedAmgProviders,
                            secondaryQuota
                        )
                        fillToQuota(
                            OnlineProviderPredicate(providerPool),
                            sortedOcgProviders,
                            sortedAmgProviders,
                            primaryQuota
                        )
                        val basicComparator = ItemComparator<ProviderItem>(1)
                        // The result is the reordered ocg list followed by the pool's ocg
                        // providers whose visibility is OFFLINE, sorted with a separate
                        // comparator.
                        sortedOcgProviders + ocgProviders.filter { it.visibility == "OFFLINE" }
                            .sortedWith(basicComparator)
                    }
                }
                fragment.scrollToTop()
                val hasOnlineProviders = adjustedProviders.any { it.visibility != "OFFLINE" }
                if (!fragment.viewModel.isLoading && hasOnlineProviders) {
                    val practice = fragment.viewModel.practicesRepository.findPractice(fragment.practiceSourceId)
                    val readinessData = fragment.viewModel.providerRepository.fetchReadinessCheck(
                        fragment.viewModel.coroutineContext,
                        practice
                    )
                    readinessData.observe(
                        fragment,
                        ConfirmButtonObserver(readinessData, fragment)
                    )
                }
                fragment.providersAdapter.submitList(adjustedProviders)
            },
            onFailure = { error ->
                fragment.updateEmptyState(true)
                fragment.requireActivity().showErrorMessageSnackBar(error = error, view = fragment.binding.root)
            }
        )
        // Removing itself makes this observer react only to the first value of this LiveData; each
        // loadProviders call attaches a fresh one.
        data.removeObserver(this)
    }
}
