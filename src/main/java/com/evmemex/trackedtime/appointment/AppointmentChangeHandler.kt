/*
 * Slides screens sideways: on push the outgoing view leaves through one edge while the incoming
 * view enters from the other, and pop mirrors both. The flag picks the edge pushed views enter
 * from, and all slides play together in one AnimatorSet.
 */
package com.evmemex.trackedtime.appointment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler

class AppointmentChangeHandler(private val enterFromRight: Boolean = true) : I2GHorizontalChangeHandler(-1L) {
    override fun getAnimator(container: ViewGroup,
                             from: View?,
                             to: View?,
                             isPush: Boolean,
                             toAddedToContainer: Boolean): Animator {
        val animator = AnimatorSet()
        if (isPush) {
            from?.let {
                // With enterFromRight and a width of 1080, this ends at -1080, just past the left
                // edge; one value animates from the current translation.
                val destX = if (enterFromRight) -from.width.toFloat() else from.width.toFloat()
                animator.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, destX))
            }
            to?.let {
                val destX = if (enterFromRight) to.width.toFloat() else -to.width.toFloat()
                // Starts one full width off-screen and ends at 0, the view's laid-out position.
                animator.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, destX, 0f))
            }
        }
        else {
            from?.let {
                // Pop reverses the push, so the leaving view exits where pushed views come in.
                val destX = if (enterFromRight) from.width.toFloat() else -from.width.toFloat()
                animator.play(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, destX))
            }
            to?.let {
                val destX = if (enterFromRight) -to.width.toFloat() else to.width.toFloat()
                animator.play(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, destX, 0f))
            }
        }
        return animator
    }
}
