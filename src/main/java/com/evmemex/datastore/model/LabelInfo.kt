/*
 * Label text with an optional text color and drawable; the text defaults to empty.
 */
package com.evmemex.datastore.model

import com.evmemex.drawable.LabelDrawableInfo

data class LabelInfo(val label: CharSequence = "", val textColor: Int? = null, val drawableInfo: LabelDrawableInfo? = null)
