/*
 * Shows the company accounts tied to a login as a list and signs in to whichever one the user
 * taps. The controller's factory functions pack the credentials and the account list into a
 * Bundle. The controller then rebuilds a Presenter from that Bundle. In bind, the presenter
 * renders the list and splits each tap three ways: email/password login, social-token login, or
 * switching straight to a stored account. A successful login and a switch both feed
 * loginSuccessful, which opens the main screen. Each path updates the tracked account as it goes.
 */
package com.evmemex.controller

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.activity.startMain
import com.evmemex.app.databinding.ListItemCompanyBinding
import com.evmemex.app.databinding.PageCompanyListBinding
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.SocialResponse
import com.evmemex.bindString
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.request.Credential
import com.evmemex.network.response.LoginResponse.CompanyAccount
import com.evmemex.network.response.ResponseException
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onErrorContinue
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.bindViewHolders
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.positionalItemId

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

object CompanySelectorPage {

    /**
     * selection emits the tapped account, render receives the list to show, and loginSuccessful is
     * pushed once the chosen account is signed in or activated.
     */
    interface ViewModel : AdapterViewModel<CompanyAccount, ListItemCompanyBinding>, LoadingViewModel, com.evmemex.ViewModel, BannerViewModel {
        val selection: Observable<CompanyAccount>
        val render: Consumer<List<CompanyAccount>>
        val loginSuccessful: Consumer<Unit>
    }

    class Controller(bundle: Bundle? = null) : BaseDataBindingController<ViewModel, PageCompanyListBinding>(bundle) {
        companion object {
            private var ARGS_EMAIL = "email"
            private var ARGS_PASSWORD = "password"
            private var ARGS_COMPANY_LIST = "companyList"
            private var ARG_ID_TOKEN = "id_token"
            private var ARG_GRANT_TYPE = "grant_type"

            /**
             * Stores no token or grant type, so only the presenter's email/password branch can
             * pass its filter. The list is copied into an ArrayList because putParcelableArrayList
             * takes that type.
             */
            fun createFromLogin(email: String, password: String, companyList: List<CompanyAccount>): Controller {
                val args = Bundle().apply {
                    putString(ARGS_EMAIL, email)
                    putString(ARGS_PASSWORD, password)
                    putParcelableArrayList(ARGS_COMPANY_LIST, ArrayList(companyList))
                }
                return Controller(args)
            }

            /**
             * Stores email, token and grant type but no password, so only the social branch runs;
             * the credential-free branch is skipped because email is set.
             */
            fun createFromSocialLogin(socialData: SocialResponse.SocialSuccess): Controller {
                val args = Bundle().apply {
                    putString(ARGS_EMAIL, socialData.email)
                    putString(ARG_ID_TOKEN, socialData.socialToken)
                    putString(ARG_GRANT_TYPE, socialData.socialType.tag)
                    putParcelableArrayList(ARGS_COMPANY_LIST, ArrayList(socialData.companyList))
                }
                return Controller(args)
            }
        }

        override val layoutId: Int = R.layout.page_company_list
        override val themeId: Int = R.style.Theme_Rebar

        private val toolbarTitleDelegate = bindString(R.string.toolbar_title_company_selector)
        override val toolbarTitle: String by toolbarTitleDelegate

        /**
         * Missing Bundle keys come back as null, and a missing list becomes empty, in which case
         * the presenter renders nothing.
         */
        override val presenter: Presenter = args.run {
            val email = getString(ARGS_EMAIL, null)
            val password = getString(ARGS_PASSWORD, null)
            val companyList = getParcelableArrayList<CompanyAccount>(ARGS_COMPANY_LIST)
            val socialToken = getString(ARG_ID_TOKEN, null)
            val socialGrantType = getString(ARG_GRANT_TYPE, null)
            Presenter(email, socialToken, socialGrantType, password, companyList.orEmpty())
        }

        /**
         * One adapter instance is shared by onPostCreateView, which attaches it to the list, and
         * by viewModel, which reads its clicks and feeds it data.
         */
        internal val adapter = RxDataAdapter<CompanyAccount, ListItemCompanyBinding>(R.layout.list_item_company, positionalItemId)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // Until the adapter is attached to the list, no rows exist, so selection cannot emit.
            adapter.attach(this, dataBinding.list)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)

