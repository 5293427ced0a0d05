/*
 * Provides an offset mapping that is identity forward and clamped in reverse.
 */
package com.evmemex.compose.common.textfields

import androidx.compose.ui.text.input.OffsetMapping
import kotlin.math.max
import kotlin.math.min

object OffSetMappings {

    fun defaultMapping(maxOffset: Int) = object: OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = offset

        // With maxOffset 5, offset 9 gives 5 and -2 gives 0.
        override fun transformedToOriginal(offset: Int) = max(0, min(offset, maxOffset))
    }

}
