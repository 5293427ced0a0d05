/*
 * Default action cell with the left-cell overlay; because of @JvmOverloads and the null
 * attribute-set default, it can be built from a context alone.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.buttons.BasicMaterialButton

class ActionDefaultLeftCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : BasicMaterialButton(
    context,
    attributeSet,
    R.style.Theme_Action_Cell_Left,
    R.attr.actionCellDefault
)
