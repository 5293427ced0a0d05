/*
 * Shows a date's short month name and day of month in an inflated data-binding layout. It also
 * clips its children to a rounded rectangle and strokes that outline over them. Assigning time
 * updates both labels. onSizeChanged empties clipPath, so the next dispatchDraw rebuilds the path
 * from the canvas clip bounds for the new size.
 */
package com.evmemex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.evmemex.Locales
import com.evmemex.rebar.ui.databinding.WidgetCompactCalendarViewBinding
import com.evmemex.bindColor
import com.evmemex.bindDimen
import com.evmemex.calendarInstance
import com.evmemex.invoice2goplus.R

import java.util.Calendar
import java.util.Date

class CompactCalendarView: ConstraintLayout {

    /**
     * The setter runs on every assignment. A date on the 15th shows "15", and the month is the
     * short name in Locales.app.
     */
    var time: Date = Date()
        set(value) {
            field = value
            val calendar = value.calendarInstance
            dataBinding.month.text = calendar
                .getDisplayName(
                    Calendar.MONTH,
                    Calendar.SHORT,
                    Locales.app
                )
            dataBinding.date.text = calendar
                .get(Calendar.DAY_OF_MONTH)
                .toString()
        }
    internal val lineColor by bindColor(R.color.colorTextPrimary)
    internal val borderLineWidthDp by bindDimen(R.dimen.label_bg_stroke_width)
    private val cornerRadiusDp by bindDimen(R.dimen.label_bg_corner_radius)

    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    private var clipPath: Path = Path()

    /**
     * Built lazily on the first draw from the bound color and stroke-width resources.
     */
    private val linePaint: Paint by lazy {
        Paint().apply {
            color = lineColor
            strokeWidth = borderLineWidthDp.toFloat()
            style = Paint.Style.STROKE
        }
    }

    /**
     * Declared above the init block, and initializers run in declaration order, so dataBinding
     * exists before init calls time's setter.
     */
    private val dataBinding: WidgetCompactCalendarViewBinding
            = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.widget_compact_calendar_view,
        this,
        true
    )

    /**
     * Assigns through the setter so the labels are filled at construction. The property's own
     * initializer sets the backing field without calling the setter.
     */
    init {
        time = Date()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Emptying the path makes the next dispatchDraw rebuild it at the new size.
        clipPath.reset()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The path is built from the clip bounds on the first draw after each size change.
        if (clipPath.isEmpty) {
            val rect = RectF(canvas.clipBounds)
            clipPath.addRoundRect(
                rect,
                cornerRadiusDp.toFloat(),
                cornerRadiusDp.toFloat(),
                Path.Direction.CW
            )
        }
        // Clipping before the children draw cuts them to rounded corners. The clip still applies
        // when the outline is drawn afterwards, so only the inner half of the stroke shows.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.drawPath(clipPath, linePaint)
    }
}
