/*
 * Hosts the referral page: it inflates the binding without attaching it to the container, builds
 * the view model from this controller and that binding, and adds a back button to the toolbar
 * after the base setup.
 */
package com.evmemex.referafriend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.evmemex.app.databinding.PageReferafriendBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.page.enableToolbarBack

class ReferAFriendController :
    BaseViewBindingController<ReferAFriendViewModel, PageReferafriendBinding>() {

  override val presenter = ReferAFriendPresenter.create()

  override fun viewModel() = ReferAFriendViewModel(this, viewBinding)

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
      PageReferafriendBinding.inflate(inflater, container, false)

  override fun setupToolbar(toolbar: Toolbar) {
    super.setupToolbar(toolbar)
    enableToolbarBack(toolbar)
  }
}
