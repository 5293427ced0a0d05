package com.evmemex.rebar.ui.components.toggle

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

/**
 * A data class representing a single line toggle component.
 *
 * @property title: title of the toggle. Can accept multiple text styles, links, etc.
 * @property checked: whether the toggle value is checked.
 * @property enabled: whether the toggle is interactable.
 * @property infoImage (nullable): When provided, will render an info button.
 *           In addition, clicking the cell will then click the info button.
 */
public data class SingleLineToggleData(
    val title: CharSequence,
    val checked: Boolean,
    val enabled: Boolean = true,
    val infoImage: ImageSource? = null,
    val textEnabled: Boolean = true,
) : ComponentDataType
