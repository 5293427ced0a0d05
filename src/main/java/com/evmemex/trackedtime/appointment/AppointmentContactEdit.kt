/*
 * Drives a page for editing an appointment's contact name, phone and email. The controller exposes
 * the three text fields as streams. The presenter loads the appointment once to render it and to
 * seed its extra state, and writes every text change straight back through the DAO. It also tracks
 * the first edit of each field. When an exit event passes validation and the contact name is
 * empty, the presenter first writes the client's billing name as the name and only then lets the
 * exit continue.
 */
package com.evmemex.trackedtime.appointment

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageEditAppointmentContactBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.SimpleStatefulPresenter
import com.evmemex.controller.StatefulPresenter
import com.evmemex.datastore.bindDaoMutation
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.EphemeralAppointmentDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.trackedtime.formatBillingName
import com.evmemex.trackedtime.formatContactName
import com.evmemex.trackedtime.hasClientReference
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.textChangesDatabinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.Serializable

object AppointmentContactEdit {

    /**
     * Holds whether the contact name is currently empty, plus the client billing name that
     * replaces an empty name on exit.
     */
    data class ExtraState(
        val nameIsEmpty: Boolean,
        val clientName: String
    ) : Serializable

    interface ViewModel : ConfirmExitViewModel, com.evmemex.ViewModel, ValidationViewModel {

        val contactName: Observable<String>
        val phone: Observable<String>
        val email: Observable<String>

        val render: Consumer<ViewState>

    }

    /**
     * Missing contact data renders as an empty string rather than null.
     */
    class ViewState(private val appointment: Appointment) {

        val clientText: CharSequence = appointment.formatBillingName()

        val contactName: String = appointment.content.contact?.name ?: ""
        val contactPhone: String = appointment.content.contact?.phone ?: ""
        val contactEmail: String = appointment.content.contact?.email ?: ""

