/*
 * When the view detaches from its window, this listener removes itself from animationView, cancels
 * the Lottie animation and sets progress to 1, which leaves the last frame showing.
 */
package com.evmemex.document.markaspaid

import android.view.View

import com.airbnb.lottie.LottieAnimationView

internal class HeaderAnimationDetachListener(
    private val animationView: LottieAnimationView
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        animationView.removeOnAttachStateChangeListener(this)
        animationView.cancelAnimation()
        animationView.progress = 1f
    }
}
