/*
 * Small button that uses the shared small-button overlay with the outlined MaterialButton style
 * attribute; its text is set through onData.
 */
package com.evmemex.rebar.ui.components.buttons

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R

class DefaultSmallButton
constructor(
    context: Context,
    attributeSet: AttributeSet?
) : BasicMaterialButton(
    context,
    attributeSet,
    R.style.ThemeOverlay_Button_Small_Style,
    R.attr.materialButtonOutlinedStyle
)
