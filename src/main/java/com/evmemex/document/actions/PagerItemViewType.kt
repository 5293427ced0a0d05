/*
 * Gives each view type an int code; getByType returns null for unknown codes.
 */
package com.evmemex.document.actions

enum class PagerItemViewType(val type: Int) {
  PREVIEW(1), ATTACHMENT(2);

  companion object {

    fun getByType(type: Int) = values().firstOrNull { it.type == type }

  }
}
