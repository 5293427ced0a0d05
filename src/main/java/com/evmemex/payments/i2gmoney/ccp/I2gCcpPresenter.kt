/*
 * Runs a card-payments settings screen as a reactive presenter that starts by observing settings
 * and checking Adyen wallet availability. Commands enter workflow, which splits one shared command
 * stream by type and hands each kind to a handler that calls the repository, tracker or chat
 * support and emits further commands or view effects. Repository results go through handleResult,
 * so loading, error and offline states become the same commands everywhere. The reducer folds a
 * subset of commands into ViewState, and transaction pages build up in that state across fetches.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.UiPresenter
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction
import com.evmemex.payments.i2gmoney.data.ProhibitedAccountSourceEvent
import com.evmemex.payments.i2gmoney.utils.ChatSupportEnablementRepository
import com.evmemex.payments.transactioninfo.data.TransactionPartialInfo
import com.evmemex.rx.doOnFirst
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The tracker is built from previousScreenName unless one is passed in, so both must describe the
 * same entry point; forceCcpState stays null unless a caller supplies it.
 */
class I2gCcpPresenter(
  internal val repository: I2gCcpRepository,
  internal val previousScreenName: ScreenName,
  internal val tracker: I2gCcpTracker = I2gCcpTracker(previousScreenName),
  private val chatSupportEnablementRepository: ChatSupportEnablementRepository = ChatSupportEnablementRepository(),
  internal val forceCcpState: Boolean? = null
) : UiPresenter<I2gCcpContract.Command, I2gCcpContract.ViewState, I2gCcpContract.ViewEffect, ViewModel>(
  initialState = I2gCcpContract.ViewState(),
  initialCommands = listOf(
    I2gCcpContract.Command.I2gMoneySettingsData.Observe,
    I2gCcpContract.Command.GetAdyenAppleGooglePayAvailable
  )
) {
  companion object {
    /**
     * A null previousScreenName falls back to GETGO_MONEY_SETTINGS, while the tracker and chat
     * repository keep their constructor defaults.
     */
    fun create(previousScreenName: ScreenName?, forceCcpState: Boolean?) =
      I2gCcpPresenter(
        repository = I2gCcpRepository(),
        previousScreenName = previousScreenName ?: ScreenName.GETGO_MONEY_SETTINGS,
        forceCcpState = forceCcpState
      )
  }

  /**
   * publish gives every branch the same single subscription to the command stream, so each command
   * is delivered to all filters once. With switchMap, a new command of one type drops the inner
   * stream still running for the previous one. Branches using withLatestFrom emit nothing until
   * viewState has produced at least one value.
   */
  override fun workflow(
    command: Observable<I2gCcpContract.Command>,
    viewState: Observable<I2gCcpContract.ViewState>
  ): Observable<Any> =
    command.publish { shared ->
      Observable.merge(
        listOf(
          shared.ofType<I2gCcpContract.Command.I2gMoneySettingsData.Observe>()
            .switchMap(ObserveSettingsCommand(this)),
          shared.ofType<I2gCcpContract.Command.I2gMoneySettingsData.Sync>()
            .switchMap(WorkflowI2gMoneySettingsDataSync(this)),
          shared.ofType<I2gCcpContract.Command.GetAdyenAppleGooglePayAvailable>()
            .switchMapSingle(WorkflowGetAdyenAppleGooglePayAvailable(this))
            .map(WorkflowUpdateAdyenAppleGooglePayAvailableState),
          shared.ofType<I2gCcpContract.Command.CardPaymentsTransaction.TryInitialFetch>()
            .takeLatestFrom(viewState)
            .switchMap(WorkflowFetchInitialTransactions(this)),
          shared.ofType<I2gCcpContract.Command.CardPaymentsTransaction.NextFetch>()
            .takeLatestFrom(viewState)
            .switchMap(WorkflowFetchNextTransactions(this)),
          shared.ofType<I2gCcpContract.Command.CardPaymentsTransaction.Update>()
            .withLatestFrom(viewState)
            .switchMap(WorkflowCardPaymentsTransactionUpdate(this)),
          shared.ofType<I2gCcpContract.Command.TryShowFirstTimeBankLinkingPopup>()
            .switchMap(WorkflowTryShowFirstTimeBankLinkingPopup(this)),
          shared.ofType<I2gCcpContract.Command.HandleLimitsClick>()
            .map(WorkflowHandleLimitsClick(this)),
          shared.ofType<I2gCcpContract.Command.HandleBannerLinkBankActionClick>()
            .doOnNext(TrackLinkNowBannerTapped(this))
            .map(NavigateToBankLinkingEffect),
          shared.ofType<I2gCcpContract.Command.HandleBannerVerifyBankActionClick>()
            .doOnNext(TrackVerifyMicroDepositBannerTapped(this))
            .map(NavigateToVerifyMicroDepositEffect),
          shared.ofType<I2gCcpContract.Command.HandleTransactionClick>()
            .withLatestFrom(viewState)
            .switchMap(HandleTransactionClickCommand(this)),
          shared.ofType<I2gCcpContract.Command.HandleOnboardingButtonClick>()
            .withLatestFrom(viewState)
            .switchMap(HandleOnboardingButtonClickCommand(this)),
          shared.ofType<I2gCcpContract.Command.HandlePayoutInfoClick>()
            .switchMapSingle(HandlePayoutInfoCommand(this)),
          shared.ofType<I2gCcpContract.Command.HandleTransactionFeesInfoClick>()
            .switchMapSingle(HandleTransactionFeesInfoCommand(this)),
          shared.ofType<I2gCcpContract.Command.HandleStripeMigrationInfoClick>()
            .switchMapSingle(HandleStripeMigrationInfoCommand(this)),
          shared.ofType<I2gCcpContract.Command.HandlePendingInfoButtonClick>()
            .doOnNext(TrackPendingInfoTapped(this))
            .map(WorkflowHandlePendingInfoButtonClick),
          shared.ofType<I2gCcpContract.Command.AddPhoneNumber>()
            .switchMap(WorkflowAddPhoneNumber(this)),
          shared.ofType<I2gCcpContract.Command.SavePhoneNumberToProceedKycApplication>()
            .switchMap(WorkflowSavePhoneNumberToProceedKycApplication(this)),
          shared.ofType<I2gCcpContract.Command.ShowKycApplication>()
            .map(WorkflowShowKycApplication(this)),
          shared.ofType<I2gCcpContract.Command.ShowOffline>()
            .map(WorkflowShowOffline),
          shared.ofType<I2gCcpContract.Command.ShowError>()
            .map(WorkflowShowError),
          shared.ofType<I2gCcpContract.Command.ProhibitedAccountCheck>()
            .withLatestFrom(viewState)
            .switchMap(WorkflowProhibitedAccountCheck(this)),
          shared.ofType<I2gCcpContract.Command.SupportButtonClicked>()
            .switchMap(WorkflowSupportButtonClicked(this)),
          shared.ofType<I2gCcpContract.Command.CheckForceCcpState>()
            .withLatestFrom(viewState)
            .switchMap(WorkflowCheckForceCcpState(this)),
        )
      )
    }

  /**
   * Only a Success result whose application is not approved reaches the canvas-presented tracking
   * below; every result, whatever its type, is then turned into commands by handleResult.
   */
  internal fun observeSettings(): Observable<Any> =
    repository
      .observeSettings()
      .doOnFirst {
        if (it is I2gCcpRepository.Result.Success) {
          // Only the first and third components are used here; the second is ignored.
          val (ccpSettings, _, stripeSettings) = it.data
          if (!ccpSettings.applicationStatus.isApproved()) {
            val isStripeMigrationEligible = stripeSettings.isStripeMigrationEligible()
            tracker.canvasPresented(isStripeUser = isStripeMigrationEligible)
          }
        }
      }
      .flatMap { result ->
        handleResult(result, SettingsToCommands)
      }

  /**
   * A successful sync only clears the loading flag, and the synced data itself is not placed in
   * state by this method.
   */
  internal fun syncSettings(): Observable<Any> =
    repository
      .syncCardPaymentsSettings()
      .flatMap { result ->
        handleResult(result) { Observable.just(I2gCcpContract.Command.HideLoading) }
      }

  internal fun fetchInitialTransactions(): Observable<Any> =
    fetchTransactions()

  /**
   * A null url means there is no further page, and the empty stream leaves state untouched.
   */
  internal fun fetchNextTransactions(url: String?): Observable<Any> =
    url
      ?.let { fetchTransactions(it) }
      ?: Observable.empty()

  internal fun playCelebrationIfNeeded(fetchedTransactions: List<I2gCcpTransaction>): Observable<Any> {
    // An empty fetch returns early without querying the repository, so no celebration effect can
    // be produced.
    if (fetchedTransactions.isEmpty()) {
      return Observable.empty()
    }
    return repository
      .hasCelebrationPlayed()
      .flatMapObservable { result ->
        handleResult(result) { hasPlayed ->
          CelebrationEffect(hasPlayed)
        }
      }
  }

  internal fun showFirstTimeBankLinkingPopupIfNeeded(): Observable<Any> =
    repository
      .hasFirstTimeBankLinkingPopupShown()
      .flatMapObservable { result ->
        handleResult(result) { hasShown ->
          BankLinkingPopupEffect(hasShown)
        }
      }

  /**
   * A null nextUrl requests the first page. On success the page link, summary and items become an
   * Update command, which the reducer appends to the transactions already held.
   */
  private fun fetchTransactions(
    nextUrl: String? = null
  ): Observable<Any> =
    repository
      .getTransactions(nextUrl)
      .flatMap { result ->
        handleResult(result) { (nextPage, summary, transactions) ->
          Observable.just(
            I2gCcpContract.Command.CardPaymentsTransaction.Update(
              nextPage = nextPage,
              summary = summary,
              transactions = transactions
            )
          )
        }
      }

  internal fun handleTransactionClick(
    transaction: I2gCcpTransaction?
  ): Observable<Any> {
    // A null transaction or a null id returns before tracking, so nothing is recorded and no
    // screen opens.
    val transactionId = transaction?.id ?: return Observable.empty()
    tracker.transactionTapped(
      transactionId = transactionId,
      transactionStatus = transaction.status
    )
    val partialInfo = TransactionPartialInfo.Ccp.from(transaction)
    return Observable.just(
      I2gCcpContract.ViewEffect.OpenTransactionInfo(transactionId, partialInfo)
    )
  }

  internal fun handleAddPhoneNumber(): Observable<Any> =
    repository
      .isPhoneNumberAdded()
      .flatMap { result ->
        handleResult(result) { isAdded ->
          AddPhoneNumberEffect(isAdded)
        }
      }

  internal fun handleSavePhoneNumberToProceedKycApplication(): Observable<Any> =
    repository
      .savePhoneNumber()
      .flatMap { result ->
        handleResult(result) {
          // The success value is not used; the command always receives Unit.
          SavePhoneNumberKycCommand(Unit)
        }
      }

  internal fun handleOnboardingButtonClick(
    ccpSettings: I2gCcpSettings?,
    scrollPercentage: Int
  ): Observable<Any> {
    // With no settings loaded yet, the click produces nothing and is not tracked.
    if (ccpSettings == null) {
      return Observable.empty()
    }
    // Tracking tells a resumed onboarding apart from a fresh application, but both paths continue
    // with the same AddPhoneNumber command.
    if (ccpSettings.applicationStatus.isUnderOnboarding()) {
      tracker.resumeTapped(scrollPercentage)
    } else {
      tracker.applyNowTapped(scrollPercentage)
    }
    return Observable.just(I2gCcpContract.Command.AddPhoneNumber)
  }

  internal fun handlePayoutInfoClick(): Single<Any> {
    // Tracking runs when this method is called, before the returned Single is subscribed.
    tracker.payoutInfoTapped()
    return Single.just(
      I2gCcpContract.ViewEffect.OpenDeepLink("https://support.example/hc/articles/payout-faq")
    )
  }

  internal fun handleTransactionFeesInfoClick(): Single<Any> {
    // Same pattern as the payout info click: track first, then emit a deep-link effect.
    tracker.transactionFeesTapped()
    return Single.just(
      I2gCcpContract.ViewEffect.OpenDeepLink("https://support.example/hc/articles/fee-faq")
    )
  }

  internal fun handleStripeMigrationInfoClick(): Single<Any> {
    // Same pattern as the payout info click: track first, then emit a deep-link effect.
    tracker.stripeMigrationInfoTapped()
    return Single.just(
      I2gCcpContract.ViewEffect.OpenDeepLink("https://support.example/hc/articles/stripe-migration-faq")
    )
  }

  /**
   * A prohibited account always gets the dialog, whatever the source. Otherwise the original
   * action is dispatched again as its own command. For example, ONBOARDING_CANVAS with a null
   * percentage emits HandleOnboardingButtonClick with scrollPercentage 0.
   */
  internal fun handlePaymentProhibitedAccount(
    sourceEvent: ProhibitedAccountSourceEvent,
    isAccountProhibited: Boolean,
    onboardingScrollPercentage: Int?
  ): Observable<Any> =
    if (isAccountProhibited) {
      Observable.just(I2gCcpContract.ViewEffect.ShowProhibitedAccountDialog)
    } else {
      // Any source event not listed below emits nothing.
      when (sourceEvent) {
        ProhibitedAccountSourceEvent.ONBOARDING_CANVAS -> Observable.just(
          I2gCcpContract.Command.HandleOnboardingButtonClick(
            scrollPercentage = onboardingScrollPercentage ?: 0,
          )
        )
        ProhibitedAccountSourceEvent.LINK_BANK_FROM_BANNER -> Observable.just(
          I2gCcpContract.Command.HandleBannerLinkBankActionClick
        )
        ProhibitedAccountSourceEvent.VERIFY_BANK_FROM_BANNER -> Observable.just(
          I2gCcpContract.Command.HandleBannerVerifyBankActionClick
        )
        else -> Observable.empty()
      }
    }

  /**
   * The explicit Any type lets the effect stream merge with the other workflow branches.
   */
  internal fun handleSupportButtonClicked(): Observable<Any> =
    chatSupportEnablementRepository.initChat()
      .flatMapObservable<Any> { chatResult ->
        SupportButtonChatEffect(chatResult)
      }

  // Success is delegated to onSuccess; the other results map to loading, offline and error commands.
  private fun <T> handleResult(
    result: I2gCcpRepository.Result<T>,
    onSuccess: (T) -> Observable<Any>
  ): Observable<Any> =
    when (result) {
      is I2gCcpRepository.Result.Success -> onSuccess(result.data)
      is I2gCcpRepository.Result.Error -> Observable.just(I2gCcpContract.Command.ShowError(result.cause))
      is I2gCcpRepository.Result.Loading -> Observable.just(I2gCcpContract.Command.ShowLoading)
      is I2gCcpRepository.Result.Offline -> Observable.just(I2gCcpContract.Command.ShowOffline)
    }

  /**
   * Commands that are not matched here, such as navigation or tracking ones, return the state
   * unchanged.
   */
  override fun reducer(
    viewState: I2gCcpContract.ViewState,
    command: I2gCcpContract.Command
  ): I2gCcpContract.ViewState =
    when (command) {
      is I2gCcpContract.Command.I2gMoneySettingsData.Update -> {
        // Settings are replaced as a whole and loading is cleared, even if a ShowLoading came just
        // before.
        viewState.copy(
          ccpSettings = command.ccpSettings,
          stripeSettings = command.stripeSettings,
          bankingSettings = command.bankingSettings,
          isLoading = false
        )
      }
      is I2gCcpContract.Command.CardPaymentsTransaction.Update -> {
        // nextPage and summary are replaced but transactions are concatenated: held [a, b] plus
        // fetched [c] gives [a, b, c], and a null list counts as empty.
        viewState.copy(
          nextPage = command.nextPage,
          summary = command.summary,
          transactions = viewState.transactions.orEmpty() +
            command.transactions,
          isLoading = false
        )
      }
      is I2gCcpContract.Command.HideLoading -> {
        viewState.copy(
          isLoading = false
        )
      }
      is I2gCcpContract.Command.ShowLoading -> {
        viewState.copy(
          isLoading = true
        )
      }
      is I2gCcpContract.Command.ShowOffline -> {
        // Offline only clears loading; the settings and transactions already held stay as they
        // were.
        viewState.copy(
          isLoading = false
        )
      }
      is I2gCcpContract.Command.ShowError -> {
        // The error cause carried by the command is not stored in state; only loading is cleared.
        viewState.copy(
          isLoading = false
        )
      }
      is I2gCcpContract.Command.UpdateAdyenAppleGooglePayAvailableState -> {
        // Only the wallet availability flag changes, so loading is left as it is.
        viewState.copy(
          isAdyenAppleGooglePayAvailable = command.isAdyenAppleGooglePayAvailable
        )
      }
      else -> viewState
    }

  override fun onPostBind(viewModel: ViewModel, subs: CompositeDisposable) {
    // Adding the connection to subs ties its lifetime to the disposables the caller clears.
    subs += viewModel.connectResults()
  }
}
