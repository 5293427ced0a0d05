/*
 * Returns the sendFeedback view from a today feedback binding so callers can work with that single
 * view.
 */
package com.evmemex.today

import android.view.View
import com.evmemex.app.databinding.IncludeTodayFeedbackBinding

internal object SendFeedbackView :
    ((IncludeTodayFeedbackBinding) -> View) {
    override operator fun invoke(binding: IncludeTodayFeedbackBinding): View =
        binding.sendFeedback

}
