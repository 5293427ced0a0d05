/*
 * Shows a single tracked-time entry and routes user actions to a TrackedTimeDetailPresenter built
 * from the id stored in the bundle. The Controller's anonymous view model merges view clicks, menu
 * items, delete answers and page exits into one command stream. It draws each view state onto the
 * binding. Deleting and leaving both make a round trip: the presenter replies with a
 * ConfirmDeletion or Exit effect, and only then does the page show the dialog or call
 * continueExiting.
 */
package com.evmemex.trackedtime.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evmemex.ConfirmExitViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel2
import com.evmemex.StringInfo
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.PageTrackedTimeDetailBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.datastore.model.Feature
import com.evmemex.firstCharacterUppercase
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.RxUi
import com.evmemex.tooltip.KnownTooltips
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickBill
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickClient
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickDelete
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickEdit
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.ClickLink
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.Finish
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.Command.TriggerDeletion
import com.evmemex.trackedtime.detail.TrackedTimeDetailContract.ViewEffect
import com.evmemex.uipattern.SimpleDeleteViewModel2
import com.evmemex.uipattern.SimpleErrorViewModel2
import com.evmemex.utils.ColorPalette
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.setBackgroundTint
import com.evmemex.widget.tintAllTextViewDrawables
import io.reactivex.Observable

/**
 * Holds the view model contract and the page controller that implements it.
 */
class TrackedTimeDetail {
    /**
     * Joins the command, state and effect contract with the error and exit-confirmation behaviour
     * that the page delegates.
     */
    interface ViewModel: UiViewModel<TrackedTimeDetailContract.Command, TrackedTimeDetailContract.ViewState, TrackedTimeDetailContract.ViewEffect>,
        com.evmemex.ViewModel, ErrorViewModel2, ConfirmExitViewModel2

    class Controller(bundle: Bundle): BaseViewBindingController<ViewModel, PageTrackedTimeDetailBinding>(bundle), BlockupPage {
        /**
         * If the key is missing, the id is an empty string rather than null, and it is passed
         * straight to the presenter below.
         */
        private val ttId: String = bundle.getString("ttId", "")
        /**
         * Defaults to false when absent; true swaps the back arrow for a close icon.
         */
        private val fromCreation: Boolean = bundle.getBoolean("fromCreation")

        override val toolbarTitle: String = ""
        override val menuResId = R.menu.generic_edit_delete
        override val presenter = TrackedTimeDetailPresenter(ttId)
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
            mapOf(Feature.Name.TRACKED_TIME to Feature.Toggle.READ)

        init {
            // Called in init, so the bill tooltip is requested when the controller is built rather
            // than when a view is bound.
            tooltipController.loadAutoTooltips(listOf(KnownTooltips.BILL_TRACKED_TIME))
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
            // Runs after enableToolbarBack, so only the icon changes and the navigation set up
            // just before is kept.
            if (fromCreation)
                toolbar?.setNavigationIcon(com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
        }

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
            PageTrackedTimeDetailBinding.inflate(inflater, container, false)

        /**
         * Generic view-model, error and exit-confirmation members come from shared delegates; only
         * the contract members are written here.
         */
        override fun viewModel(): ViewModel = object: ViewModel,
            com.evmemex.ViewModel by SimpleDeleteViewModel2(this),
            ErrorViewModel2 by SimpleErrorViewModel2.INSTANCE,
            ConfirmExitViewModel2 by SimpleConfirmExitViewModel2() {

            // This instance both shows the delete dialog and supplies the confirmed answer, so the
            // two ends of deletion meet in one object.
            private val deleteViewModel = SimpleDeleteViewModel2(this@Controller)

            // Each source becomes a command object, and a confirmed delete's pair becomes the two
            // TriggerDeletion arguments in the same order.
            override val commands: Observable<TrackedTimeDetailContract.Command> =
                Observable.mergeArray(
                    viewBinding.client.clicks().map { ClickClient },
                    viewBinding.link.clicks().map { ClickLink },
                    viewBinding.bill.clicks().map { ClickBill },
                    menuItemClicks(R.id.menu_edit).map { ClickEdit },
                    menuItemClicks(R.id.menu_delete).map { ClickDelete },
                    deleteViewModel.deleteConfirmed.map { TriggerDeletion(it.first, it.second) },
                    pageExitEvents.map { Finish }
                )

            override val renderViewState: Consumer<TrackedTimeDetailContract.ViewState> = RxUi.ui {
                viewBinding.duration.text = it.durationText
                viewBinding.started.text = it.startDateText
                viewBinding.linkDivider.isVisible = it.isBilled
                // A null docNumber is formatted as an empty string; the link is hidden anyway
                // unless the entry is billed.
                viewBinding.link.text = StringInfo(R.string.tracked_time_detail_billed_to_invoice, it.docNumber ?: "")
                viewBinding.link.isVisible = it.isBilled

                viewBinding.link.tintAllTextViewDrawables(com.evmemex.jobs.R.attr.highlightIconColor)

                // The guard avoids first() failing on an empty string, and a blank client leaves
                // the icon's earlier text and tint as they were.
                if(it.clientText.isNotBlank()) {
                    viewBinding.clientIcon.text = it.clientText.firstCharacterUppercase
                    viewBinding.clientIcon.setBackgroundTint(
                        ColorPalette.getColorForChar(it.clientText.first())
                    )
                }

                viewBinding.clientName.text = it.clientText
                viewBinding.notes.text = it.notes
                // The bill button shows exactly when the invoice link is hidden, so an entry
                // offers either billing or its invoice.
                viewBinding.bill.isGone = it.isBilled
            }

            override val renderViewEffect: Consumer<TrackedTimeDetailContract.ViewEffect> = RxUi.ui {
                when (it) {
                    is ViewEffect.ConfirmDeletion -> deleteViewModel.showDeleteConfirmation(it.entities)
                    is ViewEffect.Exit -> continueExiting()
                }
            }
        }

        companion object {
            /**
             * Writes the same two keys that the constructor reads back from the bundle.
             */
            fun create(ttId: String, fromCreation: Boolean = false): Controller =
                Controller(bundleOf("ttId" to ttId, "fromCreation" to fromCreation))
        }
    }
}
