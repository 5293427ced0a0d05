package com.evmemex.trackedtime

/**
 * The pieces beside TrackedTimeListControllerViewModel name it TrackedTimeListViewModel.
 */
internal typealias TrackedTimeListViewModel = TrackedTimeListControllerViewModel
