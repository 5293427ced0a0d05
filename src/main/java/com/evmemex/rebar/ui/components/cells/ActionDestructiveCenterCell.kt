/*
 * Action cell with the center-cell overlay that resolves the destructive action-cell attribute; it
 * differs from ActionDefaultCenterCell only in that attribute.
 */
package com.evmemex.rebar.ui.components.cells

import android.content.Context
import android.util.AttributeSet

import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.buttons.BasicMaterialButton

class ActionDestructiveCenterCell
constructor(
    context: Context,
    attributeSet: AttributeSet?
) : BasicMaterialButton(
    context,
    attributeSet,
    R.style.Theme_Action_Cell_Center,
    R.attr.actionCellDestructive
)
