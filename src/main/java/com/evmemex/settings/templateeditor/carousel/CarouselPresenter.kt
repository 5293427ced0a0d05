/*
 * Presenter for a template carousel: on bind it loads the templates, flags the one whose name
 * matches the stored rendering style and renders that list. Each template the view later emits is
 * saved as the new selection, and the view is then told which items changed. All subscriptions go
 * into the caller's CompositeDisposable.
 */
package com.evmemex.settings.templateeditor.carousel

import com.evmemex.Presenter
import com.evmemex.bindViewHolders
import com.evmemex.js.JS
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.to
import com.evmemex.utils.toSingle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class CarouselPresenter(
    private val templateRepository: TemplateRepository = TemplateRepository()
) : Presenter<CarouselView>,
    TrackingPresenter<TrackingObject.TemplateEditor> by SimpleTrackingPresenter(
        screenName = ScreenName.SETTINGS_DESIGN_TEMPLATE_SELECTOR
    ) {

    override fun bind(viewModel: CarouselView, subs: CompositeDisposable) {
        provideTrackable(TrackingObject.TemplateEditor())

        // switchMapSingle drops an update still pending when a newer selection arrives, so only
        // the latest selection reaches the view.
        val updateViews = viewModel.templateSelection
            .switchMapSingle { toSingle { updateData(it) } }

        // The result is a Triple of the rebuilt list, the previous selection and the new
        // selection.
        subs += updateViews
            .subscribeBy { (list, data, selected) -> viewModel.notifyItemChanged(list, data, selected) }

        toSingle(::getData)
            .subscribeBy(onSuccess = viewModel::render)
            .let { subs += it }
        viewModel.bindViewHolders(subs)
    }

    private suspend fun getData(): List<TemplateData> {
        val templates = templateRepository.getTemplates()
        val selectedValue = templateRepository.getRenderingStyle()
        // A template is flagged only when its name equals the stored style, so no match leaves
        // every item unselected.
        return templates.map { TemplateData(it, it.name == selectedValue) }
    }

    private suspend fun updateData(selected: TemplateData): Triple<List<TemplateData>, TemplateData, TemplateData> {
        val list = getData().toMutableList()
        // Falls back to the new selection when no template name equals the stored rendering style.
        // It is read before updateSelection, so it holds the previous selection.
        val oldSelected = list.firstOrNull { it.selected } ?: selected

        templateRepository.updateSelection(selected.template.name)

        // Every flag is cleared first, so at most one item ends up selected after the next step.
        list.indices.forEach { list[it] = list[it].copy(selected = false) }

        val index = list.indexOfFirst { it.template.name == selected.template.name }

        // If the chosen name is absent from the reloaded list, the list is returned with nothing
        // selected.
        if (index != -1) {
            list[index] = selected.copy(selected = true)
        }

        return list to oldSelected to selected
    }

    data class TemplateData(
        val template: JS.Rendering.Template,
        val selected: Boolean = false,
        val id: Long = template.name.hashCode().toLong()
    )
}
