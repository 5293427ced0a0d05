/*
 * Holds which create-menu entries are shown, with value equality, hashing and text written out by
 * hand over the six flags. The forJobs factory derives a state from the jobs setting.
 */
package com.evmemex.home.ui

class CreateViewState(
    val showCreate: Boolean = false,
    val showInvoice: Boolean = true,
    val showEstimate: Boolean = true,
    val showClient: Boolean = true,
    val showExpenses: Boolean = true,
    val showJobs: Boolean = false
) {
    /**
     * Two states are equal only when all six flags match.
     */
    override fun equals(other: Any?) = when(other) {
        !is CreateViewState -> false
        else -> showCreate == other.showCreate
                && showInvoice == other.showInvoice
                && showEstimate == other.showEstimate
                && showClient == other.showClient
                && showExpenses == other.showExpenses
                && showJobs == other.showJobs
    }

    /**
     * Folds each flag as 1 or 0 with multiplier 31, so equal states hash equally; the default
     * state gives 0, 1, 32, 993, 30784, then 954304.
     */
    override fun hashCode(): Int {
        var result = if (showCreate) 1 else 0
        result = 31 * result + (if (showInvoice) 1 else 0)
        result = 31 * result + (if (showEstimate) 1 else 0)
        result = 31 * result + (if (showClient) 1 else 0)
        result = 31 * result + (if (showExpenses) 1 else 0)
        result = 31 * result + (if (showJobs) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CreateViewState(showCreate=$showCreate, showInvoice=$showInvoice, showEstimate=$showEstimate, showClient=$showClient, showExpenses=$showExpenses, showJobs=$showJobs)"
    }

    companion object {
        /**
         * Jobs and expenses are mutually exclusive here: forJobs(true, true) gives showJobs true
         * and showExpenses false, while invoice, estimate and client keep their default true.
         */
        fun forJobs(showCreate: Boolean, isJobsEnabled: Boolean) = CreateViewState(
            showCreate = showCreate,
            showExpenses = !isJobsEnabled,
            showJobs = isJobsEnabled
        )
    }
}
