/*
 * Conductor change handler that shows or hides the changing view with a circular reveal around
 * center combined with a vertical slide, falling back to the slide alone below Lollipop. The
 * center comes from the secondary constructor, and saveToBundle and restoreFromBundle carry it
 * across recreation so a rebuilt handler animates from the same point.
 */
package com.evmemex.controller.changehandler

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler

/**
 * A [ChangeHandler] that uses circular reveal on API 21 and above.
 */
class RevealAndMoveChangeHandler() : AnimatorChangeHandler() {

    private var center: Point

    init {
        center = Point(0, 0)
    }

    constructor(point: Point) : this() {
        this.center = point
    }

    /**
     * A push slides from offset to rest at 0; a pop slides from the current translation out to
     * offset.
     */
    private fun getVerticalAnimator(view: View, isPush: Boolean, offset: Float): Animator {
        val verticalAnim: ObjectAnimator = if (isPush)
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offset, 0f)
        else
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offset)
        verticalAnim.duration = 150;
        return verticalAnim
    }

    /**
     * A push animates the incoming view and a pop the outgoing one; when that view is null an
     * empty ObjectAnimator is returned.
     */
    override fun getAnimator(container: ViewGroup, from: View?, to: View?, isPush: Boolean, toAddedToContainer: Boolean): Animator {
        var view = from
        if (isPush)
            view = to

        return view?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getAnimatorForLollipop(it, isPush)
            else
                getVerticalAnimator(it, isPush, it.height.toFloat())
        } ?: ObjectAnimator()
    }

    private fun getAnimatorForLollipop(view: View, isPush: Boolean): Animator {
        val animSet = AnimatorSet()

        // Example: height 1000 and center.y 300 give offset 700 and startOffset 1000 - 1400 =
        // -400, so the reveal origin sits 700px down the view.
        val offset = view.height - center.y
        val startOffset = view.height.toFloat() - (2 * offset)
        val verticalAnimator = getVerticalAnimator(view, isPush, startOffset)
        // Example: center (300, 400) gives a radius of 500.
        val radius = Math.hypot(center.x.toDouble(), center.y.toDouble()).toFloat()
        val circularReveal = ViewAnimationUtils.createCircularReveal(view, center.x, offset,
                if (isPush) 0f else radius, if (isPush) radius else 0f)
        circularReveal.duration = 100
        circularReveal.interpolator = LinearInterpolator()

        // On push translationY is set before starting so the first frame is already shifted; the
        // reveal grows first and the slide starts 130ms later, while a pop slides first and
        // shrinks the reveal after 125ms.
        if (isPush) {
            view.translationY = startOffset
            verticalAnimator.interpolator = DecelerateInterpolator();
            verticalAnimator.startDelay = 130;
            animSet.playTogether(circularReveal, verticalAnimator)
        } else {
            verticalAnimator.interpolator = AccelerateInterpolator();
            circularReveal.startDelay = 125;
            animSet.playTogether(verticalAnimator, circularReveal)
        }
        // AnimatorSet.setDuration applies to every child, so this 250ms replaces the 150ms and
        // 100ms set above.
        animSet.duration = 250
        return animSet
    }

    override fun saveToBundle(bundle: Bundle) {
        super.saveToBundle(bundle)
        bundle.putParcelable(KEY_CENTER, center)
    }

    override fun restoreFromBundle(bundle: Bundle) {
        super.restoreFromBundle(bundle)
        // A missing entry falls back to (0, 0), the same as the no-arg constructor.
        center = bundle.getParcelable<Point>(KEY_CENTER) ?: Point()
    }

    override fun resetFromView(from: View) {}

    companion object {
        /**
         * Key is the class's simple name plus ".center".
         */
        private val KEY_CENTER = RevealAndMoveChangeHandler::class.simpleName + ".center"
    }
}
