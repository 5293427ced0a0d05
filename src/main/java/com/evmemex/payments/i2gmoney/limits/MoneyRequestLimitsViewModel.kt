/*
 * Backs a form for requesting higher daily and monthly money limits: each text edit is parsed into
 * a MoneyLimitsInput, validated, and written with its error into one StateFlow of UI state.
 * Submitting first launches an analytics coroutine that loads the current limit once and caches it
 * in state. It then revalidates both fields and either shows errors or calls the repository,
 * toggling isLoading and emitting a navigation or snackbar event. Cancel and close navigate up
 * before they record their tracker action.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.payments.i2gmoney.limits.data.MoneyLimit
import com.evmemex.payments.i2gmoney.limits.data.MoneyLimitsInput
import com.evmemex.payments.i2gmoney.limits.data.MoneyLimitsValidationError
import java.text.ParseException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MoneyRequestLimitsViewModel(
    private val repository: MoneyLimitsRepository = MoneyLimitsRepository(),
    private val eventBus: MoneyLimitsEvent = MoneyLimitsEvent(),
    private val tracker: MoneyRequestLimitsTracker = MoneyRequestLimitsTracker()
) : ViewModel() {

    /**
     * Every handler replaces this value through copy(), so fields it doesn't name, such as a
     * cached limit, carry over.
     */
    private val _uiState = MutableStateFlow(MoneyRequestLimitsUiState.EMPTY)
    val uiState: StateFlow<MoneyRequestLimitsUiState>
        get() = _uiState.asStateFlow()

    fun onScreenShown() {
        tracker.trackScreen()
    }

    fun onDailyAmountChanged(input: String) {
        val dailyAmountInput = getInputValue(input)
        val validationError = getValidationError(dailyAmountInput)
        _uiState.value = _uiState.value.copy(
            dailyAmountInput = dailyAmountInput,
            dailyAmountError = validationError
        )
    }

    fun onMonthlyAmountChanged(input: String) {
        val dailyAmountInput = getInputValue(input)
        val validationError = getValidationError(dailyAmountInput)
        _uiState.value = _uiState.value.copy(
            monthlyAmountInput = dailyAmountInput,
            monthlyAmountError = validationError
        )
    }

    /**
     * Text the formatter can't parse, or a null parse result, becomes an input of 0 rather than an
     * exception, so it then fails validation like any other amount.
     */
    private fun getInputValue(input: String) = try {
        MoneyLimitsInput(MoneyLimitsInput.FORMATTER.parse(input)?.toLong() ?: 0)
    } catch (exception: ParseException) {
        MoneyLimitsInput(0)
    }

    /**
     * Errors are computed again here from the stored inputs, so a field never edited still gets
     * its error shown on submit.
     */
    fun onSubmitRequest() {
        trackSubmitRequest()

        val dailyAmountInput = _uiState.value.dailyAmountInput
        val monthlyAmountInput = _uiState.value.monthlyAmountInput
        val dailyAmountError = getValidationError(dailyAmountInput)
        val monthlyAmountError = getValidationError(monthlyAmountInput)
        if (dailyAmountError != null || monthlyAmountError != null) {
            _uiState.value = _uiState.value.copy(
                dailyAmountError = dailyAmountError,
                monthlyAmountError = monthlyAmountError
            )
        } else {
            viewModelScope.launch {
                // Setting isLoading sits inside runCatching, and the also step clears it on both
                // success and failure before either event fires.
                runCatching {
                    _uiState.value = _uiState.value.copy(isLoading = true)
                    repository.requestLimitIncrease(
                        dailyAmountInput.valueInCent,
                        monthlyAmountInput.valueInCent
                    )
                }.also {
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }.onSuccess {
                    eventBus.navigateToRequestSubmission()
                }.onFailure {
                    eventBus.showErrorSnackBar(it)
                }
            }
        }
    }

    /**
     * The empty check comes first, so an input matching both conditions reports EMPTY_AMOUNT.
     */
    fun getValidationError(input: MoneyLimitsInput) = when {
        input.isEmptyAmount -> MoneyLimitsValidationError.EMPTY_AMOUNT
        input.isMoreThanMaxAmount -> MoneyLimitsValidationError.TOO_MUCH_AMOUNT
        else -> null
    }

    /**
     * Inputs and the success flag are read before launching, so the event records the state at the
     * moment of the click. The flag uses errors stored by earlier edits, not the revalidation in
     * onSubmitRequest.
     */
    private fun trackSubmitRequest() {
        val dailyAmountInput = _uiState.value.dailyAmountInput
        val monthlyAmountInput = _uiState.value.monthlyAmountInput
        val isValidationSuccessful = _uiState.value.dailyAmountError == null &&
            _uiState.value.monthlyAmountError == null

        viewModelScope.launch {
            runCatching {
                // getLimits runs only while no limit is cached. If it fails, no onFailure handler
                // runs and the click is simply not tracked.
                _uiState.value.limit ?: repository.getLimits().also {
                    _uiState.value = _uiState.value.copy(limit = it)
                }
            }.onSuccess {
                // Both reports the payout totals, just as Ccp does. Banking replaces null totals
                // with 0, and None records nothing.
                when (val limit = it) {
                    is MoneyLimit.Ccp -> tracker.trackSubmitRequestClicked(
                        dailyAmountInput.valueInCent,
                        monthlyAmountInput.valueInCent,
                        limit.payoutLimits.totalLimits.daily,
                        limit.payoutLimits.totalLimits.monthly,
                        isValidationSuccessful
                    )
                    is MoneyLimit.Banking -> tracker.trackSubmitRequestClicked(
                        dailyAmountInput.valueInCent,
                        monthlyAmountInput.valueInCent,
                        limit.bankAccountSummary.outbound.total.daily ?: 0,
                        limit.bankAccountSummary.outbound.total.monthly ?: 0,
                        isValidationSuccessful
                    )
                    is MoneyLimit.None -> Unit
                    is MoneyLimit.Both -> tracker.trackSubmitRequestClicked(
                        dailyAmountInput.valueInCent,
                        monthlyAmountInput.valueInCent,
                        limit.payoutLimits.totalLimits.daily,
                        limit.payoutLimits.totalLimits.monthly,
                        isValidationSuccessful
                    )
                }
            }
        }
    }

    fun onCancelClicked() {
        onClosed()
        tracker.trackCancelRequestClicked()
    }

    fun onCloseClicked() {
        onClosed()
        tracker.trackDismissClicked()
    }

    fun onClosed() {
        eventBus.navigateUp()
    }
}
