/*
 * Immutable display data for one action entry; only title and icon have no defaults.
 */
package com.evmemex.document.actions

import com.evmemex.network.R

data class ActionItem(
  val visible: Boolean = true,
  val title: CharSequence,
  val color: Int = R.attr.primaryTextColor,
  val icon: Int,
  val subtitle: CharSequence? = null
)
