package com.evmemex.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

import com.evmemex.bindDimen
import com.evmemex.bindDimenPixelSize
import com.evmemex.getColorFromAttribute
import com.evmemex.datastore.model.LabelInfo
import com.evmemex.jobs.R

class LozengeView(
  context: Context,
  attrs: AttributeSet?)
  : AppCompatTextView(context, attrs, R.attr.documentLabelTextViewStyle) {

  private val fixedWidth by bindDimen(R.dimen.list_status_lozenge_width)
  private val _cornerRadius by bindDimenPixelSize(R.dimen.label_bg_corner_radius)

  /**
   * Uses the fixed lozenge width unless a minimum width has been set.
   * @see android.widget.TextView.setMinimumWidth
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The width is forced to exactly fixedWidth unless a minimum width has been set. In that case
    // the parent's spec is used.
    super.onMeasure(if (minimumWidth > 0) widthMeasureSpec else View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec)
  }

  /**
   * A null label text color gives color 0. A null drawable info clears any earlier background.
   */
  fun setData(labelInfo: LabelInfo) {
    text = labelInfo.label

    // The text color is a theme attribute; without one the color falls back to 0
    val textColor = labelInfo.textColor?.let { context.getColorFromAttribute(it)?.defaultColor } ?: 0
    setTextColor(textColor)

    // If we have previously drawn a background here, setting it to null will re-draw the
    // background as transparent (i.e. initial state)
    background = labelInfo.drawableInfo?.toDrawable()
  }

  fun setAttribute(attribute: Attribute) {
    text = attribute.label
    // Attributes the theme cannot resolve give color 0 for the text or the background.
    setTextColor(context.getColorFromAttribute(attribute.textColor)?.defaultColor ?: 0)
    // A new rounded rectangle is built on every call.
    val backgroundDrawable = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      cornerRadius = _cornerRadius.toFloat()
      setColor(context.getColorFromAttribute(attribute.backgroundColor)?.defaultColor ?: 0)
    }
    background = backgroundDrawable
  }

  fun reset() {
    text = ""

    // If we have previously drawn a background here, setting it to null will re-draw the
    // background as transparent (i.e. initial state)
    background = null
    setTextColor(0)
  }

  /**
   * Both colors are theme attributes resolved against this view's context.
   */
  data class Attribute(
    val label: CharSequence,
    @AttrRes @ColorRes val textColor: Int,
    @AttrRes @ColorRes val backgroundColor: Int)
}
