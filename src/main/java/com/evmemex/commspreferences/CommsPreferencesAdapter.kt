/*
 * Wraps an RxDataAdapter2 of CommsPreferenceItem so that a controller can show onboarding text,
 * section headers and toggle options in a RecyclerView. Each item's viewType chooses a view in
 * getViewDelegate. updateBindingFunc, which is handed to SimpleAdapterViewModel2, then fills that
 * view from the item. A caller wires the adapter with attach and pushes lists through updateData.
 * Toggle events come back as streams that pair a row's item with the Boolean its toggle emits.
 */
package com.evmemex.commspreferences

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evmemex.StringInfo
import com.evmemex.ViewModel
import com.evmemex.app.databinding.ListItemFtuTitleSubtitleBinding
import com.evmemex.ftu.commspreferences.CommsPreferenceItem
import com.evmemex.ftu.commspreferences.CommsPreferencesBaseController
import com.evmemex.heightWrapContent
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.rebar.ui.components.toggle.SublineToggleData
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater
import io.reactivex.Observable

class CommsPreferencesAdapter<VM : ViewModel, VB : ViewBinding> {
  /**
   * onGetItemViewType maps each item to its viewType's int, and getViewDelegate turns that int
   * back into the enum, so the two must stay in step or view creation fails.
   */
  private val adapter =
    RxDataAdapter2<CommsPreferenceItem>(
      onGetItemViewType = { it.viewType.type },
      onGetViewDelegate = { viewType, parent ->
        getViewDelegate(viewType, parent)
      }
    )

  val adapterViewModel = SimpleAdapterViewModel2(
    adapter,
    ::updateBindingFunc,
  )

  /**
   * Dispatches on the item subtype and checks the delegate and view kind before using them; on a
   * mismatch it calls ExceptionUtil.throwIfDebug instead of binding.
   */
  private fun updateBindingFunc(vh: ViewDelegate, adapterItem: AdapterItem2<CommsPreferenceItem>) {
    val item = adapterItem.item
    when (item) {
      is CommsPreferenceItem.OnboardingTitleSubtitle -> {
        // Safe casts turn a wrong delegate into a null binding, which falls to the else branch
        // rather than raising ClassCastException.
        val vb = vh as? ViewDelegate.ViewBinding
        val binding = vb?.binding
        if (binding is ListItemFtuTitleSubtitleBinding) {
          binding.apply {
            // Both texts are fixed resources, so this item carries no data of its own.
            title.setText(StringInfo(R.string.comms_pref_onboarding_heading))
            subtitle.setText(StringInfo(R.string.comms_pref_onboarding_description))
          }
        } else {
          ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${ListItemFtuTitleSubtitleBinding::class.simpleName}"))
        }
      }
      is CommsPreferenceItem.SectionHeader -> {
        val cc = vh as? ViewDelegate.ComponentView
        val view = cc?.view
        if (view is CommsPreferencesSectionHeaderItem) {
          view.onData(
            CommsPreferenceSectionHeaderListItemData(
              titleResId = item.titleId,
              sectionOptionData = item.sectionToggle?.let {
                SublineToggleData(it.title, it.subtitle, it.isChecked, it.isEnabled)
              },
              isTopDividerVisible = item.isTopDividerVisible
            )
          )
        } else {
          ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${CommsPreferencesSectionHeaderItem::class.simpleName}"))
        }
      }
      is CommsPreferenceItem.Option -> {
        val cc = vh as? ViewDelegate.ComponentView
        val view = cc?.view
        if (view is SublineToggle) {
          view.onData(
            SublineToggleData(
              item.title,
              item.subtitle,
              item.isChecked,
              item.isEnabled,
            )
          )
        } else {
          ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${SublineToggle::class.simpleName}"))
        }
      }
    }
  }

  /**
   * Any int that matches none of the three enum cases hits error() and throws during view
   * creation.
   */
  private fun getViewDelegate(viewType: Int, parent: ViewGroup): ViewDelegate =
    when (CommsPreferenceItem.CommsPreferenceItemViewType.getByValue(viewType)) {
      CommsPreferenceItem.CommsPreferenceItemViewType.ONBOARDING_TITLE_SUBTITLE ->
        ViewDelegate.ViewBinding(
          ListItemFtuTitleSubtitleBinding
            .inflate(parent.layoutInflater, parent, false)
        )
      CommsPreferenceItem.CommsPreferenceItemViewType.SECTION_HEADER ->
        ViewDelegate.ComponentView(CommsPreferencesSectionHeaderItem(parent.context).heightWrapContent())
      CommsPreferenceItem.CommsPreferenceItemViewType.OPTION ->
        ViewDelegate.ComponentView(SublineToggle(parent.context).heightWrapContent())
      else -> error("Unexpected viewType $viewType")
    }

  /**
   * Forwards to RxDataAdapter2.attach, tying the adapter to a controller with the same VM and VB
   * types as this class.
   */
  internal fun attach(
    controller: CommsPreferencesBaseController<VM, VB>,
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager,
  ) {
    adapter.attach(controller, recyclerView, layoutManager)
  }

  internal fun updateData(data: List<CommsPreferenceItem>) {
    adapter.updateData(data)
  }

  /**
   * The filter keeps only rows whose view is a SublineToggle, which makes the hard casts in the
   * second lambda hold. Only OPTION rows build a SublineToggle, so each pair's item is taken to be
   * an Option, and the final cast is unchecked.
   */
  internal fun optionToggleChanged(): Observable<Pair<CommsPreferenceItem.Option, Boolean>> =
    adapter
      .eventsWithItem(
        { (it.viewDelegate as? ViewDelegate.ComponentView)?.view is SublineToggle },
        { ((it.viewDelegate as ViewDelegate.ComponentView).view as SublineToggle).toggleChanged() },
      )
      .ofType(Pair::class.java) as Observable<Pair<CommsPreferenceItem.Option, Boolean>>

  /**
   * The filter and casts work as in optionToggleChanged, but for header rows, which
   * getViewDelegate builds only for SECTION_HEADER; the Boolean comes from the header view's
   * toggleChanged stream.
   */
  internal fun sectionHeaderToggleChanged(): Observable<Pair<CommsPreferenceItem.SectionHeader, Boolean>> =
    adapter
      .eventsWithItem(
        { (it.viewDelegate as? ViewDelegate.ComponentView)?.view is CommsPreferencesSectionHeaderItem },
        { ((it.viewDelegate as ViewDelegate.ComponentView).view as CommsPreferencesSectionHeaderItem).toggleChanged() },
      )
      .ofType(Pair::class.java) as Observable<Pair<CommsPreferenceItem.SectionHeader, Boolean>>
}
