package com.evmemex.utils

import android.graphics.Typeface

import com.evmemex.TypefaceBinder
import com.evmemex.invoice2goplus.R

/**
 * Convenience function that binds the given typeface together with the Roboto font resource.
 */
fun bindTypeface(typeface: Typeface, root: Any? = null) = TypefaceBinder(typeface, R.font.roboto, root)
