/*
 * A ConstraintLayout that inflates a small calendar layout and shows the short month name and day
 * of month of `time`, starting from the current date. It also clips its children to a rounded
 * rectangle and strokes that same outline as a border. The outline path is shared state:
 * onSizeChanged empties it, and the next dispatchDraw rebuilds it from the clip bounds, clips the
 * children to it and then draws it with linePaint.
 */
package com.evmemex.rebar.ui.legacy.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fullstory.instrumentation.FSDispatchDraw
import com.evmemex.Locales
import com.evmemex.bindColorFromAttribute
import com.evmemex.bindDimen
import com.evmemex.calendarInstance
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.databinding.WidgetCompactCalendarViewBinding
import java.util.Calendar
import java.util.Date

class CompactCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : ConstraintLayout(context, attrs), FSDispatchDraw {
    internal val lineColor: Int by bindColorFromAttribute(R.attr.primaryTextColor, context)
    internal val borderLineWidthDp: Int by bindDimen(R.dimen.label_bg_stroke_width)
    private val cornerRadiusDp: Int by bindDimen(R.dimen.label_bg_corner_radius)
    private val layoutInflater by lazy { LayoutInflater.from(context) }
    private var clipPath = Path()
    /**
     * Created lazily, so the color and width are read at the first draw.
     */
    private val linePaint by lazy {
        Paint().apply {
            color = lineColor
            strokeWidth = borderLineWidthDp.toFloat()
            style = Paint.Style.STROKE
        }
    }
    /**
     * Declared before the init block so the binding exists when the setter first runs, and
     * attached to this layout as its content.
     */
    private val dataBinding = DataBindingUtil.inflate<WidgetCompactCalendarViewBinding>(
            layoutInflater, R.layout.widget_compact_calendar_view, this, true)
    var time: Date = Date()
        set(value) {
            field = value
            val calendar = value.calendarInstance
            // SHORT gives the abbreviated month in the app locale, for example "Mar" for March in
            // English.
            dataBinding.month.text = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locales.app)
            dataBinding.date.text = calendar.get(Calendar.DATE).toString()
        }

    /**
     * The initializer of `time` sets only the backing field, so the setter has to be called here
     * to fill the text views.
     */
    init {
        time = Date()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
    }

    // Forcefully clip it to Draw own border
    override fun dispatchDraw(canvas: Canvas) {
        // The outline is built from the next draw's clip bounds and is reset whenever the size
        // changes, so it follows the current size.
        if (clipPath.isEmpty) {
            clipPath.addRoundRect(
                    RectF(canvas.clipBounds), cornerRadiusDp.toFloat(), cornerRadiusDp.toFloat(), Path.Direction.CW)
        }
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)

        // Drawn after the children so the border sits on top. The clip is still active, so only
        // the inner half of the centered stroke shows.
        canvas.drawPath(clipPath, linePaint)
    }
}
