/*
 * Builds the payment reminders settings screen from a controller and a presenter that renders rows
 * from a shared settings stream. The rows are a master toggle, one toggle per reminder index and a
 * preview action. On the first load the presenter stores the enabled flag and the reminder list in
 * paymentRemindersState. Each toggle writes straight to settingsDao, so the rendered list is
 * rebuilt on every settings emission. When the user leaves, confirmSettingsExit compares the
 * current settings with that snapshot and, if they differ, asks whether to keep the update or put
 * the snapshot back.
 */
package com.evmemex.settings

import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.userName
import com.evmemex.bindString
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.setPaymentReminderValues
import com.evmemex.datastore.model.setPaymentRemindersToggle
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.Toggle
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object PaymentReminders {

    /**
     * A settings controller shown with a back button, whose rows come from its own Presenter and
     * which declares write access to the payment reminders feature.
     */
    class Controller : SettingsController(showBackButton = true), BlockupPage {

        /**
         * The presenter is created with the controller, so the snapshot it holds lasts as long as
         * this controller instance.
         */
        override val presenter = Presenter()
        override val toolbarTitle: String by bindString(R.string.toolbar_title_settings_payment_reminders)
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
            mapOf(Feature.Name.PAYMENT_REMINDERS to Feature.Toggle.WRITE)
    }

    /**
     * Screen tracking is delegated to SimpleTrackingPresenter, which is fed each settings value
     * through provideTrackable in bindSettings.
     */
    class Presenter : SettingsPresenter(), TrackingPresenter<Settings> by SimpleTrackingPresenter<Settings>(ScreenName.SETTINGS_PAYMENT_REMINDERS) {
        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {

            // share() lets the snapshot subscriber and the row builder use one upstream
            // subscription, so provideTrackable runs once per emission instead of once per
            // subscriber.
            val settings = settingsDao
                    .getSettings()
                    .async()
                    .takeResults()
                    .doOnNext { provideTrackable(it) }
                    .share()

            // Only the first emission is captured, and only while no snapshot exists, so binding
            // again later keeps the state the user started from.
            subs += settings
                .take(1)
                .filter { paymentRemindersState == null }
                .subscribe { setting ->
                    val enabled = setting.content.companySettings.paymentReminders.enabled
                    // Copied into a new list so that later clear/addAll calls on the live remindIn
                    // during a discard do not also change the snapshot.
                    val remindIn = ArrayList(setting.content.companySettings.paymentReminders.remindIn)

                    paymentRemindersState = enabled to remindIn
                }

            // Every settings emission produces a fresh row list: master toggle, divider, heading,
            // one toggle per reminder index, then the preview action.
            val views = settings.map { setting ->
                mutableListOf<Setting>(
                    Toggle(StringInfo(R.string.settings_payment_reminders), setting.content.companySettings.paymentReminders.enabled, updateFunc =  { isChecked ->
                        val interactionSubscription = Observable.just(isChecked).share()

                        val userIsConfirming = interactionSubscription.filterTrue()

                        val userIsDismissing = interactionSubscription
                                .filterNotTrue()
                                .switchMap {
                                    // Only switching off shows this dialog; switching on goes
                                    // straight through userIsConfirming. The answer is inverted,
                                    // so confirming (true) writes false and cancelling (false)
                                    // writes true, which turns the toggle back on when settings
                                    // re-emit.
                                    viewModel.showChoiceDialog(
                                            title = StringInfo(R.string.invoice_payment_reminders_dialog_turn_off_title),
                                            message = StringInfo(R.string.invoice_payment_reminders_dialog_turn_off),
                                            positiveMessage = StringInfo(R.string.invoice_payment_reminders_dialog_turn_off_confirm),
                                            negativeMessage = StringInfo(R.string.cancel)
                                    )
                                    .map { !it }
                                }

                        subs += Observable.merge(userIsConfirming, userIsDismissing)
                                .onNextTrack(trackingActionGenerator = { TrackingAction.ToggleTapped(InputIdentifier.Toggle.ENABLE_PAYMENT_REMINDER, it) })
                        .subscribe { newValue ->
                            settingsDao.setPaymentRemindersToggle(newValue, featureDao).asyncSubscribe()
                        }
                    }),
                        Divider(),
                                Heading(R.string.settings_payment_reminders_send_heading)

                            ).apply {
                        // While the master toggle is off, every index toggle is rendered disabled,
                        // but it still shows whether its value is in remindIn.
                        val enabled = setting.content.companySettings.paymentReminders.enabled
                        // Index.values() fixes the order of these rows; each row is checked when
                        // remindIn contains that entry's value.
                        addAll(CompanySettings.PaymentReminders.Index.values().map {
                            Toggle(it.label, setting.content.companySettings.paymentReminders.remindIn.contains(it.value), isDisabled = !enabled, updateFunc = {check: Boolean ->

                                // Switching off the last remaining reminder asks the user first
                                if(!check && setting.content.companySettings.paymentReminders.remindIn.size == 1) {
                                    // The answer is named cancel but is used as the positive
                                    // choice: confirming (true) writes !true = false, which
                                    // unchecks the last reminder, while cancelling writes true,
                                    // which keeps it checked.
                                    subs += viewModel.showChoiceDialog(
                                            title = StringInfo(R.string.invoice_payment_reminders_dialog_turn_off_title),
                                            message = StringInfo(R.string.invoice_payment_reminders_dialog_turn_off),
                                            positiveMessage = StringInfo(R.string.invoice_payment_reminders_dialog_turn_off_confirm),
                                            negativeMessage = StringInfo(R.string.cancel)
                                        )
                                        .subscribe { cancel ->
                                            settingsDao.setPaymentReminderValues(!cancel, it).asyncSubscribe()
                                        }
                                } else {
                                    // In every other case the new checked state and the index
                                    // entry are written at once with no prompt; for example,
                                    // unchecking one of two reminders does not ask.
                                    settingsDao.setPaymentReminderValues(check, it).asyncSubscribe()
                                }

                                subs += trackAction(
                                        action = TrackingAction.ToggleTapped(InputIdentifier.Toggle.SEND_PAYMENT_REMINDER, check),
                                        extraDataMapping = {
                                            put(InputIdentifier.ExtraData.REMINDERS_SEND_AFTER_DUE_DATE.trackingValue, it.value.toString())
                                        }
                                )
                            })
                        })
                    }.plus(listOf(
                            ActionSetting(
                                    StringInfo(R.string.settings_payment_reminders_send_preview),
                                    StringInfo(R.string.settings_payment_reminders_send_preview_desc, Session.currentAccount.userName),
                                    summaryLines = 2,
                                    action = {
                                        viewModel.showBanner(StringInfo(R.string.settings_payment_reminders_preview_process))

                                        subs += settingsDao
                                                .getSettings()
                                                .async()
                                                .takeResults()
                                                .take(1)
                                                .map { settings ->
                                                    if (settings.content.companySettings.paymentReminders.enabled) {
                                                        // The preview sends the reminder values that are
                                                        // saved now; when reminders are disabled an empty
                                                        // list is sent instead.
                                                        settings.content.companySettings.paymentReminders.remindIn.toList()
                                                    } else {
                                                        listOf()
                                                    }
                                                }
                                                .observeOn(Schedulers.io())
                                                .switchMap { remindIn ->
                                                    apiManager.sendPaymentReminderPreview(remindIn)
                                                }
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doOnNext {
                                                    // The success banner stays up for BANNER_SHOW_LENGTH
                                                    // ms. delay runs on RxJava's computation scheduler
                                                    // by default, which is why the stream switches back
                                                    // to the main thread before hideBanner.
                                                    viewModel.showBanner(StringInfo(R.string.settings_payment_reminders_preview_success))
                                                }
                                                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_PREVIEW))
                                                .delay(BANNER_SHOW_LENGTH, TimeUnit.MILLISECONDS)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                    { viewModel.hideBanner() },
                                                    { error ->
                                                        viewModel.hideBanner()
                                                        // On failure the progress banner is hidden first,
                                                        // then a one-button dialog shows the generic network
                                                        // error.
                                                        viewModel.showConfirmationDialog<Unit>(
                                                                title = StringInfo(R.string.settings_payment_reminders_preview_failure),
                                                                message = StringInfo(com.evmemex.network.R.string.generic_error),
                                                                confirm = StringInfo(R.string.ok),
                                                                action = {}
                                                        )
                                                                .subscribe()
                                                    }
                                            )
                                    }
                            )
                        ))
                }

            // Each rebuilt row list is pushed to the view model's render, so any write to
            // settingsDao shows up in the rows.
            subs += views.bind(viewModel.render)
        }

        /**
         * Emits Unit once the user may leave. Unchanged settings pass straight through. Changed
         * settings bring up a dialog: confirming keeps the edits, while declining or dismissing
         * first writes the snapshot back and emits only after that write completes.
         */
        override fun confirmSettingsExit(viewModel: SettingsViewModel): Observable<Unit> {

            val maybeUserConfirmsSettings = settingsDao.getSettings()
                    .async()
                    .takeResults()
                    .take(1)
                    .map {
                        // Copied to a local val so the null check and the reads below see the same
                        // value.
                        val state = paymentRemindersState
                        // Unchanged means an equal enabled flag plus the same size and elements,
                        // ignoring order. For example, snapshot (true, [3, 7]) against current [7,
                        // 3] is unchanged, but against [3] the sizes differ. A null snapshot
                        // always counts as changed.
                        state != null && state.first == it.content.companySettings.paymentReminders.enabled &&
                                it.content.companySettings.paymentReminders.remindIn.let { remindIn ->
                                    remindIn.size == state.second.size && remindIn.containsAll(state.second)
                                }
                    }
                    .share()

            // No changes, so leaving needs no prompt.
            val cancelImmediately = maybeUserConfirmsSettings.filterTrue()

            val maybeUserCancels = maybeUserConfirmsSettings
                    .filterNotTrue()
                    .switchMap {
                        // defaultIfEmpty(false) makes a dialog closed without an answer count as
                        // declining, so the snapshot is restored rather than the exit hanging.
                        viewModel.showConfirmation(
                                title = StringInfo(R.string.invoice_payment_reminders_dialog_update_title),
                                message = StringInfo(R.string.invoice_payment_reminders_dialog_update),
                                positiveButton = StringInfo(R.string.invoice_payment_reminders_dialog_update_confirm),
                                negativeButton = StringInfo(R.string.cancel)
                        )
                                .defaultIfEmpty(false)
                    }
                    .share()

            // The user chose to keep the edits; they are already saved, so nothing is written.
            val dontCancel = maybeUserCancels.filterTrue()

            val userCancelsWithoutConfirmation = maybeUserCancels
                    .filterNotTrue()
                    .flatMap {
                        // Replaces the enabled flag and the whole reminder list with the snapshot
                        // in a single mutation; onCompleteEmit(false) holds the exit until the
                        // write finishes.
                        val state = paymentRemindersState
                        if (state != null) {
                            settingsDao.mutate {
                                content.companySettings.paymentReminders.enabled = state.first
                                content.companySettings.paymentReminders.remindIn.clear()
                                content.companySettings.paymentReminders.remindIn.addAll(state.second)
                            }
                                .async(AndroidSchedulers.mainThread())
                                .onCompleteEmit(false)
                        } else {
                            // With no snapshot there is nothing to restore, so the exit goes ahead
                            // at once.
                            Observable.just(false)
                        }
                    }
            // The filters exclude each other, so on each call only one of the three branches
            // emits. Each emission is mapped to Unit and tracked as a dismiss tap.
            return Observable.merge(
                    cancelImmediately,
                    dontCancel,
                    userCancelsWithoutConfirmation
            )
                    .map { Unit }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
        }

        // Reminder state captured on first load, restored when the user discards changes
        var paymentRemindersState: Pair<Boolean, List<Int>>? = null

        /**
         * Injected lazily; used only by the preview action.
         */
        val apiManager: ApiManager by LazyInjector.instance<ApiManager>()

        /**
         * Passed to setPaymentRemindersToggle when the master toggle is written.
         */
        val featureDao: FeatureDao by LazyInjector.instance<FeatureDao>()

        companion object {
            // Milliseconds the preview success banner stays up before it is hidden.
            val BANNER_SHOW_LENGTH = 5000L
        }
    }
}
