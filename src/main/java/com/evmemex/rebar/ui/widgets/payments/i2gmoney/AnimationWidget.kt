package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.evmemex.rebar.ui.components.ViewLayout

class AnimationWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLayout<AnimationData> {

    private fun removeFromParent(view: View) {
        view.parent?.apply {
            val parent = this as? ViewGroup
            parent?.removeView(view)
        }
    }

    override fun onData(data: AnimationData) {
        val view = data.handler.getAnimationView(context)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // This compares references, so a handler that returns the same View leaves it in place and
        // it is not detached and re-added. A different View replaces the one shown before.
        if (getChildAt(0) != view) {
            removeAllViews()
            // A View that still has a parent cannot be added again, because addView throws
            // IllegalStateException. It is detached first.
            removeFromParent(view)
            addView(view, 0, layoutParams)
        }

        if (data.isPlayableByDefault) {
            data.handler.play()
        }
    }
}
