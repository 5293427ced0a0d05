/*
 * Wraps the text that button components receive through onData.
 */
package com.evmemex.rebar.ui.components.buttons

import com.evmemex.rebar.ui.components.ComponentDataType

inline class ButtonData
constructor(val text: CharSequence) : ComponentDataType
