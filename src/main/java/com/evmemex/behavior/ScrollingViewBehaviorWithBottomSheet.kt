/*
 * Pads a CoordinatorLayout scrolling child so its content is not hidden behind a bottom sheet.
 * Besides the usual app bar dependency, the child also depends on any sibling whose behavior is
 * BottomSheetBehavior, unless that sibling's tag is the ignore resource id. Each time that
 * sibling's height changes, the child's bottom padding is reset to its first-seen padding plus the
 * new height.
 */
package com.evmemex.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evmemex.invoice2goplus.R

class ScrollingViewBehaviorWithBottomSheet(context: Context, attributeSet: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attributeSet) {

    /**
     * Starts at 0, so a sheet first measured at height 0 leaves the padding untouched.
     */
    private var lastDependencyHeight = 0
    /**
     * Captured once, so later changes add to the original padding instead of piling up.
     */
    private var originalPaddingBottom: Int? = null

    private fun hasBottomSheetBehavior(view: View): Boolean {
        val params = view.layoutParams as? CoordinatorLayout.LayoutParams
        return params?.behavior is BottomSheetBehavior<*>
                && view.tag != R.string.ignore_scrolling_view_with_bottom_sheet_behavior
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return super.layoutDependsOn(parent, child, dependency)
                || hasBottomSheetBehavior(dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        super.onDependentViewChanged(parent, child, dependency)

        val ignoreDueToTag = dependency.tag == R.string.ignore_scrolling_view_with_bottom_sheet_behavior
        val depBehv = (dependency.layoutParams as CoordinatorLayout.LayoutParams).behavior
        val selfBehv = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior

        if (!ignoreDueToTag && depBehv is BottomSheetBehavior<*> && selfBehv is AppBarLayout.ScrollingViewBehavior) {
            // For example, an original padding of 16 and a 300 px sheet give 316; if the sheet
            // then shrinks to 200, the padding becomes 216, not 516.
            val depHeight = dependency.bottom - dependency.top
            if (lastDependencyHeight != depHeight) {
                lastDependencyHeight = depHeight
                if (originalPaddingBottom == null) {
                    originalPaddingBottom = child.paddingBottom
                }
                child.setPadding(
                    child.paddingLeft,
                    child.paddingTop,
                    child.paddingRight,
                    originalPaddingBottom!! + depHeight
                )
            }
        }

        return false
    }
}
