package com.evmemex.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

// Hides the dimmed view once its animation ends.
private class HomeControllerDimViewListener(
        private val view: View
) : AnimatorListenerAdapter() {
    /**
     * GONE also frees the view's layout space and stops it taking touches.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
