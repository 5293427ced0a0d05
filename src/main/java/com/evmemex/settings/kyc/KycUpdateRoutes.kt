/*
 * Registers the KYC update entry screen as a single-destination Compose navigation graph and
 * builds the controller that hosts it. The nav interface is built lazily on first use. Its
 * destination serves as both the start route and the only listed destination in the controller
 * bundle.
 */
package com.evmemex.settings.kyc

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.datastore.model.Feature
import com.evmemex.growth.BlockupPage

internal object KycUpdateRoutes : ComposeNavGraph {

    private val kycUpdateEntry by lazy {
        NavInterface.builder("KycUpdateEntry")
            .build { KycUpdateEntryScreen() }
    }

    /**
     * As a getter, each read wraps the same lazily built interface in a new list.
     */
    override val registeredNavInterfaces: List<NavInterface> get() = listOf(kycUpdateEntry)

    fun getKycUpdateEntryController(): ComposeController = KycUpdateEntryController(
        args = ComposeController.createBundle(
            startRoute = kycUpdateEntry.destination,
            listOfDestinations = listOf(kycUpdateEntry.destination),
            isForResult = false,
        ),
    )

    class KycUpdateEntryController(
        args: Bundle,
    ) : ComposeController(args), BlockupPage {
        // Ties this page to the I2G_MONEY_KYC_UPDATE feature with the WRITE toggle.
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
            mapOf(Feature.Name.I2G_MONEY_KYC_UPDATE to Feature.Toggle.WRITE)
    }
}