            enableToolbarBack(toolbar)
        }

        /**
         * Reports a back tap on the choose-existing-account screen, using an Account with an empty
         * email and null ids, then lets the base class handle navigation.
         */
        override fun handleBack(): Boolean {
            SimpleTrackingPresenter<TrackingObject.Account>(ScreenName.ACCOUNT_CHOOSE_EXISTING_ACCOUNT).apply {
                provideTrackable(TrackingObject.Account("", null, null))
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
            }
            return super.handleBack()
        }

        /**
         * Built as one object from three delegates plus the page's own streams; activity!! throws
         * if the controller has no activity when this runs.
         */
        override fun viewModel(): ViewModel
                = object : ViewModel,
                AdapterViewModel<CompanyAccount, ListItemCompanyBinding> by SimpleAdapterViewModel(adapter, {
            setCompany(it.item)
        }),
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                BannerViewModel by AutoBannerViewModel(dataBinding) {

            // Taps come from the adapter, while list updates and starting the main screen run
            // through RxUi.ui.
            override val selection: Observable<CompanyAccount> = adapter.itemClicks()
            override val render: Consumer<List<CompanyAccount>> = RxUi.ui { adapter.updateData(it) }
            override val loginSuccessful: Consumer<Unit> = RxUi.ui { startMain() }
        }
    }

    /**
     * Any of email, socialToken, socialGrantType and password may be null; which of them are set
     * decides which branch in bind reacts to a tap.
     */
    class Presenter(
            val email: String?,
            val socialToken: String?,
            val socialGrantType: String?,
            val password: String?,
            companyList: List<CompanyAccount>
    ) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Account> by SimpleTrackingPresenter(ScreenName.ACCOUNT_SIGN_IN)
    {

        val apiManager: ApiManager by LazyInjector.instance()

        /**
         * Emits the list once to each subscriber, so every bind renders it again.
         */
        private val companyListInit = Observable.just(companyList)

        /**
         * Call order matters only for tracking: each branch calls provideTrackable before
         * trackAction or onNextTrack so events carry the right account.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Setup
            subs += companyListInit
                    .filter { it.isNotEmpty() }
                    .map { it.sortedByDescending { it.expiryDate?.time ?: -1 } }
                    .bind(viewModel.render)

            // share() lets the three branches below reuse a single subscription to the adapter's
            // clicks instead of subscribing to it three times.
            val selection = viewModel.selection.share()

            // Runs only when email and password are both non-empty. Loading is shown before
            // hopping to the io scheduler. switchMap drops an earlier login still in flight if
            // another account is tapped. A failure becomes false through onErrorContinue, so one
            // failed login does not end the stream.
            val emailAuth = selection
                    .filter { !email.isNullOrEmpty() && !password.isNullOrEmpty() }
                    .doOnNext { provideTrackable(TrackingObject.Account(email!!, it.accountId, null)) }
                    .doOnNext { viewModel.showLoading() }
                    .observeOn(Schedulers.io())
                    .switchMap { selectedAccount ->
                        apiManager.login(Credential.EmailPassInfo(email!!, password!!), selectedAccount.accountId).toObservable()
                                .map { true }
                                .doOnError {
                                    // serverErrorCode is read only from a ResponseException; for
                                    // any other error the code is null and no ERROR_CODE extra is
                                    // attached below.
                                    val errorCode = (it as? ResponseException)?.serverErrorCode

                                    trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_FAILED)) {
                                        errorCode?.let { code -> this[InputIdentifier.ExtraData.ERROR_CODE.trackingValue] = code }
                                    }
                                }
                                .onErrorContinue { false }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { viewModel.hideLoading() }

            // Needs token, grant type and email but no password. Otherwise it mirrors the email
            // branch: the same loading, switchMap, error tracking and false-on-failure handling.
            val socialAuth = selection
                    .filter { !socialToken.isNullOrEmpty() && !socialGrantType.isNullOrEmpty() && !email.isNullOrEmpty() }
                    .doOnNext { provideTrackable(TrackingObject.Account(email!!, it.accountId, null)) }
                    .doOnNext { viewModel.showLoading() }
                    .observeOn(Schedulers.io())
                    .switchMap { selectedAccount ->
                        apiManager.login(Credential.SocialLoginInfo(socialToken!!, socialGrantType!!, false), selectedAccount.accountId)
                                .toObservable()
                                .map { true }
                                .doOnError {
                                    // As in the email branch, only a ResponseException supplies an
                                    // error code.
                                    val errorCode = (it as? ResponseException)?.serverErrorCode

                                    trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_FAILED)) {
                                        errorCode?.let { code -> this[InputIdentifier.ExtraData.ERROR_CODE.trackingValue] = code }
                                    }
                                }
                                .onErrorContinue { false }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { viewModel.hideLoading() }

            // Complete
            subs += emailAuth
                    .mergeWith(socialAuth)
                    .filterTrue()
                    .map { Unit }
                    .doOnNext { provideTrackable(TrackingObject.Account(Session.currentAccount.userName, Session.currentAccount.accountId, Session.currentAccount.userId)) }
                    .doOnNext { viewModel.hideLoading() }
                    .onNextTrack {
                        // Tagged with the HOME screen name because loginSuccessful is about to
                        // open the main screen.
                        TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_COMPLETED).apply {
                            screenName = ScreenName.HOME
                        }
                    }
                    .bind(viewModel.loginSuccessful)

            // No credentials given: switch straight to the chosen stored account
            subs += selection
                    .filter { email.isNullOrEmpty() && password.isNullOrEmpty() }
                    .doOnNext {
                        // Reached only when email and password are both empty. The stored account
                        // matching the tapped accountId is made active, and the tracked account is
                        // then read from Session.
                        AccountManagerHelper.setActive(AccountManagerHelper.getAccount(accountId = it.accountId))
                        provideTrackable(TrackingObject.Account(Session.currentAccount.userName, Session.currentAccount.accountId, Session.currentAccount.userId))
                    }
                    .doOnNext { viewModel.hideLoading() }
                    .onNextTrack { TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_EXISTING_ACCOUNT) }
                    .map { Unit }
                    .bind(viewModel.loginSuccessful)

            // Standard Setup
            viewModel.bindViewHolders(subs)
        }
    }

}
