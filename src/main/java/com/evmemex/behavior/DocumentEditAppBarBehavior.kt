package com.evmemex.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar of the document editor; while scrollEnabled is false it ignores the content's
 * scrolling, so it stays as it is (collapsed during the preview).
 */
class DocumentEditAppBarBehavior(context: Context, attributeSet: AttributeSet?) :
    AppBarLayout.Behavior(context, attributeSet) {

    var scrollEnabled = true

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = scrollEnabled &&
        super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
}
