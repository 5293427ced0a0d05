package com.evmemex.mfa.verify

// The names MfaVerifyPresenterWorkflow gives to the steps written beside it.
internal typealias ResendCodeHandler = ResendCodeWorkflowStep
internal typealias ConfirmHandler = MfaVerifyPresenterWorkflow2
internal typealias VerifyCredentialHandler = MfaVerifyPresenterWorkflow3
internal typealias MfaChallengeHandler = Auth0ChallengeWorkflowStep
internal typealias TryAnotherMethodMapper = TrackedAuthInfoMapper
internal typealias PlaidLinkTokenHandler = PlaidLinkTokenWorkflowStep
internal typealias FetchTrustedDeviceInfoHandler = MfaVerifyPresenterWorkflow15
internal typealias SaveTrustedDeviceInfoHandler = MfaVerifyPresenterWorkflow16
internal typealias LoginCompletedMapper = MfaVerifyPresenterWorkflow17

internal class UpdateAuthInfoMapper : (Command.UpdateAuthInfo) -> Command.MfaChallenge by MfaChallengeMapper

internal class MfaChallengeFilter : (ViewState) -> Boolean by Auth0CredentialCheck
