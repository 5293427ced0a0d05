/*
 * Connects the comms-preferences settings page to a UiViewModel loop. User input from the adapter
 * rows and the CTA button becomes Commands. The ViewState and ViewEffect values that come back are
 * drawn onto the binding. List handling, the loading indicator and banners are delegated to the
 * adapter's view model, a SimpleLoadingViewModel and an AutoBannerViewModel. Construction throws
 * if the controller has no activity.
 */
package com.evmemex.settings.commspreferences

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evmemex.AdapterViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.PageCommsPreferencesSettingsBinding
import com.evmemex.commspreferences.CommsPreferencesAdapter
import com.evmemex.ftu.commspreferences.CommsPreferenceItem
import com.evmemex.rx.RxUi.ui
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel

import io.reactivex.Observable

class CommsPreferencesSettingsViewModel(
    viewBinding: PageCommsPreferencesSettingsBinding,
    controller: CommsPreferencesSettingsController,
    adapter: CommsPreferencesAdapter<CommsPreferencesSettingsViewModel, PageCommsPreferencesSettingsBinding> = CommsPreferencesAdapter()
) : UiViewModel<Command, ViewState, ViewEffect>,
    AdapterViewModel2<CommsPreferenceItem> by adapter.adapterViewModel,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    BannerViewModel by AutoBannerViewModel(viewBinding) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the adapter is
     * attached to the RecyclerView before the command streams below are built from it.
     */
    init {
        viewBinding.commsOptions.overScrollMode = View.OVER_SCROLL_NEVER
        adapter.attach(
            controller = controller,
            recyclerView = viewBinding.commsOptions,
            layoutManager = LinearLayoutManager(
                viewBinding.commsOptions.context,
                LinearLayoutManager.VERTICAL,
                /* reverseLayout: */ false
            )
        )
    }

    /**
     * Merges four input streams. Each view holder becomes an UpdateAdapterItem command, row and
     * header toggles pass their pair's first and second values through unchanged, and a CTA click
     * always maps to SubmitCommsPreferences.
     */
    override val commands = Observable.mergeArray(

        viewHolders.map { Command.UpdateAdapterItem(it) },

        adapter.optionToggleChanged()
            .map { Command.ToggleOption(it.first, it.second) },

        adapter.sectionHeaderToggleChanged()
            .map { Command.ToggleSectionHeaderOption(it.first, it.second) },

        viewBinding.cta.clicks()
            .map { Command.SubmitCommsPreferences }
    )

    override val renderViewState = ui<ViewState> {

        // Content is only made visible once items arrive and is never hidden again here, even if a
        // later state has an empty list.
        if (it.commsPreferenceItems.isNotEmpty()) {
            viewBinding.content.visibility = View.VISIBLE
        }
        // Called even when the list is empty, so the adapter is cleared in that case.
        adapter.updateData(it.commsPreferenceItems)

        if (it.isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override val renderViewEffect = ui<ViewEffect> {
        when {
            // Adapter item effects bypass the banner logic and go straight to the adapter's view
            // model to bind that row.
            it is ViewEffect.AdapterItem -> adapter.adapterViewModel.renderViewHolder(it.item)

            it is ViewEffect.NavigateBack -> controller.handleBack()

            // Submit and initial-fetch failures show the same generic error banner, which the
            // right close icon dismisses.
            it is ViewEffect.ShowSubmitError -> {
                showBanner(
                    StringInfo(com.evmemex.datastore.R.string.generic_error),
                    com.evmemex.jobs.R.attr.alertSupportColor,
                    rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
                    rightIconDismissesBanner = true
                )
            }
            it is ViewEffect.ShowInitialFetchError -> {
                showBanner(
                    StringInfo(com.evmemex.datastore.R.string.generic_error),
                    com.evmemex.jobs.R.attr.alertSupportColor,
                    rightIcon = com.zopim.android.sdk.R.drawable.ic_close_black_24dp,
                    rightIconDismissesBanner = true
                )
            }
        }
    }
}
