/*
 * Shows the attach menu item only when count exceeds zero and sets its title to the attach label
 * plus the count.
 */
package com.evmemex.page

import com.evmemex.invoice2goplus.R

class UpdateAttachCount(private val viewModel: AttachmentViewModel) : (Int) -> Unit {
  override fun invoke(count: Int) {
    viewModel.controller.menuHelper.setVisible(R.id.menu_attach, count > 0)
    viewModel.controller.menuHelper.setTitle(R.id.menu_attach, "${viewModel.controller.menuAttach} $count")
  }
}
