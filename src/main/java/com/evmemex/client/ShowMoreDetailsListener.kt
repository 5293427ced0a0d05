/*
 * Updates the billing-only binding flag from a show-more toggle and animates the layout change.
 */
package com.evmemex.client

import android.view.ViewGroup
import androidx.transition.TransitionManager

class ShowMoreDetailsListener(
        private val controller: EditClient.Controller) : Function1<Boolean, Unit> {
    override fun invoke(showMore: Boolean) {
        TransitionManager.beginDelayedTransition(controller.view as ViewGroup)
        // Inverted: showMore true stores false.
        controller.dataBinding.onlyShowBillingInfo = !showMore
    }
}
