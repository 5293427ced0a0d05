/*
 * Turns the job contact detail screen's clicks into one command stream and sends rendered state
 * and effects back to the screen. Menu and view clicks are each shared, so one click can feed both
 * its action command and a tracking command. Exit confirmation, validation, loading, page results
 * and permissions are handed to helper objects built from the controller. A save is validated
 * before it becomes a command. A contact import needs READ_CONTACTS and returns its data through
 * page results, while removal waits for a confirmation dialog.
 */
package com.evmemex.jobs.pages.contacts

import android.Manifest
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.controller.filterSuccess
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.dropdownExpands
import com.evmemex.jobs.R
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.TrackerCommand
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewState
import com.evmemex.rebar.ui.components.textfield.TextField
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.rx.mapNotNull
import com.evmemex.selectedItemClicks
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.uipattern.SimpleValidationViewModel2
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Building this object needs controller.activity to be non-null, or each !! throws. The permission
 * helper also needs that activity to be a FragmentActivity, or the cast fails.
 */
class JobsContactViewModel(
    private val controller: JobsContactController
) : JobContactDetailView,
    ConfirmExitViewModel2 by controller.SimpleConfirmExitViewModel2(),
    ValidationViewModel by SimpleValidationViewModel2(
        controller.viewBinding.root
    ),
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    PageResultViewModel<Any?> by controller.SimplePageResultViewModel<Any?>(PickContactResultMapper),
    PermissionViewModel by SimplePermissionViewModel(controller.activity!! as FragmentActivity) {

    /**
     * share() lets commands and trackingCommandStream both subscribe to the same menu-click source
     * through one upstream subscription.
     */
    private val saveClicks = controller.menuItemClicks(R.id.job_contact_save).share()

    private val editClicks = controller.menuItemClicks(R.id.contact_edit).share()
    private val removeContactClicks = controller.menuItemClicks(R.id.contact_remove).share()

    private val emailClicks = controller.viewBinding.emailAction.clicks().share()
    private val phoneClicks = controller.viewBinding.phone.clicks().share()
    private val smsClicks = controller.viewBinding.sms.clicks().share()
    private val importContactClicks = controller.viewBinding.importContact.clicks().share()

    /**
     * Focus is cleared before validation runs. A click that fails validateInputs is dropped here,
     * but trackingCommandStream still emits TrackSave for it because it maps saveClicks on its
     * own. Removal uses switchMap, so a new remove click drops any pending dialog and only the
     * latest answer can emit.
     */
    override val commands: Observable<JobsContactCommand> = saveClicks
        .doOnNext { controller.viewBinding.root.clearFocus() }
        .filter { validateInputs(arrayOf<View>(controller.viewBinding.root), null, false) }
        .map<JobsContactCommand> {
            SaveCommandOnMenu(controller)(it)
        }
        .mergeWith(pageExitEvents.map { JobsContactCommand.Exit })
        .mergeWith(clickContacts())
        .mergeWith(fillFromContactBook())
        .mergeWith(emailClicks.map { JobsContactCommand.OpenMail })
        .mergeWith(phoneClicks.map { JobsContactCommand.OpenPhone })
        .mergeWith(smsClicks.map { JobsContactCommand.OpenSms })
        .mergeWith(editClicks.map { JobsContactCommand.Edit })
        .mergeWith(removeContactClicks.switchMap { removeContact() })
        .mergeWith(trackingCommandStream())

    override val renderViewState: Consumer<JobsContactViewState> = RxUi.ui(uiAction = RenderViewStateHandler(controller, this))

    override val renderViewEffect: Consumer<JobsContactViewEffect> = RxUi.ui(uiAction = RenderViewEffectHandler(this, controller))

    // Emits Delete, then TrackDelete, only when the dialog returns true; a false answer emits nothing.
    internal fun removeContact(): Observable<JobsContactCommand> = controller.activity!!.showConfirmationDialog(
        message = StringInfo(R.string.job_remove_contact_dialog_title),
        positiveButton = StringInfo(com.evmemex.invoice2goplus.R.string.job_confirmation_delete_positive_button),
        negativeButton = StringInfo(com.evmemex.invoice2goplus.R.string.job_confirmation_exit_negative_button)
    )
        .filter {
            // Only a true answer passes, so RemoveContactCommands always receives true.
            it
        }
        .switchMap { RemoveContactCommands(it) }

    // With no validation given, the field keeps no validator.
    internal fun setData(field: TextField, inputText: String?, validation: EditTextValidator? = null) {
        field.onData(TextFieldData(inputText = inputText, validator = SetDataValidatorHandler(validation)))
    }

    /**
     * An import click becomes OpenContact only after filterPermissionAllowed confirms
     * READ_CONTACTS. The StringInfo is the error message passed along with that check.
     */
    private fun clickContacts(): Observable<JobsContactCommand.OpenContact> = filterPermissionAllowed(
        importContactClicks,
        Manifest.permission.READ_CONTACTS,
        StringInfo(R.string.permission_error_contacts)
    )
        .map { ClickContactsCommand(it) }

    /**
     * Only successful results for REQUEST_CODE_PICK_CONTACT are used. Each one is mapped on the
     * computation scheduler, and results the mapper turns into null are dropped. The Import
     * command is then handed back on the main thread.
     */
    fun fillFromContactBook(): Observable<JobsContactCommand.Import> = pageResults
        .filterSuccess<Any>(JobsContactController.REQUEST_CODE_PICK_CONTACT)
        .observeOn(Schedulers.computation())
        .mapNotNull { ContactFromBookMapper(it) }
        .map { JobsContactCommand.Import(it) }
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Tracking commands fire on every raw click, before any validation, permission or confirmation
     * step. A role dropdown expansion counts only when its flag is true, and each selected role is
     * tracked with its String value.
     */
    private fun trackingCommandStream(): Observable<TrackerCommand> = Observable.mergeArray(
            saveClicks.map { TrackerCommand.TrackSave },
            editClicks.map { TrackerCommand.TrackEdit },
            removeContactClicks.map { TrackerCommand.RemoveContact },
            emailClicks.map { TrackerCommand.EmailClicks },
            phoneClicks.map { TrackerCommand.PhoneClicks },
            smsClicks.map { TrackerCommand.SmsClicks },
            importContactClicks.map { TrackerCommand.ChooseContact },
            controller.viewBinding.inputRole.dropdownExpands()
                .filterTrue()
                .map { TrackerCommand.TrackRole },
            controller.viewBinding.inputRole.selectedItemClicks<String>()
                .map { TrackerCommand.RoleSelected(it) }
        )
}
