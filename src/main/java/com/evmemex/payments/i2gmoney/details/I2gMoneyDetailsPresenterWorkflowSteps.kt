/*
 * Binds each handler that the details router uses to a name. Steps that need the presenter are
 * functions that take it and evaluate their call each time they are invoked. Steps that need no
 * presenter are top-level values, each initialized once and shared by every router.
 */
package com.evmemex.payments.i2gmoney.details

/**
 * The steps that I2gMoneyDetailsPresenterWorkflowRouter routes each command type through, in its order.
 */
internal fun checkAvailabilityStep(presenter: I2gMoneyDetailsPresenter) = WorkflowCheckAvailability(presenter)
/**
 * The router applies this with map, so each Update command yields exactly one result.
 */
internal val availabilityUpdateToSyncStep = WorkflowAvailabilityUpdateToSync
internal fun syncExternalBankDetailsStep(presenter: I2gMoneyDetailsPresenter) = SyncExternalBankDetails(presenter)
internal fun observeExternalBankDetailsStep(presenter: I2gMoneyDetailsPresenter) = ObserveExternalBankDetails(presenter)
internal fun observeBankingStep(presenter: I2gMoneyDetailsPresenter) = ObserveBanking(presenter)
internal fun observeCcpStep(presenter: I2gMoneyDetailsPresenter) = ObserveCcp(presenter)
internal fun observeInstantPayoutStep(presenter: I2gMoneyDetailsPresenter) = ObserveInstantPayout(presenter)
/**
 * The router applies this with switchMap, so a newer ForceCcpState command drops the stream
 * started by the previous one.
 */
internal val forceCcpToggleStep = ForceCcpToggle
/**
 * The router runs this in doOnNext on each click already paired with the latest view state, before
 * unlinkBankAccountClickedStep starts.
 */
internal fun trackUnlinkBankAccountClickedStep(presenter: I2gMoneyDetailsPresenter) = TrackUnlinkBankAccountClicked(presenter)
internal fun unlinkBankAccountClickedStep(presenter: I2gMoneyDetailsPresenter) = WorkflowUnlinkBankAccountClicked(presenter)
/**
 * The router feeds this through takeLatestFrom(viewState), so each confirmation is handled
 * together with a view state.
 */
internal fun unlinkBankAccountStep(presenter: I2gMoneyDetailsPresenter) = WorkflowUnlinkBankAccount(presenter)
/**
 * The values here and at openPlaidOnboardingStep and openPhoneVerificationStep are applied with
 * map, one result per command.
 */
internal val showAdapterDataStep = WorkflowShowAdapterData
internal fun triggerPlaidResultStep(presenter: I2gMoneyDetailsPresenter) = WorkflowTriggerPlaidResult(presenter)
/**
 * The router applies this with map after withLatestFrom, so it receives each exit paired with the
 * latest view state.
 */
internal fun linkBankExitStep(presenter: I2gMoneyDetailsPresenter) = WorkflowLinkBankExit(presenter)
internal val openPlaidOnboardingStep = WorkflowOpenPlaidOnboarding
internal val openPhoneVerificationStep = WorkflowOpenPhoneVerification
internal fun unlinkedStateActionStep(presenter: I2gMoneyDetailsPresenter) = WorkflowUnlinkedStateAction(presenter)
/**
 * Each tracker and navigate or deeplink pair works together: the tracker runs in doOnNext, then
 * the value that follows it is flatMapped, so every click's result is kept.
 */
internal fun externalBankFooterTrackerStep(presenter: I2gMoneyDetailsPresenter) = WorkflowExternalBankFooterTracker(presenter)
internal val externalBankFooterNavigateStep = WorkflowExternalBankFooterNavigate
internal fun bankingInfoTrackerStep(presenter: I2gMoneyDetailsPresenter) = WorkflowBankingInfoTracker(presenter)
internal val bankingInfoDeeplinkStep = WorkflowBankingInfoDeeplink
internal fun ccpInfoTrackerStep(presenter: I2gMoneyDetailsPresenter) = WorkflowCcpInfoTracker(presenter)
internal val ccpInfoDeeplinkStep = WorkflowCcpInfoDeeplink
internal fun ccpFooterTrackerStep(presenter: I2gMoneyDetailsPresenter) = WorkflowCcpFooterTracker(presenter)
internal val ccpFooterDeeplinkStep = WorkflowCcpFooterDeeplink
internal fun ccpChargeACardTrackerStep(presenter: I2gMoneyDetailsPresenter) = WorkflowCcpChargeACardTracker(presenter)
internal val ccpChargeACardNavigateStep = WorkflowCcpChargeACardNavigate
internal fun trackInstantPayoutFooterLinkClickedStep(presenter: I2gMoneyDetailsPresenter) = TrackInstantPayoutFooterLinkClicked(presenter)
internal val instantPayoutFooterLinkDeeplinkStep = InstantPayoutFooterLinkDeeplink
internal fun trackInstantPayoutBannerLinkClickedStep(presenter: I2gMoneyDetailsPresenter) = TrackInstantPayoutBannerLinkClicked(presenter)
internal val instantPayoutBannerLinkDeeplinkStep = InstantPayoutBannerLinkDeeplink
/**
 * Each of the four toggle and update steps from here on receives its command paired with the
 * latest view state and is switchMapped, so only the newest request's result is emitted.
 */
internal fun handleBankingToggleStep(presenter: I2gMoneyDetailsPresenter) = HandleBankingToggle(presenter)
internal fun handleCcpToggleStep(presenter: I2gMoneyDetailsPresenter) = HandleCcpToggle(presenter)
internal fun handleTriggerInstantPayoutToggleStep(presenter: I2gMoneyDetailsPresenter) = HandleTriggerInstantPayoutToggle(presenter)
internal fun handleUpdateInstantPayoutStep(presenter: I2gMoneyDetailsPresenter) = HandleUpdateInstantPayout(presenter)
/**
 * This step receives no view state, and a newer click replaces the result of the one before it.
 */
internal fun handleSupportButtonClickedStep(presenter: I2gMoneyDetailsPresenter) = HandleSupportButtonClicked(presenter)
internal fun handleProhibitedAccountCheckStep(presenter: I2gMoneyDetailsPresenter) = HandleProhibitedAccountCheck(presenter)
