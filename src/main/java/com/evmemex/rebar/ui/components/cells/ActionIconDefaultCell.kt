/*
 * Icon action cell with the default action style; @JvmOverloads creates one-, two- and
 * three-argument constructors for Java and XML inflation.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R

class ActionIconDefaultCell
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicActionIconCell(
    context,
    attributeSet,
    R.style.Style_Cell_Action_Default,
    defStyleAttr
)
