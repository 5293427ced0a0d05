/*
 * Defines the fixed set of spotlight cards, each tied to a feature name and toggle and to the
 * screens it may appear on. The forScreenName function picks constants by the screens in their
 * entryPoints map.
 */
package com.evmemex.spotlight

import android.view.View
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Feature
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.ScreenName

/**
 * [SpotlightEnum] is a predefined [Spotlight] item with associated identifier and features for it.
 */
enum class SpotlightEnum constructor(
    override val identifier: String,
    feature: Pair<Feature.Name<*>, Feature.Toggle>,
    override val entryPoints: Map<ScreenName, Spotlight.EntryPoint>,
    override val title: CharSequence,
    override val description: CharSequence,
    override val cancelable: Boolean = true,
    override val action: (View) -> Unit = { it.performClick() }
) : Spotlight {

    // Both constants use the defaults: cancelable is true, and the action clicks the target view.
    TODAY(
        "today",
        Feature.Name.TODAY to Feature.Toggle.WRITE,
        mapOf(ScreenName.HOME to Spotlight.EntryPoint(1, Spotlight.TargetType.MenuItem(R.id.menu_today))),
        StringInfo(R.string.spotlight_today_title),
        StringInfo(R.string.spotlight_today_subtitle)
    ),
    BILL_TRACKED_TIME(
        "bill_tracked_time",
        Feature.Name.INVOICES to Feature.Toggle.WRITE,
        mapOf(ScreenName.VIEW_TRACKED_TIME to Spotlight.EntryPoint(1, Spotlight.TargetType.ViewId(R.id.bill))),
        StringInfo(R.string.spotlight_bill_tracked_time_title),
        StringInfo(R.string.spotlight_bill_tracked_time_subtitle)
    );

    // Turns the feature pair into strings: the name's key and the toggle's value.
    override val featureName: String = feature.first.key
    override val featureToggle: String = feature.second.value

    companion object {
        fun forScreenName(screenName: ScreenName): Collection<Spotlight> {
            // Keeps the constants whose entryPoints have this screen as a key. For example, HOME
            // yields only TODAY, and a screen with no entry gives an empty list.
            return values().filter { screenName in it.entryPoints }
        }
    }
}
