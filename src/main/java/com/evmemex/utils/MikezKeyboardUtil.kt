/*
 * Tracks soft keyboard visibility for an activity and pads a content view so its bottom clears the
 * keyboard, plus show and hide helpers. The observable registers a global layout listener on the
 * decor view at subscription. Each layout pass estimates keyboard height, adjusts contentView's
 * bottom padding and emits true or false. Disposing the subscription removes that listener.
 */
package com.evmemex.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.reactivex.Observable
import kotlin.math.max

object MikezKeyboardUtil {
    fun visibilityChanges(activity: Activity, contentView: View): Observable<Boolean> =
        Observable.create<Boolean> { ose ->
            val activityRoot = activity.window.decorView
            val screenBounds = Rect()

            var top = 0
            // Replaces any insets listener on contentView; insets pass through unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { view: View, insets: WindowInsetsCompat ->
                top = insets.systemWindowInsetTop
                insets
            }

            // The snapshot is taken now, so top holds whatever value it has at subscription.
            val paddingSnapshot = Rect(
                contentView.paddingLeft,
                contentView.paddingTop + top,
                contentView.paddingRight,
                contentView.paddingBottom
            )
            
            @Suppress("DEPRECATION")
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                activityRoot.getWindowVisibleDisplayFrame(screenBounds)
                val screenHeight = activityRoot.context.resources.displayMetrics.heightPixels

                val rootWindowInsets = activityRoot.rootWindowInsets
                val displayCutout = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).displayCutout

                // Hidden area below the visible frame, e.g. height 2000, no cutout, bottom 1200
                // gives 800; negatives clamp to 0.
                val keyboardHeight = max(screenHeight + (displayCutout?.safeInsetTop ?: 0) - screenBounds.bottom, 0)
                when {
                    // Emits true on every layout pass while the keyboard shows, so repeats occur.
                    keyboardHeight != 0 ->  {
                        // Skipping an unchanged padding avoids requesting another layout.
                        if (contentView.paddingBottom != keyboardHeight) {
                            contentView.setPadding(paddingSnapshot.left, paddingSnapshot.top, paddingSnapshot.right, keyboardHeight)
                        }

                        ose.onNext(true)
                    }
                    // Restores the snapshot and emits false only if bottom padding is nonzero.
                    contentView.paddingBottom != 0 -> {
                        contentView.setPadding(paddingSnapshot.left, paddingSnapshot.top, paddingSnapshot.right, paddingSnapshot.bottom)
                        ose.onNext(false)
                    }
                }

            }

            activityRoot.viewTreeObserver.addOnGlobalLayoutListener(listener)
            ose.setCancellable {
                @Suppress("DEPRECATION")
                activityRoot.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }

    /**
     * Does nothing unless the activity has a focused view; shows for view, or for the focused view
     * when view is null.
     */
    fun showKeyboard(act: Activity?, view: View?) {
        act?.currentFocus?.also {
            val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view ?: act.currentFocus, 0)
        }
    }

    /**
     * Hides using the focused view's window token; does nothing without an activity or focus.
     */
    fun hideKeyboard(act: Activity?) {
        act?.currentFocus?.also {
            val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
        }
    }
}
