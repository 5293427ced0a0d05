/*
 * Pairs an animation handler with a flag saying whether it plays once bound.
 */
package com.evmemex.rebar.ui.widgets.payments.i2gmoney

import com.evmemex.rebar.ui.components.ComponentDataType

data class AnimationData(
    val handler: AnimationHandler,
    /**
     * allows lazy starts
     */
    val isPlayableByDefault: Boolean = true
) : ComponentDataType
