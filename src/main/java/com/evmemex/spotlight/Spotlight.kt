package com.evmemex.spotlight

import android.view.View
import com.evmemex.tracking.ScreenName

/**
 * [Spotlight] is used to advertise some new features
 *
 * [featureName] and [featureToggle] properties will represent the feature which could be enabled or disabled.
 */
interface Spotlight {
    val identifier: String

    val featureName: String

    val featureToggle: String

    /**
     * Only screens present as keys here can show this spotlight.
     */
    val entryPoints: Map<ScreenName, EntryPoint>

    val title: CharSequence

    val description: CharSequence

    val cancelable: Boolean

    val action: (View) -> Unit

    /**
     * Sealed, so a `when` over target types can cover every case without an else branch.
     */
    sealed class TargetType {
        class ViewId(val viewId: Int) : TargetType()

        class MenuItem(val menuItemId: Int) : TargetType()

        object View : TargetType()
    }

    data class EntryPoint(val priority: Int, val targetType: TargetType)
}
