/*
 * Refreshes the one adapter item at the given position by wrapping it in a single-element list.
 */
package com.evmemex.home

internal class RefreshHomeItemHandler(private val controller: Home.Controller) : (Int) -> Unit by ({
    controller.adapter.notifyItemsChangedByPosition(listOf(it))
})
