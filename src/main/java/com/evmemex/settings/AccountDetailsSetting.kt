/*
 * Builds the account details settings screen. The Controller only supplies the toolbar title and a
 * Presenter. The Presenter reads account details from the DAO and turns each result into a list of
 * settings rows: a read-only account ID, an editable email unless the account is a demo, and an
 * info text for non-demo owners. It then renders that list through the view model. Editing the
 * email opens a confirmation dialog, sends the new address to the API, and shows an error dialog
 * in place of any failure.
 */
package com.evmemex.settings

import android.text.InputType
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.auth.accountId
import com.evmemex.auth.isDemo
import com.evmemex.auth.userName
import com.evmemex.bindString
import com.evmemex.datastore.model.AccountDetailsDao
import com.evmemex.datastore.model.isOwnerUser
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.bind
import com.evmemex.settings.types.Setting
import com.evmemex.settings.types.StaticText
import com.evmemex.settings.types.TextSetting
import com.evmemex.validation.EditTextValidator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object AccountDetailsSetting {

    //region Controller

    class Controller : SettingsController(true) {

        /**
         * Toolbar title comes from a string resource bound by bindString.
         */
        override val toolbarTitle by bindString(R.string.toolbar_title_account_details)

        companion object {
            // Factory that takes no arguments; each call returns a new Controller with its own
            // Presenter.
            fun create() = Controller()
        }

        override val presenter = Presenter()

    }

    //endregion

    //region Presenter

    class Presenter : SettingsPresenter() {

        /**
         * Both dependencies are resolved lazily through LazyInjector on first access, not at
         * construction.
         */
        val accountDetailsDao by LazyInjector.instance<AccountDetailsDao>()

        private val apiManager: ApiManager by LazyInjector.instance()

        override fun bindSettings(viewModel: SettingsViewModel, subs: CompositeDisposable) {
            // Every result from the DAO rebuilds the whole row list, so the rendered list tracks
            // later changes to the account details.
            val list = accountDetailsDao.getOrCreate().async().takeResults().map { result ->
                val labelInfo = when (result.isOwnerUser(Session.currentAccount)) {
                    true -> StringInfo(R.string.settings_account_email_owner)
                    else -> StringInfo(R.string.settings_account_email)
                }
                // The account ID row always comes first; it is disabled and has an empty
                // updateFunc, so it cannot change anything.
                mutableListOf<Setting>(
                        TextSetting(StringInfo(R.string.settings_account_id),
                                Session.currentAccount.accountId,
                                isDisabled = true,
                                updateFunc = {}
                        )
                ).apply {
                    // Change email isn't available for demo account
                    if (!Session.currentAccount.isDemo) {
                        // The email row starts from the session's userName and uses the EMAIL
                        // validator with an email keyboard input type.
                        add(TextSetting(labelInfo,
                                Session.currentAccount.userName,
                                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
                                validator = EditTextValidator.EMAIL,
                                updateFunc = { newEmail ->
                                    subs += Observable.just(newEmail).flatMap {
                                        viewModel.showConfirmationDialog(
                                                StringInfo(R.string.confirm_change_email_title),
                                                StringInfo(R.string.confirm_change_email_message),
                                                StringInfo(R.string.confirm_change_email_button)) {
                                            // The dialog callback pushes the new address into the
                                            // emitter, which is what lets the chain reach
                                            // changeEmail.
                                            it.onNext(newEmail)
                                        }
                                    }.switchMap {
                                        // switchMap sends the confirmed address to the API; if it
                                        // fails, the chain switches to an error dialog on the main
                                        // thread instead of erroring.
                                        apiManager.changeEmail(it)
                                    }.observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(
                                        viewModel.showConfirmationDialog(
                                                StringInfo(R.string.change_email_error_title),
                                                StringInfo(R.string.change_email_error_message),
                                                StringInfo(R.string.change_email_error_button)) {
                                            // do nothing
                                        }
                                    ).subscribe()
                                }
                        ))
                    }

                    // User owns the account
                    if (result.isOwnerUser(Session.currentAccount) && !Session.currentAccount.isDemo) {
                        // The info text is added only for an owner on a non-demo account, matching
                        // the email row's demo rule.
                        add(StaticText(StringInfo(R.string.account_details_info)))
                    }
                }
            }
            // The subscription that pushes each built list to viewModel.render is held in subs
            // with the email chains.
            subs += list.bind(viewModel.render)
        }

    }

    //endregion

}
