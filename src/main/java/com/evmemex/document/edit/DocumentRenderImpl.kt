package com.evmemex.document.edit

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.ListStateManager
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Puts the rendered rows into the adapter and the document state into the page binding, and keeps
 * the controller's add-item and balance positions in step with the rows.
 */
class DocumentRenderImpl(
    private val controller: EditDocument.Controller,
    private val adapter: RxDataAdapter<Any, ViewDataBinding>,
    private val dataBinding: PageEditInvoiceBinding,
    private val listStateManager: ListStateManager
) : DocumentViewModels.Render {

    private val manualRenders = PublishSubject.create<Unit>()

    private var skipRenderSourceType = DocumentViewModels.Render.RenderSourceType.NONE

    override val manualRenderTrigger: Observable<Unit> = manualRenders.hide()

    override val renderDocument: Consumer<DocumentViewModels.Render.DocumentState> = RxUi.ui { state ->
        dataBinding.setDocument(state.document)
        dataBinding.setEmailTrackingEnabled(state.emailTrackingEnabled)
        dataBinding.setIsRecurring(state.isRecurring)
    }

    override val renderElements: Consumer<List<Any>> = RxUi.ui { elements ->
        controller.addItemButtonPosition = elements.indexOfFirst {
            (it as? DocumentComponent.ButtonElement)?.button == DocumentViewModels.Render.Button.ADD_ITEM
        }
        controller.balanceDuePosition = elements.indexOfFirst { it is DocumentComponent.BalanceDueElement }
        (elements.getOrNull(controller.balanceDuePosition) as? DocumentComponent.BalanceDueElement)?.let {
            dataBinding.balanceContainer.setLabelLeft(it.label)
            dataBinding.balanceContainer.setLabelRight(it.amountLabel)
        }
        adapter.updateData(elements)
        listStateManager.restoreListStateOnRender(dataBinding.elementsList.layoutManager as LinearLayoutManager)

        // A page result may ask to scroll to a button; the target is used once.
        controller.scrollTo?.let { button ->
            controller.scrollTo = null
            elements.indexOfFirst { (it as? DocumentComponent.ButtonElement)?.button == button }
                .takeIf { it >= 0 }
                ?.let { dataBinding.elementsList.smoothScrollToPosition(it) }
        }
        controller.evaluateFABAndBalanceDue()
    }

    /**
     * The edit page's layouts have no truncation notice, so the flag is not shown here.
     */
    override val renderTruncated: Consumer<Boolean> = Consumer.empty()

    override val toggleOnline: Consumer<Boolean> = RxUi.ui { dataBinding.setIsOnline(it) }

    /**
     * Drops the one render request whose source was marked with shouldSkipNextRender.
     */
    override fun Observable<DocumentViewModels.Render.RenderSourceType>.filterRenderSkip(): Observable<Unit> =
        filter { sourceType ->
            val skip = sourceType == skipRenderSourceType
            if (skip) skipRenderSourceType = DocumentViewModels.Render.RenderSourceType.NONE
            !skip
        }.map { Unit }

    override fun shouldSkipNextRender(renderSourceType: DocumentViewModels.Render.RenderSourceType) {
        skipRenderSourceType = renderSourceType
    }

    override fun forceReRendering() = manualRenders.onNext(Unit)
}
