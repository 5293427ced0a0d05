/*
 * Hosts the job-creation screen. It inflates PageJobCreateBinding, labels the next button, and
 * passes the form list, the next button and new page-result and exit-confirmation view models to
 * JobsCreateView. The ListStateManager delegate writes the form list's scroll state in
 * onSaveViewState and reads it back in onRestoreViewState.
 */
package com.evmemex.jobs.pages.create.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.Presenter
import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.Extensions
import com.evmemex.jobs.R
import com.evmemex.jobs.databinding.PageJobCreateBinding
import com.evmemex.jobs.pages.create.feature.JobsCreatePresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate

class JobsCreateController : BaseViewBindingController<JobsCreateView, PageJobCreateBinding>(),
    ListStateManager by ListStateManagerDelegate() {

    override val toolbarTitle: String by bindString(R.string.job_create_screen_title)

    override val presenter: Presenter<JobsCreateView> = JobsCreatePresenter()

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // Back navigation uses the close icon.
        with(Extensions) { enableBackNavigation(R.drawable.ic_close_black_24dp) }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageJobCreateBinding =
        PageJobCreateBinding.inflate(inflater, container, false)

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        // The label is set here because viewBinding is ready once the view has been created.
        viewBinding.nextButton.onData(StringInfo(R.string.job_next_page))
    }

    /**
     * Each call builds new SimplePageResultViewModel and SimpleConfirmExitViewModel2 instances
     * instead of reusing earlier ones.
     */
    override fun viewModel() = JobsCreateView(
        controller = this,
        recyclerView = viewBinding.formList,
        pageResultViewModel = SimplePageResultViewModel(),
        confirmExitViewModel = SimpleConfirmExitViewModel2(),
        navigationButton = viewBinding.nextButton
    )

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Reads back the list state saved in onSaveViewState so the form list can return to
        // its earlier position.
        captureListState(savedViewState)
    }

    /**
     * State is saved only when formList uses a LinearLayoutManager. With any other layout manager
     * nothing is written, so restore has nothing to read.
     */
    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        (viewBinding.formList.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            saveListState(layoutManager, outState)
        }
    }
}
