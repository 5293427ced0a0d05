/*
 * Turns screen commands into repository calls and folds the resulting commands into a ViewState
 * for the banking screen. workflow sends each command type to a handler. Each handler returns an
 * Observable of further commands or view effects. Repository results pass through handleResult,
 * which maps success to a handler-specific command and maps errors or offline to NotifyError or
 * TriggerOffline. reducer then updates the loading flag, banking data, paged transactions and
 * Plaid tokens. Some handlers also call the tracker when a repository call succeeds.
 */
package com.evmemex.payments.i2gmoney.banking

import androidx.annotation.VisibleForTesting
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.datastore.R
import com.evmemex.datastore.model.UserDao
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.ApplyNowClicked
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.CheckPaymentOptionsAvailability
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.EmptyStatePrimaryButtonClicked
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.FetchI2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.LinkBankClicked
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.LinkBankExit
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.Loading
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.NotifyError
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.ObserveI2gMoneyData
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.SaveCustomerPlaidToken
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.SavePhoneNumberToProceedKyc
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.ShowInitialTransactions
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.ShowNextPageTransactions
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.Success
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.TriggerAddPhoneNumberFlow
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.TriggerKycForm
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.TriggerOffline
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.TriggerPlaidResult
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.UpdateI2gMoneyData
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.VerifyBankClicked
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect.ShowProhibitedAccountDialog
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewState
import com.evmemex.payments.i2gmoney.banking.data.EmptyStateNavigation
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.data.ProhibitedAccountSourceEvent
import com.evmemex.payments.i2gmoney.utils.ChatSupportEnablementRepository
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.doOnFirst
import com.evmemex.rx.onCompleteEmitSingle
import com.evmemex.tracking.ScreenName
import com.evmemex.utils.logForDatadogDashboard
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Every collaborator defaults to a DI lookup or a fresh instance, so tests can inject fakes. The
 * default tracker is built from the same previousScreenName that this presenter exposes.
 */
