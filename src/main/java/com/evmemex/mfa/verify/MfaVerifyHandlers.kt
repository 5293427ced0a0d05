/*
 * Gives the workflow step classes role names through type aliases, and wraps two existing function
 * objects in classes by delegation.
 */
package com.evmemex.mfa.verify

// The names MfaVerifyPresenterWorkflow gives to the steps written beside it.
internal typealias ResendCodeHandler = ResendCodeWorkflowStep
internal typealias ConfirmHandler = MfaVerifyPresenterWorkflowConfirm
internal typealias VerifyCredentialHandler = MfaVerifyPresenterWorkflowVerifyCredential
internal typealias MfaChallengeHandler = Auth0ChallengeWorkflowStep
internal typealias TryAnotherMethodMapper = TrackedAuthInfoMapper
internal typealias PlaidLinkTokenHandler = PlaidLinkTokenWorkflowStep
internal typealias FetchTrustedDeviceInfoHandler = MfaVerifyPresenterWorkflowFetchTrustedDeviceInfo
internal typealias SaveTrustedDeviceInfoHandler = MfaVerifyPresenterWorkflowSaveTrustedDeviceInfo
internal typealias LoginCompletedMapper = MfaVerifyPresenterWorkflowLoginCompleted

/**
 * Takes its invoke from MfaChallengeMapper by delegation, so it maps UpdateAuthInfo to
 * MfaChallenge exactly as that object does.
 */
internal class UpdateAuthInfoMapper : (Command.UpdateAuthInfo) -> Command.MfaChallenge by MfaChallengeMapper

/**
 * Delegates to Auth0CredentialCheck in the same way, as a predicate over ViewState.
 */
internal class MfaChallengeFilter : (ViewState) -> Boolean by Auth0CredentialCheck
