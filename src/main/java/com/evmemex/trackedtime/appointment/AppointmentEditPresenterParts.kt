/*
 * Gives the names AppointmentEdit.Presenter and Controller bind with, each pointing at a piece
 * defined beside it. The vals are shared objects, while the functions taking a presenter, view
 * model or controller build a new instance on each call.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument
import io.reactivex.functions.Function

/**
 * The parts AppointmentEdit.Presenter and Controller bind with, joined to the pieces beside them.
 */
internal fun viewStateConsumer(presenter: AppointmentEdit.Presenter) = ProvideTrackableConsumer(presenter)

/**
 * Links whose document is not found locally are left out of the view state.
 */
internal fun linkedDocumentsMapper(links: List<LinkedDocument>, appointment: Appointment) =
    Function<List<Document>, AppointmentViewState> { documents ->
        val (appt, linked) = LinkedDocumentsByAppointment(links, appointment).invoke(documents)
        // Links mapped to a null document are dropped before the values are narrowed to non-null.
        // Example: links A and B with only A's document found give a state holding just A.
        AppointmentViewState(appt, linked.filterValues { it != null }.mapValues { it.value!! })
    }

internal val addressClickSubscriber = AppointmentEditPresenterBindBillingAddressClick

internal val appointmentMutation = AppointmentEditPresenterBindAddressResult

/**
 * Each picker factory takes the view model and returns a new function per call.
 */
internal fun startDateSwitch(viewModel: AppointmentEdit.ViewModel) = StartDatePickerFunction(viewModel)

internal fun startTimeSwitch(viewModel: AppointmentEdit.ViewModel) = StartTimePickerFunction(viewModel)

internal fun endDateSwitch(viewModel: AppointmentEdit.ViewModel) = EndDateTimePickerFunction(viewModel)

internal fun endTimeSwitch(viewModel: AppointmentEdit.ViewModel) = EndTimePickerFunction(viewModel)

internal val startDateMutation = SetStartDateAction

internal val startTimeMutation = SetStartDateCopyAction

internal val endDateMutation = SetDurationAction

/**
 * The picked end time is stored as a duration in seconds from the start date, capped at the
 * maximum allowed.
 */
internal val endTimeMutation = AppointmentEditPresenterBindEndTime

internal val isAddClientClick = NoClientReferencePredicate

internal val isEditClientClick = HasClientReferencePredicate

internal val addClientSubscriber = AppointmentEditPresenterBindAddClient

internal val notesMutation = AppointmentEditPresenterBindNotes

internal val linkDocsSubscriber = AppointmentEditPresenterBindLinkDocuments

/**
 * Linking uses the presenter's appointment id; a failure goes to the view model's error UI and
 * does not end the stream.
 */
internal fun documentLinkSwitch(presenter: AppointmentEdit.Presenter, viewModel: AppointmentEdit.ViewModel) =
    AppointmentEditPresenterBindDocumentLink(presenter, viewModel)

/**
 * A save without a client shows the no-client error instead; one with a client goes on.
 */
internal val savePredicate = AppointmentEditPresenterBindNoClient

/**
 * Every state that passed savePredicate is mapped to the no-client dialog.
 */
internal fun saveSwitch(viewModel: AppointmentEdit.ViewModel) = AppointmentEditPresenterBindNoClientError(viewModel)

/**
 * The exact inverse of savePredicate: only states with a linked client pass.
 */
internal val validPredicate = AppointmentEditPresenterBindHasClient

internal fun appointmentViewModel(controller: AppointmentEdit.Controller): AppointmentEdit.ViewModel =
    AppointmentEditControllerViewModel(controller)
