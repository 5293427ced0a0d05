/*
 * Wraps a DetailsFormItem.DateType in a DeleteDate command; the command holds no date value, only
 * the type, which tells the handler which of the form's dates to delete.
 */
package com.evmemex.jobs.pages.details.ui

import com.evmemex.jobs.pages.details.feature.JobsDetailsContract
import com.evmemex.jobs.pages.details.feature.details.DetailsFormItem

private object JobsDetailsViewJobDetailsCommandStreamDeleteDate : (DetailsFormItem.DateType) -> JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteDate {
    override fun invoke(dateType: DetailsFormItem.DateType): JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteDate =
        JobsDetailsContract.JobDetailsCommand.DetailsCommand.DeleteDate(
            dateType
        )
}
