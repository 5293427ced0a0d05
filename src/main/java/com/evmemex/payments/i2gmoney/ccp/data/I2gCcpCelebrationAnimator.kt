/*
 * Plays a one-off Lottie celebration. It shows the view, runs the Lottie animation alongside a
 * fade-out view animation, and hides the view when the Lottie animation ends.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AnimationUtils

import com.airbnb.lottie.LottieAnimationView
import com.evmemex.invoice2goplus.R

class I2gCcpCelebrationAnimator(private val animator: LottieAnimationView) {

    fun play() {
        animator.visibility = View.VISIBLE
        animator.playAnimation()

        val fadeOutAnimation = AnimationUtils.loadAnimation(animator.context, R.anim.i2g_money_fade_out)
        animator.startAnimation(fadeOutAnimation)

        // The listener removes itself after hiding the view, so repeated play calls do not pile up
        // listeners.
        animator.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator.visibility = View.GONE
                animator.removeAnimatorListener(this)
            }
        })
    }
}
