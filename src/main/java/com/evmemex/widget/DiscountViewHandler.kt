package com.evmemex.widget

import android.view.View
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import com.evmemex.datastore.model.Discount
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Turns the discount widget's type spinner, inputs and add/remove buttons into DiscountInfo
 * values. The first type comes from the binding's first bind (through [initialTypeCallback]); later
 * types come from the user and are written back to the binding, which shows the matching input.
 */
class DiscountViewHandler<B : ViewDataBinding>(
    private val binding: B,
    isInline: Boolean,
    private val typeSpinner: I2GSpinner,
    private val percentageInput: QuantityEditText,
    private val amountInput: MoneyEditText,
    private val addDiscount: View?,
    private val removeDiscount: View?,
    private val showKeyboardOnAdd: Boolean,
    private val discountFocusedSubject: PublishSubject<Unit>,
    private val discountInfoSubject: BehaviorSubject<Observable<DiscountInfo>>,
    private val initialTypeCallback: (ObservableEmitter<Discount.DiscountType>) -> OnRebindCallback<B>
) {

    fun onAttachedToWindow() {
        val initialType = Observable.create<Discount.DiscountType> { emitter ->
            binding.addOnRebindCallback(initialTypeCallback(emitter))
        }

        // Adding a discount starts with a percentage; removing one sets no discount.
        val userTypes = Observable.merge(
            typeSpinner.itemSelectedByUser<Discount.DiscountType>(),
            addDiscount?.clicks()?.map { Discount.DiscountType.PERCENTAGE } ?: Observable.empty(),
            removeDiscount?.clicks()?.map { Discount.DiscountType.NO_DISCOUNT } ?: Observable.empty()
        ).doOnNext {
            binding.setVariable(BR_DISCOUNT_TYPE, it)
            if (it == Discount.DiscountType.PERCENTAGE && showKeyboardOnAdd) percentageInput.requestFocus()
        }

        val discountInfo = initialType.concatWith(userTypes).switchMap { type ->
            when (type) {
                Discount.DiscountType.PERCENTAGE ->
                    percentageInput.valueChanges(true).map { DiscountInfo(type, 0L, it) }
                Discount.DiscountType.AMOUNT ->
                    amountInput.valueChanges(true).map { DiscountInfo(type, it, 0.0) }
                Discount.DiscountType.NO_DISCOUNT ->
                    Observable.just(DiscountInfo(type, 0L, 0.0))
            }
        }

        // Focus on either input is reported while the discount stream is subscribed.
        val focus = Observable.merge(percentageInput.focusChanges(), amountInput.focusChanges())
            .filter { it }
            .doOnNext { discountFocusedSubject.onNext(Unit) }
            .ignoreElements()

        discountInfoSubject.onNext(discountInfo.mergeWith(focus))
    }

    companion object {
        // The discountType variable of the widget_discount layouts
        private const val BR_DISCOUNT_TYPE = 53
    }
}
