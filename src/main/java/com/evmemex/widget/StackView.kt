package com.evmemex.widget

import android.content.Context
import android.database.DataSetObserver
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.evmemex.Ui
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Displays the items of a [StackViewAdapter] as a stack of views. The top view can be swiped
 * to shuffle it to the back of the stack, or dismissed with [dismissChild].
 */
class StackView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {

    private val layoutInterpolator : Interpolator by lazy {
        LinearInterpolator()
    }
    private val animationInterpolator : Interpolator by lazy {
        AccelerateDecelerateInterpolator()
    }
    private val swipeFrictionInterpolator : Interpolator by lazy {
        DecelerateInterpolator(3f)
    }

    var numOfChildrenToPreview : Int = 4

    /**
     * Offset in px of the deepest preview child from rest, applied in peekDirection.
     */
    var totalPreviewTranslateDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)

    var previewScaleDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics)
    var previewDepthDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, resources.displayMetrics)
    var internalMarginDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
    var peekDirection = PREVIEW_PEEK_DIRECTION

    /**
     * Fraction of the top child's width or height past which a release shuffles it out.
     */
    var viewTouchReleaseThreshold = 0.3f
    /**
     * Fraction of the top child's size at which friction stops a drag entirely.
     */
    var viewMaxFrictionThreshold = 0.1f

    /**
     * The canSwipe flags are read from this value only once, in init.
     */
    var allowedSwipeDirection: Long = DEFAULT_ACCEPTED_SWIPE_DIRECTION

    var lastViewOnlyToShowStack = true

    private var isActiveAreaTouched = false
    private var touchPointX: Float = 0.toFloat()
    private var touchPointY: Float = 0.toFloat()

    private val touchSlop: Int
    private var isSwiping: Boolean = false

    private lateinit var adapter: StackViewAdapter<T>

    private val gestureDetector: GestureDetector
    private val animatingViews = mutableSetOf<View>()
    private var dataSetObserver: DataSetObserver? = null

    private val eventSubject: PublishSubject<Pair<Event, Int>>
    private val sharedSubjectEmission: Observable<Pair<Event, Int>>

    private var canSwipeUp: Boolean = false
    private var canSwipeLeft: Boolean = false
    private var canSwipeRight: Boolean = false
    private var canSwipeDown: Boolean = false

    init {
        val configuration = ViewConfiguration.get(context)
        this.touchSlop = configuration.scaledTouchSlop

        this.gestureDetector = GestureDetector(context, this)

        this.eventSubject = PublishSubject.create<Pair<Event, Int>>()
        // hide() keeps the subject from being cast back and emitted to. share() gives one upstream
        // for all filters. Subscribers see only events after they subscribe.
        this.sharedSubjectEmission = this.eventSubject.hide().share()

        this.canSwipeUp = Direction.hasDirection(this.allowedSwipeDirection, Direction.TOP)
        this.canSwipeLeft = Direction.hasDirection(this.allowedSwipeDirection, Direction.LEFT)
        this.canSwipeRight = Direction.hasDirection(this.allowedSwipeDirection, Direction.RIGHT)
        this.canSwipeDown = Direction.hasDirection(this.allowedSwipeDirection, Direction.BOTTOM)
    }

    fun setAdapter(newAdapter : StackViewAdapter<T>){
        dataSetObserver?.let { adapter.unregisterDataSetObserver(it) }
        this.adapter = newAdapter
        // Only onInvalidated rebuilds the children. onChanged, which ArrayAdapter's
        // notifyDataSetChanged triggers, is not handled here.
        val observer = object : DataSetObserver(){
            override fun onInvalidated() {
                super.onInvalidated()
                invalidateChildren(animateRelayout = true)
            }
        }
        dataSetObserver = observer
        adapter.registerDataSetObserver(observer)
        invalidateChildren(animateRelayout = true)
    }

    /**
     * data event emitted whenever an item of the adapter has been swiped off the top of the stack and shuffled to the back.
     * @return an observable that will emit the adapter position of the swiped item
     */
    fun itemSwiped() : Observable<Int>{
        return this.sharedSubjectEmission.filter { it.first.equals(Event.SHUFFLED) }.map { it.second }
    }

    /**
     * data event emitted whenever an item of the adapter is now shown on top of the stack
     * @return an observable that will emit the adapter position of the item now on top
     */
    fun itemMovedToTop() : Observable<Int>{
        return this.sharedSubjectEmission.filter { it.first.equals(Event.SHOWN_ON_TOP) }.map { it.second }
    }

    /**
     * data event emitted whenever an item of the adapter has been dismissed by the view
     * @return an observable that will emit the adapter position of the dismissed item
     */
    fun itemDismissed() : Observable<Int>{
        return this.sharedSubjectEmission.filter { it.first.equals(Event.DISMISSED) }.map { it.second }
    }

    /**
     * This is highly internal function, can be used consciously, but only thing you should know
     * of it is that this will run the default adapter's#getView and bind the given data
     * to the given recycled view. However it will notify once it's done which view has been recycled
     * and which one was created.
     *
     * @param position the index of the data of the adapter to bind to the view
     * @param originView the (can be {@code null}) view to be used for the bindings
     */
    internal fun bindView(position: Int, originView : View?) : View {
        val boundView = adapter.getView(position, originView, this)
        // The same instance back from getView means the adapter reused the view.
        if(originView == boundView){
            this.eventSubject.onNext(Pair<Event, Int>(Event.VIEW_RECYCLED, position))
        }else{
            this.eventSubject.onNext(Pair<Event, Int>(Event.VIEW_CREATED, position))
        }
        return boundView
    }

    internal fun removeDataForChild(child: View) {
        val dataObject = this.adapter.getItem(adapterIndexOfChild(child))
        adapter.remove(dataObject)
    }

    private fun invalidateChildren(relayout: Boolean = true, animateRelayout: Boolean = false) {
        // If our current stack size is higher than what our actual adapter's size, then remove the extras
        while (this.childCount > this.adapter.count) {
            // Index 0 is the bottom of the stack, so the extra views come off the back and the top
            // view is kept.
            this.removeViewAt(0)
        }

        val limit = Math.min(this.numOfChildrenToPreview, this.adapter.count)

        for (i in 0 until limit) {
            val child = this.getChildAt(i)
            // Index limit - 1 is the top and maps to the offset, matching adapterIndexOfChild.
            // With offset 5, limit 4 and 6 items, child 0 binds item 8 % 6 = 2 and child 3 binds
            // item 5.
            val originalIndex = this.adapterIndexOffset + limit - 1 - i
            val view = this.bindView(originalIndex % this.adapter.count, child)

            // A recycled child is already attached. A newly created view is appended, which puts
            // it on top of the existing children.
            if (view.parent == null) {
                //Force the LayoutParams to MATCH_PARENT x WRAP_CONTENT
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                this.addView(view, layoutParams)
            }
        }
        if (relayout) {
            this.relayoutChildren(animateRelayout)
        }
    }

    internal fun relayoutChildren(animate: Boolean) {
        val limit = this.childCount
        for (i in 0 until limit) {
            val child = this.getChildAt(i)
            val displacement = this.resolveChildDisplacement(i)

            displacement.applyDisplacementOnView(child, animate)
        }
    }

    private fun cascadeSurfaceChildren(startingReverseIndex: Int, animate: Boolean) {
        for (i in startingReverseIndex downTo 0) {
            val child = this.getChildAt(i)
            val displacement = this.resolveChildDisplacement(i + 1)//Use the next displacement if exists
            displacement.applyDisplacementOnView(child, animate, this.animationInterpolator)
        }
    }

    internal fun resolveChildDisplacement(childIndex: Int): Displacement {
        val limit = this.childCount
        if (childIndex < 0 || childIndex >= limit) {
            // Out-of-range indexes get the identity displacement: no translation and scale 1.
            return Displacement()
        }

        val displayLastAdapterViewInTheStack = this.lastViewOnlyToShowStack && this.adapter.count > limit

        val spreadScale = limit * previewScaleDimension

        var progress: Float
        if (displayLastAdapterViewInTheStack) {
            // The bottom child takes the same progress as child 1, then keeps its full value while
            // the others lose a tenth. With 4 children the progress reads 1, 0.9, 0.45 and 0 from
            // bottom to top, so the bottom child peeks further out as a hint of more items.
            val availableSpace = this.topChildIndex - 1
            progress = (availableSpace - Math.max(0, childIndex - 1)) / Math.max(1, availableSpace).toFloat()

            val interpolation = this.layoutInterpolator.getInterpolation(progress)
            // Reduce the dampening by 1/10 if this is not the bottom child
            progress = interpolation - (if (childIndex == 0) 0f else interpolation / 10f)
        } else {
            // With 4 children the progress reads 1, 2/3, 1/3 and 0 from bottom to top, and the top
            // child rests at zero translation.
            val currentIndex = this.topChildIndex - childIndex
            progress = currentIndex / Math.max(1, this.topChildIndex).toFloat()
            progress = this.layoutInterpolator.getInterpolation(progress)
        }

        val totalTranslation = progress * totalPreviewTranslateDimension
        // The scale is a negative delta from 1, so children further back shrink. It is 0 while
        // previewScaleDimension is 0. Math.max(1, width) avoids dividing by zero before the first
        // measure.
        val horizontalScale = -(progress * spreadScale / Math.max(1, this.measuredWidth))
        // A higher index gets more translationZ, so the top child draws above the others on API 21
        // and later.
        val depth = previewDepthDimension * childIndex

        return when (peekDirection) {
            Direction.LEFT ->
                return Displacement(
                        -totalTranslation,
                        0f,
                        depth,
                        horizontalScale,
                        horizontalScale)
            Direction.TOP ->
                return Displacement(
                        0f,
                        -totalTranslation,
                        depth,
                        horizontalScale,
                        horizontalScale)
            Direction.RIGHT ->
                return Displacement(
                        totalTranslation,
                        0f,
                        depth,
                        horizontalScale,
                        horizontalScale)
            Direction.BOTTOM -> {
                return Displacement(
                        0f,
                        totalTranslation,
                        depth,
                        horizontalScale,
                        horizontalScale)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Children are measured exactly at the width minus both margins, with unbounded height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(this.measuredWidth - (2 * this.internalMarginDimension).toInt(), View.MeasureSpec.EXACTLY)

        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        for (i in 0 until this.childCount) {
            this.getChildAt(i).measure(widthSpec, heightSpec)
        }

        // Extra height makes room for the peeking children: 16 dp of translation adds 16 + 4 = 20
        // dp.
        val totalHeightIncrease = this.totalPreviewTranslateDimension.toInt() + (this.totalPreviewTranslateDimension / 4).toInt()
        this.setMeasuredDimension(measuredWidth, measuredHeight + totalHeightIncrease)

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val touchX = ev.x
        val touchY = ev.y

        val xDiff: Float
        val yDiff: Float

        when (ev.action) {

            MotionEvent.ACTION_DOWN -> {
                val topChild = this.topChild

                if (topChild != null) {
                    // Checking if our event was performed in the top view of our stack before notifying our gestures parent
                    // TODO We maybe should use the MotionEvent#findPointerIndex there.
                    val touchedActiveChild = touchX >= topChild.left && touchX <= topChild.right && touchY >= topChild.top && touchY <= topChild.bottom

                    if (touchedActiveChild) {
                        this.isActiveAreaTouched = true
                        this.touchPointX = touchX
                        this.touchPointY = touchY
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> if (this.isActiveAreaTouched) {
                xDiff = touchX - this.touchPointX
                yDiff = touchY - this.touchPointY

                // Returning false until the slop is crossed lets the children still receive the
                // down and taps.
                return this.isSwipeStarting(xDiff, yDiff, ev)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.isActiveAreaTouched = false
                this.isSwiping = false
            }
        }

        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val touchX = ev.x
        val touchY = ev.y

        this.gestureDetector.onTouchEvent(ev)

        when (ev.action) {

            // Consumes the gesture only when the top child was hit, so later events reach this
            // view only in that case.
            MotionEvent.ACTION_DOWN ->
                return this.isActiveAreaTouched

            MotionEvent.ACTION_MOVE -> {
                val xDiff = touchX - this.touchPointX
                val yDiff = touchY - this.touchPointY

                if (this.isSwiping) {
                    this.onScroll(xDiff, yDiff)
                    // Resetting the touch point makes every later diff a per-event delta.
                    this.touchPointX = touchX
                    this.touchPointY = touchY
                    return true
                }
                if ((this.canSwipeLeft || this.canSwipeRight) && Math.abs(xDiff) < Math.abs(yDiff)) {
                    // If our swipe is only handled horizontally, and our vertical swipe is greater than our horizontal swipe, abort!
                    return false
                }
                if ((this.canSwipeUp || this.canSwipeDown) && Math.abs(yDiff) < Math.abs(xDiff)) {
                    // If our swipe is only handled vertically, and our horizontal swipe is greater than our vertical swipe, abort!
                    return false
                }

                // Time to check if our event can be consumed by this swipeView
                this.isSwipeStarting(xDiff, yDiff, ev)

                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.isActiveAreaTouched = false
                this.isSwiping = false

                // A running animation owns the top child, so release handling is skipped.
                if (!this.animatingViews.isEmpty()) {
                    return false
                }

                val topChild = this.topChild

                if (topChild != null) {
                    // The threshold is a fraction of the child size: with width 1000 px and 0.3, a
                    // release beyond 300 px shuffles the child out, otherwise it animates back to
                    // its rest displacement.
                    if (this.shufflingAllowed && Math.abs(topChild.translationX) > this.viewTouchReleaseThreshold * topChild.width) {
                        this.handleShuffleOut(topChild, true, topChild.translationX > 0f, 0f, 0f)
                    } else if (this.shufflingAllowed && Math.abs(topChild.translationY) > this.viewTouchReleaseThreshold * topChild.height) {
                        this.handleShuffleOut(topChild, false, topChild.translationY > 0f, 0f, 0f)
                    } else {
                        val displacement = this.resolveChildDisplacement(this.topChildIndex)
                        displacement.applyDisplacementOnView(topChild, true, this.animationInterpolator)
                    }
                }
            }
        }
        return false
    }

    private fun isSwipeStarting(xDiff: Float, yDiff: Float, ev: MotionEvent): Boolean {
        var resolvedDiff: Float? = null

        // Only one axis is checked, and horizontal wins whenever either horizontal direction is
        // allowed.
        if (this.canSwipeLeft || this.canSwipeRight) {
            resolvedDiff = Math.abs(xDiff)
        } else if (this.canSwipeUp || this.canSwipeDown) {
            resolvedDiff = Math.abs(yDiff)
        }

        // Check if the difference can be seen as a swipe

        val canStartSwipe = resolvedDiff != null && resolvedDiff > this.touchSlop

        if (canStartSwipe) {
            // Prevent the parent from intercepting the rest of the gesture
            this.parent.requestDisallowInterceptTouchEvent(true)
            this.isSwiping = true
            // Restarting from the slop-crossing point keeps the view from jumping by the slop
            // distance on the first scroll.
            this.touchPointX = ev.x
            this.touchPointY = ev.y
        }
        return canStartSwipe
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Returning true consumes the fling, so no direction is handled during an animation or
        // with a single item.
        if (!this.animatingViews.isEmpty() || !this.shufflingAllowed) {
            //No direction detection while animating
            return true
        }

        // Direction comes from the dominant velocity axis only.
        val horizontal = Math.abs(velocityX) > Math.abs(velocityY)
        val positive = if (horizontal) velocityX > 0 else velocityY > 0

        val direction: Direction
        if (horizontal) {
            direction = if (positive) Direction.RIGHT else Direction.LEFT
        } else {
            direction = if (positive) Direction.BOTTOM else Direction.TOP
        }

        when (direction) {

            StackView.Direction.LEFT -> if (!this.canSwipeLeft) {
                return false
            }

            StackView.Direction.TOP -> if (!this.canSwipeUp) {
                return false
            }

            StackView.Direction.RIGHT -> if (!this.canSwipeRight) {
                return false
            }

            StackView.Direction.BOTTOM -> if (!this.canSwipeDown) {
                return false
            }

        }

        val topChild = this.topChild
        if (topChild != null) {
            this.handleShuffleOut(topChild, horizontal, positive, velocityX, velocityY)
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    //----------------------
    // ONSCROLL/MOVE
    //----------------------

    private fun onScroll(distanceX: Float, distanceY: Float) {
        // Swallow the event if we're already animating
        if (!this.animatingViews.isEmpty()) {
            return
        }

        val topChild = this.topChild
        if (topChild != null) {
            var translationX = distanceX
            var translationY = distanceY

            if (!this.shufflingAllowed) {
                // Shuffling is not possible, damp the drag with a friction growing as the view moves away from its rest position
                if (translationX < 0f && topChild.translationX <= 0f || translationX > 0f && topChild.translationX >= 0f) {
                    // f grows from 0 at rest to 1 at 10% of the width. The drag is scaled by (1 -
                    // f') / 4: a quarter at rest and nothing once the cap is reached. Drags back
                    // toward rest are not damped.
                    val f = Math.min(1f, Math.abs(topChild.translationX / (this.viewMaxFrictionThreshold * topChild.width)))
                    translationX *= (1 - this.swipeFrictionInterpolator.getInterpolation(f)) / 4
                }

                if (translationY < 0f && topChild.translationY <= 0f || translationY > 0f && topChild.translationY >= 0f) {
                    val f = Math.min(1f, Math.abs(topChild.translationY / (this.viewMaxFrictionThreshold * topChild.height)))
                    translationY *= (1 - this.swipeFrictionInterpolator.getInterpolation(f)) / 4
                }
            }

            // Translation is clamped to ±width on allowed sides and to 0 on disallowed ones, so a
            // disallowed direction can never move past rest.
            topChild.translationX = Math.min((if (canSwipeRight) topChild.width else 0).toFloat(), Math.max((if (canSwipeLeft) -1f * topChild.width else 0).toFloat(), topChild.translationX + translationX))
            topChild.translationY = Math.min((if (canSwipeDown) topChild.height else 0).toFloat(), Math.max((if (canSwipeUp) -1f * topChild.height else 0).toFloat(), topChild.translationY + translationY))
        }
    }

    //-----------------------
    // SWIPE OUT
    //-----------------------

    private fun handleShuffleOut(view: View?, isHorizontal: Boolean, isPositiveOnAxis: Boolean, velocityX: Float, velocityY: Float) {
        if (view != null) {
            this.animatingViews.add(view)
            // Slides each child below the top into the slot above it, using the displacement of
            // index i + 1.
            this.cascadeSurfaceChildren(this.topChildIndex - 1, true)

            var translationX = view.translationX
            var translationY = view.translationY

            var duration = 300L
            if (isHorizontal) {
                // Horizontal swipe
                translationX = view.width * if (isPositiveOnAxis) 1f else -1f
                // Calculate a proper amount of time using distance_remaining/velocity
                duration = Math.max(50, Math.min(300, (1000 * Math.abs(translationX - view.translationX) / Math.abs(velocityX)).toLong()))
            } else {
                // Vertical swipe
                translationY = view.height * if (isPositiveOnAxis) 1f else -1f
                // Calculate a proper amount of time using distance_remaining/velocity
                duration = Math.max(50, Math.min(300, (1000 * Math.abs(translationY - view.translationY) / Math.abs(velocityY)).toLong()))
            }

            val animator = view.animate()
                            .translationX(translationX)
                            .translationY(translationY)
                            .setDuration(duration)
                            .setInterpolator(this.animationInterpolator)
            animator.start()

            // Emitted as the animation starts, with the index from before the offset moves.
            eventSubject.onNext(Pair<Event, Int>(Event.SHUFFLED, getAdapterItemIndex(view)))

            Ui.post(duration) {
                if(view.isAttachedToWindowCompat) {
                    // Reads topChild when the post runs rather than using the captured view.
                    handleShuffleIn(this@StackView.topChild)
                } else {
                    this@StackView.animatingViews.remove(view)
                }
            }
        }
    }

    private fun handleShuffleIn(view: View?) {
        if (view != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Resets the elevation before the view moves to the bottom, so it does not keep
                // drawing above the others.
                view.translationZ = 0f
            }

            this.removeView(view)
            this.addView(view, 0)
            val displacement = this.resolveChildDisplacement(0)
            displacement.applyDisplacementOnView(view, true, this.animationInterpolator)
            Ui.post(300) {
                if (view.isAttachedToWindowCompat) {
                    // The next item becomes the top. With 6 items and 4 children, offset 0 becomes
                    // 1 and the moved bottom view now maps to (1 + 3) % 6 = 4 instead of 0, so it
                    // is rebound. When count equals childCount it already shows the right item.
                    adapterIndexOffset = (adapterIndexOffset + 1) % this.adapter.count

                    // Rebind the recycled view with the data it now represents
                    if(this.adapter.count > this.childCount) {
                        this.bindView(this.adapterIndexOfChild(view), view)
                    }

                    val newActive = this.topChild
                    if (newActive != null) {
                        this@StackView.eventSubject.onNext(Pair<Event, Int>(Event.SHOWN_ON_TOP, this.getAdapterItemIndex(newActive)))
                    }
                }
                // Runs even if the view was detached, so touches and flings are not blocked
                // afterwards.
                this@StackView.animatingViews.remove(view)
            }
        }
    }

    fun dismissChild(childToDismiss: View?) {
        // Before proceeding, check if the view is not currently in animations
        if (childToDismiss != null) {

            if (this.animatingViews.contains(childToDismiss)) {
                // Animation already in progress, don't repeat it
                return
            }

            // Marking the view before animating blocks touches, flings and repeat dismissals on it
            // until the post below finishes.
            this.animatingViews += childToDismiss

            /* Build an animator that will hide our view */
            childToDismiss.animate()
                            .translationY(this.height/10f)
                            .alpha(0f)
                            .setInterpolator(this.animationInterpolator)
                            .setDuration(300)
                            .start()
            Ui.post(300) {
                if(this.isAttachedToWindowCompat) {

                    // Read before the data is removed, so DISMISSED carries the index from before
                    // removal.
                    val adapterItemIndex = this.getAdapterItemIndex(childToDismiss)

                    this.eventSubject.onNext(Pair<Event, Int>(Event.DISMISSED, adapterItemIndex))

                    // Remove the elevation
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        childToDismiss.translationZ = 0f
                    }

                    // Must run before removeView: adapterIndexOfChild needs the child still
                    // attached, or it would resolve to -1.
                    this.removeDataForChild(childToDismiss)
                    this.removeView(childToDismiss)

                    // Removing an item shifts the later items down by one, so the unchanged offset
                    // now points the top slot at the item that followed.
                    if (this.adapter.count > this.childCount) {
                        // Put the view back at the bottom of the stack and recycle it with the next data
                        if(this.adapter.count == adapterItemIndex){
                            this.adapterIndexOffset = 0
                        }
                        this.addView(childToDismiss, 0)
                        this.bindView(this.adapterIndexOfChild(childToDismiss), childToDismiss)
                        // Stops the fade and slide, so the values set by the displacement below
                        // are not overwritten by the running animator.
                        childToDismiss.animate().cancel()

                        val displacement = this.resolveChildDisplacement(0)
                        displacement.applyDisplacementOnView(childToDismiss, false)
                    }else{
                        // The view is dropped, not reused, when the remaining children already
                        // cover the adapter.
                        this.eventSubject.onNext(Pair<Event, Int>(Event.VIEW_REMOVED, adapterItemIndex))
                    }
                    this.animatingViews.remove(childToDismiss)

                    val newActive = this.topChild
                    if (newActive != null) {
                        this.eventSubject.onNext(Pair<Event, Int>(Event.SHOWN_ON_TOP, this.getAdapterItemIndex(newActive)))
                    }


                    // Ensure that we have the right amount of elements, and matching their VisualStates
                    this.relayoutChildren(true)
                }
            }
        }
    }

    /**
     * Shuffling needs more than one child or more than one adapter item.
     */
    private val shufflingAllowed: Boolean
        get() = this.relevantChildrenCount > 1 || this.adapter.count > 1


    private val relevantChildrenCount: Int
        get() {
            return this.childCount
        }

    private val topChildIndex: Int
        get() = this.childCount - 1


    private val topChildAdapterIndex: Int
        get() = this.adapterIndexOfChild(this.topChild)


    val topChild: View?
        get() {
            val i = this.topChildIndex
            return if (i >= 0) this.getChildAt(i) else null
        }

    /**
     * Children are stacked in reverse order. With offset 2, 4 children and 6 items, the top child
     * (index 3) maps to item 2 and the bottom child (index 0) to (2 + 3) % 6 = 5. Returns -1 for a
     * view that is not a child; otherwise needs adapter.count > 0 for the modulo.
     */
    internal fun adapterIndexOfChild(child: View?): Int {
        // Children are stacked in reverse order: the top child maps to the current index offset
        val i = this.indexOfChild(child)
        return if (i != -1) {
            (this.adapterIndexOffset + (this.childCount - 1 - i)) % this.adapter.count
        } else -1

    }

    internal fun getAdapterItemIndex(view: View): Int {
        return this.adapterIndexOfChild(view)
    }

    /**
     * The offset lives on the adapter, so a new adapter brings its own offset.
     */
    internal var adapterIndexOffset : Int
        get() = this.adapter.indexOffset
        set(value){
            this.adapter.indexOffset = value
        }


    enum class Event {
        VIEW_CREATED, // A new view was created by the adapter and bound to the data
        VIEW_RECYCLED, // View was actually recycled
        VIEW_REMOVED, // View was removed from the stack, forever
        SHUFFLED, // View was swiped off the top and shuffled to the back
        DISMISSED, // View was dismissed and its data removed
        SHOWN_ON_TOP // A new view is now displayed at the top of the stack
    }

    /**
     * Scales are deltas from 1, so the default instance is the identity.
     */
    data class Displacement(val translationX: Float = 0f, val translationY: Float = 0f, val translationZ: Float = 0f, val scaleX: Float = 0f, val scaleY: Float = 0f) {

        fun applyDisplacementOnView(view: View, animate: Boolean = false, interpolator: Interpolator = DecelerateInterpolator()) {
            if(animate) {
                val animator = view.animate()
                                .scaleX(1 + this.scaleX)
                                .scaleY(1 + this.scaleY)
                                .translationX(this.translationX)
                                .translationY(this.translationY)
                                .setDuration(300)
                                .setListener(null) //Clear any previously set listener
                                .setInterpolator(interpolator)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    animator.translationZ(this.translationZ)
                }
                animator.start()
            }else{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.translationZ = this.translationZ
                }
                view.scaleX = 1 + this.scaleX
                view.scaleY = 1 + this.scaleY
                view.translationX = this.translationX
                view.translationY = this.translationY
            }
            // Set immediately even when animating, which undoes a dismiss fade at once.
            view.alpha = 1f
            view.rotation = 0f
        }
    }

    /**
     * Bit flags: LEFT 1, TOP 2, RIGHT 4, BOTTOM 8.
     */
    enum class Direction(val value: Long) {
        LEFT(0x01),
        TOP(0x02),
        RIGHT(0x4),
        BOTTOM(0b00001000.toLong());

        /**
         * ORs two flags, so LEFT + RIGHT is 5.
         */
        operator fun plus(other: Direction): Long {
            return this.value or other.value
        }

        companion object {

            fun hasDirection(value: Long, direction: Direction): Boolean {
                // 0 means no direction is allowed.
                if (value == 0L) {
                    return false
                }
                if (value > 0L && direction.value == 0L) {
                    return false
                }
                return if (value and direction.value == direction.value) {
                    true
                } else false
            }
        }

    }

    abstract class StackViewAdapter<T>(context: Context, layout: Int) : ArrayAdapter<T>(context, layout){
        var indexOffset : Int = 0
    }

    companion object {
        private val PREVIEW_PEEK_DIRECTION = Direction.BOTTOM
        private val DEFAULT_ACCEPTED_SWIPE_DIRECTION = Direction.LEFT + Direction.RIGHT
    }
}
