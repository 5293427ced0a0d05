/*
 * Drives an email composer for a stored document as one Rx loop. The Controller turns text fields,
 * clicks, a menu item and a contact-picker result into streams on its ViewModel. The Presenter
 * maps each stream to a Command, merges them all and folds them through reducer into a single
 * ViewState, which is rendered back through the data binding. On a send click it turns that state
 * into email parameters for the send workflow. The workflow's results are split by subtype into a
 * cancellable sending snackbar, navigation back, a validation dialog or a failure snackbar.
 */
package com.evmemex.document.email

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.birbit.android.jobqueue.JobManager
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.app.databinding.PageInAppEmailBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.docNumberLabel
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.kDaoClass
import com.evmemex.datastore.model.localizedName
import com.evmemex.di.getDI
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.job.SendInvoiceJob
import com.evmemex.network.RxNetwork
import com.evmemex.page.enableToolbarClose
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.rx.withLog
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.PermissionViewModel
import com.evmemex.uipattern.SimplePermissionViewModel
import com.evmemex.widget.textChangesDatabinding
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

object InAppEmail {

	/**
	 * Screen controller that builds the ViewModel from the data binding and hands it to a
	 * Presenter rebuilt from the controller's arguments.
	 */
	class Controller(bundle: Bundle? = null) : BaseDataBindingController<ViewModel, PageInAppEmailBinding>(bundle) {
		override val layoutId = R.layout.page_in_app_email
		override val toolbarTitle by bindString(R.string.email_composer_toolbar_title)

		override val menuResId: Int? = R.menu.in_app_email

		companion object {
			fun create(params: Params): Controller {
				return Controller(params.asBundle())
			}
		}

		/**
		 * Params(args) uses the Bundle constructor, so the arguments must have been written by
		 * create or asBundle, or construction throws.
		 */
		override val presenter: Presenter = Presenter(params = Params(args))

		override fun setupToolbar(toolbar: Toolbar) {
			super.setupToolbar(toolbar)
			enableToolbarClose(toolbar)
		}

		override fun onPostCreateView(view: View) {
			super.onPostCreateView(view)
			dataBinding.chooseFromContact.onData(
				StringInfo(R.string.email_composer_import_contact)
			)
			dataBinding.payButton.onData(
				StringInfo(R.string.email_composer_review_and_pay)
			)
			dataBinding.notifyUsButton.onData(
				StringInfo(R.string.notify_us)
			)

			// Each of the three fields gets its own adapter instance rather than a shared one.
			dataBinding.recipientsInput.setAdapter(EmailSuggestionAutoCompleteAdapter())
			dataBinding.ccInput.setAdapter(EmailSuggestionAutoCompleteAdapter())
			dataBinding.bccInput.setAdapter(EmailSuggestionAutoCompleteAdapter())
		}

		override fun viewModel(): ViewModel {
			// Requires a live activity when called, because checkNotNull throws otherwise. The
			// page-result mapper yields either the picked address string or Unit, and the
			// Presenter relies on that difference to drop empty picks.
			return object : ViewModel,
				PermissionViewModel by SimplePermissionViewModel(
					checkNotNull(activity) { "Activity GONE" } as FragmentActivity
				),
				PageResultViewModel<Any> by SimplePageResultViewModel<Any>({ _, _, intent ->
					// The picked contact row's address; a result without one maps to Unit and is dropped.
					intent?.data?.let { uri ->
						activity?.contentResolver?.query(uri, arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS), null, null, null)?.use { cursor ->
							if (cursor.moveToFirst()) cursor.getString(0) else null
						}
					} ?: Unit
				}) {

				override val subjectChanges: Observable<String> =
					dataBinding.subject.textChangesDatabinding()
				override val ccChanges: Observable<String> =
					dataBinding.ccInput.textChangesDatabinding()
				override val bccChanges: Observable<String> =
					dataBinding.bccInput.textChangesDatabinding()
				override val recipientChanges: Observable<String> =
					dataBinding.recipientsInput.textChangesDatabinding()
				override val messageBodyChanges: Observable<String> =
					dataBinding.body.textChangesDatabinding()
				override val expands: Observable<Unit> = dataBinding.expandButton.clicks()
				// Clicks pass through filterPermissionAllowed with the contacts permission and its
				// error text. Each click that survives launches the picker, and only its result,
				// read in the Presenter, carries the address.
				override val importFromAddressBook: Observable<Unit> =
					filterPermissionAllowed(
						dataBinding.chooseFromContact.clicks(),
						Manifest.permission.READ_CONTACTS,
						StringInfo(com.evmemex.jobs.R.string.permission_error_contacts)
					)
						.switchMap {
							// The picked address comes back through pageResults with request code 69
							Observable.fromCallable {
								startActivityForResult(
									Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI),
									69
								)
							}
						}

