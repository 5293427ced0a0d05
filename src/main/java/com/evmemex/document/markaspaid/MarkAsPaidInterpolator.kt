/*
 * Supplies an overshooting ease-out curve for Android view animations.
 */
package com.evmemex.document.markaspaid

import android.view.animation.Interpolator
import kotlin.math.asin
import kotlin.math.pow
import kotlin.math.sin

class MarkAsPaidInterpolator : Interpolator {
    // Elastic ease-out curve with amplitude 2 and period 0.7
    override fun getInterpolation(input: Float): Float {
        // Inputs 0 and 1 are returned unchanged, so the curve starts and ends exactly. Between
        // them, the sine swing around 1 shrinks by a factor of 2^(-10t).
        return if (input == 0f || input == 1f) input else
            (2.0.pow(-10.0 * input.toDouble()) * 2.0 * sin((input.toDouble() - 0.7 / (2 * Math.PI) * asin(1.0 / 2.0)) * (2 * Math.PI) / 0.7) + 1).toFloat()
    }
}
