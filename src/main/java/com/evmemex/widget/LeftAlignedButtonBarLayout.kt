package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

/**
 * A subclass of LinearLayout that will
 * vertically stack child elements below a certain width.
 *
 * @attr ref R.styleable#ButtonBarLayout_allowStacking
 */
class LeftAlignedButtonBarLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  private val PEEK_BUTTON_DP = 16

  private var allowStacking: Boolean = false
  private var lastWidthSize = -1
  private var minHeight = 0

  init {
    val styled = context!!.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.ButtonBarLayout)
    ViewCompat.saveAttributeDataForStyleable(this,
      context, androidx.appcompat.R.styleable.ButtonBarLayout,
      attrs, styled, 0, 0
    )
    // Stacking is allowed unless the layout attribute turns it off.
    allowStacking = styled.getBoolean(androidx.appcompat.R.styleable.ButtonBarLayout_allowStacking, true)
    styled.recycle()
  }

  /**
   * Whether to allow stacking. If set to true, a vertical LinearLayout will be stacked according to
   * {@link R.styleable#AppCompatTheme_allowStacking} attribute. Otherwise, the view will behave
   * as an horizontal LinearLayout, regardless of the size of the children.
   *
   * @param allowStacking true if the button bar should stack if the container
   * width is too small.
   */
  fun setAllowStacking(allowStacking: Boolean) {
    if (this.allowStacking != allowStacking) {
      this.allowStacking = allowStacking
      // Turning stacking off while stacked returns the bar to a horizontal row at once.
      if (!this.allowStacking && orientation == LinearLayout.VERTICAL) {
        setStacked(false)
      }
      requestLayout()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
    if (allowStacking) {
      // A wider measure than last time may now fit in one row, so stacking is undone and checked
      // again.
      if (widthSize > lastWidthSize && isStacked()) {
        // We're being measured wider this time, try un-stacking.
        setStacked(false)
      }
      lastWidthSize = widthSize
    }

    var needsRemeasure = false

    var measureSpec = widthMeasureSpec

    // Measuring an EXACTLY width as AT_MOST lets the children report MEASURED_STATE_TOO_SMALL when
    // they do not fit.
    if (!isStacked() && View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
      // We'll be measuring ourselves as AT_MOST so that we can
      // tell if we should stack. If so, we'll measure again.
      measureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.AT_MOST)
      needsRemeasure = true
    }
    super.onMeasure(measureSpec, heightMeasureSpec)

    if (allowStacking && !isStacked()) {
      val measuredWidth = measuredWidthAndState
      val measuredWidthState = measuredWidth and View.MEASURED_STATE_MASK
      if (measuredWidthState == View.MEASURED_STATE_TOO_SMALL) {
        setStacked(true)
        needsRemeasure = true
      }
    }

    // The final pass always uses the parent's original spec.
    if (needsRemeasure) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // Compute minimum height based on the actual child height during current layout pass
    var minHeight = 0

    val firstVisible = getNextVisibleChildIndex(0)
    if (firstVisible >= 0) {
      val firstButton = getChildAt(firstVisible)
      val lp = firstButton.layoutParams as LayoutParams
      minHeight += paddingTop + firstButton.measuredHeight +
        lp.topMargin + lp.bottomMargin
      // When stacked, the minimum height also shows the second button's top padding plus a 16dp
      // peek, which is 32px at density 2.0.
      if (isStacked()) {
        val secondVisible = getNextVisibleChildIndex(firstVisible + 1)
        if (secondVisible >= 0) {
          minHeight += getChildAt(secondVisible).paddingTop +
            (PEEK_BUTTON_DP * resources.displayMetrics.density).toInt()
        }
      } else {
        // We're not stacked, so add our padding to finalize the minimum height
        minHeight += paddingBottom
      }
    }
    // Setting minimumHeight requests a layout, so it is written only when it changes.
    if (ViewCompat.getMinimumHeight(this) != minHeight) {
      minimumHeight = minHeight
    }
  }

  /**
   * Returns -1 when no child from index onward is VISIBLE; GONE and INVISIBLE children are
   * skipped.
   */
  private fun getNextVisibleChildIndex(index: Int): Int {
    for (i in index until childCount) {
      if (getChildAt(i).visibility == View.VISIBLE) {
        return i
      }
    }
    return -1
  }

  override fun getMinimumHeight(): Int {
    return Math.max(minHeight, super.getMinimumHeight())
  }

  private fun setStacked(stacked: Boolean) {
    orientation = if (stacked) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    gravity = if (stacked) Gravity.START else Gravity.BOTTOM
    val spacer = findViewById<View>(androidx.appcompat.R.id.spacer)
    // The spacer is GONE when stacked so it takes no row, and INVISIBLE in a row so it still takes
    // up space.
    spacer?.visibility = if (stacked) View.GONE else View.INVISIBLE
  }

  /**
   * Orientation is the only record of the stacked state.
   */
  private fun isStacked(): Boolean = orientation == LinearLayout.VERTICAL
}
