/*
 * Immutable content for ActionIconSublineCell: a title, a subtitle and an icon source, all
 * non-null.
 */
package com.evmemex.rebar.ui.components.cells

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class ActionIconSublineCellData(val title: CharSequence, val subtitle: CharSequence, val icon: ImageSource): ComponentDataType
