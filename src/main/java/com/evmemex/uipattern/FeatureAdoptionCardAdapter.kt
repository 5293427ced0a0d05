/*
 * Feeds FeatureAdoption cards into a StackView and turns card interactions into Observables. Each
 * row is inflated or reused as a data binding, filled by the caller's bindingFunc, and given click
 * listeners for its action views. Dismiss, swipe and move-to-top positions arrive only after
 * attach hands the view's streams over, and each is mapped to its item through getItem.
 */
package com.evmemex.uipattern

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.evmemex.bindDimen
import com.evmemex.databinding.getBinding
import com.evmemex.datastore.model.FeatureAdoption
import com.evmemex.invoice2goplus.R
import com.evmemex.page.isActionDismiss
import com.evmemex.widget.StackView
import com.evmemex.widget.layoutInflater

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class FeatureAdoptionCardAdapter<in D : ViewDataBinding>(
        context: Context,
        @LayoutRes
        private val layoutRes: Int = R.layout.list_item_home_card,
        @IdRes
        private val actionViewId: Int = R.id.button_action,
        @IdRes
        private val secondaryActionViewId: Int = R.id.button_secondary,
        @IdRes
        private val dismissViewId: Int = R.id.button_dismiss,
        private val bindingFunc: (D, FeatureAdoption) -> Unit)
    : StackView.StackViewAdapter<FeatureAdoption>(context, layoutRes) {

    private val actionButtonBottomMargin: Int by bindDimen(R.dimen.negative_default_margin)

    /**
     * A click reaches only the subscribers present at that moment; nothing is replayed.
     */
    private val actionSubject = PublishSubject.create<FeatureAdoption>()
    private val secondaryActionSubject = PublishSubject.create<FeatureAdoption>()
    /**
     * Each holds the latest view's position stream, so onDismiss, onSwipe and onShown can be
     * subscribed before attach and still get events once it runs.
     */
    private val dismissSubject = BehaviorSubject.create<Observable<Int>>()
    private val swipeSubject = BehaviorSubject.create<Observable<Int>>()
    private val shownOnTopSubject = BehaviorSubject.create<Observable<Int>>()

    /**
     * Calling attach again with another view replaces the held streams, and switchMap in the on*
     * methods drops the old view's events.
     */
    fun attach(view: StackView<FeatureAdoption>) {
        view.setAdapter(this)
        dismissSubject.onNext(view.itemDismissed())
        swipeSubject.onNext(view.itemSwiped())
        shownOnTopSubject.onNext(view.itemMovedToTop())
    }

    /**
     * A null offset skips setIndexOffset; invalidation comes last so the view redraws from the new
     * list.
     */
    override fun updateData(data: List<FeatureAdoption>, offset: Int?) {
        clear()
        addAll(data)
        if (offset != null) {
            setIndexOffset(offset)
        }
        notifyDataSetInvalidated()
    }

    fun onDismiss() : Observable<FeatureAdoption> {
        // getItem runs when a position arrives, so it reads the data held then.
        return dismissSubject.switchMap { it.map { getItem(it) } }
    }

    fun onSwipe() : Observable<FeatureAdoption> {
        return swipeSubject.switchMap { it.map { getItem(it) } }
    }

    fun onShown() : Observable<FeatureAdoption> {
        return shownOnTopSubject.switchMap { it.map { getItem(it) } }
    }

    fun onAction() : Observable<FeatureAdoption> {
        return actionSubject.hide()
    }

    fun onSecondaryAction() : Observable<FeatureAdoption> {
        return secondaryActionSubject.hide()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // The cast to D is unchecked, so bindingFunc's binding type must match layoutRes; a reused
        // view without a binding throws on !!.
        val binding = if (convertView == null) {
            DataBindingUtil.inflate(parent.layoutInflater, layoutRes, null, false)
        } else {
            convertView.getBinding<ViewDataBinding>()!!
        } as D

        bindingFunc(binding, getItem(position))

        val root = binding.root

        val actionView = root.findViewById<View>(actionViewId)
        val secondaryActionView = root.findViewById<View>(secondaryActionViewId)
        val dismissView = root.findViewById<View>(dismissViewId)

        // Listeners are set on every call, replacing those of a recycled view; each click reads
        // the item at the captured position.
        actionView?.setOnClickListener {
            val item = getItem(position)
            // A missing item, or one whose action is a dismiss, removes the card through the
            // parent StackView instead of emitting.
            if (item == null || item.isActionDismiss) {
                (parent as StackView<*>).dismissChild(root)
            } else {
                actionSubject.onNext(item)
            }
        }

        secondaryActionView?.setOnClickListener {
            val item = getItem(position)
            if (item != null) {
                secondaryActionSubject.onNext(item)
            }
        }

        dismissView?.setOnClickListener {
            (parent as StackView<*>).dismissChild(root)
        }

        return root
    }

}
