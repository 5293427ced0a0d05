/*
 * Records analytics events for the banking settings screen through nine tracking presenters, each
 * tagged with the GETGO_MONEY_SETTINGS screen name. The init block hands every presenter its
 * trackable object, so every lazy delegate is created as soon as the tracker is constructed. Each
 * public method then sends one action through the presenter that matches the tapped or shown
 * element. Some methods also add key-value extras, such as the payment product or the account and
 * user identifiers.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.payments.i2gmoney.banking.data.EmptyStateNavigation

/**
 * The previous screen name is used only to build the onboarding trackable and is not stored.
 */
class I2gMoneyBankingTracker(previousScreenName: ScreenName) {
  /**
   * Holds the account that Session returned when this tracker was built, and bankLinkingExited
   * reads its account and user ids from it.
   */
  val currentAccount = Session.currentAccount

  private val bankingTracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  private val educationalCardTracker: TrackingPresenter<TrackingObject.I2gMoneyBanner> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  private val transferLimitHitTracker:
    TrackingPresenter<TrackingObject.I2gMoneyTransferLimitHitBanner> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  private val bannerUnlinkedBank: TrackingPresenter<TrackingObject.Banner> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  private val canvasTracker: TrackingPresenter<TrackingObject.GetGoMoneyOnboarding> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  private val bankLinkingTracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  private val bankLinkingExit: TrackingPresenter<TrackingObject.I2gMoneyExternalBankLinking> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  private val activateDebitCardBannerTracker: TrackingPresenter<TrackingObject.ActivateDebitCardBanner> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  private val activateDebitCardTooltipTracker: TrackingPresenter<TrackingObject.ActivateDebitCardTooltip> by lazy {
    SimpleTrackingPresenter(ScreenName.GETGO_MONEY_SETTINGS)
  }

  /**
   * Every presenter gets its trackable here, before any public method can send an action through
   * it, so no presenter is ever used without one.
   */
  init {
    bankingTracker.provideTrackable(TrackingObject.GetgoMoney())
      educationalCardTracker.provideTrackable(TrackingObject.I2gMoneyBanner(InputIdentifier.I2gMoneyBanner.PAYMENT_ACTIVITY))
      transferLimitHitTracker.provideTrackable(TrackingObject.I2gMoneyTransferLimitHitBanner(
        InputIdentifier.I2gMoneyTransferLimitHitBanner.TRANSFER_LIMIT_HIT)
      )
      bannerUnlinkedBank.provideTrackable(TrackingObject.Banner(
      InputIdentifier.Banner.Identifier.BANKING_DISABLED.trackingValue))
      // The onboarding trackable carries the previous screen's tracking value, which lets its
      // events show where the user came from.
      canvasTracker.provideTrackable(TrackingObject.GetGoMoneyOnboarding(previousScreenName.trackingValue))
      bankLinkingTracker.provideTrackable(TrackingObject.GetgoMoney())
      bankLinkingExit.provideTrackable(TrackingObject.I2gMoneyExternalBankLinking())
      activateDebitCardBannerTracker.provideTrackable(TrackingObject.ActivateDebitCardBanner(InputIdentifier.ActivateDebitCardBanner.ACTIVATE_DEBIT_CARD))
      activateDebitCardTooltipTracker.provideTrackable(TrackingObject.ActivateDebitCardTooltip())
  }