class I2gMoneyBankingPresenter(
  private val apiManager: ApiManager = getDI().instance(),
  private val schedulers: RxSchedulers = getDI().instance(),
  private val rxNetwork: RxNetwork = getDI().instance(),
  private val userDao: UserDao = getDI().instance(),
  internal val previousScreenName: ScreenName = ScreenName.GETGO_MONEY_SETTINGS,
  private val repository: I2gMoneyBankingRepository = I2gMoneyBankingRepository(),
  private val chatSupportEnablementRepository: ChatSupportEnablementRepository = ChatSupportEnablementRepository(),
  internal val tracker: I2gMoneyBankingTracker = I2gMoneyBankingTracker(previousScreenName)
) : UiPresenter<Command, ViewState, ViewEffect, View>(
  ViewState(),
  listOf(
    Command.FetchI2gMoneyBankingData,
    Command.ObserveI2gMoneyData
  )
), PresenterResult<Unit> by ResultHandler() {

  /**
   * Each branch uses switchMap, so a new command of the same type disposes the previous handler's
   * stream before starting a new one. TriggerKycForm and TriggerAddPhoneNumberFlow map straight to
   * navigation effects without calling the repository.
   */
  override fun workflow(
    command: Observable<Command>,
    viewState: Observable<ViewState>
  ): Observable<Any> {
    // publish gives every ofType branch the same single subscription to the command stream, rather
    // than one subscription per branch.
    return command.publish { shared ->
      Observable.mergeArray(
        shared.ofType<ObserveI2gMoneyData>()
          .switchMap { observeBanking() },
        shared.ofType<FetchI2gMoneyBankingData>()
          .switchMap { fetchI2gMoneyContextData() },
        shared.ofType<EmptyStatePrimaryButtonClicked>()
          .withLatestFrom(viewState)
          .switchMap { (_, state) -> handlePrimaryButtonClicked(state.banking) },
        shared.ofType<LinkBankClicked>()
          .switchMap { handleFetchUserCredentials() },
        shared.ofType<VerifyBankClicked>()
          .switchMap { initiateUnitOtp() },
        shared.ofType<SavePhoneNumberToProceedKyc>()
          .switchMap { handleSavePhoneNumberToProceedKycApplication() },
        shared.ofType<ApplyNowClicked>()
          .switchMap { handleFetchUserCredentials() },
        shared.ofType<CheckPaymentOptionsAvailability>()
          .switchMap { CheckPaymentOptionsAvailabilityHandler(this)(it) },
        shared.ofType<TriggerKycForm>()
          .map { ViewEffect.NavigateToKycForm(previousScreenName) },
        shared.ofType<TriggerAddPhoneNumberFlow>()
          .map { ViewEffect.NavigateToAddPhoneNumber },
        shared.ofType<Command.FetchTransactions>()
          .switchMap { getInitialTransactions() },
        shared.ofType<Command.DebitCardClicked>()
          .map { DebitCardClickedHandler(this)(it) }
      )
    }
  }

  /**
   * Emits for every repository update, not just once, because the repository result is observed as
   * a stream.
   */
  internal fun observeBanking(): Observable<Any> {
    return repository.observeI2gMoney()
      .doOnFirst {
        // doOnFirst limits this to the first emission, so the onboarding screen is tracked at most
        // once per subscription, and only if that first result is a success for a non-approved
        // account.
        if (it is I2gMoneyBankingRepository.Result.Success && it.data.first.isApproved().not()) {
          tracker.onboardingScreenPresented()
        }
      }
      .flatMap {
        // The success payload is a pair of banking data and ccp; an approved account also fetches its transactions.
        handleResult(it, BankingDataMapper)
      }
  }

  /**
   * On success, emits Success so the reducer clears the loading flag that FetchI2gMoneyBankingData
   * set.
   */
  internal fun fetchI2gMoneyContextData(): Observable<Any> {
    return repository.fetchI2gMoneyContext()
      .flatMap {
        handleResult(it) {
          Observable.just(Success)
        }
      }
  }

  /**
   * A null banking value means no data has reached the state yet, so the click is ignored.
   */
  internal fun handlePrimaryButtonClicked(banking: I2gMoneyBankingData?): Observable<Any> {
    if (banking == null) return Observable.empty()
    val navigation = banking.onEmptyPrimaryButtonClicked()
    tracker.trackEmptyStateButtonTap(navigation)
    return when (navigation) {
      EmptyStateNavigation.WEB_VIEW -> Observable.just(TriggerKycForm)
      // The when must cover every EmptyStateNavigation value, so adding a value makes this fail to
      // compile until it is handled here.
      EmptyStateNavigation.ADD_PHONE_NUMBER -> Observable.just(ApplyNowClicked)
    }
  }

  /**
   * Goes to KYC if any payment option is already approved or a phone number exists. For example,
   * isAnyApproved false with phoneNumber "  " is treated as blank and leads to the add-phone flow.
   */
  internal fun handlePaymentOptionsAvailability(phoneNumber: String): Observable<Any> {
    return repository.isAnyPaymentOptionApproved().flatMapObservable {
      handleResult(it) { isAnyApproved ->
        if (isAnyApproved || phoneNumber.isNotBlank()) {
          Observable.just(TriggerKycForm)
        } else {
          Observable.just(TriggerAddPhoneNumberFlow)
        }
      }
    }
  }

  internal fun linkBankAccount(
    plaidPublicToken: String,
    plaidAccountId: String,
    customerToken: String
  ): Observable<Any> {
    // Tracking runs in doOnNext before mapping, so only a Success result counts as a linked
    // account.
    return repository.linkBankAccount(plaidPublicToken, plaidAccountId, customerToken)
      .doOnNext {
        if (it is I2gMoneyBankingRepository.Result.Success) {
          tracker.bankAccountLinked()
        }
      }
      .flatMap {
        handleResult(it) { Observable.just(Success) }
      }
  }

  internal fun initiateMicroDeposit(plaidPublicToken: String): Observable<Any> {
    // Same shape as linkBankAccount: the tracker fires only on a Success result, and the success
    // itself becomes a Success command.
    return repository.initiateMicroDeposit(plaidPublicToken)
      .doOnNext {
        if (it is I2gMoneyBankingRepository.Result.Success) {
          tracker.microDepositAuthorised()
        }
      }.flatMap {
        handleResult(it) { Observable.just(Success) }
      }
  }

  internal fun getInitialTransactions(): Observable<Any> {
    return getTransactions()
  }

  /**
   * A null or blank header means there is no further page, so nothing is emitted and the state is
   * unchanged.
   */
  internal fun getNextPageTransactions(headerValue: String?): Observable<Any> {
    return if (headerValue.isNullOrBlank()) {
      Observable.empty()
    } else {
      getTransactions(headerValue)
    }
  }

  /**
   * The null default marks a first-page load. A first page replaces the list and sets the pending
   * balance, while later pages only append and update the next header.
   */
  private fun getTransactions(headerValue: String? = null): Observable<Any> {
    return repository.getTransactions(headerValue).flatMap {
      handleResult(it) { (transactionList, nextPageHeader, pendingBalance) ->
        // No header means the first page is being loaded
        if (headerValue == null) {
          Observable.just(
            ShowInitialTransactions(
              transactionList = transactionList,
              nextPageHeader = nextPageHeader,
              pendingBalance = pendingBalance
            )
          )
        } else {
          Observable.just(
            ShowNextPageTransactions(
              transactionList = transactionList,
              nextPageHeader = nextPageHeader
            )
          )
        }
      }
    }
  }

  /**
   * An empty transaction list skips the check entirely. A successful check emits nothing, so only
   * errors or offline reach the reducer.
   */
  internal fun hasCelebrationPlayed(isTransactionListEmpty: Boolean): Observable<Any> {
    return if (isTransactionListEmpty) {
      Observable.empty()
    } else {
      repository.hasCelebrationPlayed().flatMapObservable {
        handleResult(it) {
          Observable.empty()
        }
      }
    }
  }

  internal fun initiateUnitOtp(): Observable<Any> {
    return repository.initiateUnitOtp()
      .flatMap {
        // Both tokens go into the state through the reducer's SaveCustomerPlaidToken branch.
        handleResult(it) { (plaidLinkToken, plaidCustomerToken) ->
          Observable.just(SaveCustomerPlaidToken(plaidLinkToken, plaidCustomerToken))
        }
      }
  }

  internal fun handlePaymentProhibitedAccount(
    isPaymentAccountProhibited: Boolean,
    eventSource: ProhibitedAccountSourceEvent
  ): Observable<Any> {
    // When the account is not prohibited, the action the user started is re-issued as the matching
    // command. Both canvas sources map to the empty-state primary button.
    return if (isPaymentAccountProhibited.not()) {
      when (eventSource) {
        ProhibitedAccountSourceEvent.ONBOARDING_CANVAS,
        ProhibitedAccountSourceEvent.LINK_BANK_FROM_CANVAS -> Observable.just(
          EmptyStatePrimaryButtonClicked
        )
        ProhibitedAccountSourceEvent.LINK_BANK_FROM_BANNER -> Observable.just(LinkBankClicked)
        ProhibitedAccountSourceEvent.VERIFY_BANK_FROM_BANNER -> Observable.just(VerifyBankClicked)
      }
    } else {
      // A prohibited account never proceeds to the action and only gets the dialog effect.
      Observable.just(ShowProhibitedAccountDialog)
    }
  }

  internal fun handleSupportButtonClicked(): Observable<Any> {
    // The result of initChat is discarded, and nothing is emitted for the reducer.
    return chatSupportEnablementRepository.initChat().flatMapObservable {
      Observable.empty()
    }
  }

  internal fun handleDismissDebitCardActivationBanner(cardId: String?): Observable<Any> {
    // A successful dismissal is tracked and emits nothing. A null cardId logs for the dashboard
    // and reports a generic error instead.
    return if (cardId != null) {
      repository.dismissDebitCardActivationBanner(cardId).toObservable().doOnNext {
        if (it is I2gMoneyBankingRepository.Result.Success) {
          tracker.dismissActivateDebitCardBanner()
        }
      }.flatMap {
        handleResult(it) {
          Observable.empty()
        }
      }
    } else {
      logForDatadogDashboard("I2g Banking handleDismissDebitCardActivationBanner")
      Observable.just(
        NotifyError(
          Throwable(StringInfo(R.string.generic_error).toString())
        )
      )
    }
  }

  /**
   * Maps every repository result for this presenter. Because when is used as an expression, these
   * three cases must cover every Result subtype.
   */
  private fun <T> handleResult(
    result: I2gMoneyBankingRepository.Result<T>,
    onSuccess: (T) -> Observable<Any>
  ): Observable<Any> {
    return when (result) {
      is I2gMoneyBankingRepository.Result.Success -> onSuccess(result.data)
      is I2gMoneyBankingRepository.Result.Error -> Observable.just(NotifyError(result.cause))
      is I2gMoneyBankingRepository.Result.Offline -> Observable.just(TriggerOffline)
    }
  }

  /**
   * Checks the current connection once; the action is subscribed only when it reports true,
   * otherwise only TriggerOffline is emitted.
   */
  private fun <T : Any> ensureOnline(action: () -> Observable<T>): Observable<Any> {
    return rxNetwork.currentConnection()
      .flatMapObservable { if (it) action() else handleOffline() }
  }

  internal fun handleOffline(): Observable<Command> {
    return Observable.just(TriggerOffline)
  }

  /**
   * Fetches the user from the API and stores it by replacing the local record, then emits
   * TriggerKycForm. Work runs on the io scheduler and results arrive on the ui scheduler. Any
   * error in the chain becomes NotifyError instead of ending the stream.
   */
  fun handleSavePhoneNumberToProceedKycApplication(): Observable<Any> {
    val savePhoneNumber =
      apiManager.getUser().flatMap { response ->
        userDao.replace(response.user).async().onCompleteEmitSingle(Unit)
      }
        .toObservable()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .map<Command> { TriggerKycForm }
        .onErrorReturn { NotifyError(it) }
    // Wrapping in ensureOnline means the chain is subscribed only when the device reports a
    // connection.
    return ensureOnline { savePhoneNumber }
  }

  @VisibleForTesting
  fun handleFetchUserCredentials(): Observable<Any> {
    return repository.fetchUserCredentials()
      .flatMap {
        handleResult(it, CheckPaymentOptionsMapper)
      }
  }

  /**
   * Commands that start work set isLoading to true, and terminal commands set it to false. Any
   * command not listed returns the state unchanged.
   */
  override fun reducer(viewState: ViewState, command: Command): ViewState {
    return when (command) {
      is UpdateI2gMoneyData -> viewState.copy(
        banking = command.banking,
        ccp = command.ccp
      )
      is Success,
      TriggerKycForm,
      TriggerAddPhoneNumberFlow,
      TriggerOffline,
      is NotifyError,
      is CheckPaymentOptionsAvailability -> viewState.copy(isLoading = false)
      // These commands start requests, so the loading flag stays on until a terminal command such
      // as Success, NotifyError or TriggerOffline arrives.
      FetchI2gMoneyBankingData,
      is LinkBankClicked,
      ApplyNowClicked,
      Loading,
      SavePhoneNumberToProceedKyc -> {
        viewState.copy(isLoading = true)
      }
      is ShowInitialTransactions -> viewState.copy(
        transactionList = command.transactionList,
        pendingBalance = command.pendingBalance,
        isLoading = false,
        nextPageHeader = command.nextPageHeader
      )
      is ShowNextPageTransactions -> {
        // orEmpty covers a null list; for example, 20 loaded items plus a page of 20 gives 40. The
        // next header is replaced, so a null one stops further paging.
        val list = viewState.transactionList.orEmpty() + command.transactionList
        viewState.copy(
          transactionList = list,
          isLoading = false,
          nextPageHeader = command.nextPageHeader
        )
      }
      is SaveCustomerPlaidToken -> viewState.copy(
        plaidLinkToken = command.plaidLinkToken,
        plaidCustomerToken = command.plaidCustomerToken
      )
      is TriggerPlaidResult,
      is LinkBankExit -> {
        // No branch here clears the flag; loading stays on until a later terminal command arrives.
        viewState.copy(isLoading = true)
      }
      else -> viewState
    }
  }

  /**
   * The connectResults subscription comes from the ResultHandler delegate and is added to subs, so
   * it is disposed together with the binding.
   */
  override fun onPostBind(viewModel: View, subs: CompositeDisposable) {
    subs += viewModel.connectResults()
  }

  private companion object
}
