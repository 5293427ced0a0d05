/*
 * Gives job details items a numeric view type and wraps their views as ComponentView delegates.
 */
package com.evmemex.jobs.pages.details.feature

import android.view.View
import com.evmemex.heightWrapContent
import com.evmemex.jobs.common.ViewTypeProvider
import com.evmemex.widget.ViewDelegate

interface JobDetailsViewTypeProvider : ViewTypeProvider {

    /** View type value built by combining ordinal and hashCode */
    fun encodedOrdinal(): Int = ordinal + hashCode()

    /**
     * When showDivider is true, the result of heightWrapContent is wrapped instead of the view
     * itself.
     */
    override fun View.toViewDelegate(showDivider: Boolean): ViewDelegate =
        ViewDelegate.ComponentView(if (showDivider) heightWrapContent() else this)

}