  /**
   * The extras block sets the payment product key to "bank_transfer" on the manage-account tap
   * event.
   */
  fun trackDebitCardTap() {
    bankingTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_MANAGE_ACCOUNT)) {
      this[InputIdentifier.ExtraData.GETGO_MONEY_PAYMENT_PRODUCT.trackingValue] = PAYMENT_PRODUCT_BANK_TRANSFER
    }
  }

  fun bankAccountLinked() {
    bankingTracker.trackAction(TrackingAction.PlaidBankLinked())
  }

  /**
   * The exit reason is stored unchanged under the exit extra key, next to the account id and user
   * id from currentAccount.
   */
  fun bankLinkingExited(exitReason: String) {
    bankLinkingExit.trackAction(TrackingAction.PlaidBankLinkExited()) {
      this[InputIdentifier.ExtraData.I2G_MONEY_PLAID_EXIT.trackingValue] = exitReason
      this[InputIdentifier.Button.BANKING_ACCOUNT_ID.trackingValue] = currentAccount.accountId
      this[InputIdentifier.Button.BANKING_USER_ID.trackingValue] = currentAccount.userId
    }
  }

  /**
   * The when statement maps each learn-more source to its own presenter. DAILY_LIMIT_HIT and
   * EDUCATIONAL_CARD send the same button id, so only their trackables tell the two events apart.
   * Only PENDING_INFO and CANVAS_HOW_IT_WORKS add the payment product extra.
   */
  fun trackLearnMoreTap(learnMoreClickTrack: I2gMoneyBankingContract.LearnMoreClickTrack) {
    when (learnMoreClickTrack) {
      I2gMoneyBankingContract.LearnMoreClickTrack.DAILY_LIMIT_HIT -> transferLimitHitTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GG_MONEY_BANNER_LEARN_MORE))
      I2gMoneyBankingContract.LearnMoreClickTrack.PENDING_INFO -> bankingTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GG_MONEY_INFO_TOTAL_PENDING)){
        this[InputIdentifier.ExtraData.GETGO_MONEY_PAYMENT_PRODUCT.trackingValue] = PAYMENT_PRODUCT_BANK_TRANSFER
      }
      I2gMoneyBankingContract.LearnMoreClickTrack.EDUCATIONAL_CARD -> educationalCardTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GG_MONEY_BANNER_LEARN_MORE))
      I2gMoneyBankingContract.LearnMoreClickTrack.CANVAS_HOW_IT_WORKS ->
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_BANKING_HOW_IT_WORKS)){
          this[InputIdentifier.ExtraData.GETGO_MONEY_PAYMENT_PRODUCT.trackingValue] = PAYMENT_PRODUCT_BANK_TRANSFER
        }
    }
  }

  fun onboardingScreenPresented() {
    canvasTracker.trackAction(TrackingAction.Presented())
  }

  /**
   * Both empty-state routes report through the onboarding presenter: ADD_PHONE_NUMBER is logged as
   * apply-now and WEB_VIEW as resume.
   */
  fun trackEmptyStateButtonTap(
    emptyStateNavigation: EmptyStateNavigation
  ) {
    when (emptyStateNavigation) {
      EmptyStateNavigation.ADD_PHONE_NUMBER ->
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_BANKING_APPLY_NOW))
      EmptyStateNavigation.WEB_VIEW ->
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_BANKING_RESUME))
    }
  }

  fun microDepositAuthorised() {
    canvasTracker.trackAction(TrackingAction.PlaidMicroDepositAuthed())
  }

  /**
   * The link-now banner and the micro-deposit banner share the unlinked-bank presenter, and only
   * the button id separates their events.
   */
  fun linkNowBannerTapped() {
    bannerUnlinkedBank.trackAction(
      TrackingAction.ButtonTapped(InputIdentifier.Button.CCP_BANNER_BANK_ACCOUNT_LINK)
    )
  }

  fun verifyMicroDepositBannerTapped() {
    bannerUnlinkedBank.trackAction(
      TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_VERIFY_MICRO_DEPOSIT)
    )
  }

  /**
   * The dismiss events for the banner and the tooltip use the same DISMISS button id, so the
   * presenter chosen decides which element the event describes.
   */
  fun dismissActivateDebitCardBanner() {
    activateDebitCardBannerTracker.trackAction(
      TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS)
    )
  }

  fun dialToActivateDebitCard() {
    activateDebitCardBannerTracker.trackAction(
      TrackingAction.ButtonTapped(InputIdentifier.Button.ACTIVATE_DEBIT_CARD)
    )
  }

  fun dismissActivateDebitCardTooltip() {
    activateDebitCardTooltipTracker.trackAction(
      TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS)
    )
  }

  companion object {
    /**
     * Sent as the payment product extra by three call sites: the manage-account tap, the
     * pending-info tap and the how-it-works tap.
     */
    private const val PAYMENT_PRODUCT_BANK_TRANSFER = "bank_transfer"
  }
}
