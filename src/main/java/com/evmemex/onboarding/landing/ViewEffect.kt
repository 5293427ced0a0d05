/*
 * Effects the landing presenter emits: a navigation target, carousel adapter data, or NoEffect
 * after screen tracking.
 */
package com.evmemex.onboarding.landing

import com.evmemex.widget.AdapterItem2

sealed class ViewEffect : com.evmemex.ViewEffect {

    object NoEffect : ViewEffect()

    data class AdapterData(val data: AdapterItem2<CarouselItem>) : ViewEffect()

    object NavigateToSignUpPage : ViewEffect()

    object NavigateToLoginPage : ViewEffect()
}
