/*
 * Declares one navigation destination for the industry code screen and builds a controller that
 * opens it for a result. The isFromOFAC flag travels to the screen in a Bundle.
 */
package com.evmemex.payments.i2gmoney.ccp.industry

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

object IndustryCodeRoutes : ComposeNavGraph {

    val IndustryNavInterface by lazy {
        NavInterface.builder(route = "IndustryCode")
            .build {
                // A null argument bundle makes this comparison false. The key must match the one
                // written in getController.
                IndustryCodeScreen(isFromOfac = it.argument?.getBoolean("isFromOFAC") == true)
            }
    }

    override val registeredNavInterfaces get() = listOf(
        IndustryNavInterface
    )

    fun getController(isFromOfac: Boolean): ComposeController {
        return ComposeController.createForResult(
            IndustryNavInterface.destination,
            registeredNavInterfaces.map { it.destination },
            arguments = Bundle().apply {
                putBoolean("isFromOFAC", isFromOfac)
            }
        )
    }
}
