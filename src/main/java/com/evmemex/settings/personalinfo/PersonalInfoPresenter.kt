/*
 * Builds the personal-info settings page as a list of rows and wires each row's tap to a reactive
 * flow. Taps push values into relays, and bindSettings subscribes chains to them. Those chains
 * show dialogs through the view model, call the repository and open other screens. buildSettings
 * produces the rows from the latest user, auth token and comms-preference flag. A refresh relay
 * drives the data sync and the offline check, and a successful MFA mobile result fires it again;
 * every kept subscription goes into the caller's CompositeDisposable.
 */
package com.evmemex.settings.personalinfo

import android.annotation.SuppressLint
import com.evmemex.StringInfo
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.model.User
import com.evmemex.dialog.DialogButton
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.jwt.JwtUtils
import com.evmemex.jwt.hasValidMfaExchangeToken
import com.evmemex.mfa.editmobile.MfaEditMobileController
import com.evmemex.mfa.verify.MfaVerifyResult
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeSecond
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.settings.SettingsPresenter
import com.evmemex.settings.SettingsViewModel
import com.evmemex.settings.personalinfo.PersonalInfoPresenter.Companion.PhoneNumberChangeOption
import com.evmemex.settings.types.ActionAlertHack
import com.evmemex.settings.types.ActionSetting
import com.evmemex.settings.types.Divider
import com.evmemex.settings.types.Heading
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import com.evmemex.settings.types.TertiaryActionSetting
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.validation.EditTextValidator
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

/**
 * Delegates TrackingPresenter to the tracker's personalInfoTracker, so the trackAction calls in
 * row callbacks go there. Both dependencies have defaults, so the presenter can be built with no
 * arguments.
 */
