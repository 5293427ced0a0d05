/*
 * Declares a navigation graph with one destination, the MFA lock screen. Callers open it through
 * getLockMfaController, which stores the confirm-phone flag in a Bundle. The screen reads the flag
 * back with parseConfirmPhoneNumber, and both sides use the same private key.
 */
package com.evmemex.mfa.enforce

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

private const val CONFIRM_PHONE_NUMBER = "confirm_phone_number"

object EnforceMfaRoutes : ComposeNavGraph {

    val lockMfa: NavInterface by lazy {
        NavInterface.builder("enable_mfa").build {
            EnforceMfaRouteContent(it)
        }
    }

    override val registeredNavInterfaces: List<NavInterface> = listOf(
        lockMfa
    )

    /**
     * The lock destination is passed both as the target and as the only entry of the destination
     * list.
     */
    fun getLockMfaController(confirmPhoneNumber: Boolean) =
        ComposeController.createForResult(
            lockMfa.destination,
            listOf(lockMfa.destination),
            Bundle().apply { putBoolean(CONFIRM_PHONE_NUMBER, confirmPhoneNumber) },
            true,
        )

    /**
     * Returns false for a null Bundle and, through getBoolean's default, for a Bundle without the
     * key.
     */
    internal fun Bundle?.parseConfirmPhoneNumber(): Boolean {
        return this?.getBoolean(CONFIRM_PHONE_NUMBER) ?: false
    }
}
