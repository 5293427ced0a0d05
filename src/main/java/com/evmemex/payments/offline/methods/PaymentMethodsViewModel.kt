/*
 * Drives a screen for adding or editing an offline "other" payment method, keeping everything the
 * UI shows in one MutableStateFlow. data() loads either a create list of every method as a radio
 * row or an edit list for one type. saveEnabled() and getStringData() are mapped from that same
 * state. Text edits store the description and toggle saving. Back presses and dialog answers
 * decide whether to save, delete or discard, report each step to the tracker, and leave the screen
 * through the event bus.
 */
package com.evmemex.payments.offline.methods

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.secondary.PaymentMethods
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.payments.offline.R
import com.evmemex.payments.offline.data.PaymentMethodsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Defaults let the class be built without arguments; tests can pass their own repository, event
 * bus and tracker.
 */
class PaymentMethodsViewModel constructor(
    private val repository: PaymentMethodsRepository = PaymentMethodsRepository(),
    private val eventBus: ComposeEvent = ComposeEvent,
    private val tracker: SettingsOfflinePaymentsTracker = SettingsOfflinePaymentsTracker()
) : ViewModel()  {

    /**
     * Rows rendered in list order; the builders below fix that order.
     */
    sealed class PaymentMethodItems {
        /**
         * enabled comes from toMethod as the inverse of enabledInSettings, so a method already on
         * in settings is shown as not selectable.
         */
        data class Method(
            val name: String,
            val type: PaymentType,
            val checked: Boolean,
            val enabled: Boolean,
            val details: String,
            val hint: String
        )  : PaymentMethodItems()

        data class EditMethod(val name: String): PaymentMethodItems()

        object Divider : PaymentMethodItems()

        data class Section(@StringRes val titleRes: Int): PaymentMethodItems()

        data class Footer(@StringRes val titleRes: Int): PaymentMethodItems()

        data class TextField(val details: String, val hint: String) : PaymentMethodItems()
        data class DeleteMethod(@StringRes val titleRes: Int, @DrawableRes val imageRes: Int) : PaymentMethodItems()
    }

    /**
     * Defaults are the save-changes dialog texts; deleteShowDialog swaps in the delete texts.
     */
    data class StringData(
        @StringRes val dialogTitleRes: Int = R.string.dialog_save_payment_method,
        @StringRes val dialogPositiveButtonRes: Int = R.string.dialog_button_positive,
        @StringRes val dialogNegativeButtonRes: Int = R.string.dialog_button_discard_changes,
        @StringRes val toolbarActionMenuRes: Int = R.string.edit_payment_menu_item_save,
        @StringRes val toolbarContentDescriptionRes: Int = R.string.other_payment_methods_back
    )

    private val internalState = MutableStateFlow(PaymentMethodState())

    /**
     * Each call launches a fresh load and returns a new StateFlow that starts as an empty list
     * until the load finishes. The load replaces the whole state, so the description, save flag
     * and dialog flag return to their defaults.
     */
    fun data(paymentType: PaymentType?): StateFlow<List<PaymentMethodItems>> {
        viewModelScope.launch {
            // The tracker receives true when the screen is creating, that is when no type is
            // given.
            tracker.init(paymentType == null)

            val list = paymentType?.let { getEditState(it) } ?: getCreateState()
            internalState.value = PaymentMethodState(
                list
            )
        }
        return toStateFlow(internalState.map {
                it.data
            },
            emptyList())
    }

    /**
     * Items are checked before sorting. For repository order A(on in settings), C(off), B(off), C
     * gets checked even if B sorts first by ordinal.
     */
    private suspend fun getCreateState(): List<PaymentMethodItems> {
        var addedDisabled: Boolean = false
        val list = repository
            .getPaymentMethods()
            .map { paymentMethods ->
                toMethod(paymentMethods).let {
                    if (!paymentMethods.enabledInSettings && !addedDisabled) {
                        addedDisabled = true
                        it.copy(checked = true)
                    } else {
                        it
                    }
                }
            }
            .sortedBy { it.type.ordinal }

        // If every method is already on in settings, nothing is checked, and the list ends with
        // the Divider and no text section.
        val extraList = list
            .firstOrNull { it.checked }
            ?.let { method ->
                addPaymentMethodSection(
                    details = method.details,
                    hint = method.hint
                )
            } ?: emptyList()

        return list + PaymentMethodItems.Divider + extraList
    }

    /**
     * paymentDescription is a var and is changed in place by updatePaymentDescription rather than
     * through copy().
     */
    private data class PaymentMethodState(
        val data: List<PaymentMethodItems> = emptyList(),
        val saveEnabled: Boolean = false,
        val stringData: StringData = StringData(),
        var paymentDescription: String = "",
        val isDeleteCalled: Boolean = false
    )

    fun saveEnabled() = toStateFlow(internalState.map { it.saveEnabled }, false)

    /**
     * The whole state is replaced, so the typed description is cleared and saving is turned off
     * again. The text field is refilled with the chosen method's stored details.
     */
    fun onRadioButtonCheck(method: PaymentMethodItems.Method) {
        tracker.radioButtonClick(method.type)
        val list = internalState.value.data
            .filterIsInstance<PaymentMethodItems.Method>()
            .map { oldItem ->
                oldItem.copy(checked = oldItem.type == method.type)
            } + PaymentMethodItems.Divider + addPaymentMethodSection(
                details = method.details,
                hint = method.hint
            )
        internalState.value = PaymentMethodState(list)
    }
    /**
     * Row order is Section, TextField, then Divider and DeleteMethod only when a type is given
     * (edit mode), then Footer.
     */
    private fun addPaymentMethodSection(details: String, hint: String, paymentType: PaymentType? = null): List<PaymentMethodItems> {
        return buildList {
            add(
                PaymentMethodItems.Section(
                    titleRes = R.string.payment_methods_section_title,
                )
            )
            add(
                PaymentMethodItems.TextField(
                    details = details,
                    hint = hint
                )
            )
            if (paymentType != null) {
                add(PaymentMethodItems.Divider)
                add(
                    PaymentMethodItems.DeleteMethod(
                        titleRes = R.string.cpo_delete_payment_method,
                        imageRes = R.drawable.ic_baseline_delete_outline_24
                    )
                )
            }
            add(
                PaymentMethodItems.Footer(
                    titleRes = R.string.other_payment_methods_footer,
                )
            )
        }
    }

    fun getStringData() = toStateFlow(internalState.map { it.stringData }, StringData())

    /**
     * Edit layout: the method's name row, a Divider, then the text section including the delete
     * row.
     */
    private suspend fun getEditState(paymentType: PaymentType): List<PaymentMethodItems> {
        val paymentMethod = repository.getPaymentMethodFromType(paymentType)

        return buildList {
            add(
                PaymentMethodItems.EditMethod(
                    name = paymentMethod.name
                )
            )
            add(PaymentMethodItems.Divider)
            addAll(
                addPaymentMethodSection(
                    details = paymentMethod.details,
                    hint = paymentMethod.hint,
                    paymentType = paymentType
                )
            )
        }
    }

    private fun toMethod(paymentMethods: PaymentMethods) = PaymentMethodItems.Method(
        name = paymentMethods.name,
        type = paymentMethods.type,
        checked = false,
        enabled = !paymentMethods.enabledInSettings,
        details = paymentMethods.details,
        hint = paymentMethods.hint
    )

    /**
     * Compares with the last stored text, not the method's saved details. From "" typing "ab"
     * enables saving, sending "ab" again disables it, and any blank text disables it.
     */
    fun updatePaymentDescription(text: CharSequence) {
        val enabled = if (internalState.value.paymentDescription == text.toString()) {
            false
        } else {
            text.isNotBlank()
        }
        // Changed in place first so the copy on the next line carries the new text into the new
        // state.
        internalState.value.paymentDescription = text.toString()
        internalState.value = internalState.value.copy(saveEnabled = enabled)
    }

    /**
     * Returns true only when a dialog must be shown, which happens when editing with unsaved text.
     * Creating always exits without asking. The dialog texts are reset to the save variant, and
     * the delete flag is cleared so closeDialog takes the save/discard branch.
     */
    fun shouldShowDialogOrExit(paymentType: PaymentType?): Boolean {
        when {
            paymentType == null || (paymentType != null && !internalState.value.saveEnabled) -> {
                close()
                return false
            }
            else -> {
                tracker.showDialog()
                internalState.value = internalState.value.copy(
                    stringData = StringData(),
                    isDeleteCalled = false
                )
                return true
            }
        }
    }

    private fun close() {
        tracker.close()
        eventBus.controllerBack()
    }

    /**
     * Returns without leaving the screen when no text was entered, or, when creating, when no
     * radio row is checked. The type comes from the argument, or else from the checked row.
     */
    fun saveAndExit(paymentType: PaymentType?, track: Boolean = true) {
        if (internalState.value.paymentDescription.isEmpty()) {
            return
        }

        val pt = paymentType ?: internalState.value.data
            .filterIsInstance<PaymentMethodItems.Method>()
            .find { it.checked }
            ?.type ?: return

        // closeDialog passes track = false because it has already logged its own save event.
        if (track) {
            tracker.saveTapped(pt)
        }
        repository.saveMethod(
            paymentType = pt,
            paymentDetails = internalState.value.paymentDescription,
            enabled = true
        )
        close()
    }

    /**
     * Only edit mode can delete. The flag set here makes closeDialog treat a positive answer as
     * removal.
     */
    fun deleteShowDialog(paymentType: PaymentType?) : Boolean {
        return if (paymentType == null) {
            false
        } else {
            val newData = internalState.value.stringData.copy(
                dialogTitleRes = R.string.dialog_delete_payment_method,
                dialogPositiveButtonRes = R.string.dialog_button_remove,
                dialogNegativeButtonRes = R.string.dialog_button_cancel
            )
            internalState.value = internalState.value.copy(
                stringData = newData,
                isDeleteCalled = true
            )
            tracker.showDialog()
            true
        }
    }

    /**
     * close is the positive answer. Delete with yes clears the details, disables the method and
     * exits. With no delete flag, a yes with a type saves, and anything else discards and exits.
     * Delete with no stays on the screen.
     */
    fun closeDialog(close: Boolean, paymentType: PaymentType?) {
        val isDeleteCalled = internalState.value.isDeleteCalled
        when {
            isDeleteCalled && close && paymentType != null -> {
                repository.saveMethod(
                    paymentType = paymentType,
                    paymentDetails = "",
                    enabled = false
                )
                tracker.removePaymentDialog(paymentType)
                close()
            }
            !isDeleteCalled -> {
                if (close && paymentType != null) {
                    tracker.saveDialogTapped(paymentType)
                    // saveAndExit may return early on empty text, leaving the screen open.
                    saveAndExit(paymentType, false)
                } else {
                    tracker.discardChangesDialogTapped()
                    close()
                }
            }
            else -> {
                tracker.dialogCancelTapped()
            }
        }
    }

    /**
     * A null type means create mode, matching data() and shouldShowDialogOrExit.
     */
    fun titleTextRes(paymentType: PaymentType?): Int {
        return if (paymentType == null) {
            R.string.add_other_payment_methods_title // We are creating an Other Payment Method
        } else {
            R.string.edit_other_payment_methods_title // We are editing an Other Payment Method
        }
    }
}
