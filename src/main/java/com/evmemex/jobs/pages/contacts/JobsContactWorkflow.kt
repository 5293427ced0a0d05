/*
 * Turns a stream of contact-detail commands into one merged stream of outputs for the screen.
 * Fetch, save and delete commands go to the presenter, while exit and contact-pick commands map
 * straight to view effects. SMS, phone and mail commands are paired with the view state to build a
 * deep link from the contact's phone or email.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.deeplink.DeepLink
import com.evmemex.deeplink.toMailToUri
import com.evmemex.deeplink.toSmsUri
import com.evmemex.deeplink.toTelUri
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.Delete
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.Exit
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.FetchContacts
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.OpenContact
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.OpenMail
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.OpenPhone
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.OpenSms
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand.Save
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect.ContinueExit
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect.GoTo
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect.PickContact
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewState
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Being a function from command stream to source, an instance can be passed wherever such a
 * transformer is expected; the view state stream supplies the contact data that the open commands
 * read.
 */
class JobsContactWorkflow(
    private val viewState: Observable<JobsContactViewState>,
    private val presenter: JobsContactPresenter
) : (Observable<JobsContactCommand>) -> ObservableSource<Any> {

    /**
     * Each branch filters the same command stream by its own type. The open branches yield null in
     * their lambda when data or its phone or email is null, instead of a URI.
     */
    override fun invoke(cmd: Observable<JobsContactCommand>): ObservableSource<Any> {
        // With switchMap, a new fetch, save or delete drops the output of the earlier one of that
        // kind, so two quick Save commands yield only the second save's results; mergeArray
        // interleaves branch outputs as they arrive.
        return Observable.mergeArray(
            //<command>
            cmd.ofType(FetchContacts::class.java).switchMap { presenter.fetchContact() },
            cmd.ofType(Save::class.java).switchMap { presenter.save(it) },
            cmd.ofType(Delete::class.java).switchMap { presenter.delete(it) },
            cmd.ofType(Exit::class.java).map { ContinueExit },
            cmd.ofType(JobsContactCommand.TrackerCommand::class.java).map { presenter.track(it) },

            //<open>
            cmd.ofType(OpenContact::class.java).map { PickContact(it.requestCode) },
            cmd.ofType(OpenSms::class.java)
                .takeLatestFrom(viewState)
                .mapNotNull { dvs: JobsContactViewState -> dvs.data?.phone?.toSmsUri() }
                .map { GoTo(DeepLink(it)) },
            cmd.ofType(OpenPhone::class.java)
                .takeLatestFrom(viewState)
                .mapNotNull { dvs: JobsContactViewState -> dvs.data?.phone?.toTelUri() }
                .map { GoTo(DeepLink(it)) },
            cmd.ofType(OpenMail::class.java)
                .takeLatestFrom(viewState)
                .mapNotNull { dvs: JobsContactViewState -> dvs.data?.email?.toMailToUri() }
                .map { GoTo(DeepLink(it)) }
        )
    }
}
