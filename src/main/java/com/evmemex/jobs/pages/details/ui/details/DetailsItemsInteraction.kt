/*
 * Turns user input on the detail rows of the adapter into typed streams for a caller to subscribe
 * to. Each method picks rows with a filter, maps the bound view's events to values, then keeps the
 * second element of each emitted pair. The methods share only the adapter and can be called in any
 * order.
 */
package com.evmemex.jobs.pages.details.ui.details

import com.evmemex.jobs.pages.create.feature.JobsFormItem
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.details.DetailsFormItem
import com.evmemex.rebar.ui.components.cells.DatePickerCell
import com.evmemex.rebar.ui.components.textfield.AutoCompleteTextField
import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.rebar.ui.components.textfield.TextField
import com.evmemex.rx.Optional
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toOptional
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.observeWithView
import io.reactivex.Observable
import java.util.Date

class DetailsItemsInteraction(private val adapter: RxDataAdapter2<JobDetailsItems>) {

    /**
     * The stream starts with the item's stored name, so a subscriber sees the current value before
     * any typing. Empty strings are dropped, so clearing the field emits nothing.
     */
    fun nameChanges(): Observable<String> = adapter
        .observeWithView<TextField, String>(
            filter = { it is DetailsFormItem.Name }
        ) { (item, view) ->
            view.textChanges().startWith((item as DetailsFormItem.Name).data.value.toString())
        }
        .map { it.second }
        .filter { it.isNotEmpty() }

    /**
     * A null description becomes an empty Optional, which mapNotNull removes. A row with no
     * description therefore emits only once text is typed.
     */
    fun descriptionChanges(): Observable<String> = adapter
        .observeWithView<InputTextField, Optional<String>>(
            filter = { it is DetailsFormItem.Description }
        ) { (item, view) ->
            view.textChanges().map { it.toOptional() }
                .startWith((item as DetailsFormItem.Description).value?.toString().toOptional())
        }
        .map { it.second }
        .mapNotNull { it.value }

    /**
     * Only Location rows of type Add match, the same rows that addLocationClick uses.
     */
    fun locationFocusChanges(): Observable<Boolean> = adapter
        .observeWithView<AutoCompleteTextField, Boolean>(
            filter = {
                (it as? DetailsFormItem.Location)?.type == JobsFormItem.Types.Location.Add
            }
        ) { (_, view) ->
            view.textFocus()
        }
        .map { it.second }

    /**
     * Clicks on the action button are combined with the field's text changes through
     * takeLatestFrom. The text is then emitted, and empty text is skipped.
     */
    fun addLocationClick(): Observable<String> = adapter
        .observeWithView<AutoCompleteTextField, CharSequence>(
            filter = {
                (it as? DetailsFormItem.Location)?.type == JobsFormItem.Types.Location.Add
            }
        ) { (_, view) ->
            view.actionButtonClicks().takeLatestFrom(view.textChanges())
        }
        .map { it.second.toString() }
        .filter { it.isNotEmpty() }

    /**
     * On a Delete row, a click emits the location's data id rather than the field text. Empty ids
     * are filtered out.
     */
    fun clearLocationClick(): Observable<String> = adapter
        .observeWithView<AutoCompleteTextField, CharSequence>(
            filter = {
                (it as? DetailsFormItem.Location)?.type == JobsFormItem.Types.Location.Delete
            }
        ) { (item, view) ->
            view.actionButtonClicks().map { (item as DetailsFormItem.Location).data.id }
        }
        .map { it.second.toString() }
        .filter { it.isNotEmpty() }

    /**
     * Only selectors whose type equals the argument match, so each date type needs its own call.
     */
    fun datePickerClicks(type: DetailsFormItem.DateType): Observable<Date> = adapter
        .observeWithView<DatePickerCell, Date>(
            filter = {
                it is DetailsFormItem.DateSelector && it.type == type
            }
        ) { (_, view) ->
            view.pickDate()
        }
        .map { it.second }

    /**
     * Every DateSelector matches whatever its type, and each action click reports the type of the
     * row that was clicked.
     */
    fun deleteDate(): Observable<DetailsFormItem.DateType> = adapter
        .observeWithView<DatePickerCell, DetailsFormItem.DateType>(
            filter = {
                it is DetailsFormItem.DateSelector
            }
        ) { (item, view) ->
            view.actionClicks().map { (item as DetailsFormItem.DateSelector).type }
        }
        .map { it.second }

}
