/*
 * Routes taps on the area an item decoration adds around a RecyclerView child, rather than on the
 * child itself, to the first attached GenericSectionHeaderDecoration. On ACTION_DOWN,
 * findTouchedChild locates the child whose decorated bounds hold the touch, and a GestureDetector
 * is created for that child only if the touch falls outside the child's own rectangle. Later
 * events reuse that detector, which is cleared again on every new down.
 */
package com.evmemex.widget

import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.rebar.ui.legacy.list.decorations.GenericSectionHeaderDecoration

class ItemDecorationTouchListener : RecyclerView.OnItemTouchListener {

  private var gestureDetector: GestureDetector? = null
  private var enabled = true

  private fun findTouchedChild(rv: RecyclerView, e: MotionEvent): Pair<View, RectF>? {
    val decoratedBounds = Rect()
    return (0 until rv.childCount)
      .asSequence()
      .map { childIndex ->
        val view = rv.getChildAt(childIndex)
        rv.getDecoratedBoundsWithMargins(view, decoratedBounds)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Decorated bounds include margins, so removing them leaves the child plus its decoration
        // insets, e.g. an inset header band above it.
        view to RectF(
          decoratedBounds.left.toFloat() + layoutParams.leftMargin,
          decoratedBounds.top.toFloat() + layoutParams.topMargin,
          decoratedBounds.right.toFloat() - layoutParams.rightMargin,
          decoratedBounds.bottom.toFloat() - layoutParams.bottomMargin
        )
      }
      .find { (_, bounds) ->
        bounds.contains(e.x, e.y)
      }
  }

  override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
    if (!enabled) {
      return false
    }

    if (e.action == MotionEvent.ACTION_DOWN) {
      gestureDetector = null
      val decoration = (0 until rv.itemDecorationCount)
        .asSequence()
        .mapNotNull { rv.getItemDecorationAt(it) as? GenericSectionHeaderDecoration<*, *, *> }
        .firstOrNull() ?: return false

      findTouchedChild(rv, e)?.let { (view, bounds) ->
        if (e.x >= view.left && e.x <= view.right &&
          e.y >= view.top && e.y <= view.bottom) {
          // A touch on the child itself is left to normal item handling; only the decoration area
          // is claimed.
          return false
        } else {
          gestureDetector = GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
              decoration.onSingleTap(rv, view, e)
              return true
            }
          })

          // Shifts the event into coordinates relative to the decorated area's top-left, e.g.
          // scrollX 0, bounds.left 100 turns x 130 into 30.
          val offsetX = rv.scrollX - bounds.left
          val offsetY = rv.scrollY - bounds.top
          e.offsetLocation(offsetX, offsetY)
          gestureDetector?.onTouchEvent(e)
          // The event object is shared with RecyclerView's dispatch, so its location is restored
          // before returning.
          e.offsetLocation(-offsetX, -offsetY)
          return true
        }
      }

      return false
    } else {
      val detector = gestureDetector ?: return false
      findTouchedChild(rv, e)?.let { (_, bounds) ->
        val offsetX = rv.scrollX - bounds.left
        val offsetY = rv.scrollY - bounds.top
        e.offsetLocation(offsetX, offsetY)
        detector.onTouchEvent(e)
        e.offsetLocation(-offsetX, -offsetY)
      }
      return false
    }
  }

  override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

  }

  override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    // While a parent or child disallows interception, every event passes through untouched.
    enabled = !disallowIntercept
  }
}
