/*
 * Captures a finger-drawn signature as a single stroked path, and keeps a parallel list of move
 * and line events so the drawing survives size changes and saved state. Touch events extend the
 * path and the event list together, redraw only the touched area, and publish true on touch down
 * and false on lift, cancel or unhandled actions. The nested SavedState holds the events, rescales
 * them when the view size changes and rebuilds the path from them. getSignature renders the view
 * into a transparent bitmap, and clearSignature empties both the path and the events.
 */
package com.evmemex.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SignatureView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Last handled touch position. resetDirtyRect spans from it to the new event, so it is updated
     * after every handled event.
     */
    private val touchPtr = PointF(0f, 0f)
    /**
     * Bounds of the newest stroke segment, used to invalidate only that region.
     */
    private val touchRect = RectF()

    /**
     * Emits true on touch down and false when the touch ends or an unhandled action arrives.
     */
    private val touchSubject = PublishSubject.create<Boolean>()

    private val paint = Paint()
    private val path = Path()
    /**
     * Records every move and line command added to path, so the path can be rebuilt after a resize
     * or a restore.
     */
    private val savedState = SavedState()

    init {
        paint.isAntiAlias = true

        Unit.run {
            paint.color = Color.BLACK
        }
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = 10f
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Skipping zero sizes keeps a zero width or height from becoming the recorded resolution,
        // which later rescaling divides by.
        if (w > 0 && h > 0) {
            savedState.updatePathForResolution(path, w, h)
        }
    }

    override fun onDraw(canvas: Canvas) = canvas.drawPath(path, paint)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking over the gesture while the user draws.
                parent.requestDisallowInterceptTouchEvent(true)
                path.moveTo(eventX, eventY)
                savedState.addEvent(SavedState.PathEvent.Type.MOVE_TO, PointF(eventX, eventY))
                touchPtr.set(eventX, eventY)
                touchSubject.onNext(true)
                // Returning true claims the gesture so the MOVE and UP events arrive. Nothing is
                // invalidated here because a moveTo draws nothing.
                return true
            }
            MotionEvent.ACTION_MOVE -> drawLine(event)
            MotionEvent.ACTION_UP -> {
                drawLine(event)
                touchSubject.onNext(false)
            }
            // A cancel adds no points but still invalidates the last dirty rectangle.
            MotionEvent.ACTION_CANCEL -> touchSubject.onNext(false)
            else -> {
                touchSubject.onNext(false)
                Timber.d("Ignored touch event: $event")
                return false
            }
        }

        // Extra margin around the touched area so the stroke edges are redrawn too
        val dirtyPadding = 5f
        // Example: a previous touch at (10, 20) and an event at (30, 5) give left 10, top 5, right
        // 30, bottom 20, so the invalidated area runs from (5, 0) to (35, 25).
        invalidate(
            (touchRect.left - dirtyPadding).toInt(),
            (touchRect.top - dirtyPadding).toInt(),
            (touchRect.right + dirtyPadding).toInt(),
            (touchRect.bottom + dirtyPadding).toInt()
        )

        touchPtr.set(eventX, eventY)
        return true
    }

    private fun drawLine(event: MotionEvent) {
        val eventX = event.x
        val eventY = event.y
        // A lift at exactly the last recorded position, as with a tap, adds a one-pixel segment
        // downward so the round-capped stroke shows a dot.
        if (touchPtr.x == eventX && touchPtr.y == eventY && event.action == MotionEvent.ACTION_UP) {
            // Draw a point instead of a line
            resetDirtyRect(eventX, eventY)
            expandDirtyRect(eventX, eventY + 1)
            path.lineTo(eventX, eventY + 1)
            savedState.addEvent(SavedState.PathEvent.Type.LINE_TO, PointF(eventX, eventY + 1))
        } else {
            resetDirtyRect(eventX, eventY)
            // The batched intermediate samples are added in order before the current position, so
            // fast strokes keep their shape and stay inside the dirty rectangle.
            repeat(event.historySize) {
                val historicalX = event.getHistoricalX(it)
                val historicalY = event.getHistoricalY(it)
                expandDirtyRect(historicalX, historicalY)
                path.lineTo(historicalX, historicalY)
                savedState.addEvent(SavedState.PathEvent.Type.LINE_TO, PointF(historicalX, historicalY))
            }
            path.lineTo(eventX, eventY)
            savedState.addEvent(SavedState.PathEvent.Type.LINE_TO, PointF(eventX, eventY))
        }
    }

    /**
     * Grows touchRect to include the point. Each axis tests one side at a time, which is enough
     * because resetDirtyRect always leaves left <= right and top <= bottom.
     */
    private fun expandDirtyRect(historicalX: Float, historicalY: Float) {
        touchRect.run {
            Unit.run {
                when {
                    historicalX < left -> left = historicalX
                    historicalX > right -> right = historicalX
                }
            }
            Unit.run {
                when {
                    historicalY < top -> top = historicalY
                    historicalY > bottom -> bottom = historicalY
                }
            }
        }
    }

    /**
     * Starts the dirty rectangle as the box spanned by the previous touch point and the new event.
     */
    private fun resetDirtyRect(eventX: Float, eventY: Float) {
        touchRect.run {
            left = Math.min(touchPtr.x, eventX)
            right = Math.max(touchPtr.x, eventX)
            top = Math.min(touchPtr.y, eventY)
            bottom = Math.max(touchPtr.y, eventY)
        }
    }

    /**
     * hide() returns a plain Observable, so callers cannot push values into the subject.
     */
    fun touched(): Observable<Boolean> = touchSubject.hide()

    @SuppressLint("WrongThread")
    fun getSignature(): Bitmap? = try {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)
        draw(Canvas(bitmap))
        bitmap
    } catch (e: IllegalStateException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: OutOfMemoryError) {
        null
    }

    fun clearSignature() {
        path.reset()
        savedState.reset()
        invalidate()
    }

    fun hasData() = path.isEmpty.not() || savedState.isEmpty().not()

    /**
     * Wraps the superclass state and copies the events and resolution into it. A null superclass
     * state saves nothing.
     */
    override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()?.let {
        SavedState(it)
            .also { saved -> saved.copyFrom(savedState) }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.superState)
                // Only the events are restored here. The visible path is rebuilt from them when
                // onSizeChanged calls updatePathForResolution.
                savedState.copyFrom(state)
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Parcelable store of the drawn events plus the width and height they were recorded at.
     */
    internal class SavedState : BaseSavedState {

        private val pathEvents: MutableList<PathEvent>
        private val recordedResolution: Point

        /**
         * Starts empty with a 0 x 0 resolution, which makes the first updatePathForResolution skip
         * rescaling.
         */
        constructor() : super(Parcel.obtain()) {
            pathEvents = mutableListOf()
            recordedResolution = Point(0, 0)
        }

        /**
         * Reads in the same order writeToParcel writes: the superclass state, then the event list,
         * then the resolution.
         */
        constructor(source: Parcel) : super(source) {
            pathEvents = mutableListOf()
            source.readList(pathEvents, SavedState::class.java.classLoader)
            recordedResolution = Point(0, 0).also { it.readFromParcel(source) }
        }

        constructor(superState: Parcelable) : super(superState) {
            pathEvents = mutableListOf()
            recordedResolution = Point(0, 0)
        }

        fun isEmpty() = pathEvents.isEmpty()

        /**
         * Takes the source's PathEvent objects themselves, so rescaling points in one list also
         * changes them in the other.
         */
        fun copyFrom(state: SavedState) {
            pathEvents.clear()
            pathEvents.addAll(state.pathEvents)
            recordedResolution.set(state.recordedResolution.x, state.recordedResolution.y)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)

            dest.writeList(pathEvents)
            recordedResolution.writeToParcel(dest, 0)
        }

        fun addEvent(type: PathEvent.Type, point: PointF) {
            pathEvents.add(PathEvent(type, point))
        }

        fun reset() = pathEvents.clear()

        /**
         * Rescales the recorded points from the previously recorded resolution to the current size,
         * stores the current width/height as the recorded resolution and rebuilds the full path.
         */
        fun updatePathForResolution(path: Path, currentWidth: Int, currentHeight: Int) {
            // Example: points recorded at 400 x 200 and now shown at 800 x 400 move from (100, 50)
            // to (200, 100). Points are rewritten in place, so each resize scales from the last
            // stored size.
            if (!recordedResolution.equals(0, 0)) {
                for (pathEvent in pathEvents) {
                    val point = pathEvent.point
                    point.x = (point.x * currentWidth) / recordedResolution.x
                    point.y = (point.y * currentHeight) / recordedResolution.y
                }
            }

            recordedResolution.x = currentWidth
            recordedResolution.y = currentHeight

            // The path is rebuilt entirely from the events, replacing whatever it held.
            path.reset()
            for (pathEvent in pathEvents) {
                val type = pathEvent.type
                val point = pathEvent.point
                when (type) {
                    SavedState.PathEvent.Type.MOVE_TO -> path.moveTo(point.x, point.y)
                    SavedState.PathEvent.Type.LINE_TO -> path.lineTo(point.x, point.y)
                }
            }
        }

        /**
         * One recorded path command, parcelled as the type name followed by the point.
         */
        data class PathEvent(val type: Type, val point: PointF) : Parcelable {

            /**
             * Reads the type name and then the point, matching the order writeToParcel uses.
             */
            constructor(source: Parcel) : this(
                Type.valueOf(source.readString() ?: ""),
                PointF().also { it.readFromParcel(source) }
            )

            enum class Type { MOVE_TO, LINE_TO }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                point.writeToParcel(dest, 0)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<PathEvent> {
                override fun createFromParcel(parcel: Parcel): PathEvent {
                    return PathEvent(parcel)
                }

                override fun newArray(size: Int): Array<PathEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        /**
         * Recreates SavedState from a parcel through the source-parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
