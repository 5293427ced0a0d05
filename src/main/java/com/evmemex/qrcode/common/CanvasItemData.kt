/*
 * Pairs a drawable and a string resource ID for one CanvasContent row.
 */
package com.evmemex.qrcode.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CanvasItemData(@DrawableRes val icon: Int, @StringRes val text: Int)
