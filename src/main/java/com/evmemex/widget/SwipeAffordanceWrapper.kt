/*
 * Wraps content in a FrameLayout that lazily adds a swipe affordance view at its right edge, which
 * the user can drag away sideways. Gestures reach the GestureDetector both from
 * onInterceptTouchEvent, while the affordance is visible and enabled, and from a touch listener on
 * the first child. A mostly horizontal scroll drags the affordance right and sets childSwiped.
 * Lifting after a drag, or any fling, calls removeAffordance, which disables gestures, emits on
 * onAffordanceSwiped and animates the view off to the right. When that animation ends or is
 * cancelled the affordance is hidden, and calling setAffordanceVisible(true) again resets its
 * offset and re-enables it.
 */
package com.evmemex.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evmemex.app.databinding.IncludeComponentSwipeAffordanceBinding
import com.evmemex.bindDimen
import com.evmemex.invoice2goplus.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs

class SwipeAffordanceWrapper : FrameLayout, GestureDetector.OnGestureListener, Animator.AnimatorListener {

    private val negativeMargin by bindDimen(R.dimen.default_margin_plus_half)
    private var dataBinding: IncludeComponentSwipeAffordanceBinding? = null
    private val layoutInflater: LayoutInflater
    private val gestureDetector: GestureDetector
    private val swipeSubject = PublishSubject.create<Unit>()
    /**
     * Set by a horizontal scroll; decides whether lifting the finger dismisses the affordance.
     */
    private var childSwiped = false
    /**
     * Blocks gesture handling while dismissing and while hidden.
     */
    private var disabled = false

    constructor(context: Context) : super(context) {
        layoutInflater = LayoutInflater.from(context)
        gestureDetector = GestureDetector(context, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutInflater = LayoutInflater.from(context)
        gestureDetector = GestureDetector(context, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        layoutInflater = LayoutInflater.from(context)
        gestureDetector = GestureDetector(context, this)
    }

    fun setAffordanceVisible(visible: Boolean) {
        // The view is created only when first shown, so hiding it beforehand creates nothing.
        if (dataBinding == null && visible) {
            attachAffordanceView()
        }
        disabled = !visible
        if (visible) {
            // Resets drag state and offset so a re-shown affordance starts in place rather than
            // off-screen.
            childSwiped = false
            dataBinding?.root?.translationX = 0f
        }
        dataBinding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onAffordanceSwiped(): Observable<Unit> = swipeSubject.hide()

    private fun attachAffordanceView() {
        if (dataBinding == null) {
            val binding = DataBindingUtil.inflate<IncludeComponentSwipeAffordanceBinding>(layoutInflater, R.layout.include_component_swipe_affordance, this, false)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.RIGHT or Gravity.CENTER
            // Subtracting negativeMargin from the top and right margins shifts the view up and to
            // the right by that dimension.
            params.setMargins(params.leftMargin, params.topMargin - negativeMargin, params.rightMargin - negativeMargin, params.bottomMargin)
            // Added at the last index so it draws above the existing children.
            addView(binding.root, childCount, params)
            getChildAt(0).setOnTouchListener { _, event ->
                if (!disabled) gestureDetector.onTouchEvent(event)
                // Returning false leaves the child's own touch handling intact; gestures are only
                // observed.
                false
            }
            dataBinding = binding
        }
    }

    private fun removeAffordance() {
        // Set first so further gesture callbacks cannot trigger a second dismissal while the
        // animation runs.
        disabled = true
        swipeSubject.onNext(Unit)
        dataBinding?.root?.let {
            // Translating by its own width moves it fully off the right edge; the listener then
            // hides it in onAnimationEnd or onAnimationCancel.
            it.animate().translationX(it.width.toFloat())
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(300)
                    .setListener(this)
                    .start()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (dataBinding?.root?.visibility == View.VISIBLE && !disabled) {
            gestureDetector.onTouchEvent(ev)
            when (ev.action) {
                // disabled is checked again because the detector call above may already have flung
                // and dismissed the affordance.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (childSwiped && !disabled) {
                    removeAffordance()
                }
            }
        }
        // The parent's result is returned unchanged, so the wrapper watches events without taking
        // them from its children.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // A fling in any direction dismisses the affordance.
        removeAffordance()
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Mostly vertical scrolls are ignored so list scrolling does not drag the affordance.
        if (abs(distanceX) <= abs(distanceY)) return false
        childSwiped = true
        // The absolute value is added, so dragging 10 px left or right both move the view 10 px to
        // the right.
        dataBinding?.root?.let { it.translationX = it.translationX + abs(distanceX) }
        return true
    }

    override fun onAnimationEnd(animation: Animator) {
        // Both end and cancel hide the affordance, so it ends hidden either way.
        setAffordanceVisible(false)
    }

    override fun onAnimationCancel(animation: Animator) {
        setAffordanceVisible(false)
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false

    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onShowPress(e: MotionEvent) {

    }
}
