/*
 * Gathers the contact detail screen's roles into one interface: a UiViewModel typed by the
 * contract's command, state and effect, plus exit confirmation, loading, page results and
 * permissions.
 */
package com.evmemex.jobs.pages.contacts

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.UiViewModel
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactCommand
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewEffect
import com.evmemex.jobs.pages.contacts.JobContactDetailContract.JobsContactViewState
import com.evmemex.uipattern.PermissionViewModel

/**
 * Page results are typed `Any?`, so any value, or null, fits as a result.
 */
interface JobContactDetailView :
    UiViewModel<JobsContactCommand, JobsContactViewState, JobsContactViewEffect>,
    ConfirmExitViewModel2,
    LoadingViewModel,
    PageResultViewModel<Any?>,
    PermissionViewModel
