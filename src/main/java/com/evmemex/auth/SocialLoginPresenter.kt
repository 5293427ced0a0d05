/*
 * Runs a social sign-in flow on reactive streams. Taps start a provider login on the view model,
 * and the provider's result is exchanged for the user's company list, whose size picks the next
 * step: company selection, direct login, or sign-up. One shared result stream feeds the
 * navigation, login, sign-up and error branches, so each provider result makes one account-list
 * request. Sign-up tokens and error messages go to the caller through socialCallback, and login
 * outcomes go to vm.loginSuccessful. The caller owns the returned CompositeDisposable and must
 * dispose it to stop the whole flow.
 */
package com.evmemex.auth

import android.app.Activity
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.controller.CompanySelectorPage
import com.evmemex.di.LazyInjector
import com.evmemex.di.LazyInjectorProperty
import com.evmemex.network.ApiManager
import com.evmemex.network.R
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.network.request.Credential
import com.evmemex.network.response.ResponseException
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onErrorComplete
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.onNextTrack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class SocialLoginPresenter {
    /**
     * Used only to split streams into connected and not-connected paths.
     */
    private val rxNetwork by LazyInjector.instance<RxNetwork>()
    /**
     * Makes the account-list and login requests below.
     */
    internal val apiManager by LazyInjector.instance<ApiManager>()

    /**
     * @param socialClick The actions that kick off the social sign in process.
     * @param socialCallback Called with the outcome of the social login. Either a
     * SocialSignUpToken when no account is tied to the social login, or an error message suitable for
     * display to the user.
     */
    fun <VM> bindSocialLogin(
            socialClick: Observable<SocialLoginInput>,
            socialCallback: (SocialSignOnResponse) -> Unit,
            screenName: () -> ScreenName,
            vm: VM
    ): CompositeDisposable where VM : SocialLoginHelperViewModel, VM : LoadingViewModel {

        // Every subscription made below, including vm.connectResults(), is added here, so
        // disposing this one object tears down the flow.
        val cd = CompositeDisposable()
        val socialLoginTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Onboarding>(screenName, false)
        val accountTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Account>(ScreenName.ACCOUNT_SIGN_UP, false)

        // Trackables are set before any tap so early tracking has an object to report. The account
        // one starts with an empty email and is replaced once a provider result arrives.
        socialLoginTrackingPresenter.provideTrackable(TrackingObject.Onboarding(true, null, true))
        accountTrackingPresenter.provideTrackable(TrackingObject.Account("", null, null))

        // Shared so the connected and offline branches below observe the same tap stream through
        // one upstream subscription.
        val socialAction = socialClick.share()

        // Connected taps show loading and start the provider login. switchMap drops an unfinished
        // login when a new tap arrives, and retry resubscribes after an error so later taps still
        // work.
        cd += socialAction.onNextTrack(socialLoginTrackingPresenter) { TrackingAction.ButtonTapped(it.trackingTriggerIdentifier) }
                .filterConnected(rxNetwork)
                .doOnNext { vm.showLoading() }
                .switchMap { input: SocialLoginInput? ->
                    vm.doLogin(input!!).onCompleteEmitUnit()
                }
                .doOnError {
                    // Loading must be hidden here, because retry resubscribes silently and the
                    // spinner would otherwise stay up.
                    vm.hideLoading()
                    socialCallback(SocialSignOnResponse(null, StringInfo(R.string.generic_error)))
                }
                .retry()
                .subscribe()

        // Offline taps never start a login. The failure is tracked with no error code, and the
        // caller gets the offline message.
        cd += socialAction.filterNotConnected(rxNetwork)
                .doOnNext { accountTrackingPresenter.trackFailure() }
                .subscribe { socialCallback(SocialSignOnResponse(null, StringInfo(com.evmemex.invoice2goplus.R.string.offline_state_snackbar_title))) }


        // Provider results are handled only while connected. Each result is destructured into
        // email, provider type and id token.
        val socialResultResponse = vm.useResult()
                .filterConnected(rxNetwork)
                .doOnNext { vm.showLoading() }
                .switchMap { (email, type, idToken) ->
                    accountTrackingPresenter.provideTrackable(TrackingObject.Account(email ?: "", null, null))
                    // The request runs on the io scheduler and is observed on the main thread.
                    // Success wraps the company list in SocialSuccess together with the email,
                    // token and type needed by later steps.
                    apiManager.getAccountList(Credential.SocialLoginInfo(idToken, type.tag, false))
                            .toObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map<SocialResponse> { SocialResponse.SocialSuccess(email, idToken, type, it) }
                            .onNextTrack(accountTrackingPresenter) {
                                // The cast holds because the map above emits only SocialSuccess.
                                // An empty list is tracked as a sign-up start, and any other list
                                // as a sign-in start.
                                if ((it as SocialResponse.SocialSuccess).companyList.isEmpty()) {
                                    TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_STARTED)
                                } else {
                                    TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_STARTED)
                                }
                            }
                            //error in response to valid call (no accounts tied to login)
                            .onErrorReturn {
                                // Server code 4010 means no account is tied to the login, so the
                                // result keeps the email and token for sign-up. Because this
                                // handler sits inside switchMap, a failed request becomes a value
                                // and the outer stream keeps running.
                                if (it is ResponseException && it.errorResponse.error.code == 4010) {
                                    SocialResponse.SocialNoUser(email, idToken, type, it)
                                } else {
                                    SocialResponse.SocialError(type, it)
                                }
                            }
                }
                //error outside of response eg exception
                .onErrorReturn {
                    // This catches errors from vm.useResult itself. onErrorReturn emits one value
                    // and then completes the stream, so later provider results are no longer
                    // handled.
                    if (it is SocialLoginException) {
                        SocialResponse.SocialError(it.type, it)
                    } else {
                        SocialResponse.SocialEmptyError(it)
                    }
                }
                .share()

        // A success with an empty company list matches neither this filter nor the single-company
        // one; it leads to sign-up below.
        val multipleCompanyResultResponse = socialResultResponse.filter { it is SocialResponse.SocialSuccess && it.companyList.size > 1 }
                .map { it as SocialResponse.SocialSuccess }
                //Push the Company selection onto the navigation stack if there are multiple account
                .doOnNext {
                    // With more than one company, the selector page receives the success result
                    // and continues the login from there.
                    vm.hideLoading()
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(CompanySelectorPage.Controller.createFromSocialLogin(it)))
                }
                .share()

        // With exactly one company, the login goes straight to that company's accountId, using the
        // same social token and provider type.
        val singleCompanyResultResponse = socialResultResponse.filter { it is SocialResponse.SocialSuccess && it.companyList.size == 1 }
                .doOnNext { vm.showLoading() }
                .switchMap { socialResponse ->
                    socialResponse as SocialResponse.SocialSuccess
                    // On success the original SocialSuccess is re-emitted. Any failure becomes a
                    // SocialError, so the shared stream survives.
                    apiManager.login(Credential.SocialLoginInfo(socialResponse.socialToken, socialResponse.socialType.tag, false), socialResponse.companyList.first().accountId)
                            .toObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map<SocialResponse> { socialResponse }
                            .doOnNext { vm.hideLoading() }
                            .onErrorReturn {
                                vm.hideLoading()
                                SocialResponse.SocialError(socialResponse.socialType, it)
                            }
                }
                .share()

        // Only successes pass. The paired flag is true for the multi-company branch and false for
        // the single-company one, so the completion tracking below runs only after a direct
        // single-company login.
        val onNext = Observable.mergeDelayError(multipleCompanyResultResponse.map { it to true }, singleCompanyResultResponse.map { it to false }).filter { it.first is SocialResponse.SocialSuccess }.map { it.second }
                .onErrorComplete(null)
                .doOnNext { hasError ->
                    if (!hasError) {
                        // The session is read after the login call has succeeded. Its user name,
                        // account id and user id fill the trackable before sign-in completion is
                        // reported against the HOME screen.
                        val account = Session.currentAccount
                        accountTrackingPresenter.provideTrackable(TrackingObject.Account(email = account.userName, accountId = account.accountId, userId = account.userId))
                        accountTrackingPresenter.trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_COMPLETED).apply { this.screenName = ScreenName.HOME })
                    }
                }

        // Both flag values are passed to vm.loginSuccessful.
        cd += onNext
                .bind(vm.loginSuccessful)


        /*
         * Handle activity results from the social login flow
         */
        cd += vm.pageResults
                .subscribe { result ->
                   vm.hideLoading()
                    // A result without data only hides loading. Otherwise the page result is
                    // mapped to RESULT_OK on SUCCESS and to RESULT_CANCELED in every other case.
                    if (result.data != null) {
                        vm.processActivityResult(result.requestCode, if (result.result == BaseController.PageResult.Result.SUCCESS) Activity.RESULT_OK else Activity.RESULT_CANCELED, result.data!!)
                    }
                }

        /*
         * Handle social logins with no account tied to them
         */
        cd += socialResultResponse.doOnNext { vm.hideLoading() }.filter { it is SocialResponse.SocialNoUser }
                .onNextTrack(accountTrackingPresenter) { TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_UP_STARTED) }
                // A success with no company, tracked as a sign-up start when its list arrived, signs up the same way.
                .mergeWith(socialResultResponse.filter { it is SocialResponse.SocialSuccess && it.companyList.isEmpty() }
                        .map { it as SocialResponse.SocialSuccess }
                        .map { SocialResponse.SocialNoUser(it.email, it.socialToken, it.socialType, null) })
                .subscribe {
                    // The cast holds because both merged sources emit only SocialNoUser.
                    it as SocialResponse.SocialNoUser
                    // The caller gets a sign-up token built from the provider type, email and
                    // social token, with no error message.
                    socialCallback(SocialSignOnResponse(SocialLoginHelperViewModel.SocialSignUpToken(grantType = it.socialType, email = it.email, token = it.socialToken)))
                }

        /*
         * Handle Errors
         */
        cd += Observable.merge(socialResultResponse, singleCompanyResultResponse, multipleCompanyResultResponse)
                .doOnNext { vm.hideLoading() }
                .filter { it is SocialResponse.SocialError }.map { it as SocialResponse.SocialError }
                .subscribe {
                    // A server error shows the server's own description, and any other error shows
                    // the view model's generic message for that provider. Loading is hidden for
                    // every merged emission, including successes.
                    val error = if (it.error is ResponseException) {
                        it.error.errorResponse.error.description
                    } else {
                        vm.genericErrorMessage(it.socialType)
                    }
                    socialCallback(SocialSignOnResponse(null, error))

                    // The failure is tracked with the server error code when one is present.
                    accountTrackingPresenter.trackFailure(it.error)
                }

        cd += vm.connectResults()

        return cd
    }

    /**
     * Reports a sign-in failure. The ERROR_CODE extra is added only when the exception is a
     * ResponseException with a non-null serverErrorCode, so the offline path, which passes no
     * exception, sends the bare action.
     */
    private fun TrackingPresenter<TrackingObject.Account>.trackFailure(exception: Throwable? = null) {
        val errorCode = (exception as? ResponseException)?.serverErrorCode
        trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_FAILED)) {
            errorCode?.let { put(InputIdentifier.ExtraData.ERROR_CODE.trackingValue, it) }
        }
    }

    companion object {
    }
}
