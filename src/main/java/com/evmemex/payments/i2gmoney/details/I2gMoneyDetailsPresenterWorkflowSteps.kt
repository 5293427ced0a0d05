package com.evmemex.payments.i2gmoney.details

/**
 * The steps that I2gMoneyDetailsPresenterWorkflow1 routes each command type through, in its order.
 */
internal fun workflowStep1(presenter: I2gMoneyDetailsPresenter) = WorkflowCheckAvailability(presenter)
internal val workflowStep2 = WorkflowAvailabilityUpdateToSync
internal fun workflowStep3(presenter: I2gMoneyDetailsPresenter) = SyncExternalBankDetails(presenter)
internal fun workflowStep4(presenter: I2gMoneyDetailsPresenter) = ObserveExternalBankDetails(presenter)
internal fun workflowStep5(presenter: I2gMoneyDetailsPresenter) = ObserveBanking(presenter)
internal fun workflowStep6(presenter: I2gMoneyDetailsPresenter) = ObserveCcp(presenter)
internal fun workflowStep7(presenter: I2gMoneyDetailsPresenter) = ObserveInstantPayout(presenter)
internal val workflowStep8 = ForceCcpToggle
internal fun workflowStep9(presenter: I2gMoneyDetailsPresenter) = TrackUnlinkBankAccountClicked(presenter)
internal fun workflowStep10(presenter: I2gMoneyDetailsPresenter) = WorkflowUnlinkBankAccountClicked(presenter)
internal fun workflowStep11(presenter: I2gMoneyDetailsPresenter) = WorkflowUnlinkBankAccount(presenter)
internal val workflowStep12 = WorkflowShowAdapterData
internal fun workflowStep13(presenter: I2gMoneyDetailsPresenter) = WorkflowTriggerPlaidResult(presenter)
internal fun workflowStep14(presenter: I2gMoneyDetailsPresenter) = WorkflowLinkBankExit(presenter)
internal val workflowStep15 = WorkflowOpenPlaidOnboarding
internal val workflowStep16 = WorkflowOpenPhoneVerification
internal fun workflowStep17(presenter: I2gMoneyDetailsPresenter) = WorkflowUnlinkedStateAction(presenter)
internal fun workflowStep18(presenter: I2gMoneyDetailsPresenter) = WorkflowExternalBankFooterTracker(presenter)
internal val workflowStep19 = WorkflowExternalBankFooterNavigate
internal fun workflowStep20(presenter: I2gMoneyDetailsPresenter) = WorkflowBankingInfoTracker(presenter)
internal val workflowStep21 = WorkflowBankingInfoDeeplink
internal fun workflowStep22(presenter: I2gMoneyDetailsPresenter) = WorkflowCcpInfoTracker(presenter)
internal val workflowStep23 = WorkflowCcpInfoDeeplink
internal fun workflowStep24(presenter: I2gMoneyDetailsPresenter) = WorkflowCcpFooterTracker(presenter)
internal val workflowStep25 = WorkflowCcpFooterDeeplink
internal fun workflowStep26(presenter: I2gMoneyDetailsPresenter) = WorkflowCcpChargeACardTracker(presenter)
internal val workflowStep27 = WorkflowCcpChargeACardNavigate
internal fun workflowStep28(presenter: I2gMoneyDetailsPresenter) = TrackInstantPayoutFooterLinkClicked(presenter)
internal val workflowStep29 = InstantPayoutFooterLinkDeeplink
internal fun workflowStep30(presenter: I2gMoneyDetailsPresenter) = TrackInstantPayoutBannerLinkClicked(presenter)
internal val workflowStep31 = InstantPayoutBannerLinkDeeplink
internal fun workflowStep32(presenter: I2gMoneyDetailsPresenter) = HandleBankingToggle(presenter)
internal fun workflowStep33(presenter: I2gMoneyDetailsPresenter) = HandleCcpToggle(presenter)
internal fun workflowStep34(presenter: I2gMoneyDetailsPresenter) = HandleTriggerInstantPayoutToggle(presenter)
internal fun workflowStep35(presenter: I2gMoneyDetailsPresenter) = HandleUpdateInstantPayout(presenter)
internal fun workflowStep36(presenter: I2gMoneyDetailsPresenter) = HandleSupportButtonClicked(presenter)
internal fun workflowStep37(presenter: I2gMoneyDetailsPresenter) = HandleProhibitedAccountCheck(presenter)
