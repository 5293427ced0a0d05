/*
 * Flips a render state's view type and stamps the current value of the shared first-render flag
 * into the copy.
 */
package com.evmemex.reports

import kotlin.jvm.internal.Ref

/**
 * The flag is the same reference that ViewStateStreamFactory clears after its first emitted state.
 */
class SwitchViewTypeMapper(
        private val isFirstRender: Ref.BooleanRef
) : (ViewReport.ViewState.RenderData) -> ViewReport.ViewState.RenderData {

    override fun invoke(viewState: ViewReport.ViewState.RenderData): ViewReport.ViewState.RenderData = viewState.copy(
            viewType = viewState.viewType.switch(),
            isFirstRender = isFirstRender.element
    )
}