				override val render: Consumer<ViewState> =
					Consumer.create<ViewState> { dataBinding.state = it }
				override val sendClicks: Observable<out Any> =
					menuItemClicks(R.id.send)

				// The dialog observable is created once, together with this object, so the
				// activity is checked at that moment and not when the dialog is shown.
				override val showValidationErrorDialog: Observable<out Any> =
					checkNotNull(activity) { "Activity killed when this called?" }.showConfirmationDialog(
						null,
						StringInfo(R.string.email_composer_invalid_email_dialog_title),
						StringInfo(R.string.ok),
						null
					)
			}
		}
	}

	/**
	 * Everything the Presenter reads from or writes to the screen goes through these members:
	 * input streams in, and the render consumer out.
	 */
	interface ViewModel : com.evmemex.ViewModel, PageResultViewModel<Any> {
		val subjectChanges: Observable<out CharSequence>
		val ccChanges: Observable<out CharSequence>
		val bccChanges: Observable<out CharSequence>
		val recipientChanges: Observable<out CharSequence>
		val messageBodyChanges: Observable<String>
		val expands: Observable<out Any>

		val importFromAddressBook: Observable<out Any>

		val render: Consumer<ViewState>

		val sendClicks: Observable<out Any>

		val showValidationErrorDialog: Observable<out Any>
	}

	/**
	 * Both keys are shared by the Bundle constructor and asBundle and must stay identical.
	 */
	data class Params(
		val documentId: String,
		val documentType: DocumentType
	) {
		/**
		 * A missing id, or a type value that isn't a DocumentType, fails the !! with a
		 * NullPointerException.
		 */
		constructor(bundle: Bundle) : this(
			documentId = bundle.getString(".document_id")!!,
			documentType = (bundle.getSerializable(".document_type") as? DocumentType)!!
		)

		fun asBundle(): Bundle {
			return Bundle().also {
				it.putString(".document_id", documentId)
				it.putSerializable(".document_type", documentType)
			}
		}
	}

	/**
	 * Every dependency defaults to a DI lookup and can be replaced through the constructor. The
	 * defaults and payment workflows are keyed by the document id, and the DAO is chosen by the
	 * document type's kDaoClass.
	 */
	class Presenter(
		params: Params,
		private val sendD: SendDocumentWorkflow = SendDocumentAgen(
			InAppEmail.getDI().instanceFromType(JobManager::class, null),
			InAppEmail.getDI().instanceFromType(RxNetwork::class, null)
		),
		private val emailDefaultsWorkflow: EmailDefaultsWorkflow =
			EmailDefaultsAgent(
				InAppEmail.getDI().instanceFromType(InvoiceDao::class, null),
				InAppEmail.getDI().instanceFromType(SettingsDao::class, null),
				params.documentId
			),
		private val paymentWorkflow: DocumentAvailablePaymentWorkflow =
			InvoiceAvailablePaymentAgent(
				InAppEmail.getDI().instanceFromType(InvoiceDao::class, null),
				InAppEmail.getDI().instanceFromType(SettingsDao::class, null),
				InAppEmail.getDI().instanceFromType(FeatureDao::class, null),
				params.documentId
			),
		private val navigation: Bus<Bus.Navigation.Event> =
			InAppEmail.getDI().instanceFromType(Bus::class, null) as Bus<Bus.Navigation.Event>,
		private val documentDao: GenericDocumentDao<out Document, out MutableDocument> =
			InAppEmail.getDI().instanceFromType(params.documentType.kDaoClass) as GenericDocumentDao<out Document, out MutableDocument>
	) : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.EmailComposer> by SimpleTrackingPresenter(
		screenName = ScreenName.EMAIL_COMPOSER
	) {

		private val documentId = params.documentId
		private val documentType = params.documentType


		/**
		 * Holds only the document stream's connection, which outlives each bind's subs and is
		 * cleared in onDestroy.
		 */
		private val lifetimeSubs = CompositeDisposable()

		/**
		 * Kept across binds so that a rebound view's scan resumes from the last state instead of
		 * starting from an empty one.
		 */
		private var oldState = ViewState(
			documentType = params.documentType.localizedName
		)

		/**
		 * cache makes the defaults and payment lookups run once per presenter, with every later
		 * bind getting the stored value.
		 */
		private val emailDefaults = emailDefaultsWorkflow.getDefault().cache()
		private val availablePayment = paymentWorkflow.getAvailablePayment().cache()

		/**
		 * replay(1).autoConnect(1) connects on the first subscriber and stores that connection in
		 * lifetimeSubs, so later binds receive the last document without reloading it.
		 */
		private val document: Observable<Document> =
			documentDao.get(documentId).async().takeResults()
				.replay(1)
				.autoConnect(1) {
					lifetimeSubs.add(it)
				}

		val dialogTracking =
			SimpleTrackingPresenter<TrackingObject.Dialog>(screenName = ScreenName.EMAIL_COMPOSER)

		override fun bind(model: ViewModel, subs: CompositeDisposable) {
			// Each loaded document refreshes the trackable used by onNextTrack calls below.
			subs += document.subscribe { doc ->
				provideTrackable(
					TrackingObject.EmailComposer(
						doc._id,
						doc.serverId,
						doc.revisionId,
						doc.docNumberLabel.toString(),
						doc.docType
					)
				)
			}

			// Set up before any send, so that trackScreen in the validation branch has a
			// trackable.
			dialogTracking.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.NO_EMAIL_ADDRESS))

			// Defaults arrive as a single command, and the reducer uses them only for fields that
			// are still null, so text already typed wins.
			val defaultMutationInput: Observable<Command> = emailDefaults.toObservable()
				.map { Command.DefaultValueChange(it) }


			val subjectInput = model.subjectChanges.map { Command.SubjectChange(it) }

			val recipientsInput = model.recipientChanges.map { Command.RecipientChange(it) }
			val ccInput = model.ccChanges.map { Command.CcChange(it) }
			val bccInput = model.bccChanges.map { Command.BccChange(it) }

			val expandMutationInput = model.expands.map { Command.Expand }

			val bodyInput = model.messageBodyChanges.map { Command.MessageBodyChange(it) }

			val paymentsMutationInput: Observable<Command> = availablePayment.toObservable()
				.map { Command.AvailablePaymentUpdate(it) }

			val importAddressBook = model.pageResults
				.filterSuccess<Any>(69)
				.observeOn(Schedulers.computation())
				.map { result ->
					val email = result.toNullable() as? CharSequence
					if (email != null) Optional.of(email) else Optional.absent()
				}
				.onNextTrack(
					TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_FROM_CONTACTS),
					extraDataMapping = { { } }
				)
				.filterPresent()
				.filter { it.isNotEmpty() }
				.map { Command.RecipientChange(it) }

			val mutations = Observable.mergeArray(
				defaultMutationInput,
				recipientsInput,
				ccInput,
				bccInput,
				subjectInput,
				bodyInput,
				paymentsMutationInput,
				expandMutationInput,
				importAddressBook
			)

			// scan emits oldState as its first value, so render receives the current state as soon
			// as it subscribes. The shared connection goes into subs and ends with this bind, and
			// one state stream feeds render, send and success tracking.
			val state = mutations.withLog(
				"InAppEmail",
				"Commend"
			).scan(oldState) { s, c -> reducer(s, c) }
				.doOnNext {
					oldState = it
				}
				.replay(1)
				.autoConnect(1) { subs.add(it) }

			subs += state.bind(model.render)

			// Each send click is paired with the latest state, which is then converted into job
			// email parameters.
			val sendInput = model.sendClicks.withLatestFromWaitingFirst(state) { _, st ->
				SendDocumentWorkflow.Params(
					documentId,
					documentType,
					buildEmailParams(st)
				)
			}
			// Replaying the result lets all four ofType branches share one send pipeline.
			// observeOn moves the snackbar, dialog and navigation work onto the main thread.
			val result = sendD.sendDocument(sendInput)
				.observeOn(AndroidSchedulers.mainThread())
				.withLog(
					"InAppEmail",
					"Send Workflow"
				)
				.replay(1)
				.autoConnect(1) { subs.add(it) }

			// For each submission, a snackbar offers cancel. Tapping it calls the submission's
			// cancelAction and shows a cancelling message. switchMap stops listening to an earlier
			// snackbar once a newer submission arrives.
			subs += result.ofType(SendDocumentWorkflow.Result.Submitted::class.java)
				.switchMap { submit ->
					sendingSnackBar().map {
						submit.cancelAction()
						cancelSendingSnackbar()
					}
				}
				.subscribe()

			// Success is paired with the latest state only so that the two change flags can go
			// into the tracking data before navigating back.
			subs += result.ofType(SendDocumentWorkflow.Result.Success::class.java)
				.takeLatestFrom(state)
				.onNextTrack(
					TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_EMAIL),
					extraDataMapping = { st ->
						{ val data = this
							data["subject_changed"] = st.trackingData.subjectChanged
							data["body_changed"] = st.trackingData.bodyChanged
						}
					}
				)
				.subscribe {
					navigation.send(Bus.Navigation.Event.BACK)
				}

			// Tracks the no-email dialog screen, then shows the dialog. switchMap lets a newer
			// failure replace an open wait.
			subs += result.ofType<SendDocumentWorkflow.Result.ValidationFailed>()
				.switchMap {
					// Tell the user that one of the addresses is invalid
					dialogTracking.trackScreen()
					model.showValidationErrorDialog
				}
				.subscribe()

			subs += result.ofType<SendDocumentWorkflow.Result.ExecutionFailed>()
				.onNextTrack(TrackingAction.SendFailed())
				.subscribe {
					ExecutionFailedSnackbar(it)
				}

			// This subscription is what makes picker clicks do anything, since the picker launch
			// sits inside the importFromAddressBook stream.
			subs += model.importFromAddressBook
				.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_FROM_CONTACTS))
				.subscribe()


			subs += model.connectResults()

		}

		/**
		 * Releases the document connection held outside the per-bind subs.
		 */
		override fun onDestroy() {
			super.onDestroy()
			lifetimeSubs.clear()
		}

		/**
		 * Emits Unit each time the snackbar action is tapped and never completes, so the switchMap
		 * above keeps listening until it is replaced or disposed.
		 */
		private fun sendingSnackBar(): Observable<out Any> = Observable.create<Any> { emitter ->
			Bus.Notification.send(
				Bus.Notification.Event.Snackbar(
					message = StringInfo(R.string.email_composer_sending_message),
					actionName = StringInfo(R.string.email_composer_cancel_send),
					action = { emitter.onNext(Unit) }
				)
			)
		}

		/**
		 * Follow-up snackbar with no action, shown after a cancel tap.
		 */
		private fun cancelSendingSnackbar() {
			Bus.Notification.send(
				Bus.Notification.Event.Snackbar(
					message = StringInfo(R.string.email_composer_canceling_send)
				)
			)
		}

		internal fun buildEmailParams(state: ViewState) : SendInvoiceJob.EmailParams {
			return SendInvoiceJob.EmailParams(
				recipient = state.recipients?.filter { it.isNotBlank() }?.map(CharSequence::toString)
					?: listOf(),
				cc = state.cc?.filter { it.isNotBlank() }?.map(CharSequence::toString)
					?: listOf(),
				bcc = state.bcc?.filter { it.isNotBlank() }?.map(CharSequence::toString)
					?: listOf(),
				subject = state.subject?.toString() ?: "",
				body = state.messageBody?.toString() ?: ""
			)
		}

		/**
		 * The when is exhaustive over the sealed Command. Expand only ever sets expanded to true,
		 * and nothing sets it back to false.
		 */
		internal fun reducer(state: ViewState, command: Command): ViewState {
			return when (command) {
				is Command.SubjectChange -> changeSubject(state, command)
				is Command.RecipientChange -> changeRecipient(state, command)
				is Command.CcChange -> changeCC(state, command)
				is Command.BccChange -> changeBcc(state, command)
				is Command.MessageBodyChange -> changeBody(state, command)
				is Command.AvailablePaymentUpdate -> changePayment(state, command)
				is Command.DefaultValueChange -> changeDefaultValue(state, command)
				Command.Expand -> state.copy(expanded = true)
			}
		}

		private fun changeSubject(
			state: ViewState,
			command: Command.SubjectChange
		): ViewState {
			// The flag is set by any subject emission and never cleared, so it stays true even if
			// the text is restored.
			val trackingData = state.trackingData.copy(subjectChanged = true)
			return state.copy(
				subject = command.subject,
				trackingData = trackingData
			)
		}

		private fun changeRecipient(
			state: ViewState,
			command: Command.RecipientChange
		): ViewState {
			val recipients = command.recipients.split(",").filter { it.isNotEmpty() }
			return state.copy(recipients = recipients)
		}

		private fun changeCC(
			state: ViewState,
			command: Command.CcChange
		): ViewState {
			// Same comma rule as recipients.
			val cc = command.cc.split(",").filter { it.isNotEmpty() }
			return state.copy(cc = cc)
		}

		private fun changeBcc(
			state: ViewState,
			command: Command.BccChange
		): ViewState {
			// Same comma rule as recipients.
			val bcc = command.bcc.split(",").filter { it.isNotEmpty() }
			return state.copy(bcc = bcc)
		}

		private fun changeBody(
			state: ViewState,
			command: Command.MessageBodyChange
		): ViewState {
			// Marks the body as edited for the Success tracking branch, just as subject edits do.
			val trackingData = state.trackingData.copy(bodyChanged = true)
			return state.copy(
				messageBody = command.value,
				trackingData = trackingData
			)
		}

		private fun changePayment(
			state: ViewState,
			command: Command.AvailablePaymentUpdate
		): ViewState {
			// Replaces the payment data as a whole on each update.
			return state.copy(payments = command.value)
		}

		/**
		 * Fills only fields that are still null, wrapping the single default cc or bcc in a list,
		 * and always overwrites companyName. The section expands when any current or default cc or
		 * bcc is non-empty. For example, with cc null and a default cc "acct@x", the result is cc
		 * ["acct@x"] and expanded true.
		 */
		private fun changeDefaultValue(
			state: ViewState,
			commend: Command.DefaultValueChange
		): ViewState {
			val defaultValue = commend.emailDefaultValue
			val cc = defaultValue.cc
			val bcc = defaultValue.bcc
			return state.copy(
				subject = state.subject ?: defaultValue.subject,
				recipients = state.recipients ?: defaultValue.recipient,
				messageBody = state.messageBody ?: defaultValue.body,
				cc = state.cc ?: cc?.let { listOf(it) },
				bcc = state.bcc ?: bcc?.let { listOf(it) },
				companyName = defaultValue.companyName,
				expanded = state.expanded ||
						!(
								state.cc.isNullOrEmpty() &&
										state.bcc.isNullOrEmpty() &&
										cc.isNullOrEmpty() &&
										bcc.isNullOrEmpty()
								)
			)
		}
	}

	/**
	 * Null text fields mean not yet set, which is different from an empty list. That difference
	 * decides whether defaults may fill them.
	 */
	data class ViewState(
		val subject: CharSequence? = null,
		val recipients: List<CharSequence>? = null,
		val messageBody: CharSequence? = null,
		val cc: List<CharSequence>? = null,
		val bcc: List<CharSequence>? = null,
		val documentType: CharSequence = "",
		val companyName: CharSequence = "",
		val payments: DocumentAvailablePaymentWorkflow.AvailablePayment =
			DocumentAvailablePaymentWorkflow.AvailablePayment(),
		val expanded: Boolean = false,
		val trackingData: TrackingData = TrackingData()
	) {
		/**
		 * Inverse of the comma split, used for display: ["a", "b"] becomes "a,b", and null becomes
		 * "".
		 */
		val recipientsString: CharSequence
			get() {
				return recipients?.joinToString(",") ?: ""
			}
		val ccString: CharSequence
			get() {
				return cc?.joinToString(",") ?: ""
			}
		val bccString: CharSequence
			get() {
				return bcc?.joinToString(",") ?: ""
			}

		/**
		 * Records whether the subject or body was ever edited, for the Success tracking event.
		 */
		data class TrackingData(
			val subjectChanged: Boolean = false,
			val bodyChanged: Boolean = false
		)
	}

	/**
	 * One command per input source. The text commands carry the raw field text, and splitting
	 * happens in the reducer.
	 */
	sealed class Command {

		data class RecipientChange(val recipients: CharSequence) : Command()
		data class CcChange(val cc: CharSequence) : Command()
		data class BccChange(val bcc: CharSequence) : Command()
		data class SubjectChange(val subject: CharSequence) : Command()
		data class MessageBodyChange(val value: CharSequence) : Command()
		data class AvailablePaymentUpdate(val value: DocumentAvailablePaymentWorkflow.AvailablePayment) : Command()

		data class DefaultValueChange(
			val emailDefaultValue: EmailDefaultsWorkflow.EmailDefaultValue
		) : Command()

		/**
		 * Carries no data, so it is a single object matched by identity in the reducer.
		 */
		object Expand : Command()
	}
}
