/*
 * A FrameLayout that, once attached, checks which of three generated binding classes inflated it
 * and builds a DiscountViewHandler over that layout's type spinner, percentage and amount inputs
 * and, where present, add and remove buttons. Before that it fills binding variables 55 and 54
 * with the selectable discount types and their labels, and registers a property callback that
 * captures the document's currency symbol. The two subjects are handed to the handler, and callers
 * read them through discountFocused and discountInfoChanges. The handler is lateinit, so it exists
 * only after onAttachedToWindow has run.
 */
package com.evmemex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.app.databinding.WidgetDiscount2Binding
import com.evmemex.app.databinding.WidgetDiscountBinding
import com.evmemex.app.databinding.WidgetDiscountForDocumentBinding
import com.evmemex.databinding.getOrCreateBinding
import com.evmemex.datastore.model.Discount
import com.evmemex.invoice2goplus.R

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DiscountView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val discountFocusedSubject = PublishSubject.create<Unit>()
    private val discountInfoObservable: Observable<Observable<DiscountInfo>>
    /**
     * A BehaviorSubject keeps the latest inner stream, so a subscriber that arrives later still
     * receives the current one.
     */
    private val discountInfoSubject = BehaviorSubject.create<Observable<DiscountInfo>>()
    lateinit var handler: DiscountViewHandler<*>
    /**
     * Empty until the property callback finds a currency, so labels built before then show no
     * symbol.
     */
    private var currencyCodeSymbol: String = ""
    private var propertyChangedCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    init {
        // share() lets every subscriber of discountInfoChanges use one upstream subscription to
        // the subject.
        discountInfoObservable = discountInfoSubject.share()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val dataBinding = getOrCreateBinding<ViewDataBinding>()

        // 55: list of selectable discount types
        dataBinding.setVariable(55, when (dataBinding) {
            is WidgetDiscount2Binding -> listOf(
                    Discount.DiscountType.PERCENTAGE,
                    Discount.DiscountType.AMOUNT,
                    Discount.DiscountType.NO_DISCOUNT)
            else -> listOf(
                    Discount.DiscountType.PERCENTAGE,
                    Discount.DiscountType.AMOUNT)
        })
        // 54: label mapping for the discount types
        dataBinding.setVariable(54, ItemMappingArrayAdapter.Mapping<Discount.DiscountType>({ discountType ->
            when (discountType) {
                // The mapping reads currencyCodeSymbol each time a label is asked for, so it uses
                // whatever symbol has been captured by then. The second layout gets a formatted
                // string resource, while the others show the bare symbol, for example "$" beside
                // "%".
                Discount.DiscountType.AMOUNT -> when (dataBinding) {
                    is WidgetDiscount2Binding -> StringInfo(R.string.discount_option_amount, currencyCodeSymbol)
                    else -> currencyCodeSymbol
                }
                Discount.DiscountType.PERCENTAGE -> when (dataBinding) {
                    is WidgetDiscount2Binding -> StringInfo(R.string.discount_option_percentage)
                    else -> "%"
                }
                // Only the second layout lists NO_DISCOUNT, so only its labels ever reach this
                // branch.
                Discount.DiscountType.NO_DISCOUNT -> StringInfo(R.string.discount_option_none)
            }
        }))

        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable?, i: Int) {
                // The symbol is set only once. After it is non-empty, later currency changes on
                // the document are ignored. A missing currency leaves it empty, so the lookup runs
                // again on the next property change.
                if (currencyCodeSymbol.isEmpty()) {
                    currencyCodeSymbol = when (observable) {
                        is WidgetDiscountBinding -> observable.document?.content?.settings?.currencyCode?.getSymbol(Locales.app) ?: ""
                        is WidgetDiscountForDocumentBinding -> observable.document?.content?.settings?.currencyCode?.getSymbol(Locales.app) ?: ""
                        is WidgetDiscount2Binding -> observable.document?.content?.settings?.currencyCode?.getSymbol(Locales.app) ?: ""
                        else -> ""
                    }
                }
            }
        }
        // Kept so that onDetachedFromWindow can unregister the same instance.
        propertyChangedCallback = callback
        dataBinding.addOnPropertyChangedCallback(callback)


        // The binding must be one of these three types. Otherwise handler is never assigned, and
        // reading it below throws.
        when (dataBinding) {
            is WidgetDiscountForDocumentBinding -> {
                // The final lambda builds a one-shot rebind callback. On the first bind it
                // delivers a single discount type to the emitter and then completes.
                handler = DiscountViewHandler(dataBinding, dataBinding.isInline, dataBinding.inputDiscountType, dataBinding.inputDiscountPercentage,
                        dataBinding.inputDiscountAmount, dataBinding.addDiscount, dataBinding.removeDiscount, false,
                        discountFocusedSubject, discountInfoSubject, { emitter ->
                    object : OnRebindCallback<WidgetDiscountForDocumentBinding>() {
                        override fun onBound(binding: WidgetDiscountForDocumentBinding?) {
                            if (binding != null) {
                                // An inline layout whose type is already set keeps that type.
                                // Every other case starts on PERCENTAGE.
                                val discountType = if (binding.isInline && binding.discountType != null) {
                                    binding.discountType
                                } else {
                                    Discount.DiscountType.PERCENTAGE
                                }!!

                                emitter.onNext(discountType)
                                emitter.onComplete()

                                // Removing itself after completing means later rebinds emit
                                // nothing more to the completed emitter.
                                dataBinding.removeOnRebindCallback(this)
                            }
                        }
                    }
                })
            }
            is WidgetDiscountBinding -> {
                handler = DiscountViewHandler(dataBinding, dataBinding.isInline, dataBinding.inputDiscountType.spinner, dataBinding.inputDiscountPercentage.editText,
                        dataBinding.inputDiscountAmount.editText, dataBinding.addDiscount, dataBinding.removeDiscount, false,
                        discountFocusedSubject, discountInfoSubject, { emitter ->
                    object : OnRebindCallback<WidgetDiscountBinding>() {
                        override fun onBound(binding: WidgetDiscountBinding?) {
                            if (binding != null) {
                                // Same rule as the document layout: the inline type when set,
                                // otherwise PERCENTAGE.
                                val discountType = if (binding.isInline && binding.discountType != null) {
                                    binding.discountType
                                } else {
                                    Discount.DiscountType.PERCENTAGE
                                }!!

                                emitter.onNext(discountType)
                                emitter.onComplete()

                                dataBinding.removeOnRebindCallback(this)
                            }
                        }
                    }
                })
            }
            is WidgetDiscount2Binding -> handler = DiscountViewHandler(dataBinding, false, dataBinding.inputDiscountType.spinner, dataBinding.inputDiscountPercentage.editText,
                    dataBinding.inputDiscountAmount.editText, null, null, false, discountFocusedSubject, discountInfoSubject, { emitter ->
                object : OnRebindCallback<WidgetDiscount2Binding>() {
                    // This layout has no add or remove buttons and is never inline.
                    override fun onBound(binding: WidgetDiscount2Binding?) {
                        if (binding != null) {
                            val discountType = binding.discountType

                            // With no type set, nothing is emitted before completion, so the
                            // stream may be empty.
                            discountType?.apply {
                                emitter.onNext(discountType)
                            }
                            emitter.onComplete()

                            dataBinding.removeOnRebindCallback(this)
                        }
                    }
                }
            })
        }

        handler.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the callback added on attach, so the binding stops updating the symbol while
        // detached. Clearing the field keeps a repeated detach from removing it twice.
        propertyChangedCallback?.let { getOrCreateBinding<ViewDataBinding>().removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
    }

    /**
     * Returned as Observable, so callers subscribe without getting the subject's emit methods
     * through this type.
     */
    fun discountFocused(): Observable<Unit> = discountFocusedSubject

    /**
     * switchMap follows only the newest inner stream and drops the previous one when a new one
     * arrives. distinctUntilChanged then suppresses consecutive values that are equal by equals.
     */
    fun discountInfoChanges(): Observable<DiscountInfo> = discountInfoObservable.switchMap({ it }).distinctUntilChanged()
}
