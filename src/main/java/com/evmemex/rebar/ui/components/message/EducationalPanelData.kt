/*
 * Content both educational panels render; a null negativeButton hides that button but keeps its
 * space.
 */
package com.evmemex.rebar.ui.components.message

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class EducationalPanelData(
    val image: ImageSource,
    val title: CharSequence,
    val description: CharSequence,
    val positiveButton: CharSequence,
    val negativeButton: CharSequence?,
) : ComponentDataType
