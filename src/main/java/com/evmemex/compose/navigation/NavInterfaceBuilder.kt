/*
 * Collects navigation arguments into a route URI and wraps a composable screen as a NavInterface.
 * Each put call records the argument and extends the route builder, and then returns the builder
 * for chaining. Arguments should therefore be added before build, which fixes the route string.
 */
package com.evmemex.compose.navigation

import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigation.foundations.Route

@Suppress("FunctionName")
class NavInterfaceBuilder(destination: String) {
    private val arguments: MutableList<NamedNavArgument> = mutableListOf()
    private val deepLinks: MutableList<NavDeepLink> = mutableListOf()

    /**
     * Holds the authority plus the appended path segments and query placeholders; build reads it
     * for the route and for the default deep link.
     */
    @VisibleForTesting
    val routeBuilder: Uri.Builder = Uri.Builder().authority(destination)

    /**
     * Cached result of the first build; later calls return it and ignore their Screen argument.
     */
    private var navInterface: NavInterface? = null

    fun build(Screen: @Composable (ComposeNavParams) -> Unit): NavInterface {
        if (navInterface == null) {
            navInterface = object : NavInterface {
                // Evaluated once when the object is created, so put calls after the first build do
                // not change the destination.
                override val destination: Route = Route(routeBuilder.build().toString())
                override val arguments: List<NamedNavArgument> = this@NavInterfaceBuilder.arguments

                override val deepLinks: List<NavDeepLink>
                    get() = this@NavInterfaceBuilder.deepLinks.ifEmpty {
                        // The default deep link is same string as the route destination with arguments
                        listOf(navDeepLink { uriPattern = routeBuilder.build().toString() })
                    }

                @Composable
                override fun Destination(params: ComposeNavParams) {
                    Screen(params)
                }
            }
        }
        return navInterface!!
    }

    fun putString(key: String, isRequired: Boolean = false, value: String? = null) =
        putWithReturn(arguments, navArgument(key) {
            type = NavType.StringType
            // Without a value the argument keeps the navArgument defaults and goes into the query.
            // With a value, isRequired sets nullability, which decides whether the value lands in
            // the path.
            if (value != null) {
                defaultValue = value
                nullable = !isRequired
            }
        })

    fun putBoolean(key: String, isRequired: Boolean = false, value: Boolean? = null) =
        putWithReturn(arguments, navArgument(key) {
            type = NavType.BoolType
            if (value != null) {
                defaultValue = value
                nullable = !isRequired
            }
        })

    private fun putWithReturn(
        list: MutableList<NamedNavArgument>, arg: NamedNavArgument
    ) = apply {
        // Non-nullable arguments with a default value go into the path, all others into the query
        if (!arg.argument.isNullable && arg.argument.isDefaultValuePresent) {
            // For example, putString("tab", isRequired = true, value = "home") appends the literal
            // segment home, while putString("q") adds q={q} to the query.
            routeBuilder.appendPath(arg.argument.defaultValue!!.toString())
        } else {
            routeBuilder.appendQueryParameter(arg.name, "{${arg.name}}")
        }
        list.add(arg)

    }

}
