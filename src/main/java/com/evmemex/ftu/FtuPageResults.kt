/*
 * Splits one stream of page results into several flows, each keeping only successful results with
 * one fixed request code. Every property wraps the same upstream flow in its own filter, and
 * nothing is collected until a caller collects a property.
 */
package com.evmemex.ftu

import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposePageResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * [FtuPageResults] exposes [Flows][Flow] for handling pre-defined request codes.
 */
class FtuPageResults internal constructor(
    private val resultFlow: Flow<ComposePageResult>
) {
    /**
     * The !! throws when no result handler is registered for destinationRoute, so that route's
     * handler must exist before this object is built.
     */
    constructor(destinationRoute: String) : this(
        ComposeBackStack.getControllerResultHandler(destinationRoute)!!.onResult()
    )

    val i2gCcpAddPhoneResults: Flow<ComposePageResult> =
        resultFlow.filter {
            // A result needs both this code and Success to pass; any other result type with this
            // code is dropped.
            it.requestCode == 10237 &&
                it.result == ComposePageResult.ResultType.Success
        }

    val i2gCcpSubmittedResults: Flow<ComposePageResult> =
        resultFlow.filter {
            it.requestCode == 3948 &&
                it.result == ComposePageResult.ResultType.Success
        }

    val i2gCcpHowItWorksSubmittedResults: Flow<ComposePageResult> =
        resultFlow.filter {
            it.requestCode == 3949 &&
                it.result == ComposePageResult.ResultType.Success
        }

    val payPalSubmittedResults: Flow<ComposePageResult> =
        resultFlow.filter {
            it.requestCode == 4852 &&
                it.result == ComposePageResult.ResultType.Success
        }

    val i2gBankingSubmittedResults: Flow<ComposePageResult> =
        resultFlow.filter {
            it.requestCode == 4853 &&
                it.result == ComposePageResult.ResultType.Success
        }

    /**
     * For example, a result with request code 4854 but a non-Success type never reaches
     * collectors.
     */
    val i2gPaymentsOverviewResults: Flow<ComposePageResult> =
        resultFlow.filter {
            it.requestCode == 4854 &&
                it.result == ComposePageResult.ResultType.Success
        }
}
