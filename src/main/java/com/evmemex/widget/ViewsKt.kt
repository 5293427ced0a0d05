/*
 * Kotlin extension helpers for Android views and RxJava streams: soft keyboard control, layout and
 * window insets callbacks, visibility and location checks, and streams of text and checked changes
 * that can leave out changes made by data binding. The data-binding path rests on one Boolean view
 * tag: changedByDatabinding reads and writes it, clearDatabindingFlag nulls it through a view
 * tree, and filterDatabindingEmissions consumes it on each emission. The text streams end with a
 * debounce and a switch to the main thread, so subscribers get settled values on the UI thread.
 */
package com.evmemex.widget

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.evmemex.common.R
import com.evmemex.rx.skipInitialValue
import com.evmemex.widget.rx.checkedChanges
import com.evmemex.widget.rx.textChanges
import com.evmemex.wrapAndSetTintCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

val View.isAttachedToWindowCompat: Boolean
    get() = ViewCompat.isAttachedToWindow(this)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun ViewGroup.inflate(resource: Int, root: ViewGroup, attachToRoot: Boolean): View =
        this.layoutInflater.inflate(resource, root, attachToRoot)

/**
 * Recurses depth-first into every child, so a whole subtree goes back to null, the state in which
 * filterDatabindingEmissions falls back to skipIfNoDatabindingRun.
 */
fun View.clearDatabindingFlag() {
    changedByDatabinding = null
    (this as? ViewGroup)?.let { v ->
        0.until(v.childCount).forEach { pos -> v.getChildAt(pos).clearDatabindingFlag() }
    }
}

inline var View.changedByDatabinding: Boolean?
    get() = (getTag(R.id.changed_by_databinding) as? Boolean)
    set(value) {
        setTag(R.id.changed_by_databinding, value)
    }

/**
 * Per emission: a true tag drops the value and resets the tag to false; a false tag lets it
 * through; a null tag stays null and drops the value only when skipIfNoDatabindingRun is true.
 * With the default, a view whose tag was never set emits nothing.
 */
fun <T> Observable<T>.filterDatabindingEmissions(sourceView: View,
                                                 skipIfNoDatabindingRun: Boolean = true) = filter {
        val v = sourceView.changedByDatabinding
        v?.let { sourceView.changedByDatabinding = false }
        !(v ?: skipIfNoDatabindingRun)
}

fun View.showKeyboard(): Boolean {
    // Focus must be taken first; if requestFocus fails, no keyboard is asked for and false is
    // returned.
    if (requestFocus()) {
        val inputMethodManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
    return false
}

fun View.hideKeyboard(flags: Int = 0): Boolean {
    val inputMethodManager = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.hideSoftInputFromWindow(windowToken, flags)
}

/**
 * A value passes only after 200 ms with no newer one, so a burst of typing yields just its last
 * value.
 */
fun <T> Observable<T>.debounceDefaultUi() =
    debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.debounceToUi(timeout: Long = 200, timeUnit: TimeUnit = TimeUnit.MILLISECONDS) =
    debounce(timeout, timeUnit).observeOn(AndroidSchedulers.mainThread())

fun EditText.textChangesDatabinding(skipIfNoDatabindingRun: Boolean = true) =
    // A flag still true when the watch starts marks a binding change made before it, whose emission
    // is past: it is reset, so the next change, typed or pasted, is not taken for the binding's.
    textChanges().doOnSubscribe { if (changedByDatabinding == true) changedByDatabinding = false }
            .skipInitialValue().filterDatabindingEmissions(this,
            skipIfNoDatabindingRun).observeAsDistinctStringUi()

fun CompoundButton.checkedChangesDatabinding(skipIfNoDatabindingRun: Boolean = true) =
        checkedChanges().skipInitialValue().filterDatabindingEmissions(this,
                skipIfNoDatabindingRun)

fun EditText.distinctTextChangesUi(): Observable<String> =
        textChanges().observeAsDistinctStringUi()

/**
 * Mapping to String lets distinctUntilChanged compare text by content; repeats are dropped before
 * the 200 ms debounce.
 */
fun Observable<CharSequence>.observeAsDistinctStringUi() =
        map { it.toString() }.distinctUntilChanged().debounceDefaultUi()

fun TabLayout.setupTabs(titles: Collection<CharSequence>) {
    for (title in titles) {
        addTab(newTab().setText(title))
    }
}

val View.centerLocationInWindow: Point
    get() {
        val loc = IntArray(2)
        getLocationInWindow(loc)
        // Example: window position (10, 20), width 100, height 50 gives (60, 45); integer division
        // drops odd halves.
        return Point(loc[0] + width / 2, loc[1] + height / 2)
    }

fun View.onNextGlobalLayout(block: () -> Unit) {
    val observer = viewTreeObserver
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The saved observer may have died by the time layout runs, so removal then goes
            // through the view's current observer; either way block runs once.
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(this)
            } else {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            block()
        }
    })
}

inline val View.isLaidOutCompat: Boolean
    get() = ViewCompat.isLaidOut(this)

/**
 * Runs block at once if the view has been laid out, otherwise after its next global layout.
 */
inline fun View.onGlobalLaidOut(crossinline block: () -> Unit) {
    if (isLaidOutCompat) {
        block()
    } else {
        onNextGlobalLayout { block() }
    }
}

val View.isFullyVisible: Boolean
    get() = Rect().let {
        // True only when the visible part equals the full size; a clipped or off-screen view gives
        // false.
        getLocalVisibleRect(it) && it.width() == width && it.height() == height
    }

/**
 * Walks up the parent chain and returns the nearest RecyclerView ancestor, or null once a parent
 * is not a View.
 */
fun View.getRecyclerViewParent(): RecyclerView? =
    (parent as? RecyclerView) ?: (parent as? View)?.getRecyclerViewParent()

fun View.doOnApplyWindowInsets(updateFunc: (v: View, top: WindowInsetsCompat,
                                              initialPadding: Rect) -> Unit) {
    // Padding is captured once, so each insets pass can build on the original padding rather than
    // on padding set by an earlier pass.
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insetsCompat ->
        updateFunc(v, insetsCompat, initialPadding)
        // Insets are returned unchanged, leaving them to children.
        insetsCompat
    }
    // Asks for an insets pass now if attached, otherwise on first attach, so the new listener gets
    // a first call.
    requestApplyInsetsWhenAttached()
}

fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindowCompat) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) { /* no op */
            }

            override fun onViewAttachedToWindow(v: View) {
                // Removed before requesting, so the request is made on the first attach only.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }
        })
    }
}

inline fun View.applyLayoutBehavior(behavior: AppBarLayout.Behavior?) {
    (layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
    requestLayout()
}

fun View.setBackgroundTint(@ColorInt tint: Int) {
    background?.let {
        // The background is replaced only when wrapping returns non-null; a view with no
        // background is left as is.
        it.wrapAndSetTintCompat(tint)?.let { b ->
            background = b
        }
    }
}
