package com.evmemex.rebar.ui.utils

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Read [TypedArray] from specified styleRes rather than attrs or defStyleAttr
 */
class StyleWrapper(context: Context, styleRes: Int) :
        ContextThemeWrapper(context, styleRes)
