/*
 * Turns the home feature set into the list of actions shown on the home page and builds each
 * action's drawable from its state. It also recognises a dismiss action link. The state chosen in
 * toHomeActionList is the only input getDrawable uses for its badge flags and ring colour.
 */
package com.evmemex.page

import android.content.Context
import com.evmemex.datastore.model.FeatureAdoption
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.drawable.HomeActionDrawable
import com.evmemex.invoice2goplus.R

/**
 * The output keeps ActionType declaration order, because values() is mapped in order.
 */
fun FeatureSet.HOME.toHomeActionList(): List<Home.Action> {
    return Home.Action.ActionType
        .values()
        .toList()
        .mapNotNull { actionType ->
            // forbidden features are left out of the list entirely
            val actionState = when {
                // Write access is checked first, so a feature that has write access and is also
                // forbidden is still listed.
                hasWriteAccess(actionType.featureName) -> if (actionType.isNew) Home.Action.ActionState.NEW else Home.Action.ActionState.NORMAL
                isForbidden(actionType.featureName) -> null
                else -> Home.Action.ActionState.UPGRADE
            }
            actionState?.let { Home.Action(actionType, it) }
        }
}

fun Home.Action?.getDrawable(context: Context?): HomeActionDrawable? {
    return if (this != null && context != null) {
        // NEW shows the new badge. UPGRADE shows both the managed badge and the upsell mark, TRIAL
        // shows only the upsell mark, and NORMAL shows none.
        val managedState = state == Home.Action.ActionState.NEW
        val managedVisibility = state == Home.Action.ActionState.UPGRADE
        val upsellVisibility = state == Home.Action.ActionState.UPGRADE
            || state == Home.Action.ActionState.TRIAL

        // This when is used as a value, so adding a state stops compilation here until it gets a
        // colour.
        val outerRingFillColor = when (state) {
            Home.Action.ActionState.NORMAL,
            Home.Action.ActionState.TRIAL -> R.color.home_action_outer_ring_normal
            Home.Action.ActionState.UPGRADE -> R.color.home_action_outer_ring_upsell
            Home.Action.ActionState.NEW -> R.color.home_action_outer_ring_new
        }
        val bubbleResId = type.bubbleDrawableRes

        return HomeActionDrawable(
            context = context,
            configuration = HomeActionDrawable.Configuration(
                isNew = managedState,
                isNewVisibile = true,
                isManaged = managedVisibility,
                isManagedVisible = true,
                isUpsell = upsellVisibility,
                outerRingFillColorResId = outerRingFillColor,
                bubbleDrawableResId = bubbleResId,
                managedDrawableResId = R.drawable.home_action_green_plus,
                upsellDrawableResId = R.drawable.home_action_upsell
            )
        )
    } else {
        null
    }
}

/**
 * Exact string match, so a different case or any extra character counts as not dismiss.
 */
fun FeatureAdoption.isActionDismiss(): Boolean {
    return actionUrl == "i2g://action/dismiss"
}
