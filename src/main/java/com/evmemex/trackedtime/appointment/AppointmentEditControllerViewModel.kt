/*
 * Connects the appointment edit page's data binding and controller to the
 * AppointmentEdit.ViewModel interface. Clicks and text changes from views in the binding are
 * exposed as observables. Confirm-exit, error, page-result, validation and adapter behaviour are
 * delegated to helper objects built from the same controller. Incoming view states are drawn
 * through render. The dialog methods build their observables from the controller's activity.
 */
package com.evmemex.trackedtime.appointment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageAppointmentEditBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.filterSome
import com.evmemex.rx.toOptional
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.showDateDialog
import com.evmemex.uipattern.showTimeDialog
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.textChangesDatabinding
import com.evmemex.widget.rx.clicks
import com.evmemex.dialog.showConfirmationDialog
import io.reactivex.Observable
import java.util.Date

/**
 * The validation delegate watches the same data binding, and each change in global validity
 * toggles the save menu item's visibility.
 */
class AppointmentEditControllerViewModel internal constructor(
    private val controller: AppointmentEdit.Controller
) : AppointmentEdit.ViewModel,
    ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
    PageResultViewModel<Any> by controller.SimplePageResultViewModel(),
    ValidationViewModel by SimpleValidationViewModel(
        controller.dataBinding,
        onGlobalValidationChanged = controller.toggleMenuItemVisibility(R.id.menu_save)
    ),
    AdapterViewModel<Pair<LinkedDocument, Document>, ViewDataBinding> by BaseAppointmentPage.AppointmentAdapterViewModel(controller.adapter) {

    /**
     * Each click emits the address text at that moment, or an empty string when the text is null,
     * rather than Unit.
     */
    override val addressClicks = (controller.dataBinding as PageAppointmentEditBinding).address.fakeSpinner.clicks()
        .map { (controller.dataBinding as PageAppointmentEditBinding).address.text?.toString() ?: "" }
    /**
     * The four date and time streams emit bare click events, and the consumer decides which picker
     * to open.
     */
    override val startDateClicks = (controller.dataBinding as PageAppointmentEditBinding).startDate.fakeSpinner.clicks()
    override val startTimeClicks = (controller.dataBinding as PageAppointmentEditBinding).startTime.fakeSpinner.clicks()
    override val endDateClicks = (controller.dataBinding as PageAppointmentEditBinding).endDate.fakeSpinner.clicks()
    override val endTimeClicks = (controller.dataBinding as PageAppointmentEditBinding).endTime.fakeSpinner.clicks()
    override val addClientClicks: Observable<Unit> = (controller.dataBinding as PageAppointmentEditBinding).client.clicks()
    override val removeClientClicks: Observable<Unit> = (controller.dataBinding as PageAppointmentEditBinding).removeClient.clicks()
    /**
     * Note edits reach subscribers only after passing through filterValid.
     */
    override val notesChanges: Observable<String> = (controller.dataBinding as PageAppointmentEditBinding).notes.editText.textChangesDatabinding().filterValid()
    /**
     * The mapping discards the menu item event so the stream has the Unit type the interface
     * declares.
     */
    override val saveClicks: Observable<Unit> = controller.menuItemClicks(R.id.menu_save).map { }
    override val addDocumentLinkClicks = (controller.dataBinding as PageAppointmentEditBinding).linkDocument.clicks()
    // Swiping a linked document to the left removes its link
    override val removeDocumentLink = controller.adapter.itemSwipes()
        .filter { (_, direction) -> direction == ItemTouchHelper.LEFT }
        .map { data -> data.first.item?.first.toOptional() }
        .filterSome()
    /**
     * Each state replaces the binding's view state and hands the adapter a list copy of the linked
     * documents.
     */
    override val render: Consumer<AppointmentViewState> = RxUi.ui {
        controller.dataBinding.viewState = it
        controller.adapter.updateData(it.linkedDocuments.toList())
        // Notes are written only into an empty field, so text the user has typed survives later
        // states. For example, with "abc" in the field, a state whose notes are "" leaves "abc" in
        // place.
        if (controller.dataBinding.notesText.isNullOrEmpty())
            controller.dataBinding.notesText = it.notes
        // Deleting is offered only when the controller holds an appointment id.
        controller.dataBinding.deleteable = controller.apptId != null
    }

    override fun showDatePicker(initial: Date, minimum: Date?, maximum: Date?): Observable<Date> {
        // The non-null assertion throws if the controller has no activity when a picker is
        // requested.
        return controller.activity!!.showDateDialog(initial, minimum, maximum)
    }

    override fun showTimePicker(initial: Date): Observable<Date> {
        return controller.activity!!.showTimeDialog(initial)
    }

    /**
     * The dialog's result is mapped to Unit, so subscribers learn only that it was closed.
     */
    override fun showNoClientErrorDialog(): Observable<Unit> {
        return controller.activity!!.showConfirmationDialog(
            message = StringInfo(R.string.appointment_dialog_no_client_message),
            positiveButton = StringInfo(R.string.ok)
        ).map { }
    }

    /**
     * The flag chooses between the maximum-duration message and the minimum message, and both
     * cases share one action button.
     */
    override fun showInvalidEndTimeErrorDialog(violatesMaximumDuration: Boolean): Observable<Unit> {
        return controller.activity!!.showConfirmationDialog(
            message = if (violatesMaximumDuration) StringInfo(R.string.appointment_edit_error_end_time_maximum)
            else StringInfo(R.string.appointment_edit_error_end_time_minimum),
            positiveButton = StringInfo(R.string.appointment_edit_error_end_time_action)
        ).map { }
    }
}
