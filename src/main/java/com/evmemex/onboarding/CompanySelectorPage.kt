/*
 * Shows the company accounts returned by an earlier login step, lets the user pick one, and signs
 * in to that account before opening the main screen. The Controller rebuilds the Presenter from
 * its argument Bundle, and create writes the same keys the Controller reads back. The Controller's
 * ViewModel turns adapter item clicks into the selection stream and applies lists and login
 * success on the UI thread. The Presenter renders the sorted list and, for each selection, shows
 * loading and calls ApiManager.login on the io scheduler. It tracks failures, then returns to the
 * main thread, hides loading and, on success only, records the session account and fires
 * loginSuccessful.
 */
package com.evmemex.onboarding

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.app.databinding.ListItemCompanyBinding
import com.evmemex.app.databinding.PageCompanyListBinding
import com.evmemex.activity.startMain
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.auth0.response.Auth0ResponseException
import com.evmemex.network.response.LoginResponse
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
import com.evmemex.widget.positionalItemId
import com.evmemex.widget.RxDataAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

interface CompanySelectorPage {

    class Controller(bundle: Bundle? = null) : BaseDataBindingController<ViewModel, PageCompanyListBinding>(bundle) {
        override val layoutId: Int = R.layout.page_company_list

        /**
         * Missing arguments fall back to empty strings and an empty list, and an empty list is
         * never rendered because the Presenter filters it out.
         */
        override val presenter: Presenter =
            Presenter(args.getString("email", ""),
                args.getString("access_token", ""),
                args.getString("refresh_token", ""),
                args.getParcelableArrayList<LoginResponse.CompanyAccount>("companyList") ?: emptyList())

        override val toolbarTitle: String by bindString(R.string.toolbar_title_company_selector)

        private val adapter = RxDataAdapter<LoginResponse.CompanyAccount, ListItemCompanyBinding>(
            R.layout.list_item_company,
            positionalItemId
        )

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Runs after super.onPostCreateView so that dataBinding.list is available to attach
            // the adapter to.
            adapter.attach(this, dataBinding.list)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun handleBack(): Boolean {
            // Back taps are tracked by a short-lived tracker under the choose-existing-account
            // screen with a blank account, not by the Presenter's tracker, which reports under the
            // sign-in screen.
            SimpleTrackingPresenter<TrackingObject.Account>(ScreenName.ACCOUNT_CHOOSE_EXISTING_ACCOUNT).apply {
                provideTrackable(TrackingObject.Account("", null, null))
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
            }
            return super.handleBack()
        }

        /**
         * Loading, banner and adapter behaviour are delegated to simple implementations, and each
         * row's company field is bound to its item; activity!! throws if the controller has no
         * activity when this is built.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
            LoadingViewModel by SimpleLoadingViewModel(activity!!),
            BannerViewModel by AutoBannerViewModel(dataBinding),
            AdapterViewModel<LoginResponse.CompanyAccount, ListItemCompanyBinding>
            by SimpleAdapterViewModel(adapter, { company = it.item }) {
            override val selection: Observable<LoginResponse.CompanyAccount> = adapter.itemClicks()

            override val render: Consumer<List<LoginResponse.CompanyAccount>> =
                RxUi.ui { companyList: List<LoginResponse.CompanyAccount> -> adapter.updateData(companyList) }

            override val loginSuccessful: Consumer<Unit> = RxUi.ui { _: Unit ->
                startMain()
            }
        }

        companion object {
            /**
             * The list is copied into an ArrayList because putParcelableArrayList only accepts
             * that type.
             */
            fun create(email: String, accessToken: String, refreshToken: String, companyList: List<LoginResponse.CompanyAccount>): Controller {
                return Controller(Bundle().apply {
                    putString("email", email)
                    putString("access_token", accessToken)
                    putString("refresh_token", refreshToken)
                    putParcelableArrayList("companyList", ArrayList(companyList))
                })
            }
        }
    }

    class Presenter(
        private val email: String,
        private val accessToken: String,
        private val refreshToken: String,
        companyList: List<LoginResponse.CompanyAccount>
    ) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Account> by SimpleTrackingPresenter(ScreenName.ACCOUNT_SIGN_IN) {

        /**
         * Resolved from the DI container once, in init, when the Presenter is constructed.
         */
        private val apiManager: ApiManager


        private val companyListInit =
            Observable.just(companyList)

        init {
            apiManager = getDI().instanceFromType()
        }

        /**
         * Sorting maps a null expiryDate to -1, so expiry times 500, null and 200 render as 500,
         * 200, null; the initial list is emitted once and only if non-empty.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) = with(viewModel) {

            // Companies with the latest expiry date come first
            subs += companyListInit
                .filter { !it.isEmpty() }
                .map { it.sortedByDescending { it.expiryDate?.time ?: -1 } }
                .bind(render)


            // Each tap first records the chosen accountId for tracking. switchMap drops an
            // in-flight login when another company is tapped. Errors become false through
            // onErrorContinue, so the stream survives a failed login and loading is hidden on both
            // outcomes, while filterTrue passes only successes on.
            subs += selection
                .doOnNext { account ->
                    provideTrackable(TrackingObject.Account(email, account.accountId, null))
                }
                .doOnNext { showLoading() }
                .observeOn(Schedulers.io())
                .switchMap { account ->
                    apiManager
                        .login(email, accessToken, refreshToken, account.accountId, account.companyName)
                        .toObservable()
                        .map { true }
                        .doOnError { e ->
                            val errorCode = (e as? Auth0ResponseException)?.errorResponse?.error
                            // An error code is attached only when the failure is an
                            // Auth0ResponseException whose error response carries a non-null
                            // error.
                            trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_FAILED)){
                                errorCode?.let { put(InputIdentifier.ExtraData.ERROR_CODE.trackingValue, it) }
                            }
                        }
                        .onErrorContinue { false }
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { hideLoading() }
                .filterTrue()
                .map { }
                .doOnNext {
                    // After a successful login, the tracked account switches from the typed email
                    // to Session.currentAccount's user name, account id and user id, read on the
                    // main thread.
                    val currentAccount = Session.currentAccount
                    provideTrackable(
                        TrackingObject.Account(
                            email = currentAccount.userName,
                            accountId = currentAccount.accountId,
                            userId = currentAccount.userId
                        )
                    )
                    hideLoading()
                }
                .onNextTrack(trackingActionGenerator = {
                    TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_COMPLETED).apply {
                        // The completion event is reported under the home screen rather than this
                        // Presenter's sign-in screen.
                        screenName = ScreenName.HOME
                    }
                })
                .bind(loginSuccessful)

            bindViewHolders(subs)
        }
    }

    /**
     * The Presenter reads selection as its input and pushes sorted lists into render and one Unit
     * per successful login into loginSuccessful.
     */
    interface ViewModel:
        com.evmemex.ViewModel,
        LoadingViewModel,
        BannerViewModel,
        AdapterViewModel<LoginResponse.CompanyAccount, ListItemCompanyBinding>
    {
        val selection: Observable<LoginResponse.CompanyAccount>
        val render: Consumer<List<LoginResponse.CompanyAccount>>
        val loginSuccessful: Consumer<Unit>
    }
}
