/*
 * A horizontal bar that turns a menu resource into equal-width slots and reports taps as RxJava
 * streams. setContent fills one shared MenuBuilder and rebuilds the slots. Changing
 * maxContentShown also rebuilds them. When the menu holds more items than slots, the last slot
 * becomes a "more" button: it emits on moreTapped and, if showSelection is set, pushes the result
 * of an item dialog into the selection stream. show and hide fade alpha and switch visibility
 * through animator listeners, and detaching cancels any running fade.
 */
package com.evmemex.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import com.evmemex.StringInfo
import com.evmemex.app.databinding.IncludeFloatingActionBarContentBinding
import com.evmemex.bindDimen
import com.evmemex.bindDrawable
import com.evmemex.jobs.R
import com.evmemex.uipattern.showItemDialog

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.math.min

class FloatingActionBar : LinearLayout {
    private val backgroundDrawable by bindDrawable(R.drawable.bg_floating_action_bar)
    private val elevationDimens by bindDimen(R.dimen.card_max_elevation)
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private val menuInflater: MenuInflater by lazy { MenuInflater(context) }
    private val interpolator: DecelerateInterpolator = DecelerateInterpolator()
    /**
     * Sets the view to VISIBLE as the fade starts, so the fade from alpha 0 is actually drawn.
     */
    private val showAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)

            visibility = View.VISIBLE
        }
    }
    /**
     * Sets GONE both on end and on cancel, so a fade-out stopped early, for example by
     * onDetachedFromWindow, still leaves the bar GONE.
     */
    private val hideAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)

            visibility = View.GONE
        }
    }
    /**
     * Each emission is a stream of chosen items: a single item for a direct tap, or the dialog's
     * result for the overflow slot.
     */
    private var selectionSubject = PublishSubject.create<Observable<MenuItem>>()
    private val moreSelectionSubject = PublishSubject.create<Unit>()

    /**
     * When false, tapping the overflow slot only emits on moreTapped and opens no dialog.
     */
    var showSelection: Boolean = true

    /**
     * Also sets weightSum so each slot, at weight 1, gets an equal share of the width. For
     * example, 4 gives each of four slots a quarter.
     */
    var maxContentShown: Int = MAX_CONTENT_SLOT_HORIZONTAL
        set(value) {
            field = value

            weightSum = value.toFloat()
            constructUI()
        }
    /**
     * Refilled by setContent and read by constructUI.
     */
    private var content: Menu = MenuBuilder(context)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = HORIZONTAL
        background = backgroundDrawable
        // Matches weightSum to the default of 3 slots, since the setter does not run for the
        // initial value.
        weightSum = maxContentShown.toFloat()

        ViewCompat.setElevation(this, elevationDimens.toFloat())
    }

    /**
     * Clears the menu first so items do not pile up across calls. menuUpdateFunc runs after
     * inflation, so it can adjust the items before the slots are built.
     */
    fun setContent(@MenuRes menuResId: Int, menuUpdateFunc: (Menu.() -> Unit)? = null) {
        content.clear()

        menuInflater.inflate(menuResId, content)
        menuUpdateFunc?.invoke(content)

        constructUI()
    }

    fun selection(): Observable<MenuItem> {
        // switchMap drops the previous inner stream when a new one arrives, so a dialog's late
        // result is ignored once another slot is tapped. Taps made before anyone subscribes are
        // lost.
        return selectionSubject.switchMap { it }
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers cannot push into it.
     */
    fun moreTapped(): Observable<Unit> = moreSelectionSubject.hide()

    fun show(animate: Boolean = true) {
        // Fades only when the bar is not already visible; otherwise, or when animate is false, it
        // only sets visibility.
        if (animate && visibility != View.VISIBLE) {
            alpha = 0f

            animate()
                .alpha(1f)
                .setInterpolator(interpolator)
                .setListener(showAnimationListener)

        } else {
            visibility = View.VISIBLE
        }
    }

    fun hide(animate: Boolean = true) {
        // Mirrors show: it fades from alpha 1 only when the bar is not already GONE.
        if (animate && visibility != View.GONE) {
            alpha = 1f

            animate()
                .alpha(0f)
                .setInterpolator(interpolator)
                .setListener(hideAnimationListener)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Reuses existing children by index and inflates only past childCount, then trims extra
     * children. Example with 5 items and 3 slots: slots 0 and 1 show items 0 and 1, and slot 2
     * becomes "more", whose dialog lists the enabled items among 2 to 4.
     */
    private fun constructUI() {
        // Collects every menu item in order, with no filtering.
        val withIcon = mutableListOf<MenuItem>().apply {
            for (i in 0 until content.size()) {
                add(content.getItem(i))
            }
        }

        // Number of slots to build, capped at maxContentShown.
        val menuItemCount = min(withIcon.size, maxContentShown)
        for (index in 0 until menuItemCount) {
            val menuItem = withIcon[index]

            val resultBinding = if (index >= childCount) {
                // attachToRoot is true, so the new child is added to this bar.
                DataBindingUtil.inflate<IncludeFloatingActionBarContentBinding>(layoutInflater, 
                        com.evmemex.invoice2goplus.R.layout.include_floating_action_bar_content, this, true)
            } else {
                // Binds the existing child at this index. The result may be null, hence the safe
                // call below.
                DataBindingUtil.bind<IncludeFloatingActionBarContentBinding>(getChildAt(index))
            }

            resultBinding?.apply {
                this.root.id = menuItem.itemId

                // When there are more items than slots, the last slot opens the remaining items in a dialog
                if (index >= maxContentShown - 1 && withIcon.size > maxContentShown) {
                    // Since index stays below menuItemCount, which is at most maxContentShown,
                    // only the last slot can reach this branch.
                    image.setImageResource(R.drawable.ic_action_bar_more)
                    text.setText(StringInfo(com.evmemex.invoice2goplus.R.string.menu_item_more))
                    isEnabled = true

                    root.setOnClickListener {
                        // Fires before the dialog, even when showSelection is false.
                        moreSelectionSubject.onNext(Unit)

                        if (showSelection) {
                            selectionSubject.onNext(context.showItemDialog(
                                title = com.evmemex.invoice2goplus.R.string.menu_item_overflow_dialog_title,
                                negative = com.evmemex.invoice2goplus.R.string.menu_item_overflow_dialog_cancel,
                                data = withIcon.drop(maxContentShown - 1).filter { it.isEnabled },
                                nameMapping = { it.title ?: "" }))
                        }
                    }
                } else {
                    image.setImageDrawable(menuItem.icon)
                    text.text = menuItem.title
                    isEnabled = menuItem.isEnabled

                    root.setOnClickListener {
                        // Wraps the item in Observable.just so it flows through switchMap the same
                        // way as dialog results.
                        selectionSubject.onNext(Observable.just(menuItem))
                    }
                }

                (root.layoutParams as LayoutParams)
                    .weight = 1f

                // Requests a divider on every slot before the last possible one.
                if (index < maxContentShown - 1) {
                    setShowDivider(true)
                }
            }
        }

        // Removes leftover slots when the menu shrinks. For example, going from 3 items to 1
        // removes two children.
        while (childCount > menuItemCount) {
            removeViewAt(childCount - 1)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops any running fade. A cancelled fade-out still ends GONE through its cancel
        // callback.
        animate().cancel()
    }

    companion object {
        private const val MAX_CONTENT_SLOT_HORIZONTAL = 3
    }
}
