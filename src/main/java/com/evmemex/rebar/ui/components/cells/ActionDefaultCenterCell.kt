/*
 * Action cell built as a Material button, with the center-cell overlay and the default action-cell
 * style attribute; its text comes through onData.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.buttons.BasicMaterialButton

class ActionDefaultCenterCell
constructor(
    context: Context,
    attributeSet: AttributeSet?
) : BasicMaterialButton(
    context,
    attributeSet,
    R.style.Theme_Action_Cell_Center,
    R.attr.actionCellDefault
)
