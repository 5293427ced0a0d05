/*
 * Sets the app bar's elevation after every nested scroll of its content. It uses the fixed lifted
 * elevation while the scrolling view can still move up, and the subclass's base elevation once
 * that view is at its top.
 */
package com.evmemex.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps the app bar at appBarBaseElevation while the scrolling content is at its top, and lifts it
 * once the content is scrolled.
 */
abstract class ElevationAppBarBehavior(context: Context, attributeSet: AttributeSet?) :
    AppBarLayout.Behavior(context, attributeSet) {

    /**
     * The base elevation is in pixels and is converted to Float when applied. Each subclass
     * decides the value.
     */
    abstract val appBarBaseElevation: Int

    /**
     * This converts 4 dp to pixels once, at construction. For example, a density of 2.0 gives 8
     * px.
     */
    private val liftedElevation = LIFTED_ELEVATION_DP * context.resources.displayMetrics.density

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // canScrollVertically(-1) is true when content lies above, meaning the view is scrolled
        // away from its top. The elevation only changes on nested scroll events.
        child.elevation = if (target.canScrollVertically(-1)) liftedElevation else appBarBaseElevation.toFloat()
    }

    private companion object {
        const val LIFTED_ELEVATION_DP = 4
    }
}
