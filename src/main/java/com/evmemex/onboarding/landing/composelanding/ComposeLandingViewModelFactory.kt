package com.evmemex.onboarding.landing.composelanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ComposeLandingViewModelFactory(
    private val landingVariantValue: String?
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so this factory only ever builds ComposeLandingViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ComposeLandingViewModel(landingVariantValue) as T
    }
}
