/*
 * Holds the menu resource inflated on each tap and an optional background; when it is null, the
 * button keeps its current background.
 */
package com.evmemex.rebar.ui.components.buttons

import androidx.annotation.MenuRes

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class PopupMenuData(
    @MenuRes
    val id: Int,
    val background: ImageSource? = null
) : ComponentDataType