        /**
         * Equality and hashing use only the wrapped appointment, so view states built from equal
         * appointments count as the same state.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other is ViewState -> appointment == other.appointment
            else -> false
        }

        override fun hashCode(): Int = appointment.hashCode()

        override fun toString(): String = "ViewState(appointment=$appointment)"
    }

    class Presenter(private val appointmentId: String) :
        com.evmemex.Presenter<ViewModel>,
        StatefulPresenter<ExtraState> by SimpleStatefulPresenter(),
        TrackingPresenter<TrackingObject.Input> by SimpleTrackingPresenter(
            screenName = ScreenName.APPOINTMENT_CONTACT
        ) {

        private val appointmentDao: EphemeralAppointmentDao by LazyInjector.instance()

        override fun bind(viewModel: AppointmentContactEdit.ViewModel, subs: CompositeDisposable) {
            // Only the first loaded result is used, so later DAO emissions, including those caused
            // by this page's own edits, never re-render the fields.
            val viewState = appointmentDao[appointmentId].async().takeResults()
                .take(1)
                .doOnNext {
                    // Throws IllegalStateException and ends the stream when the appointment has no
                    // client reference, so nothing renders.
                    check(it.hasClientReference) { "editing appointment contact with no client reference " + it.serverId }
                    // Seeds stateSubject before any exit event can read it. The client name
                    // becomes an empty string when the billing client or its content is missing.
                    stateSubject.onNext(
                        ExtraState(
                            nameIsEmpty = it.formatContactName().isEmpty(),
                            clientName = it.content.billingClient.client?.content?.billingName ?: ""
                        )
                    )
                }
                .map {
                    // Registers the appointment as the tracked input before the first render.
                    provideTrackable(TrackingObject.Input(it._id, it.serverId, InputType.APPOINTMENT))
                    AppointmentContactEdit.ViewState(it)
                }
                .share()

            subs += viewState.bind(viewModel.render)

            // Shared so one subscription to the text field feeds the DAO write, the empty-name
            // flag and tracking.
            val contactName = viewModel.contactName.share()
            subs += contactName.bindDaoMutation(appointmentDao, appointmentId) { editContact { name = it } }
            // Edits that arrive before the appointment has loaded are dropped, because
            // stateSubject has no value yet. For example, typing "Ann" sets nameIsEmpty to false,
            // and clearing the field sets it back to true.
            subs += contactName
                .filter { stateSubject.value != null }
                .subscribe { updateState(stateSubject.value!!.copy(nameIsEmpty = it.isNullOrEmpty())) }

            val phone = viewModel.phone.share()
            subs += phone.bindDaoMutation(appointmentDao, appointmentId) { editContact { this.phone = it } }

            val email = viewModel.email.share()
            subs += email.bindDaoMutation(appointmentDao, appointmentId) { editContact { this.email = it } }

            // distinct keeps each identifier only once per bind, so typing in the name field five
            // times logs NAME a single time.
            subs += Observable.merge(
                contactName.map { InputIdentifier.Button.NAME },
                phone.map { InputIdentifier.Button.PHONE },
                email.map { InputIdentifier.Button.EMAIL }
            ).distinct()
                .subscribe { button ->
                    trackAction(TrackingAction.ButtonTapped(button))
                }

            // On a valid exit, an empty contact name falls back to the client's billing name
            val exitResults = viewModel.pageExitEvents
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                .map { viewModel.validateInputs() }
                .filterTrue()
                .takeLatestFrom(stateSubject)
                .switchMap { extraState ->
                    if (extraState.nameIsEmpty) {
                        // Completion of the write is turned into one Unit, so the page continues
                        // exiting only after the fallback name is saved. Because of switchMap, a
                        // newer exit event discards a write still pending from an earlier one.
                        appointmentDao.mutate(appointmentId) { editContact { name = extraState.clientName } }
                            .async()
                            .onCompleteEmitUnit()
                    } else {
                        // The name already has text, so the exit continues at once with no write.
                        Observable.just(Unit)
                    }
                }

            // Exit events that fail validation never reach continueExiting, so the page stays
            // open.
            subs += exitResults.bind(viewModel.continueExiting)
        }

        /**
         * An appointment with no contact yet gets a new one holding the edit, so the edit is kept.
         */
        private fun MutableAppointment.editContact(block: MutableAppointment.MutableContent.MutableContact.() -> Unit) {
            // Edits the existing contact in place. When there is no contact, the same block builds
            // a new one, which then replaces the null contact.
            val contact = content.contact
            if (contact != null) contact.block()
            else content.contact = Appointment.Content.Contact.newInstance(block) as MutableAppointment.MutableContent.MutableContact
        }

    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageEditAppointmentContactBinding>(args) {

        override val toolbarTitle: String by bindString(R.string.appointment_contact_edit_title)
        override val layoutId: Int = R.layout.page_edit_appointment_contact
        /**
         * The constructor throws if the bundle lacks "appointmentId". The create function below
         * always sets it.
         */
        override val presenter: Presenter = Presenter(appointmentId = args.getString("appointmentId")!!)

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // Reformats phone text as it is typed.
            dataBinding.phone.editText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }

        override fun viewModel(): ViewModel = object :
            ConfirmExitViewModel by SimpleConfirmExitViewModel(),
            ViewModel,
            ValidationViewModel by SimpleValidationViewModel(dataBinding) {

            // Each field's raw text changes pass through onNextValidate before they reach the
            // presenter.
            override val contactName: Observable<String> = dataBinding.name.editText.textChangesDatabinding().onNextValidate()
            override val phone: Observable<String> = dataBinding.phone.editText.textChangesDatabinding().onNextValidate()
            override val email: Observable<String> = dataBinding.email.editText.textChangesDatabinding().onNextValidate()

            // Setting the binding's viewState supplies the client text and the initial field
            // values to the layout.
            override val render: Consumer<ViewState> = RxUi.ui { dataBinding.viewState = it }

        }

        companion object {
            /**
             * Stores the id under the same key that the constructor reads back.
             */
            fun create(appointmentId: String) = Controller(Bundle().apply { putString("appointmentId", appointmentId) })
        }

    }

}
