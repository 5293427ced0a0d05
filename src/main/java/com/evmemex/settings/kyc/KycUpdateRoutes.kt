package com.evmemex.settings.kyc

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.datastore.model.Feature
import com.evmemex.growth.BlockupPage

internal object KycUpdateRoutes : ComposeNavGraph {

    /**
     * Lazy keeps a single NavInterface, so the registered route and the controller's destination
     * always match.
     */
    private val kycUpdateEntry by lazy {
        NavInterface.builder("KycUpdateEntry")
            .build(ComposableSingletons.KycUpdateRoutesKt.lambda1)
    }

    override fun getRegisteredNavInterfaces(): List<NavInterface> = listOf(kycUpdateEntry)

    fun getKycUpdateEntryController(): ComposeController = KycUpdateEntryController(
        args = ComposeController.createBundle(
            route = kycUpdateEntry.destination,
            popRoutes = listOf(kycUpdateEntry.destination),
            showControllerInMenuForLandscapeScreen = true,
            keepScreenOn = false,
        ),
    )

    class KycUpdateEntryController(
        args: Bundle,
    ) : ComposeController(args), BlockupPage {
        // This ties the page to I2G_MONEY_KYC_UPDATE at WRITE level, and it is the only feature
        // listed.
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
            mapOf(Feature.Name.I2G_MONEY_KYC_UPDATE to Feature.Toggle.WRITE)
    }
}
