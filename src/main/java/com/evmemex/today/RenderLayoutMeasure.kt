/*
 * Emits the pair (todayHeader height, todayHeader plus contentAppbar height) on layoutSubject;
 * heights of 56 and 120 give the pair 56 to 176.
 */
package com.evmemex.today

import kotlin.Unit
import kotlin.to

class RenderLayoutMeasure(private val controller: Today.Controller) : () -> Unit{
    override fun invoke() {
        val toolbarHeight = controller.dataBinding.todayHeader.height
        val fullHeaderHeight = toolbarHeight + controller.dataBinding.contentAppbar.height
        controller.layoutSubject.onNext(toolbarHeight to fullHeaderHeight)
    }

}
