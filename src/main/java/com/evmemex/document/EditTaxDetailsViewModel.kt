/*
 * Binds the tax-editing screen to reactive streams. User actions are exposed as Observables: the
 * save menu item, the inclusivity dropdown, rate edits, rate deletes and focus on the add-rate
 * view. render draws each ViewState into the layout. Rate rows are matched to rates by position
 * and reused. Each row is re-bound on every render, and its edit and delete streams are
 * resubscribed into two long-lived subjects. Confirm-exit behaviour is delegated to the
 * controller's simple implementation.
 */
package com.evmemex.document

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemTaxRateEditBinding
import com.evmemex.appendCompat
import com.evmemex.document.EditTaxDetails.Rate
import com.evmemex.document.EditTaxDetails.ViewState
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.rx.skipInitialValue
import com.evmemex.rx.toDisposableObserver
import com.evmemex.span.TypefaceTextAppearanceSpan
import com.evmemex.utils.MikezKeyboardUtil
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import com.evmemex.widget.rx.itemSelections
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

class EditTaxDetailsViewModel(
    private val controller: EditTaxDetails.Controller
) : ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(), EditTaxDetails.ViewModel {

    init {
        val dataBinding = controller.dataBinding

        // Whenever this view gains focus, the soft keyboard is dismissed.
        dataBinding.focusThief.setOnFocusChangeListener { _, focused ->
            if (focused) {
                MikezKeyboardUtil.hideKeyboard(controller.activity)
            }
        }
    }

    private val inflater = LayoutInflater.from(controller.activity)
    private val taxRateSubscriptions = CompositeDisposable()

    override val save: Observable<Unit> = controller.menuItemClicks(R.id.menu_save).map { }

    override val inclusivityChanges: Observable<Boolean> =
        controller.dataBinding.taxInclusivityDropdown.itemSelections().map { it == 0 }

    /**
     * These subjects outlive the per-row subscriptions, so subscribers to taxRateUpdates and
     * taxRateDeletes keep one stream while rows are resubscribed on each render. hide() stops
     * consumers from casting back to the subject and emitting into it.
     */
    private val taxRateUpdatesSubject = PublishSubject.create<Rate>()
    private val taxRateDeletesSubject = PublishSubject.create<Rate>()
    override val taxRateUpdates = taxRateUpdatesSubject.hide()
    override val taxRateDeletes = taxRateDeletesSubject.hide()

    /**
     * Emits each time the add-rate view gains focus; focus loss is filtered out.
     */
    override val newRateClicks: Observable<Unit> = controller.dataBinding.addNewTaxRate.focusChanges()
            .filterTrue()
            .map { Unit }

    override val render = RxUi.ui<ViewState> { (tax, inclusive, inclusiveToggleEnabled, rates, saveHidden) ->
        controller.toolbar?.title = StringInfo(R.string.edit_tax_docflow_tax_title, tax.name)

        controller.dataBinding.taxInclusivityDropdown.setSelection(
            if (inclusive) 0 else 1
        )
        controller.dataBinding.inclusiveToggleEnabled = inclusiveToggleEnabled
        controller.dataBinding.inclusive = inclusive

        if (!inclusiveToggleEnabled) {
            // The extra text is built only when the toggle is disabled. It reads as the inclusive
            // or exclusive label, a space, then the accumulative note drawn in small
            // secondary-colour text.
            val accumulativeStrSpan = TypefaceTextAppearanceSpan(
                controller.activity!!,
                android.R.attr.textAppearanceSmall,
                android.R.attr.textColorSecondary
            )

            val inclusivityPrimaryText = if (inclusive) {
                StringInfo(R.string.settings_tax_inclusive)
            } else {
                StringInfo(R.string.settings_tax_exclusive)
            }
            val inclusiveToggleDisabledText = SpannableStringBuilder(inclusivityPrimaryText)

            inclusiveToggleDisabledText.append(" ")
            inclusiveToggleDisabledText.appendCompat(
                StringInfo(R.string.edit_tax_tax_is_accumulative),
                accumulativeStrSpan,
                0
            )

            controller.dataBinding.inclusiveToggleDisabled.text =
                inclusiveToggleDisabledText
        }

        controller.menuHelper.setVisible(R.id.menu_save, !saveHidden)

        // Row subscriptions are rebuilt on every render; existing row views are reused
        taxRateSubscriptions.clear()

        val taxRateContainer = controller.dataBinding.taxRateContainer
        // An empty container marks the first render; this is used below to avoid auto-focusing
        // rows during the initial population.
        val isFirst = taxRateContainer.childCount == 0

        rates.forEachIndexed { index, rate ->
            val existingRateView = taxRateContainer.getChildAt(index)
            // A row already at this index is re-bound. Only indices at or beyond the current child
            // count inflate a new row, attached directly to the container.
            val rateBinding = existingRateView
                ?.let { DataBindingUtil.bind<ListItemTaxRateEditBinding>(it) }
                ?: ListItemTaxRateEditBinding.inflate(inflater, taxRateContainer, true)

            rateBinding.rate = rate
            rateBinding.index = index + 1

            // Skipping the write while the field is focused stops a render from overwriting what
            // the user is typing, including a render caused by their own edit.
            if (!rateBinding.editTaxRate.hasFocus()) {
                rateBinding.editTaxRate.setNumberValue(rate.rate)
            }

            rateBinding.editTaxRateLayout.apply {
                isErrorEnabled = rate.isDuplicateRate
                error = if (rate.isDuplicateRate) StringInfo(R.string.edit_tax_rate_duplicate) else null
            }

            // skipInitialValue drops the value emitted on subscribe, so resubscribing on every
            // render does not echo the shown value back as an update. Each update is a copy of the
            // rendered rate with only its rate replaced.
            taxRateSubscriptions += rateBinding.editTaxRate.valueChanges()
                    .skipInitialValue()
                    .map { rate.copy(rate = it) }
                    .subscribeWith(taxRateUpdatesSubject.toDisposableObserver())

            taxRateSubscriptions += rateBinding.deleteTaxRate.clicks()
                    .map { rate }
                    .subscribeWith(taxRateDeletesSubject.toDisposableObserver())

            // Focus a newly added rate row, but not on the initial population
            if (!isFirst && existingRateView == null) {
                rateBinding.editTaxRate.requestFocus()
            }
        }

        // Example: with 3 child views and 2 rates, one view is removed starting at index 2.
        val excessRateViews = taxRateContainer.childCount - rates.size
        if (excessRateViews > 0) {
            taxRateContainer.removeViews(rates.size, excessRateViews)
        }
    }
}
