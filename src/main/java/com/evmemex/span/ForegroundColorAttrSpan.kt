/*
 * Colors text with whatever color the given theme attribute resolves to in this context, and uses
 * black when that lookup yields nothing.
 */
package com.evmemex.span

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.annotation.AttrRes
import com.evmemex.getColorFromAttribute

class ForegroundColorAttrSpan(context: Context, @AttrRes colorAttr: Int) :
    ForegroundColorSpan(context.getColorFromAttribute(colorAttr)?.defaultColor ?: Color.BLACK)