class PersonalInfoPresenter(
    private val repository: PersonalInfoRepository = PersonalInfoRepository(),
    private val tracker: PersonalInfoTracker = PersonalInfoTracker()
) : SettingsPresenter(), TrackingPresenter<TrackingObject.Settings> by tracker.personalInfoTracker {

    /**
     * Each value triggers one network check and, when connected, one data sync. A PublishRelay
     * does not replay, so values sent before bindSettings subscribes are lost.
     */
    private val refreshRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Carries the email shown on the row, which becomes the starting text of the edit dialog.
     */
    private val showUpdateEmailRelay: PublishRelay<String> = PublishRelay.create()
    private val showUpdateCommsPreferencesRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Public, unlike the other relays, so a tap can also be pushed from outside the presenter.
     */
    val showUpdatePhoneRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Survives rebinding: only the first bindSettings call pushes a refresh, and syncData receives
     * true until that point and false afterwards.
     */
    private var initRefresh = true

    @SuppressLint("CheckResult")
    override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {

        // Emits the latest network state on each refresh, but only after the first network value
        // arrives. share lets the online and offline branches below use one upstream subscription.
        val networkConnected =
                refreshRelay
                        .withLatestFromWaitingFirst(repository.observeNetworkChanges(), takeSecond())
                        .share()

        // Update email
        subs += showUpdateEmailRelay
                .flatMap { viewModel
                        .showEditTextDialog(
                                textValue = it,
                                hint = StringInfo(R.string.settings_personal_info_email_label),
                                inputType = EDIT_TEXT_DIALOG_INPUT_TYPE,
                                validator = EditTextValidator.EMAIL
                        ) }
                .doOnSubscribe { tracker.changeEmailPresented() }
                .switchIfEmpty {
                    // Runs only if the stream above completes without emitting; it then completes
                    // the fallback, so nothing passes downstream.
                    tracker.changeEmailCanceled()
                    it.onComplete()
                }
                .doOnNext { tracker.saveEmailTapped() }
                .flatMap { email ->
                    viewModel.showConfirmationDialog(
                            title = StringInfo(R.string.confirm_change_email_title),
                            message = StringInfo(R.string.confirm_change_email_message),
                            confirm = StringInfo(R.string.confirm_change_email_button)) { it.onNext(email) }
                }
                .doOnNext { tracker.confirmEmailChangeTapped() }
                .switchIfEmpty {
                    // Cancellation of the confirm dialog is tracked the same way, only on an empty
                    // completion.
                    tracker.confirmEmailChangeCanceled()
                    it.onComplete()
                }
                // A change made syncs the user, so the page shows the new email; a refused one shows its dialog in
                // place of the change, so the row keeps answering taps.
                .switchMap { repository.changeEmail(it).flatMapSingle { repository.syncUser().onErrorReturnItem(Unit) }
                .onErrorResumeNext(viewModel.showConfirmationDialog(
                        title = StringInfo(R.string.change_email_error_title),
                        message = StringInfo(R.string.change_email_error_message),
                        confirm = StringInfo(R.string.change_email_error_button)) {}) }
                .subscribe()

        // Update phone number
        val changePhoneNumber = showUpdatePhoneRelay
                .switchMap {
                    // For each tap, this first asks whether self-serve reset is available, then
                    // fetches phone support and pairs both values. switchMap drops an earlier
                    // tap's lookup that is still in flight.
                    repository
                            .mfaSelfServeReset()
                            .flatMapSingle {
                                repository.getPhoneSupport().map { phoneSupport ->
                                    it to phoneSupport
                                }
                            }
                }
                .flatMap { (selfServeReset, phoneSupport) ->
                    when {
                        // Order matters: self-serve wins even when phone support exists, and no
                        // dialog is shown in that case.
                        selfServeReset -> Observable.just(PhoneNumberChangeOption.SELF_SERVE)
                        // With a support number, a three-button dialog offers calling that number,
                        // which is formatted into the positive label, chatting or cancelling.
                        phoneSupport.isPresent -> {
                            viewModel
                                    .showConfirmationDialogWithNeutral(
                                            title = StringInfo(R.string.settings_personal_info_mobile_dialog_title),
                                            message = StringInfo(R.string.settings_personal_info_mobile_dialog_description),
                                            positive = StringInfo(
                                                    resId = R.string.settings_personal_info_mobile_dialog_choice_call,
                                                    formatArgs = arrayOf(phoneSupport.value!!.number)),
                                            neutral = StringInfo(R.string.settings_personal_info_mobile_dialog_choice_cancel),
                                            negative = StringInfo(R.string.settings_personal_info_mobile_dialog_choice_chat)
                                    )
                                    .map {
                                        // Buttons map one to one: positive calls, neutral cancels
                                        // and negative opens the chat.
                                        when (it) {
                                            DialogButton.POSITIVE -> PhoneNumberChangeOption.CALL
                                            DialogButton.NEUTRAL -> PhoneNumberChangeOption.CANCEL
                                            DialogButton.NEGATIVE -> PhoneNumberChangeOption.CHAT_BOT
                                        }
                                    }
                        }
                        else ->
                            viewModel
                                    .showChoiceDialog(
                                            title = StringInfo(R.string.settings_personal_info_mobile_dialog_title),
                                            message = StringInfo(R.string.settings_personal_info_mobile_dialog_description),
                                            positiveMessage = StringInfo(R.string.settings_personal_info_mobile_dialog_choice_chat),
                                            negativeMessage = StringInfo(R.string.settings_personal_info_mobile_dialog_choice_cancel))
                                    .map { if (it) PhoneNumberChangeOption.CHAT_BOT else PhoneNumberChangeOption.CANCEL }
                    }
                }
                .doOnNext { tracker.changePhoneNumberDialogTapped(it) }
                .share()

        // Comms preferences and phone change options
        with (viewModel) {
            // with(viewModel) lets openCommsPreferencesSettings, openMfaSelfServeResetForm,
            // openDialer and openChatBot resolve on the view model.
            subs += showUpdateCommsPreferencesRelay.bind(openCommsPreferencesSettings)

            // Each of the three branches filters the shared option stream, so one dialog per tap
            // feeds all of them. CANCEL matches no branch and is only tracked.
            subs += changePhoneNumber.filter { it == PhoneNumberChangeOption.SELF_SERVE }
                    .flatMap { repository.getUser().take(1) }
                    .map { repository.getMfaSelfServeResetLink(it.email) }
                    .bind(openMfaSelfServeResetForm)

            // Phone support is fetched again rather than carried over from the dialog. An absent
            // value emits nothing, so the dialer opens only with a number.
            subs += changePhoneNumber.filter { it == PhoneNumberChangeOption.CALL }
                    .flatMapSingle { repository.getPhoneSupport() }
                    .filter { it.isPresent }
                    .map { it.value!!.number }
                    .bind(openDialer)

            // Builds the meta fields on each tap and pairs them with a fixed string before opening
            // the chat bot.
            subs += changePhoneNumber.filter { it == PhoneNumberChangeOption.CHAT_BOT }
                    .flatMapSingle { ZendeskHelper.generateAdaMetaFields() }
                    .map { it to "61bbd83b50eb868a70fd3639" }
                    .bind(openChatBot)
        }

        // Sync Data
        val networkHack = {
            repository.syncData(initRefresh)
                    .doOnSubscribe { viewModel.showLoading() }
                    .doOnSuccess { viewModel.hideLoading() }
                    .doOnError { viewModel.hideLoading() }
        }

        // switchMapSingle cancels a sync still running when a new refresh arrives, and the loading
        // indicator is hidden on success or error. An error ends this subscription, so later
        // refreshes start no sync; the user sees a generic error alert and is sent back.
        subs += networkConnected.filterTrue().switchMapSingle { networkHack() }.subscribe(
                { },
                {
                    // The alert's own subscription is not added to subs.
                    viewModel.showAlertDialog(
                            message = StringInfo(com.evmemex.datastore.R.string.generic_error),
                            confirm = StringInfo(R.string.ok))
                            .subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }
                }
        )

        // When offline, switchMap replaces any earlier offline alert with a new one, and
        // confirming it navigates back.
        subs += networkConnected.filterNotTrue().switchMap {
            viewModel.showAlertDialog(
                    title = StringInfo(R.string.offline_state_screen_title),
                    message = StringInfo(R.string.offline_state_screen_message),
                    confirm = StringInfo(R.string.ok))
        }.subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }


        // Build settings list
        val settings = Observables.combineLatest(
                repository.getUser(),
                repository.getAuthToken(),
                repository.shouldShowCommsPreferencesSettings())
                .map { (user, token, commsPrefsEnable) -> buildSettings(user, token, commsPrefsEnable, subs, viewModel) }

        // combineLatest emits nothing until the user, the token and the comms flag have each
        // emitted once. After that it rebuilds the whole list on any change and renders it.
        subs += settings.bind(viewModel.render)

        // Refresh
        val addSuccess = viewModel.pageResults.filterSuccess<MfaVerifyResult>(MFA_EDIT_MOBILE_RESULT_CODE)
                .filter { it.value is MfaVerifyResult.Success }
                .map { true }

        // The result under the code sent by the add-phone row maps to true above; this one, under
        // the other code, maps to false. The merged stream then uses that flag to pick the
        // snackbar text.
        val editSuccess = viewModel.pageResults.filterSuccess<MfaVerifyResult>(MFA_ADD_MOBILE_RESULT_CODE)
                .filter { it.value is MfaVerifyResult.Success }
                .map { false }

        // Each successful MFA result refreshes the page, so the sync reloads the new number, and
        // then a snackbar is shown.
        subs += Observable.merge(addSuccess, editSuccess).subscribe { isAdd ->
            val messageRes = when {
                isAdd -> R.string.mfa_verify_add_success
                else   -> R.string.mfa_verify_edit_success
            }
            refreshRelay.accept(Unit)
            // The resource id, as a string, is the snackbar tag, and the OK action dismisses the
            // snackbar by that same tag.
            Bus.Notification.send(
                    Bus.Notification.Event.Snackbar(
                            text = StringInfo(messageRes),
                            duration = 0,
                            actionName = StringInfo(R.string.ok),
                            action = { Bus.Notification.send(Bus.Notification.Event.DismissSnackbar(messageRes.toString())) },
                            tag = messageRes.toString()
                    )
            )
        }

        // Comes last so every chain above is subscribed before the PublishRelay emits; sent any
        // earlier, the first refresh would be dropped.
        if (initRefresh) {
            refreshRelay.accept(Unit)
            initRefresh = false
        }
    }

    /**
     * Builds rows in a fixed order: the alert, the email section, the optional mobile section and
     * the optional comms section. Row lambdas capture this user, so each rebuild binds taps to the
     * current email.
     */
    fun buildSettings(
        user: User,
        authToken: Optional<String>,
        shouldShowCommsPreferencesSettings: Boolean,
        subs: CompositeDisposable,
        viewModel: SettingsViewModel
    ): List<Setting> {

        val settings = mutableListOf<Setting>()

        settings += ActionAlertHack(
            ActionAlertData(
                message = StringInfo(R.string.settings_personal_info_alert),
                urgency = ActionAlertData.Urgency.LOW
            )
        )

        settings += Heading(R.string.settings_personal_info_email_header)
        settings += TertiaryActionSetting(
                title = user.email,
                value = StringInfo(R.string.settings_personal_info_email_action),
                imageResId = com.evmemex.jobs.R.drawable.ic_email,
                postSelection = { trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CHANGE_EMAIL)) },
                action = { showUpdateEmailRelay.accept(user.email) }
        )
        settings += StaticText(StringInfo(R.string.settings_personal_info_email_description))

        // The mobile section appears only when a token exists and its decoded JWT holds a valid
        // MFA exchange token. With no token, the section is left out entirely.
        if (authToken.value != null && JwtUtils.decode(authToken.value!!).hasValidMfaExchangeToken()) {
            settings += Divider()
            settings += Heading(R.string.settings_personal_info_mobile_header)
            // An existing number gives an edit row that starts the phone-change flow; no number
            // gives an add row.
            if (user.phoneNumber != null) {
                settings += TertiaryActionSetting(
                        title = user.phoneNumber!!,
                        value = StringInfo(R.string.settings_personal_info_mobile_action),
                        imageResId = com.evmemex.jobs.R.drawable.ic_mobile,
                        postSelection = { trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.EDIT_PHONE)) },
                        action = { showUpdatePhoneRelay.accept(Unit) }
                )
            } else {
                // Navigates with MFA_EDIT_MOBILE_RESULT_CODE, whose success result bindSettings
                // treats as an add.
                settings += ActionSetting(
                    title = StringInfo(R.string.settings_personal_info_mobile_empty_text),
                    imageResId = com.evmemex.network.R.drawable.ic_add_black_24dp,
                    postSelection = { trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_PHONE)) },
                    action = { Bus.Navigation.send(Bus.Navigation.Event.GoTo(MfaEditMobileController(), MFA_EDIT_MOBILE_RESULT_CODE)) }
                )
            }
            settings += StaticText(StringInfo(R.string.settings_personal_info_mobile_description))
        }

        // The comms-preferences section is added only when the repository flag is true.
        if (shouldShowCommsPreferencesSettings) {
            settings += Divider()
            settings += Heading(titleRes = R.string.settings_personal_info_comms_preferences_header)
            settings += TertiaryActionSetting(
                title = StringInfo(R.string.settings_personal_info_comms_preferences_title),
                action = { showUpdateCommsPreferencesRelay.accept(Unit) }
            )
        }

        return settings
    }

    companion object {
        /**
         * Request codes that pair the MFA screens with their results in pageResults.
         */
        private const val MFA_EDIT_MOBILE_RESULT_CODE = 6271
        private const val MFA_ADD_MOBILE_RESULT_CODE = 6272
        private const val EDIT_TEXT_DIALOG_INPUT_TYPE = 209 // TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS

        /**
         * SELF_SERVE comes only from the repository flag; the other three options come from dialog
         * buttons.
         */
        enum class PhoneNumberChangeOption { CALL, CHAT_BOT, SELF_SERVE, CANCEL }
    }
}
