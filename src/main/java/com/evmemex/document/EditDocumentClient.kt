package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.isInvoice
import com.evmemex.job.SaveClientJob
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

class EditDocumentClient {

    class Presenter {

        /**
         * Lets a save go through only once an invoice with payment reminders toggled on has an
         * email or has had reminders turned off; otherwise the user is asked to choose.
         */
        private class ValidatePaymentReminders(
                private val presenter: Presenter,
                private val viewModel: ViewModel
        ) : Function<Pair<ViewState, String>, Observable<Pair<ViewState, String>>> {

            override fun apply(
                    p: Pair<ViewState, String>
            ): Observable<Pair<ViewState, String>> {
                val (originalViewState, originalEmail) = p
                return (
                        if (
                                presenter.docType != DocumentType.INVOICE
                                || !originalViewState.paymentRemindersToggledOn
                                || !originalViewState.paymentRemindersAvailable
                                || !originalViewState.paymentRemindersEnabled
                                || !originalEmail.isBlank()
                        ) {
                            // No email needed.
                            Observable.just(Pair(originalViewState, originalEmail))
                        } else {
                            // Tracking runs on subscribe, so the dialog is recorded as presented
                            // each time it is subscribed.
                            viewModel.noEmailErrorDialog()
                                    .doOnSubscribe {
                                        presenter.dialogTrackingPresenter.provideTrackable(
                                                TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.REMINDERS_NEEDS_EMAIL)
                                        )
                                        presenter.dialogTrackingPresenter.trackAction(
                                                TrackingAction.Presented()
                                        )
                                    }
                                    .map { userWillAddEmail ->
                                        if (!userWillAddEmail) {
                                            // User doesn't want to supply email.
                                            // Continue with payment reminders switched off.
                                            presenter.dialogTrackingPresenter.trackAction(
                                                    TrackingAction.ButtonTapped(
                                                            InputIdentifier.Button.TURN_OFF_REMINDERS))
                                            // Declining keeps the email as is and only switches
                                            // reminders off, so the filter below lets this pair
                                            // through.
                                            Pair(originalViewState.copy(paymentRemindersToggledOn = false), originalEmail)
                                        } else {
                                            // User wants to supply email: focus the email field.
                                            presenter.dialogTrackingPresenter.trackAction(
                                                    TrackingAction.ButtonTapped(
                                                            InputIdentifier.Button.ENTER_EMAIL_ADDRESS))
                                            viewModel.requestFocusOnEmail()
                                            // Unchanged on purpose: reminders are still on with a
                                            // blank email, so the filter below drops this pair and
                                            // nothing is emitted until the user edits the email
                                            // and tries again.
                                            Pair(originalViewState, originalEmail)
                                        }
                                    }
                        }
                        )// Drop the pair while reminders are still on for an invoice without an email.
                        .filter { (viewState, email) ->
                            presenter.docType != DocumentType.INVOICE
                                    || !viewState.paymentRemindersToggledOn
                                    || !email.isBlank()
                        }
            }
        }

        /**
         * Emits Unit once the client question is settled: nothing changed, the user declined, or
         * the client record was written.
         */
        private class CheckAndUpdateClient(
                private val presenter: Presenter,
                private val viewModel: ViewModel
        ) : Function<Triple<Document, String, ViewState>, Observable<Unit>> {

            override fun apply(
                    docViewStateEmailTriple: Triple<Document, String, ViewState>
            ): Observable<Unit> {
                // Destructured in the triple's actual order: document, current email, then view
                // state.
                val (initialDoc, currentEmail, initialViewState) = docViewStateEmailTriple
                return (
                        if (initialDoc.isInvoice) {
                            // Invoices without a linked client skip the prompt and emit Unit
                            // straight away.
                            initialDoc.content.billing.client?.let { initialClient ->

                                val emailChanged =
                                        initialDoc.content.billing.email != currentEmail
                                val phoneChanged =
                                        initialViewState.initialPhone != initialViewState.phone
                                val mobileChanged =
                                        initialViewState.initialMobile != initialViewState.mobile

                                // Both changes are checked separately; when both changed, two
                                // trues reach the switchMap below and only the dialog for the last
                                // one stays subscribed.
                                val emailAddressChanges = Observable.just(emailChanged).share()
                                val phoneChanges = Observable.just(phoneChanged || mobileChanged).share()
                                val checkData =
                                        Observable.merge(
                                                emailAddressChanges,
                                                phoneChanges
                                        )

                                // Ask whether the client should be updated when email or phone changed
                                val promptIsClient = checkData.filterTrue()
                                        .switchMap {
                                            // The share below lets the accept and decline branches
                                            // read this one dialog's answer while it is open,
                                            // instead of each opening its own.
                                            val dialog = viewModel.updateClientDialog(
                                                    initialDoc.content.billing.name ?: ""
                                            ).doOnSubscribe {
                                                presenter.dialogTrackingPresenter.provideTrackable(
                                                        TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.UPDATE_CLIENT_DATA)
                                                )
                                                presenter.dialogTrackingPresenter.trackAction(
                                                        TrackingAction.Presented()
                                                )
                                            }
                                            // onNextTrack is resolved inside presenter's scope.
                                            with(presenter) {
                                                dialog.onNextTrack { updateClient ->
                                                    TrackingAction.ButtonTapped(
                                                            if (updateClient) InputIdentifier.Button.UPDATE_CLIENT
                                                            else InputIdentifier.Button.DONT_UPDATE_CLIENT
                                                    )
                                                }
                                            }
                                        }
                                        .share()

                                // if user said yes, write the new contact details to the client
                                val updateClient = promptIsClient
                                        .filterTrue()
                                        .switchMap {
                                            // All three contact fields are written even when only
                                            // one changed; the unchanged ones get their current
                                            // values back.
                                            presenter.clientDao.mutate(initialClient._id) {
                                                content.emailAddress = currentEmail

                                                // phone
                                                content.phone = initialViewState.phone
                                                content.mobile = initialViewState.mobile
                                            }.async()
                                                    .onCompleteEmitUnit()
                                        }
                                        .doOnNext {
                                            // Queued only after the local mutate completes, so the
                                            // job reads the updated client.
                                            presenter.jobManager.addJobInBackground(
                                                    SaveClientJob(initialClient._id)
                                            )
                                        }

                                // Despite the names, these emit when the email did not change and
                                // when neither phone number changed; zip pairs them, so it emits
                                // only when nothing changed and no dialog is shown.
                                val onlyEmailChftNoPhoneChange = emailAddressChanges
                                        .filterNotTrue()
                                val onlyPhoneChftNoEmailChange = phoneChanges
                                        .filterNotTrue()
                                // zip emits when neither the email nor the phone changed
                                Observable.merge(
                                        Observables.zip(
                                                onlyEmailChftNoPhoneChange,
                                                onlyPhoneChftNoEmailChange
                                        ) { _, _ -> Unit }!!,
                                        // user declined the update
                                        promptIsClient.filterNotTrue(),
                                        // client updated
                                        updateClient
                                ).map { Unit }
                            } ?: Observable.just(Unit) // client is null

                        } else {
                            // Only invoices can update the client; other document types continue
                            // at once.
                            Observable.just(Unit) // not invoice doc
                        }
                        )
            }
        }

    }

}
