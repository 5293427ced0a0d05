/*
 * Reuses the shared CCP submit logic for the how-it-works screen, then reports completion through
 * the result bridge for this destination.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.howitworks

import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.payments.i2gmoney.ccp.ftu.FtuI2gCcpViewModel
import com.evmemex.tracking.ScreenName

class FtuCcpHowItWorksViewModel(
    screenName: ScreenName = ScreenName.FTU_ONBOARDING_CCP_HOW_IT_WORKS,
    private val resultBridge: ComposeControllerResultBridge = ComposeBackStack.getControllerResultHandler(
        FtuCcpHowItWorksRoutes.howItWorksNav.destination,
    )!!,
) : FtuI2gCcpViewModel(screenName, FtuCcpHowItWorksRoutes.howItWorksNav.destination) {

    override suspend fun onI2gCcpSubmitted() {
        super.onI2gCcpSubmitted()
        // Runs only after the parent's submit handling returns, so a throw there means no result
        // is set.
        resultBridge.setResult(Unit)
    }

    companion object
}
