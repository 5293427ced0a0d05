/*
 * Maps a selected tab's position to the JobTabs constant with that ordinal, so enum order must
 * match tab order; a position with no constant gives null.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.common.TabUtils
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

internal object JobsDetailsViewOnTabSelectedJobTab : (TabUtils.TabSelection.Selected) -> JobsDetailsContract.JobTabs? {
    override fun invoke(
        selection: TabUtils.TabSelection.Selected
    ): JobsDetailsContract.JobTabs? = enumValues<JobsDetailsContract.JobTabs>().find {
        it.ordinal == selection.tab.position
    }
}
