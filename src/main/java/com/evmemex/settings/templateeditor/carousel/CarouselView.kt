/*
 * Connects a carousel adapter to the template carousel in the bound layout, exposes clicks on its
 * items as a template selection stream, and pushes template lists into it, scrolling to the
 * selected entry.
 */
package com.evmemex.settings.templateeditor.carousel

import com.evmemex.AdapterViewModel2
import com.evmemex.ViewModel
import com.evmemex.app.databinding.PageTemplateCarouselBinding
import io.reactivex.Observable

class CarouselView(
    controller: CarouselController,
    private val binding: PageTemplateCarouselBinding,
    private val adapter: CarouselAdapter = CarouselAdapter()
) : ViewModel, AdapterViewModel2<CarouselPresenter.TemplateData> by adapter.view {

    init {
        val view = binding.carousel
        with(adapter) {
            attach(controller, view)
        }
    }

    // Set up after the adapter has been attached to the carousel
    val templateSelection: Observable<CarouselPresenter.TemplateData> = adapter.itemClicks()

    fun render(data: List<CarouselPresenter.TemplateData>) {
        with(adapter) { updateData(data) }

        // Scrolls once for each selected entry, so if several are selected the last one ends in
        // view; if none is selected, the position stays.
        data.forEachIndexed { i, (_, selected) ->
            if (selected)
                binding.carousel.scrollToPosition(i)
        }
    }

    fun notifyItemChanged(
        data: List<CarouselPresenter.TemplateData>,
        vararg changed: CarouselPresenter.TemplateData
    ) {
        adapter.setData(data).also {
            // Each changed entry is refreshed by its id, not by its index.
            changed.forEach { adapter.notifyItemById(it.id) }
        }
    }
}
