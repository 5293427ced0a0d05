/*
 * Models the rows of a job details form and binds each row's data onto the view its ViewType
 * creates. Each item's viewType names the factory in ViewType whose delegate that item's
 * updateView expects. Name and Location pass the binding to their wrapped JobsFormItem, while
 * Description and DateSelector build the component data themselves. DateType marks whether a date
 * row holds a start or an end date.
 */
package com.evmemex.jobs.pages.details.feature.details

import android.content.Context

import com.evmemex.heightWrapContent
import com.evmemex.jobs.R
import com.evmemex.jobs.pages.create.feature.JobsFormItem
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobDetailsViewTypeProvider
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.DatePickerCell
import com.evmemex.rebar.ui.components.cells.DatePickerData
import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.setMarginsByRes
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.ViewDelegate

import java.util.Date

sealed class DetailsFormItem : JobDetailsItems {

    data class Name(
        val data: JobsFormItem.TextItem,
        override val viewType: ViewType = ViewType.TextEntry
    ) : DetailsFormItem() {

        override fun updateView(viewDelegate: ViewDelegate) {
            data.updateData(viewDelegate)
        }
    }

    data class Location(
        val data: JobsFormItem.Location,
        override val viewType: ViewType = ViewType.Location
    ) : DetailsFormItem() {

        override fun updateView(viewDelegate: ViewDelegate) {
            data.updateData(viewDelegate)
        }

        /**
         * Read from the wrapped JobsFormItem.Location on each access rather than stored as a field
         * of this item.
         */
        val type get() = data.type
    }

    data class Description(
        private val hint: CharSequence,
        val value: CharSequence? = null,
        override val viewType: ViewType = ViewType.Comment
    ) : DetailsFormItem() {

        override fun updateView(viewDelegate: ViewDelegate) {
            // The delegate must be a ComponentView wrapping an InputTextField, as ViewType.Comment
            // builds. Any other delegate goes to ExceptionUtil.throwIfDebug, and the field is left
            // unchanged.
            if (viewDelegate is ViewDelegate.ComponentView && viewDelegate.view is InputTextField) {
                (viewDelegate.view as InputTextField).onData(
                    TextFieldData(
                        hint = hint,
                        text = value
                    )
                )
            } else {
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${InputTextField::class.simpleName}"))
            }
        }
    }

    data class DateSelector(
        val hint: CharSequence,
        val date: Date?,
        val actionImage: ImageSource,
        val type: DateType,
        val enabled: Boolean,
        override val viewType: ViewType = ViewType.DateSelector
    ) : DetailsFormItem() {

        override fun updateView(viewDelegate: ViewDelegate) {
            // A missing date still gives the picker a value. A null date yields PickerData(now,
            // true), while a set date d yields PickerData(d, false). The last two arguments are
            // enabled and its negation, so they always differ.
            if (viewDelegate is ViewDelegate.ComponentView && viewDelegate.view is DatePickerCell) {
                (viewDelegate.view as DatePickerCell).onData(
                    DatePickerData(
                        hint,
                        DatePickerData.PickerData(date ?: Date(), date == null),
                        actionImage,
                        enabled,
                        !enabled
                    )
                )
            } else {
                ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${DatePickerCell::class.simpleName}"))
            }
        }
    }

    /**
     * Each constant builds a fresh view delegate for one row type. TextEntry and Location reuse
     * the delegates of JobsFormItem's matching view types.
     */
    enum class ViewType : JobDetailsViewTypeProvider {
        TextEntry {
            override fun getViewDelegate(context: Context): ViewDelegate =
                JobsFormItem.ViewType.TextEntry.getViewDelegate(context)
        },
        Location {
            override fun getViewDelegate(context: Context): ViewDelegate =
                JobsFormItem.ViewType.Location.getViewDelegate(context)
        },
        Comment {
            override fun getViewDelegate(context: Context): ViewDelegate =
                InputTextField(context).toViewDelegate()
        },
        /**
         * The picker cell wraps its height and gets default_margin in the first and third margin
         * arguments and default_margin_half in the second and fourth, in the order setMarginsByRes
         * takes them.
         */
        DateSelector {
            override fun getViewDelegate(
                context: Context
            ): ViewDelegate =
                DatePickerCell(context)
                    .heightWrapContent()
                    .setMarginsByRes(
                        R.dimen.default_margin,
                        R.dimen.default_margin_half,
                        R.dimen.default_margin,
                        R.dimen.default_margin_half
                    )
                    .toViewDelegate(false)
        }
    }

    enum class DateType {
        Start,
        End
    }
}
