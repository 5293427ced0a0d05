/*
 * Supplies a Lottie view for the onboarding animation and plays it at most once per handler.
 * getAnimationView creates the view on its first call, applies HandlerParams, and caches it. Later
 * calls return that same view, even when they pass a different context. play needs the view to
 * exist: it returns false if getAnimationView has not been called, and false again after one
 * successful play.
 */
package com.evmemex.payments.i2gmoney.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.evmemex.jobs.R
import com.evmemex.rebar.ui.widgets.payments.i2gmoney.AnimationHandler

class I2gMoneyOnboardingAnimateHandlerImpl(private val params: HandlerParams = HandlerParams()) : AnimationHandler {

    private var isPlayed = false
    private var view: LottieAnimationView? = null

    override fun getAnimationView(context: Context): View {
        // The property is copied to a local so the null check can smart-cast it, since a mutable
        // property cannot be smart-cast.
        var bufView = view

        if (bufView == null) {
            bufView = LottieAnimationView(context).apply {
                scaleType = params.scaleType
                progress = params.progress
                scaleX = params.animScale
                scaleY = params.animScale
                setAnimation(R.raw.banking_onboarding_anim)
            }
            view = bufView
        }

        return bufView
    }

    override fun play(): Boolean {
        val tmpView = view
        return if (tmpView == null || isPlayed) {
            false
        } else {
            tmpView.playAnimation()
            isPlayed = true
            true
        }
    }

    data class HandlerParams(
            val progress: Float = 1F,
            val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
            val animScale: Float = 0.5F
    )
}
