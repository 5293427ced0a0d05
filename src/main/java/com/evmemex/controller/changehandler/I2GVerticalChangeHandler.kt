/*
 * Conductor change handler that animates transitions along the Y axis. A push fades the incoming
 * view in while it slides up from its own height below. A pop fades the outgoing view out while it
 * slides down by its height. The animations in each case play together in one AnimatorSet.
 */
package com.evmemex.controller.changehandler

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler

open class I2GVerticalChangeHandler : AnimatorChangeHandler {

    companion object {

    }

    @Suppress("unused")
    constructor()

    /**
     * This is the only constructor that sets a duration; the class has no duration-only overload.
     */
    constructor(duration: Long, removesFromViewOnPush: Boolean) : super(duration, removesFromViewOnPush)

    override fun getAnimator(container: ViewGroup, from: View?, to: View?, isPush: Boolean, toAddedToContainer: Boolean): Animator {
        val animatorSet = AnimatorSet()
        val list = ArrayList<Animator>()

        if (isPush && to != null) {
            val alphaAnim = ObjectAnimator.ofFloat(to, View.ALPHA, 0f, 1f)
            list.add(alphaAnim)

            // For example, a 1920px-tall view starts at translationY 1920 and ends at 0. The
            // height is read when the animator is built.
            val transAnim = ObjectAnimator.ofFloat(to, View.TRANSLATION_Y, to.height.toFloat(), 0f)
            list.add(transAnim)
        } else if (!isPush && from != null) {
            val alphaAnim = ObjectAnimator.ofFloat(from, View.ALPHA, 1f, 0f)
            list.add(alphaAnim)

            // With a single value, the animation runs from the view's current translationY to its
            // height.
            val transAnim = ObjectAnimator.ofFloat(from, View.TRANSLATION_Y, from.height.toFloat())
            list.add(transAnim)
        }

        // If neither branch matches, the list is empty and the set ends at once.
        animatorSet.playTogether(list)

        return animatorSet
    }

    override fun resetFromView(from: View) {
        // no-op
    }

    override fun copy(): ControllerChangeHandler {
        // Passes the duration and removesFromViewOnPush on, so the copy behaves the same as the
        // original.
        return I2GVerticalChangeHandler(animationDuration, removesFromViewOnPush())
    }

}
