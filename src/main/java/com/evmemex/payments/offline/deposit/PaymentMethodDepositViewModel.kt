/*
 * Keeps the per-document list of payment methods that can be toggled for deposits and exposes it
 * as a StateFlow of display items. state() loads the methods enabled in settings into one shared
 * internal state, and both exposed flows are derived from it. onToggled saves a change through the
 * repository and then reloads the list. If the change would switch off the last deposit method
 * while online payments are off, it raises a dialog instead, which dialogDismissed clears. Toggles
 * and dialog events are also reported to the tracker.
 */
package com.evmemex.payments.offline.deposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.payments.offline.data.PaymentMethodsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PaymentMethodDepositViewModel(
    private val repository: PaymentMethodsRepository = PaymentMethodsRepository(),
    private val eventBus: ComposeEvent = ComposeEvent,
    private val tracker: DepositOfflinePaymentTracker = DepositOfflinePaymentTracker()
) : ViewModel() {

    private data class PaymentMethodState(
        val methods: List<PaymentMethods> = emptyList(),
        val onlinePaymentsEnabled: Boolean = false,
        val showDialog: Boolean = false
    )

    data class DepositPaymentMethodItems(
        val name: String,
        val details: String,
        val type: PaymentType,
        val checked: Boolean
    )

    private val internalState = MutableStateFlow(PaymentMethodState())
    /**
     * The dialog is only visible while online payments are off, so a true showDialog has no effect
     * when they are on.
     */
    val showDialog: StateFlow<Boolean> = toStateFlow(
        internalState.map { it.showDialog && !it.onlinePaymentsEnabled },
        false
    )

    /**
     * Each call starts a new load and returns a new mapped flow over the same shared state; let
     * discards the launched Job.
     */
    fun state(
        documentId: String,
        documentType: DocumentType,
        onlinePaymentsEnabled: Boolean
    ): StateFlow<List<DepositPaymentMethodItems>> = viewModelScope.launch {
        tracker.init(documentId)
        val paymentMethodsForDocuments =
            repository.getPaymentMethodsForDocument(documentId, documentType)
                .filter { it.enabledInSettings }
        internalState.value =
            PaymentMethodState(
                paymentMethodsForDocuments,
                onlinePaymentsEnabled = onlinePaymentsEnabled
            )
    }.let {
        toStateFlow(
            internalState.map { state ->
                state.methods.map {
                    DepositPaymentMethodItems(
                        it.name,
                        it.details,
                        it.type,
                        it.enabledInDeposit
                    )
                }
            },
            emptyList()
        )
    }


    fun backPressed() {
        eventBus.controllerBack()
    }

    fun onToggled(
        documentId: String,
        documentType: DocumentType,
        type: PaymentType,
        checked: Boolean
    ) {
        tracker.toggleTapped(type, checked)

        val atLeastOne = internalState.value.methods.filter { it.enabledInDeposit }
        // A type not in the loaded list ends the call silently, after the tap has already been
        // tracked.
        val newState = internalState.value.methods.firstOrNull { it.type == type } ?: return
        // Example: if exactly one method is on for deposits, the user unchecks it, and online
        // payments are off, the toggle is blocked and the repository is not called.
        if (atLeastOne.size == 1 && !checked && !internalState.value.onlinePaymentsEnabled) {
            tracker.showDialog()
            internalState.value = internalState.value.copy(showDialog = true)
            return
        }

        viewModelScope.launch {
            repository.enableInDeposits(
                documentId = documentId,
                documentType = documentType,
                method = newState,
                enabled = checked
            )
            val paymentMethodsForDocuments =
                repository.getPaymentMethodsForDocument(documentId, documentType)
                    .filter { it.enabledInSettings }
            // Reloading after the write keeps the items in line with what the repository stored;
            // copy preserves showDialog and onlinePaymentsEnabled.
            internalState.value = internalState.value.copy(methods = (paymentMethodsForDocuments))
        }
    }

    fun dialogDismissed() {
        tracker.trackDialogDismissed()
        // Only the flag is reset; the blocked toggle is not applied.
        internalState.value = internalState.value.copy(showDialog = false)
    }

}
