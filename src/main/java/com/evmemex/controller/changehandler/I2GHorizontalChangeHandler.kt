/*
 * Conductor change handler that animates transitions along the X axis. A push fades the incoming
 * view in while it slides in from the right by its own width. A pop fades the outgoing view out
 * while it slides right by its width. The animations in each case play together in one
 * AnimatorSet.
 */
package com.evmemex.controller.changehandler

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler

open class I2GHorizontalChangeHandler : AnimatorChangeHandler {

    companion object {

    }

    constructor()

    constructor(duration: Long) : super(duration)

    constructor(duration: Long, removesFromViewOnPush: Boolean) : super(duration, removesFromViewOnPush)

    override fun getAnimator(container: ViewGroup, from: View?, to: View?, isPush: Boolean, toAddedToContainer: Boolean): Animator {
        val animatorSet = AnimatorSet()
        val list = ArrayList<Animator>()

        if (isPush && to != null) {
            val alphaAnim = ObjectAnimator.ofFloat(to, View.ALPHA, 0f, 1f)
            list.add(alphaAnim)

            // For example, a 1080px-wide view starts at translationX 1080 and ends at 0. The width
            // is read when the animator is built.
            val transAnim = ObjectAnimator.ofFloat(to, View.TRANSLATION_X, to.width.toFloat(), 0f)
            list.add(transAnim)
        } else if (!isPush && from != null) {
            val alphaAnim = ObjectAnimator.ofFloat(from, View.ALPHA, 1f, 0f)
            list.add(alphaAnim)

            // With a single value, the animation runs from the view's current translationX to its
            // width.
            val transAnim = ObjectAnimator.ofFloat(from, View.TRANSLATION_X, from.width.toFloat())
            list.add(transAnim)
        }

        // If neither branch matches, such as a push with a null `to`, the list is empty and the
        // set ends without animating anything.
        animatorSet.playTogether(list)

        return animatorSet
    }

    override fun resetFromView(from: View) {
        // no-op
    }

    override fun copy(): ControllerChangeHandler {
        // Passes the duration and removesFromViewOnPush on, so the copy behaves the same as the
        // original.
        return I2GHorizontalChangeHandler(animationDuration, removesFromViewOnPush())
    }

}
