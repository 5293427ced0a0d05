/*
 * An action button for XML layouts that always uses low emphasis; @JvmOverloads adds one-, two-
 * and three-argument constructors.
 */
package com.evmemex.gemini.interop

import android.content.Context
import android.util.AttributeSet
import com.evmemex.gemini.pattern.ActionButtonVariant

class LowEmphasisActionButtonXML @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ActionButtonXML(context, attrs, defStyleAttr, ActionButtonVariant.LOW_EMPHASIS)
