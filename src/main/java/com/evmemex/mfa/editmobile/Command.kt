/*
 * Defines the closed set of commands the mobile-number edit screen's view model accepts. These
 * cover setup, user edits, error and loading control, verification and tracking.
 */
package com.evmemex.mfa.editmobile

import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.mfa.Method
import com.evmemex.mfa.TwilioCountry

sealed class Command : com.evmemex.Command {
    object InitCountry : Command()
    object InitMfaForSubscribers : Command()
    data class UpdateCountries(val countries: List<TwilioCountry>, val default: TwilioCountry?) : Command()
    object UpdateTextForEnforceMfa : Command()
    data class ChangeSelectedCountry(val country: TwilioCountry) : Command()
    data class ChangeMobileNumber(val number: String) : Command()
    data class ChangeMethod(val method: Method) : Command()
    object Next : Command()
    /**
     * With no message given, the error shows the generic error string.
     */
    data class ShowError(val errorMessage: CharSequence = StringInfo(R.string.generic_error)) : Command()
    object HideError : Command()
    object HideLoading : Command()
    /**
     * Carries the same four values that ViewEffect.NavigateToVerify holds.
     */
    data class Verify(val mobileNumber: String, val method: Method, val mfaToken: String, val oobCode: String) : Command()
    object TrackScreen : Command()
    object TrackBack : Command()
    object TrackSelectCountry : Command()
    object ShowPhoneNumberConfirmedDialog : Command()
}
