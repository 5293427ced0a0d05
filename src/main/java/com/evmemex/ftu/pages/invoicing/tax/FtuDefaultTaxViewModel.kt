/*
 * Edits the default tax for the invoicing setup flow: the stored first tax seeds a rate field and
 * an inclusive/exclusive choice, and confirmation writes both back through the repository. User
 * input goes into private state flows, which viewStateFlow combines into one ViewState for the UI.
 * A confirm first validates the text; only a valid rate is saved, and then nextScreenEventFlow
 * turns true. The UI must call onNavigateToNextScreen after handling that event to reset it.
 */
package com.evmemex.ftu.pages.invoicing.tax

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.di.getDI
import com.evmemex.ftu.R
import com.evmemex.ftu.data.FtuGetStartedInvoicingRepository
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.text.toDoubleOrNull

class FtuDefaultTaxViewModel(
    private val ftuGetStartedInvoicingRepository: FtuGetStartedInvoicingRepository =
        getDI().instance(),
    private val tracker: SimpleTrackingPresenter<TrackingObject.GetStartedWithInvoicing> =
        SimpleTrackingPresenter(ScreenName.FTU_DEFAULT_TAX_RATE)
) : ViewModel() {

    init {
        tracker.provideTrackable(TrackingObject.GetStartedWithInvoicing())
    }

    /**
     * Holds the raw field text, so invalid input stays visible until it is validated on confirm.
     */
    private val taxRateFlow = MutableStateFlow(TextFieldValue())
    private val taxInclusiveSelectionFlow = MutableStateFlow(false)
    /**
     * Holds a string resource id for the field error, or null when there is no error.
     */
    private val errorsFlow = MutableStateFlow<Int?>(null)

    /**
     * Until this flow is collected, the UI sees the empty fallback state. On first collection the
     * repository tax seeds the inputs before they are combined. With no rates the field shows
     * "0.0".
     */
    val viewStateFlow: StateFlow<ViewState> = flow {
        val mainTax = ftuGetStartedInvoicingRepository.getOrCreateFirstTax()

        val firstRate = mainTax.rates.firstOrNull()?.value ?: 0.0
        taxRateFlow.value = TextFieldValue(firstRate.toString())
        taxInclusiveSelectionFlow.value = mainTax.inclusive

        combine(
            this@FtuDefaultTaxViewModel.taxRateFlow,
            taxInclusiveSelectionFlow,
            errorsFlow,
        ) { input, taxInclusive, error ->
            ViewState(
                taxRateTextFieldValue = input,
                isInclusive = taxInclusive,
                textFieldErrorRes = error,
            )
        }.collect { emit(it) }
    }.toStateFlow(this, ViewState(TextFieldValue(), isInclusive = false))

    /**
     * Acts as a one-shot event. A StateFlow skips a value equal to its current one, so a second
     * true is only seen after a reset to false.
     */
    private val _nextScreenEventFlow = MutableStateFlow(false)
    val nextScreenEventFlow: StateFlow<Boolean> = _nextScreenEventFlow.asStateFlow()

    data class ViewState(
        val taxRateTextFieldValue: TextFieldValue,
        val isInclusive: Boolean,
        val textFieldErrorRes: Int? = null
    )

    private companion object

    fun onRadioClick(isInclusive: Boolean): Job = viewModelScope.launch {
        taxInclusiveSelectionFlow.emit(isInclusive)
    }

    fun onTaxRateFieldUpdated(value: TextFieldValue): Job = viewModelScope.launch {
        taxRateFlow.emit(value)
        // Any edit clears the previous validation error.
        errorsFlow.emit(null)
    }

    fun confirmNewRate(): Job = viewModelScope.launch {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONFIRM))

        val newTaxRateText = viewStateFlow.value.taxRateTextFieldValue.text
        val isTaxInclusive = viewStateFlow.value.isInclusive
        // On an invalid rate the error is already emitted, so this returns without saving or
        // navigating.
        val validTaxRate = getValidTaxRateOrNull(newTaxRateText) ?: return@launch

        ftuGetStartedInvoicingRepository.updateTax(
            newRate = validTaxRate,
            isInclusive = isTaxInclusive
        )

        _nextScreenEventFlow.emit(true)
    }

    fun useExistingRate(): Job = viewModelScope.launch {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SKIP))

        _nextScreenEventFlow.emit(true)
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackScreenPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun onNavigateToNextScreen(): Job = viewModelScope.launch {
        _nextScreenEventFlow.emit(false)
    }

    /**
     * Checks run in order. "" gives the non-empty error, "abc" fails parsing, "-5" parses to -5.0
     * and is rejected, and "7.5" returns 7.5.
     */
    private suspend fun getValidTaxRateOrNull(newTaxRateText: String): Double? {
        if (newTaxRateText.isEmpty()) {
            errorsFlow.emit(R.string.validation_error_non_empty)
            return null
        }

        val newTaxRateDouble = viewStateFlow.value.taxRateTextFieldValue.text.toDoubleOrNull()
            ?: run {
                errorsFlow.emit(R.string.ftu_default_tax_rate_field_error)
                return null
            }

        if (newTaxRateDouble < 0.0) {
            errorsFlow.emit(R.string.ftu_default_tax_rate_field_error)
            return null
        }

        return newTaxRateDouble
    }
}
