/*
 * Input for LinkedStateCell: every field is optional, and a null or blank one hides its view.
 */
package com.evmemex.rebar.ui.widgets.payments

import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class LinkedStateData(
    val icon: ImageSource? = null,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val actionIcon: ImageSource? = null
) : ComponentDataType
