/*
 * Maps an unselected tab's position to the JobTabs constant with that ordinal, so enum order must
 * match tab order; a position with no constant gives null.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.common.TabUtils
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

internal object JobsDetailsViewOnTabUnselectedJobTab : (TabUtils.TabSelection.Unselected) -> JobsDetailsContract.JobTabs? {
    override fun invoke(
        selection: TabUtils.TabSelection.Unselected
    ): JobsDetailsContract.JobTabs? = enumValues<JobsDetailsContract.JobTabs>().find {
        it.ordinal == selection.tab.position
    }
}
