/*
 * Enumerates five outline kinds: circle, rounded, two half-rounded rectangles and a plain
 * rectangle.
 */
package com.evmemex.home.ui

enum class Shape {
    CIRCLE, ROUNDED_RECT, LEFT_SQUARE_SIDE_ROUNDED_RECT, RIGHT_SQUARE_SIDE_ROUNDED_RECT, RECT
}
