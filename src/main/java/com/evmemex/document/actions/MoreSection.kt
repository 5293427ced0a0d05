/*
 * Wraps one ActionItem as the recurring action of a more section.
 */
package com.evmemex.document.actions

data class MoreSection(val recurringAction: ActionItem)
