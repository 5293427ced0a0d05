/*
 * Only scrollY is public, yet equality compares all five properties.
 */
package com.evmemex.widget.rx

import android.view.View

data class ViewScrollChangeEvent(
    private val view: View,
    private val scrollX: Int,
    val scrollY: Int,
    private val oldScrollX: Int,
    private val oldScrollY: Int
)
