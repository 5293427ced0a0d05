/*
 * Holds the state of the onboarding step where the user picks whether to charge tax. A selection
 * is written to a private state flow, which viewStateFlow maps into ViewState for the UI. The same
 * call may delete the stored taxes, then raises a next flag that the caller resets through
 * onNavigateToNext. Tracking calls go through GetStartedInvoicingChargeTaxTracker.
 */
package com.evmemex.ftu.pages.invoicing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class GetStartedInvoicingChargeTaxViewModel(
    val settingsDao: SettingsDao = getDI().instanceFromType(SettingsDao::class, null) as SettingsDao,
    private val tracker: GetStartedInvoicingChargeTaxTracker = GetStartedInvoicingChargeTaxTracker()
) : ViewModel() {

    private companion object {}

    data class ViewState(val chargeTaxState: ChargeTaxState)

    enum class ChargeTaxState {
        NONE,
        YES,
        NO
    }

    private val _chargeTaxStateFlow = MutableStateFlow(ChargeTaxState.NONE)

    private val _nextEventFlow = MutableStateFlow(false)

    /**
     * Each emitted choice is wrapped in a ViewState, and readers start from NONE, the initial
     * value given here.
     */
    val viewStateFlow = toStateFlow(
        flow {
            _chargeTaxStateFlow.collect { chargeTaxState ->
                emit(
                    ViewState(
                        chargeTaxState = chargeTaxState
                    )
                )
            }
        },
        ViewState(
            chargeTaxState = ChargeTaxState.NONE
        )
    )

    val nextEventFlow = _nextEventFlow.asStateFlow()

    fun updateTaxCharged(chargeTaxState: ChargeTaxState) {
        viewModelScope.launch {
            _chargeTaxStateFlow.emit(chargeTaxState)
            // Opting out of charging tax clears any taxes already set up
            if (chargeTaxState == ChargeTaxState.NO) {
                // Awaiting the delete keeps the next flag below from being raised until the taxes
                // are gone.
                settingsDao.deleteAllTaxes().await()
            }
            _nextEventFlow.emit(true)
        }
    }

    /**
     * Resets the flag so a later selection can emit true again. A StateFlow skips values equal to
     * its current one, so without this reset a second true would produce no new event.
     */
    fun onNavigateToNext() = viewModelScope.launch {
        _nextEventFlow.emit(false)
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    fun trackPresented() {
        tracker.trackPresented()
    }

    fun trackChargeTaxOptionClicked(chargeTaxState: ChargeTaxState) {
        // NONE means nothing is selected, so nothing is logged. YES is sent as charge_tax true and
        // NO as false.
        if (chargeTaxState == ChargeTaxState.NONE) return
        tracker.trackOptionClicked(
            chargedTax = chargeTaxState == ChargeTaxState.YES
        )
    }
}
