/*
 * Builds a settings screen for reminders on unopened invoices, with a toggle that stores a
 * company-level flag and an action that asks the server to send a preview reminder. The Controller
 * supplies the toolbar title and a Presenter. The Presenter reads Settings from settingsDao,
 * passes each loaded value to tracking, and renders a new list of rows each time settings emit.
 * Subscriptions started by row taps are added to the CompositeDisposable given to bindSettings, so
 * they share its lifetime.
 */
package com.evmemex.settings

import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.userName
import com.evmemex.bindString
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

object UnopenedInvoiceReminder {

    /**
     * mailProvider is called each time the rows are built, so the summary shows the current
     * account's user name; passing a lambda lets a different source be supplied in its place.
     */
    class Presenter(
            private val mailProvider: () -> CharSequence =  { Session.currentAccount.userName }
    ): SettingsPresenter(), TrackingPresenter<Settings> by SimpleTrackingPresenter(
            ScreenName.SETTINGS_UNOPENED_INVOICE_REMINDER
    ) {
        val apiManager: ApiManager by LazyInjector.instance()

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Every settings emission rebuilds both rows, so the toggle's checked state follows
            // the stored flag.
            subs += settingsDao.getSettings().async()
                    .takeResults()
                    .doOnNext { provideTrackable(it) }
                    .map { buildSettings(viewModel, it, subs) }
                    .bind(viewModel.render)
        }

        // Tap handlers capture disposables, so work started from a row is cleared along with the
        // screen's other subscriptions.
        private fun buildSettings(viewModel: SettingsViewModel, setting: Settings, disposables: CompositeDisposable): List<Setting> {
            val sendTestPaymentReminders = ActionSetting(
                    title = StringInfo(R.string.settings_payment_reminders_send_preview),
                    summary = StringInfo(R.string.settings_payment_reminders_send_preview_desc, mailProvider()),
                    action = {
                        disposables += apiManager
                                .sendUnopenedInvoiceReminder()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_UNOPENED_INVOICE_REMINDER))
                                .doOnNext { Bus.Notification.send(Bus.Notification.Event.Snackbar(message = StringInfo(R.string.settings_payment_reminders_preview_success))) }
                                .onErrorResumeNext(Function {
                                    // A failed send is turned into a dialog with a generic error
                                    // message, so the error does not reach subscribe; the dialog's
                                    // confirm action does nothing.
                                    viewModel.showConfirmationDialog(
                                            title = StringInfo(R.string.settings_payment_reminders_preview_failure),
                                            message = StringInfo(com.evmemex.network.R.string.generic_error),
                                            confirm = StringInfo(R.string.ok),
                                            action = { _ -> }
                                    )
                                }).subscribe()
                    }
            )
            // Rows render in list order, with the toggle first and the preview action second.
            return listOf(
                    Toggle(
                            title = StringInfo(R.string.settings_unopened_invoice_title),
                            checked = setting.content.companySettings.invoiceUnopenedRemindersEnabled,
                            summary = StringInfo(R.string.settings_unopened_invoice_summary),
                            updateFunc = { isChecked ->
                                disposables += settingsDao.mutate { content.companySettings.invoiceUnopenedRemindersEnabled = isChecked }
                                        .async()
                                        .onCompleteEmitUnit()
                                        .onNextTrack(TrackingAction.ToggleTapped(
                                                identifier = InputIdentifier.Toggle.ENABLE_UNOPENED_INVOICE_REMINDER,
                                                turningOn = isChecked
                                        ))
                                        .subscribe()
                            }

                    ), sendTestPaymentReminders
            )
        }
    }

    /**
     * Each Controller creates its own Presenter, so state is not shared between screens.
     */
    class Controller : SettingsController(true) {
        override val toolbarTitle: String by bindString(R.string.toolbar_title_unopened_invoice)
        override val presenter: SettingsPresenter = Presenter()
    }
}
