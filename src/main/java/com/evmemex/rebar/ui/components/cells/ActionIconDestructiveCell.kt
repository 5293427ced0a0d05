/*
 * Icon action cell with the destructive style resource; apart from that, it matches
 * ActionIconDefaultCell, including its overloaded constructors.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R

class ActionIconDestructiveCell
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicActionIconCell(
    context,
    attributeSet,
    R.style.Style_Cell_Action_Destructive,
    defStyleAttr
)
