/*
 * Builds a one-screen navigation graph for the learn-more screen. getController stores the chosen
 * type's enum name in a Bundle, and the screen builder reads it back under the same string key, so
 * the two keys must stay identical.
 */
package com.evmemex.payments.transactioninfo.learnmore

import android.os.Bundle
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

object TransactionInfoLearnMoreRoute : ComposeNavGraph {

    private val transactionInfoLearnMoreScreen: NavInterface by lazy {
        // A missing bundle or argument falls back to C1_PAYS. A name that is present but matches
        // no constant makes valueOf throw IllegalArgumentException.
        NavInterface.builder("TransactionInfoLearnMore")
            .build(Screen = { navParams ->
                val typeName = navParams.argument?.getString("arg_transaction_info_learn_more_type")
                TransactionInfoLearnMoreScreen(
                    type = typeName?.let(TransactionInfoLearnMoreType::valueOf)
                        ?: TransactionInfoLearnMoreType.C1_PAYS
                )
            })
    }

    override val registeredNavInterfaces: List<NavInterface> = listOf(
        transactionInfoLearnMoreScreen
    )

    /**
     * The controller starts on this screen and lists every registered destination. The type
     * travels as its name, so C1_PAYS is stored as the string "C1_PAYS".
     */
    fun getController(type: TransactionInfoLearnMoreType): ComposeController {
        return ComposeController.create(
            startRoute = transactionInfoLearnMoreScreen.destination,
            listOfDestinations = registeredNavInterfaces.map(NavInterface::destination),
            arguments = Bundle().apply {
                putString("arg_transaction_info_learn_more_type", type.name)
            },
        )
    }
}
