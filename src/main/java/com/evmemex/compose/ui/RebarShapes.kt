/*
 * Holds the small, medium and large corner shapes of rebar.
 */
package com.evmemex.compose.ui

import androidx.compose.foundation.shape.CornerBasedShape

data class RebarShapes(
    val small: CornerBasedShape,
    val medium: CornerBasedShape,
    val large: CornerBasedShape
)
