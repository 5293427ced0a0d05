/*
 * Wraps an RxDataAdapter2 of job-form rows so a controller can show the form in a RecyclerView and
 * react to what the user does in it. Each public stream picks rows by item kind and view class,
 * casts the view, and turns its clicks, text or focus into values. A row's view comes from
 * JobsFormItem.ViewType, chosen by the enum's ordinal, and binding hands the view back to the
 * item's own updateData. Call attach before using the streams so the adapter has a RecyclerView to
 * serve.
 */
package com.evmemex.jobs.pages.create.ui

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.controller.BaseController
import com.evmemex.jobs.common.Decorators
import com.evmemex.jobs.component.StackedClearCell
import com.evmemex.jobs.datasource.JobForm
import com.evmemex.jobs.pages.create.feature.JobsFormItem
import com.evmemex.jobs.pages.create.feature.JobsFormItem.AddAction
import com.evmemex.jobs.pages.create.feature.JobsFormItem.ClientClearItem
import com.evmemex.jobs.pages.create.feature.JobsFormItem.Location
import com.evmemex.jobs.pages.create.feature.JobsFormItem.TextItem
import com.evmemex.jobs.pages.create.feature.JobsFormItem.Types
import com.evmemex.rebar.ui.components.textfield.AutoCompleteTextField
import com.evmemex.rebar.ui.components.textfield.TextField
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeLatestFrom
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable

class JobsCreateAdapter {

  /**
   * The third function gives every item the same Long.MIN_VALUE.
   */
  private val adapter: RxDataAdapter2<JobsFormItem> = RxDataAdapter2(
    { it.viewType.ordinal },
    { viewType, parent ->
      JobsFormItem.ViewType.parseViewDelegate(parent.context, viewType)
    },
    { Long.MIN_VALUE }
  )

  /**
   * The reference resolves to the two-argument updateData, matching the binder type
   * SimpleAdapterViewModel2 expects.
   */
  val viewModel: SimpleAdapterViewModel2<JobsFormItem> =
    SimpleAdapterViewModel2(adapter, this::updateData)

  fun attach(controller: BaseController<*>, recyclerView: RecyclerView) {
    adapter.attach(
      controller = controller,
      recyclerView = recyclerView,
      itemDecorations = *arrayOf(Decorators.SectionTitleDecorator(controller.activity!!))
    )
    // With no animator, rows changed by updateData are redrawn at once, with no change animation.
    recyclerView.itemAnimator = null
  }

  internal fun updateData(viewHolderDelegate: ViewDelegate, adapterItem: AdapterItem2<JobsFormItem>) {
    adapterItem.item.updateData(viewHolderDelegate)
  }

  fun updateData(data: List<JobsFormItem>) {
    adapter.updateData(data)
  }

  /**
   * A tap on an AddAction row or a ClientClearItem row gives the same Unit, so both start adding a
   * client.
   */
  fun addClientClicks(): Observable<Unit> =
    Observable.merge(
      adapter.itemClicks { it.item is AddAction },
      adapter.itemClicks { it.item is ClientClearItem }
    ).mapUnit()

  fun clearClientClicks(): Observable<Unit> =
    adapter.eventsWithItem({ it.item is ClientClearItem && it.viewDelegate.let { it is ViewDelegate.ComponentView && it.view is StackedClearCell }}) {
        (it.viewDelegate as ViewDelegate.ComponentView).view.let { cell ->
          cell as StackedClearCell
          it.item to cell
        }.second.clearButtonClicks()
    }.map { it.second }

  /**
   * Matches only Delete-type Location rows; the typed text and the row's id become a JobLocations.
   */
  fun clearLocationClick() : Observable<JobForm.JobLocations> =
      adapter.eventsWithItem({ (it.item as? Location)?.type == Types.Location.Delete
          && it.viewDelegate.let { it is ViewDelegate.ComponentView && it.view is AutoCompleteTextField }
      }){ adapterItem ->
        (adapterItem.viewDelegate as ViewDelegate.ComponentView).view.let { field ->
            field as AutoCompleteTextField
            val item = adapterItem.item
            // On each action-button tap, takeLatestFrom pairs the tap with the latest text, so the
            // field's content at that moment is sent.
            field.actionButtonClicks().takeLatestFrom(field.textChanges()).map {
                JobForm.JobLocations(it.toString(), (item as Location).id)
            }
        }
      }.map { it.second }


  fun addLocationClicks(): Observable<String> =
    adapter.eventsWithItem({ (it.item as? Location)?.type == Types.Location.Add
                            && it.viewDelegate.let { it is ViewDelegate.ComponentView && it.view is AutoCompleteTextField }}) {
      (it.viewDelegate as ViewDelegate.ComponentView).view.let { field ->
        field as AutoCompleteTextField
        field.actionButtonClicks().takeLatestFrom(field.textChanges())
      }
    }.map { it.second.toString() }.filter { it.isNotEmpty() }

  fun currentJobName() : Observable<String> =
      adapter
          .eventsWithItem({ it.item is TextItem && it.viewDelegate.let { it is ViewDelegate.ComponentView && it.view is TextField }}) { adapterItem ->

            (adapterItem.viewDelegate as ViewDelegate.ComponentView).view.let { field ->
                field as TextField
                // The box's own changes, so the name the form sets back into a new field counts too
                // (the field's textChanges() passes on typed text only).
                field.editText.textChanges().skipInitialValue().map { it.toString() }
            }
          }
          .map {
            it.second
          }
          .startWith("")

  fun jobNameFocusChanges() : Observable<String> =
      adapter
          .eventsWithItem({ it.item is TextItem &&  it.viewDelegate.let { it is ViewDelegate.ComponentView && it.view is TextField }}) { adapterItem ->

            (adapterItem.viewDelegate as ViewDelegate.ComponentView).view.let { field ->
              field as TextField
              (adapterItem.item to field).second.focusChanges().map { it to field }
            }
          }
          .map {
            it.second
          }
          .filter{ !it.first}
          .mapNotNull{ it.second.contentData().inputText?.toString() }

  /**
   * Emits the focus state of Add-type location fields only.
   */
  fun locationFocuses(): Observable<Boolean> =
      adapter.eventsWithItem({ (it.item as? Location)?.type == Types.Location.Add
              && it.viewDelegate.let { it is ViewDelegate.ComponentView && it.view is AutoCompleteTextField }}) {
          (it.viewDelegate as ViewDelegate.ComponentView).view.let { field ->
              field as AutoCompleteTextField
              (it.item  to field).second.textFocus()
          }
      }.map { it.second }

  /**
   * Drops each value, keeping only the fact that an event happened.
   */
  private fun <T> Observable<T>.mapUnit(): Observable<Unit> = map {}

}
