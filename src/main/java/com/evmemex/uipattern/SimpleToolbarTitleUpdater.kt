/*
 * Adapts a plain lambda to ToolbarTitleUpdater, forwarding each title to it unchanged.
 */
package com.evmemex.uipattern

class SimpleToolbarTitleUpdater(private val titleChanger: (String) -> Unit) : ToolbarTitleUpdater {
    override fun update(title: String) = titleChanger(title)
}
