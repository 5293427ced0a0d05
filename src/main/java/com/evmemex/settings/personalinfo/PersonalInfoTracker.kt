/*
 * Records analytics events for the personal-info settings screen, its change-email screen and the
 * update-phone-number dialog, using three lazily created presenters. The init block gives each
 * presenter its trackable object as soon as the class is constructed, so every tracking method
 * below can be called straight away without setup. The email presenter is created with
 * shouldTrackScreenBinds set to false, unlike the other two, and changeEmailPresented reports its
 * screen explicitly.
 */
package com.evmemex.settings.personalinfo

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class PersonalInfoTracker {

    /**
     * Unlike the other two presenters, this one is internal, so other code in the module can track
     * with it. It shares its screen name with phoneDialogTracker but carries a Settings trackable
     * rather than a Dialog one.
     */
    internal val personalInfoTracker: TrackingPresenter<TrackingObject.Settings> by lazy { SimpleTrackingPresenter(ScreenName.SETTINGS_PERSONAL_INFO) }

    private val emailTracker: TrackingPresenter<TrackingObject.Settings> by lazy { SimpleTrackingPresenter(ScreenName.SETTINGS_CHANGE_ACCOUNT_EMAIL, shouldTrackScreenBinds = false) }

    private val phoneDialogTracker: TrackingPresenter<TrackingObject.Dialog> by lazy { SimpleTrackingPresenter(ScreenName.SETTINGS_PERSONAL_INFO) }

    init {
        personalInfoTracker.provideTrackable(TrackingObject.Settings())
        emailTracker.provideTrackable(TrackingObject.Settings())
        // The dialog trackable carries the update-phone-number identifier, so every action sent
        // through phoneDialogTracker is tagged with that dialog.
        phoneDialogTracker.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.UPDATE_PHONE_NUMBER))
    }

    fun changeEmailPresented() {
        emailTracker.trackScreen()
    }

    fun changeEmailCanceled() {
        emailTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
    }

    fun saveEmailTapped() {
        emailTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE_EMAIL))
    }

    fun confirmEmailChangeTapped() {
        emailTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONFIRM_CHANGE))
    }

    fun confirmEmailChangeCanceled() {
        emailTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
    }

    /**
     * Each phone-change option maps to a fixed button string; for example, SELF_SERVE becomes
     * "reset_mfa". The when has no else branch, so a new enum constant must be given its own
     * string here.
     */
    fun changePhoneNumberDialogTapped(option: PersonalInfoPresenter.Companion.PhoneNumberChangeOption) {
        phoneDialogTracker.trackAction(
            TrackingAction.ButtonTapped(
                when (option) {
                    PersonalInfoPresenter.Companion.PhoneNumberChangeOption.CALL -> "contact_support"
                    PersonalInfoPresenter.Companion.PhoneNumberChangeOption.CHAT_BOT -> "chat_online"
                    PersonalInfoPresenter.Companion.PhoneNumberChangeOption.CANCEL -> "cancel"
                    PersonalInfoPresenter.Companion.PhoneNumberChangeOption.SELF_SERVE -> "reset_mfa"
                }
            )
        )
    }

    companion object
}
