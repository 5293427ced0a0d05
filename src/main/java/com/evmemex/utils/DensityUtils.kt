/*
 * Converts dp to px with system density, e.g. 8 at 2.0 gives 16.
 */
package com.evmemex.utils

import android.content.res.Resources

fun Float.toPx(): Float {
    val metrics = Resources.getSystem().displayMetrics
    return this * metrics.density
}
