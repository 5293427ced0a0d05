/*
 * Builds the two Compose destinations of the instant payout flow and hands out controllers that
 * each start on one of them. The get-it-now screen takes no arguments, while the success screen
 * reads its amount from the bundle that getInstantPayoutSuccessController fills and falls back to
 * an empty string. Both controllers declare write access to the instant transfer feature. They
 * coordinate through request code 10938: the success controller rewrites every page result to that
 * code, and both controllers skip results that carry it.
 */
package com.evmemex.payments.instant

import android.os.Bundle

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.controller.BaseController
import com.evmemex.datastore.model.Feature
import com.evmemex.growth.BlockupPage

object InstantPayoutRoutes : ComposeNavGraph {
    /**
     * Although these are lazy, registeredNavInterfaces reads both when the object initializes, so
     * both destinations are built at that point.
     */
    private val instantPayoutGetItNow: NavInterface by lazy {
        NavInterface.builder("InstantPayoutGetItNow")
                .build { InstantPayoutGetItNowScreen() }
    }

    private val instantPayoutSuccess: NavInterface by lazy {
        NavInterface.builder("InstantPayoutSuccess")
                .build { InstantPayoutSuccessScreen(it.argument?.getString("instant_payout_success_amount").orEmpty()) }
    }

    override val registeredNavInterfaces: List<NavInterface> = listOf(instantPayoutGetItNow, instantPayoutSuccess)

    fun getInstantPayoutGetItNowController(): InstantPayoutGetItNowController = InstantPayoutGetItNowController(
            ComposeController.createBundle(
                    startRoute = instantPayoutGetItNow.destination,
                    listOfDestinations = listOf(instantPayoutGetItNow).map { it.destination },
                    arguments = null,
                    true,
                    false
            )
    )

    fun getInstantPayoutSuccessController(payoutAmount: String): ComposeController = InstantPayoutSuccessController(
            ComposeController.createBundle(
                    startRoute = instantPayoutSuccess.destination,
                    listOfDestinations = listOf(instantPayoutSuccess).map { it.destination },
                    arguments = Bundle().apply {
                        // This key must match the one the success destination reads; a mismatch
                        // shows an empty amount instead of failing.
                        putString("instant_payout_success_amount", payoutAmount)
                    },
                    true,
                    false
            )
    )


    class InstantPayoutGetItNowController(
            data: Bundle
    ): ComposeController(data), BlockupPage {
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Feature.Name.INSTANT_TRANSFER to Feature.Toggle.WRITE)

        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean {
            return result.requestCode == 10938
        }
    }
    class InstantPayoutSuccessController(
            data: Bundle
    ): ComposeController(data), BlockupPage {
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(Feature.Name.INSTANT_TRANSFER to Feature.Toggle.WRITE)

        /**
         * Any result, whatever its payload or code, becomes a null-payload result with code 10938,
         * which shouldSkipPageResults then matches.
         */
        override fun mapPageResults(pageResult: BaseController.PageResult<*>): BaseController.PageResult<*> {
            return BaseController.PageResult<Unit?>(null, 10938)
        }

        override fun shouldSkipPageResults(result: BaseController.PageResult<*>): Boolean {
            return result.requestCode == 10938
        }
    }

}
