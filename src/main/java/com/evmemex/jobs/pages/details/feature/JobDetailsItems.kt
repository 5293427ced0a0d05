/*
 * Items declare their view type and bind themselves into a ViewDelegate.
 */
package com.evmemex.jobs.pages.details.feature

import com.evmemex.widget.ViewDelegate

interface JobDetailsItems {
    val viewType: JobDetailsViewTypeProvider
    fun updateView(viewDelegate: ViewDelegate)
}
