package com.evmemex.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class TodaySheetBehavior<V : View>(context: Context, attributeSet: AttributeSet?) :
  BottomSheetBehavior<V>(context, attributeSet) {

  fun updatePeekHeight(newPeekHeight: Int) {
    // Animates from the current peek height, e.g. 100 to 400 over 300 ms, slowing near the end.
    val valueAnimator = ValueAnimator.ofInt(peekHeight, newPeekHeight)
    valueAnimator.duration = 300
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.addUpdateListener {
      // ofInt produces Int values, so this cast holds.
      val animatedValue = it.animatedValue as Int
      setPeekHeight(animatedValue)
    }
    valueAnimator.start()
  }

  fun flipState() {
    // Any state other than collapsed, including dragging or settling, collapses the sheet.
    if (state == STATE_COLLAPSED) {
      state = STATE_EXPANDED
    } else {
      state = STATE_COLLAPSED
    }
  }

  companion object {

    /**
     * Retrieve the current [TodaySheetBehavior] for the given child view.
     *
     * @param view The child view of the CoordinatorLayout to retrieve the behavior from.
     * @param <V>  The type of child view to retrieve the behavior for.
     * @return The TodaySheetBehavior associated with the given child view.
     */
    fun <V : View> from(view: V): TodaySheetBehavior<V> {
      val params = view.layoutParams

      // Behaviors attach only through CoordinatorLayout.LayoutParams, so other params mean no
      // behavior.
      if (params is CoordinatorLayout.LayoutParams) {
        val behavior = params.behavior
        // V is erased at runtime, so only the raw class can be checked and the cast is unchecked.
        return if (behavior is TodaySheetBehavior<*>) {
          behavior as TodaySheetBehavior<V>
        } else {
          throw IllegalArgumentException(
            "The view is not associated with BottomSheetBehavior"
          )
        }
      } else {
        throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
      }

    }

  }

}
