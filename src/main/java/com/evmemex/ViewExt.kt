/*
 * Extension helpers that size views, set margins from pixel values or dimension resources, apply
 * the theme's selectable background and fade a view in or out. heightWrapContent and fillParent
 * replace the layout params with fresh MarginLayoutParams. The margin setters change the existing
 * params in place, so a view must already hold MarginLayoutParams before they are called.
 */
package com.evmemex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.DimenRes
import com.evmemex.common.R

fun <T : View> T.heightWrapContent() = this.apply {
    layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
}

fun <T : View> T.fillParent() = this.apply {
    layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT)
}

fun View.setMarginByRes(@DimenRes marginRes: Int) = apply {
    val margin: Int by bindDimen(marginRes)
    setMargin(margin)
}

fun <T : View> T.setMarginsByRes(
    @DimenRes leftRes: Int? = null, @DimenRes topRes: Int? = null,
    @DimenRes rightRes: Int? = null, @DimenRes bottomRes: Int? = null
) = apply { setMargins(toDimen(leftRes), toDimen(rightRes), toDimen(topRes), toDimen(bottomRes)) }

fun <T : View> T.setMargin(margin: Int) = setMargins(margin, margin, margin, margin)

/**
 * Takes left, right, top, bottom, unlike the platform order; a null argument keeps the current
 * margin, and non-margin params throw ClassCastException.
 */
fun View.setMargins(left: Int? = null, right: Int? = null, top: Int? = null, bottom: Int? = null) = apply {
    layoutParams = (layoutParams as MarginLayoutParams).apply {
        setMargins(
            left ?: this.leftMargin,
            top ?: this.topMargin,
            right ?: this.rightMargin,
            bottom ?: this.bottomMargin
        )
    }
}

@Suppress("DEPRECATION")
@SuppressLint("NewApi")
fun View.setSelectableBackground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * A null resource id maps to null, which leaves that margin unchanged.
 */
private fun toDimen(@DimenRes res: Int?): Int? {
    return res?.let {
        val bound: Int by bindDimen(it)
        bound
    }
}

fun View.dimView(dim: Boolean) {

    val viewAlpha = 0.4f
    val animationDuration: Int by bindInt(android.R.integer.config_shortAnimTime)

    if (dim) {
        alpha = 0f
        visibility = View.VISIBLE

        animate()
            .alpha(viewAlpha)
            .setDuration(animationDuration.toLong())
            .setListener(null)
    } else {
        animate()
            .alpha(0f)
            .setDuration(animationDuration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                // GONE is set only after the fade to 0 finishes, so the view stays visible while
                // it fades.
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                }
            })
    }
}
