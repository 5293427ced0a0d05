/*
 * Signals the controller's onSignupSucess subject with Unit when an animation ends; the start and
 * repeat callbacks do nothing.
 */
package com.evmemex.page.deferredsignup

import android.view.animation.Animation

class InContextSignupSuccessListener(val viewModel: InContextViewModel) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) =  viewModel.controller.onSignupSucess.onNext(Unit)
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
}
