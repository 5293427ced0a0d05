package com.evmemex.trackedtime

import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.Time
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import io.reactivex.functions.Function
import java.util.Currency
import kotlin.math.roundToLong

/**
 * The parts TimeBillToInvoice.Presenter and Controller bind with, joined to the pieces beside them.
 * Settings come as (show quantity and rate, currency): an existing document's own, else the
 * presets.
 */
internal val settingsStreamFromDocument = Function<Invoice?, Pair<Boolean, Currency>> { invoice ->
    requireNotNull(invoice).content.settings.let { it.showQuantityAndRate to it.currencyCode }
}

internal val settingsStreamFromDefault = Function<Settings, Pair<Boolean, Currency>> { settings ->
    settings.content.documentPresetSettings.let { it.showQuantityAndRate to it.currencyCode }
}

internal val combinedToViewState = BuildViewState

internal val dateTimeCheckedAction = DateAndTimeTapped

internal val notesCheckedAction = NotesTapped

internal val quantityFocusAction = QuantityTapped

internal val rateFocusAction = BillTypeTapped

internal val billTypeAction: (TimeBillToInvoice.BillType) -> TrackingElementAction = { billType ->
    TrackingAction.ButtonTapped(billType.trackingIdentifier)
}

internal val saveAction = AddToInvoiceTapped

internal val pageExitAction = BackTapped

internal fun onSaveNext(model: TimeBillToInvoice.ViewModel) = ShowLoadingConsumer(model)

internal fun onSaveSuccess(model: TimeBillToInvoice.ViewModel) = HideLoadingConsumer(model)

internal fun onSaveError(model: TimeBillToInvoice.ViewModel) = LogBillingError(model)

internal val TimeBillToInvoice.Presenter.documentSave get() = CreateAndBillDocument(this)

/**
 * The new document is tracked by its local id; it has no server id yet.
 */
internal val documentInputAssignedAction: (String) -> TrackingElementAction = { documentId ->
    TrackingAction.InputAssigned("", documentId, InputType.TRACKED_TIME.trackingName)
}

/**
 * Every tracked input carries how many times are being billed.
 */
internal fun <T> TimeBillToInvoice.Presenter.timeCountDataMapping(input: T): MutableMap<String, Any>.() -> Unit = {
    put("count_tracked_time", timeIds.size)
}

internal val Time.durationInHours: Double get() = getDurationInHours()

internal fun Double.convertHoursToSeconds(): Long = (this * 3600).roundToLong()

/**
 * The items total as the bill would make it: flat rate bills each time once at the rate; per hour
 * bills the typed hours for one time, or each time's own hours in bulk.
 */
internal val renderMapper = Function<Pair<TimeBillToInvoice.ViewState, List<Time>>, TimeBillToInvoice.ViewState> { (viewState, times) ->
    val total = when {
        viewState.billType == TimeBillToInvoice.BillType.FLAT_RATE -> viewState.rate * times.size
        viewState.isBulk -> times.sumOf { (it.durationInHours * viewState.rate).roundToLong() }
        else -> (viewState.quantityInFractalHour * viewState.rate).roundToLong()
    }
    viewState.copy(itemsTotal = total)
}

internal fun TimeBillToInvoice.Controller.controllerViewModel(): TimeBillToInvoice.ViewModel =
    TimeBillToInvoiceControllerViewModel(this)
