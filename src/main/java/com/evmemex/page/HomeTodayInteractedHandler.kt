/*
 * Maps each bottom sheet callback event to Unit and drops its callback data.
 */
package com.evmemex.page

import com.evmemex.utils.RxBottomSheetCallback
import io.reactivex.functions.Function

object HomeTodayInteractedHandler : Function<RxBottomSheetCallback.CallbackData, Unit> {

    override fun apply(p1: RxBottomSheetCallback.CallbackData) {
    }
}
