/*
 * Hosts the job details page as a controller with view binding and gets the job id from its
 * arguments, which create() fills in. The id feeds the presenter's repository. The list's
 * layout-manager state is saved and restored through the ListStateManager delegate. The selected
 * tab is kept in jobTabs when the view detaches and selected again on the next attach.
 */
package com.evmemex.jobs.pages.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.Presenter
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.Extensions.enableBackNavigation
import com.evmemex.jobs.R
import com.evmemex.jobs.databinding.PageJobDetailsBinding
import com.evmemex.jobs.datasource.JobDetailsRepository
import com.evmemex.jobs.pages.details.feature.JobDetailsPresenter
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate

class JobsDetailsController(args: Bundle? = null) :
    BaseViewBindingController<JobsDetailsView, PageJobDetailsBinding>(args),
    ListStateManager by ListStateManagerDelegate() {

    private var jobTabs: JobsDetailsContract.JobTabs? = null
    override val menuResId: Int = R.menu.job_details_menu

    override val toolbarTitle: String = ""

    /**
     * Built when the controller is constructed, so args must already hold JOB_ID or the !! throws.
     */
    override val presenter: Presenter<JobsDetailsView> =
        JobDetailsPresenter(JobDetailsRepository(this.args.getString(JOB_ID)!!))

    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        (viewBinding.list.layoutManager as? LinearLayoutManager)?.let {
            saveListState(it, outState)
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // jobTabs is null until the first detach, so the first attach leaves the default tab.
        jobTabs?.also {
            viewBinding.tabLayout.getTabAt(it.ordinal)?.select()
        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Assumes tab positions follow the order of JobTabs values, so position 1 maps to the
        // second enum entry.
        jobTabs = JobsDetailsContract.JobTabs.values()[viewBinding.tabLayout.selectedTabPosition]
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        enableBackNavigation()
    }

    override fun viewModel(): JobsDetailsView =
        JobsDetailsView(
            this,
            SimpleConfirmExitViewModel2(),
            pageResultViewModel = SimplePageResultViewModel { _, _, intent -> intent?.data },
            binding = viewBinding
        )

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PageJobDetailsBinding = PageJobDetailsBinding.inflate(inflater, container, false)

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Reads back what saveListState stored in onSaveViewState.
        captureListState(savedViewState)
    }

    companion object {
        private const val JOB_ID = "jobDetailsKey"
        /**
         * The only shown path that puts JOB_ID into the arguments the presenter reads.
         */
        fun create(jobId: String): JobsDetailsController {
            return JobsDetailsController(bundleOf(JOB_ID to jobId))
        }
    }
}
