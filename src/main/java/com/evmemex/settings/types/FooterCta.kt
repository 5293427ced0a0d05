/*
 * Plain holder for a footer button's label, enabled flag, changeable visibility and click action.
 */
package com.evmemex.settings.types

open class FooterCta(
        val title: CharSequence,
        val isEnabled: Boolean = true,
        var isVisible: Boolean = true,
        val action: () -> Unit
){}
