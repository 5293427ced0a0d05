/*
 * Hosts the template carousel page as an inner subpage of the template editor, inflating its
 * layout and building a CarouselView from the data binding, with a CarouselPresenter behind it.
 * Once the view exists, a LinearSnapHelper is attached so that scrolling stops with the nearest
 * item centred.
 */
package com.evmemex.settings.templateeditor.carousel

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearSnapHelper

import com.evmemex.app.databinding.PageTemplateCarouselBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.invoice2goplus.R
import com.evmemex.settings.templateeditor.TemplateEditor

class CarouselController(bundle: Bundle? = null) :
    BaseDataBindingController<CarouselView, PageTemplateCarouselBinding>(bundle),
    TemplateEditor.InnerSubpage {

    override val layoutId = R.layout.page_template_carousel

    override val presenter = CarouselPresenter()

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        LinearSnapHelper().attachToRecyclerView(dataBinding.carousel)
    }

    override fun viewModel(): CarouselView = CarouselView(this, dataBinding)

}
