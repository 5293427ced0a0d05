/*
 * Small button with the same overlay as DefaultSmallButton; it differs only in resolving
 * materialButtonStyle instead of the outlined attribute.
 */
package com.evmemex.rebar.ui.components.buttons

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R

class EmphasisSmallButton
constructor(
    context: Context,
    attributeSet: AttributeSet?
) : BasicMaterialButton(
    context,
    attributeSet,
    R.style.ThemeOverlay_Button_Small_Style,
    R.attr.materialButtonStyle
)
