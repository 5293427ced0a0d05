/*
 * Input for LinkFooter: title and description may be null and are then hidden, but link is
 * required.
 */
package com.evmemex.rebar.ui.widgets.payments

import com.evmemex.rebar.ui.components.ComponentDataType

class LinkFooterData(

    val title: CharSequence? = null,

    val description: CharSequence? = null,

    val link: CharSequence

) : ComponentDataType
