/*
 * Base for text buttons that apply a theme overlay and a default style attribute, then show the
 * text passed to onData.
 */
package com.evmemex.rebar.ui.components.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

import com.google.android.material.button.MaterialButton
import com.evmemex.rebar.ui.components.ViewLayout

abstract class BasicMaterialButton
/**
 * The context is wrapped in defThemeRes before MaterialButton reads its attributes, so the overlay
 * styles this view alone without changing the host theme.
 */
constructor(
    context: Context,
    attributeSet: AttributeSet?,
    @StyleRes defThemeRes: Int,
    @AttrRes defAttrRes: Int
) : MaterialButton(ContextThemeWrapper(context, defThemeRes), attributeSet, defAttrRes),
    ViewLayout<ButtonData> {

    // Each call replaces the current text, including any text set in XML.
    override fun onData(data: ButtonData) {
        setText(data.text)
    }
}
