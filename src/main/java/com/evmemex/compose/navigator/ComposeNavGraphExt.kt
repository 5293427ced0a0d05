package com.evmemex.compose.navigator

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams

/**
 * Adds the registered interface of [route] to [builder]. [arguments] may extend the interface's own
 * arguments, e.g. with the result key of a for-result controller.
 */
fun ComposeNavGraph.addDestination(
    builder: NavGraphBuilder,
    route: String,
    arguments: (List<NamedNavArgument>) -> List<NamedNavArgument>
) {
    findAllInterfaces(route).forEach { navInterface ->
        builder.composable(route, arguments(navInterface.arguments), navInterface.deepLinks) { entry ->
            navInterface.Destination(ComposeNavParams(entry))
        }
    }
}
