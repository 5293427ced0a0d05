/*
 * Drives the screen that records a deposit as paid. On entry it checks connectivity and either
 * shows an offline pictogram or loads the document into a list: a pictogram with the remaining
 * amount, a section header, and one radio row per payment method. Everything is published through
 * the single internalState flow. Selecting a method, picking a date and saving each read that
 * state, report to the tracker and replace it with an updated copy, so they only take effect once
 * the loaded MarkPaymentMethodsPaid state is present. Saving sends the chosen method and date to
 * the repository, then opens the returned invoice or shows a snackbar.
 */
package com.evmemex.payments.offline.markaspaid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.StringInfo
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.di.getDI
import com.evmemex.payments.offline.OfflinePaymentsModuleHelper
import com.evmemex.payments.offline.R
import com.evmemex.payments.offline.markaspaid.data.MarkDepositAsPaidRepository
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MarkDepositAsPaidViewModel(
    private val helper: OfflinePaymentsModuleHelper = getDI().instance(),
    private val repository: MarkDepositAsPaidRepository = MarkDepositAsPaidRepository(),
    private val eventBus: ComposeEvent = ComposeEvent,
    private val tracker: MarkDepositAsPaidTracker = MarkDepositAsPaidTracker()
) : ViewModel() {

    /**
     * Rows of the list: Pictogram shows the remaining deposit as formatted money text, Section is
     * a header, and Payment is one selectable method whose isChecked is a var that onCheckChanged
     * changes in place.
     */
    sealed class MarkDepositAsPaidItems {
        data class Pictogram(
            val image: Int,
            val title: Int,
            val description: String
        ) : MarkDepositAsPaidItems()

        data class Section(val title: Int) : MarkDepositAsPaidItems()

        data class Payment(
            val method: PaymentMethods,
            var isChecked: Boolean
        ) : MarkDepositAsPaidItems()
    }

    /**
     * Offline replaces the whole screen when there is no network, while MarkPaymentMethodsPaid
     * carries the rows plus the current selection, date and loading dialog.
     */
    sealed class MarkDepositAsPaidState {
        data class Offline(
            val image: Int,
            val title: Int
        ) : MarkDepositAsPaidState()

        data class MarkPaymentMethodsPaid(
            val data: List<MarkDepositAsPaidItems> = listOf(),
            val loading: Loading = Loading(),
            val datePicked: DatePicker? = null,
            val dataProperties: DataProperties? = null
        ) : MarkDepositAsPaidState()

        /**
         * Holds the method that markedAsPaid will send and the local id used to reload the
         * document.
         */
        data class DataProperties(
            val selected: PaymentMethods,
            val documentLocalId: String
        )

        data class Loading(
            val title: Int = R.string.dialog_title_loading,
            val showLoading: Boolean = true
        )

        /**
         * docDate is filled from the document by markAsPaidState, while date starts as the current
         * time and is later replaced by onDatePicked.
         */
        data class DatePicker(
            val hint: Int = R.string.mark_as_paid_date_picker_hint,
            val docDate: Date = Date(),
            val date: Date = Date()
        )
    }

    /**
     * Starts as MarkPaymentMethodsPaid with an empty list and showLoading true, so the UI shows
     * the loading dialog until state() has emitted a result.
     */
    private val internalState =
        MutableStateFlow<MarkDepositAsPaidState>(MarkDepositAsPaidState.MarkPaymentMethodsPaid())

    /**
     * Returns true only when the current state is MarkPaymentMethodsPaid; on Offline it changes
     * nothing and returns false. The dialog title also falls back to the default loading title.
     */
    private fun hideLoading(): Boolean {
        val markAsPaid = internalState.value
        if (markAsPaid is MarkDepositAsPaidState.MarkPaymentMethodsPaid) {
            internalState.value = markAsPaid.copy(
                loading = MarkDepositAsPaidState.Loading(showLoading = false)
            )
            return true
        }
        return false
    }

    /**
     * The load runs in viewModelScope while internalState is returned at once, so results arrive
     * as later emissions on the same flow. Each call starts another launch.
     */
    fun state(documentId: String): StateFlow<MarkDepositAsPaidState> =
        viewModelScope.launch {
            if (repository.isNetworkConnected()) {
                markAsPaidState(documentId)
            } else {
                offlineState()
            }
        }.let { internalState }

    /**
     * Rows are matched by type, so a method whose type equals that of the passed method ends up
     * checked and every other row is cleared.
     */
    fun onCheckChanged(method: PaymentMethods) {
        val state = internalState.value as? MarkDepositAsPaidState.MarkPaymentMethodsPaid ?: return

        tracker.radioButtonClick(paymentType = method.type)

        state.data.filterIsInstance<MarkDepositAsPaidItems.Payment>().forEach { payment ->
            payment.isChecked = payment.method.type == method.type
        }
            // When dataProperties is null, the rows are changed in place but no new state is
            // emitted. Otherwise the copy differs from the previous value through
            // dataProperties.selected.
            val dataProperties = state.dataProperties?.copy(selected = method)
            if (dataProperties != null) {
                internalState.value = state.copy(dataProperties = dataProperties)
            }
    }

    /**
     * The tap is tracked even when it is ignored. Only the date changes; docDate is kept.
     */
    fun onDatePicked(date: Date) {
        tracker.datePicked()
        val markAsPaid = internalState.value as? MarkDepositAsPaidState.MarkPaymentMethodsPaid
        markAsPaid?.datePicked?.let {
            internalState.value = markAsPaid.copy(
                datePicked = it.copy(date = date)
            )
        }
    }

    fun backPressed() {
        tracker.close()
        eventBus.controllerBack()
    }

    /**
     * Reloads the document by its local id to get the server id. It then switches the dialog to
     * the converting-to-invoice title while the repository call runs.
     */
    fun markedAsPaid(): Job =
        viewModelScope.launch {
            val paymentMethods =
                internalState.value as? MarkDepositAsPaidState.MarkPaymentMethodsPaid ?: return@launch
            val dataProperties = paymentMethods.dataProperties ?: return@launch
            val documentLocalId = dataProperties.documentLocalId
            val document =
                repository.getDocument(documentLocalId)
            val documentId = document.serverId
            val paymentType = dataProperties.selected
            tracker.saveClick()
            internalState.value = paymentMethods.copy(
                loading = MarkDepositAsPaidState.Loading(
                    title = R.string.dialog_converting_to_invoice_title,
                    showLoading = true
                )
            )
            val paid = paymentMethods.datePicked?.date ?: return@launch
            try {
                val id =
                    repository.markDepositAsPaid(
                        documentId = documentId!!,
                        paymentName = paymentType.name,
                        datePicked = paid
                    )
                // Loading is hidden on both the success and failure paths.
                hideLoading()
                helper.openInvoice(id)
            } catch (e: Exception) {
                hideLoading()

                eventBus.showSnackbar(
                    e,
                    StringInfo(R.string.error_mark_deposit_as_paid)
                )
                e.printStackTrace()
            }
        }

    /**
     * Any failure closes the screen through controllerBack: a missing deposit, no method enabled
     * for deposits, or a repository error. Only AlreadyMarkedPaid adds a snackbar first. For
     * example, amountRemaining 0 shows deposit_is_already_paid and then goes back.
     */
    private suspend fun markAsPaidState(
        documentLocalId: String
    ) {
        try {
            tracker.init(documentId = documentLocalId)

            val items = mutableListOf<MarkDepositAsPaidItems>()
            val document = repository.getDocument(documentLocalId)
            val deposit = document.calculation.payments.deposit ?: throw Exception("no deposit found")
            if (deposit.amountRemaining == 0L) {
                throw AlreadyMarkedPaid
            }
            // The first method enabled for deposits becomes the default selection. If none is
            // enabled, the catch below closes the screen.
            val selected =
                document.content.settings.paymentMethods.find { it.enabledInDeposit }
                    ?: throw Exception("no payment method enabled for deposits")

            items.apply {
                add(
                    MarkDepositAsPaidItems.Pictogram(
                        image = R.drawable.ic_pictogram_today_empty_state,
                        title = R.string.mark_as_paid_action_title,
                        description = deposit
                            .amountRemaining
                            .displayTextAsMoney(document.content.settings.currencyCode)
                    )
                )
                add(MarkDepositAsPaidItems.Section(title = R.string.mark_as_paid_action_paid_by))

                // Every method in the settings is listed, including ones not enabled for deposits,
                // and only the row whose type equals selected.type starts checked.
                addAll(
                    document.content.settings.paymentMethods.map { payment ->
                        MarkDepositAsPaidItems.Payment(
                            method = payment,
                            isChecked = payment.type == selected.type
                        )
                    }
                )
            }

            val loading = MarkDepositAsPaidState.Loading(showLoading = false)

            internalState.value = MarkDepositAsPaidState.MarkPaymentMethodsPaid(
                data = items,
                loading = loading,
                datePicked = MarkDepositAsPaidState.DatePicker(
                    docDate = document.content.docDate,
                    date = Date()
                ),
                dataProperties = MarkDepositAsPaidState.DataProperties(
                    selected = selected,
                    documentLocalId = document._id
                )
            )
        } catch (e: Exception) {
            hideLoading()
            if (e is AlreadyMarkedPaid) {
                eventBus.showSnackbar(error = e, text = StringInfo(R.string.deposit_is_already_paid))
            }
            eventBus.controllerBack()
            Timber.e(e)
        }
    }

    /**
     * Replaces the whole state, so the selection, date and save actions do nothing while this
     * state is shown.
     */
    private fun offlineState() {
        internalState.value = MarkDepositAsPaidState.Offline(
            image = R.drawable.ic_pictogram_offline,
            title = R.string.mark_as_paid_action_offline
        )
    }

    /**
     * Used as a marker that the catch in markAsPaidState recognizes with an is check to show the
     * already-paid snackbar.
     */
    private object AlreadyMarkedPaid : Exception("Deposit is already marked as paid")

    // Receiver for the DI lookup in the constructor's default arguments.
    private companion object
}
