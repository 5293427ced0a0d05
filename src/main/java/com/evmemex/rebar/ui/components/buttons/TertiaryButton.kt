/*
 * Text button with the tertiary theme overlay over materialButtonStyle; only the overlay differs
 * from EmphasisSmallButton.
 */
package com.evmemex.rebar.ui.components.buttons

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R

class TertiaryButton
constructor(
    context: Context,
    attributeSet: AttributeSet?
) : BasicMaterialButton(
    context,
    attributeSet,
    R.style.ThemeOverlay_Button_Tertiary_Style,
    R.attr.materialButtonStyle
)
