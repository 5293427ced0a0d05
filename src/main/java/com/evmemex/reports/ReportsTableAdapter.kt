/*
 * Feeds a scrollable report table with a fixed header row and row-number column, built from a
 * ReportsEntity.Table, and sizes every cell from its text. getView turns each cell into formatted,
 * possibly underlined text, lets header cells toggle sorting, and lets link cells publish
 * CellDeepLink events on linkClicks. Sorting rebuilds the table with its rows and urls reordered
 * together, then notifies the data-set observer registered in init. That observer clears the width
 * and height caches that getWidth and getHeight fill. Heights read the cached column widths, so a
 * column's width must be measured before any row height that uses it.
 */
package com.evmemex.reports

import android.content.Context
import android.database.DataSetObserver
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter
import com.evmemex.Locales
import com.evmemex.I2GDateTypeAdapter
import com.evmemex.StringInfo
import com.evmemex.getColorFromAttribute
import com.evmemex.getDrawableCompat
import com.evmemex.tryParse
import com.evmemex.datastore.model.ReportsEntity
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.invoice2goplus.R
import com.evmemex.utils.threadLocal
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.ParseException
import java.text.SimpleDateFormat

class ReportsTableAdapter(
    val context: Context,
    private val maxCellWidth: Int
) : BaseTableAdapter() {

    init {
        // Any data-set change clears the cached sizes so they are measured again against the new
        // data.
        registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() { invalidateData() }
            override fun onInvalidated() { invalidateData() }
        })
    }

    /**
     * linkClicks exposes the subject through hide, so subscribers can listen but cannot push
     * events themselves.
     */
    private val linkClickSubject = PublishSubject.create<CellDeepLink>()
    val linkClicks: Observable<CellDeepLink> = linkClickSubject.hide()

    data class CellDeepLink(val column: Int, val deepLink: String)

    private var table : ReportsEntity.Table? = null
    fun setTable(table: ReportsEntity.Table?) {
        this.table = table
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own formatter.
     */
    val monthYearFormatter by threadLocal { SimpleDateFormat(context.getString(R.string.reports_table_month_year_date_format), Locales.app) }
    private val monthYearParser = I2GDateTypeAdapter.timeZoneLessDateFormat
    val fullDateFormatter by threadLocal { SimpleDateFormat(context.getString(com.evmemex.jobs.R.string.date_format_numeric), Locales.app) }
    private val fullDateParser = I2GDateTypeAdapter.timeZoneLessDateFormat

    private var currentSortedColumn : Int? = null
    private var currentSortOrder : ReportsEntity.Table.Sorting? = null
    private var isSorting = false

    /**
     * During a sort, widths and the sort state chosen in toggleSortOnColumn are kept, so columns
     * don't resize and the arrow isn't reset from table.sortedBy. Heights are always cleared.
     */
    private fun invalidateData() {
        if (!isSorting) {
            widthCache.clear()
            currentSortedColumn = table?.sortedBy?.column
            currentSortOrder = table?.sortedBy?.order
        }
        heightCache.clear()
    }

    /**
     * Data rows and footer rows share one index range, so 10 rows plus 2 footers gives 12.
     */
    override fun getRowCount(): Int {
        return (table?.rows?.size ?: 0) + (table?.footers?.size ?: 0)
    }

    override fun getColumnCount(): Int {
        return table?.rows?.firstOrNull()?.size ?: 0
    }

    override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
        // Odd data rows (1, 3, 5…) get the secondary background, which stripes the table.
        val isAlternateRow = row > 0 && row % 2 == 1
        val firstFooterRow = table?.rows?.size ?: 0
        // With 10 data rows, row 11 is a footer and reads footers[1].
        val isFooterRow = (row >= firstFooterRow)
        val text : String = when {
            row == HEADER_ROW_INDEX -> getHeaderForColumn(column)
            // The row-number column shows a one-based count for data rows, so row 0 shows "1".
            // Footers show no number.
            column == HEADER_COLUMN_INDEX -> when {
                isFooterRow -> ""
                else -> (row + 1).toString()
            }
            isFooterRow -> table?.footers?.get(row - firstFooterRow)?.get(column)
            else -> table?.rows?.get(row)?.get(column)
        } ?: ""

        val type = when {
            row == HEADER_ROW_INDEX -> ReportsEntity.Table.Header.Type.STRING
            column == HEADER_COLUMN_INDEX -> ReportsEntity.Table.Header.Type.INTEGER
            // In footers, the first column is treated as a plain label. Empty footer cells get no
            // type, so they are neither formatted nor right-aligned.
            isFooterRow -> when {
                column == 0 -> ReportsEntity.Table.Header.Type.STRING
                text.isEmpty() -> null
                else -> table?.headers?.getOrNull(column)?.type
            }
            else -> table?.headers?.getOrNull(column)?.type
        }
        // Links are looked up by data-row index, so footer and header rows only get a link if urls
        // happens to hold an entry at that index.
        val linkUrl = table?.urls?.getOrNull(row)?.getOrNull(column)

        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.table_item_content, parent, false)
        val cellContent = view.findViewById<TextView>(R.id.cell_content)!!

        var colorResource = when(isAlternateRow) {
            true -> com.evmemex.jobs.R.attr.secondaryBackgroundColor
            false -> com.evmemex.jobs.R.attr.primaryBackgroundColor
        }
        val color = context.getColorFromAttribute(colorResource)!!
        view.setBackgroundColor(color.defaultColor)

        val formattedText = formatText(text, type)
        // A cell that has a link is underlined across its whole text.
        cellContent.text = when (linkUrl) {
            null -> formattedText
            else -> SpannableStringBuilder(formattedText)
                    .apply { setSpan(UnderlineSpan(), 0, formattedText.length, 0) }
        }
        // Numeric types are right-aligned, and everything else starts at the left.
        cellContent.gravity = when (type) {
            ReportsEntity.Table.Header.Type.CURRENCY,
            ReportsEntity.Table.Header.Type.INTEGER,
            ReportsEntity.Table.Header.Type.FLOAT -> Gravity.END
            else -> Gravity.START
        }

        val sortingIcon = view.findViewById<ImageView>(R.id.cell_sorting)!!
        if (row == HEADER_ROW_INDEX && column != HEADER_COLUMN_INDEX) {
            // The listener is set again on each bind because convertView may have been bound to a
            // different cell before.
            view.setOnClickListener { toggleSortOnColumn(column) }

            when {
                column != currentSortedColumn -> sortingIcon.visibility = View.GONE
                currentSortOrder == ReportsEntity.Table.Sorting.ASC -> {
                    sortingIcon.setImageDrawable(context.getDrawableCompat(com.evmemex.jobs.R.drawable.ic_sort_up))
                    sortingIcon.contentDescription = StringInfo(R.string.reports_table_sorted_ascending)
                    sortingIcon.visibility = View.VISIBLE
                }
                else -> {
                    sortingIcon.setImageDrawable(context.getDrawableCompat(com.evmemex.jobs.R.drawable.ic_sort_down))
                    sortingIcon.contentDescription = StringInfo(R.string.reports_table_sorted_descending)
                    sortingIcon.visibility = View.VISIBLE
                }
            }
        } else if (linkUrl != null) {
            // The reported column is shifted by one, so data column 0 is sent as 1.
            view.setOnClickListener { linkClickSubject.onNext(CellDeepLink(column + 1, linkUrl)) }
            sortingIcon.visibility = View.GONE
        } else {
            // The listener is cleared so a recycled view doesn't keep a sort or link handler from
            // an earlier cell.
            view.setOnClickListener(null)
            sortingIcon.visibility = View.GONE
        }
        return view

    }

    private fun toggleSortOnColumn(column: Int) {
        // While isSorting is set, invalidateData leaves the widths and the chosen sort state alone
        // during the notify below.
        isSorting = true
        table?.let { table ->
            val type = table.headers[column].type
            // Despite its name, this holds the new order. With no sort yet, or after clicking a
            // different column, it is ASC. Clicking the same column again flips ASC to DESC, and
            // DESC back to ASC.
            val oldOrder = when {
                currentSortedColumn == null -> ReportsEntity.Table.Sorting.ASC
                currentSortedColumn == column && currentSortOrder == ReportsEntity.Table.Sorting.ASC -> ReportsEntity.Table.Sorting.DESC
                else -> ReportsEntity.Table.Sorting.ASC
            }
            currentSortedColumn = column
            currentSortOrder = oldOrder

            // Each row is paired with its url list before sorting, so links move with their rows.
            // Rows past the end of urls get an empty list, so afterwards urls has exactly one
            // entry per row.
            val sortedRows : List<Pair<List<String>, List<String>>> = (table.rows.asSequence()).mapIndexed { index, row ->
                row to when (index) {
                    in 0..table.urls.lastIndex -> table.urls[index]
                    else -> emptyList()
                }
            }.sortedWith(createComparator(column, type, oldOrder)).toList()

            // The sorted rows replace the held table through a copy, so the Table object the
            // caller passed in is not changed.
            this.table = table.copy(rows = sortedRows.map { it.first }, urls = sortedRows.map { it.second })

            notifyDataSetChanged()
        }
        isSorting = false
    }

    private fun createComparator(column: Int, type: ReportsEntity.Table.Header.Type?, order: ReportsEntity.Table.Sorting) : Comparator<Pair<List<String>, List<String>>> {
        return Comparator { left, right ->
            val a = left.first
            val b = right.first
            // Numbers and dates are compared by value. compareValues puts nulls first, so a cell
            // that fails to parse sorts before all others in ascending order. Any other type
            // compares as text, ignoring case.
            var result = when (type) {
                ReportsEntity.Table.Header.Type.CURRENCY,
                ReportsEntity.Table.Header.Type.INTEGER -> compareValues(a[column].toLongOrNull(), b[column].toLongOrNull())
                ReportsEntity.Table.Header.Type.FLOAT -> compareValues(a[column].toFloatOrNull(), b[column].toFloatOrNull())
                ReportsEntity.Table.Header.Type.FULL_DATE -> compareValues(tryParse(fullDateParser, a[column]), tryParse(fullDateParser, b[column]))
                ReportsEntity.Table.Header.Type.MONTH_YEAR -> compareValues(tryParse(monthYearParser, a[column]), tryParse(monthYearParser, b[column]))
                else -> a[column].compareTo(b[column], true)
            }

            when (order) {
                ReportsEntity.Table.Sorting.ASC -> result // Do nothing
                // Flipping the sign reverses the order, which moves unparsable cells to the end.
                ReportsEntity.Table.Sorting.DESC -> result *= -1
            }

            result
        }
    }

    private fun formatText(text: String, type: ReportsEntity.Table.Header.Type?) : String {
        // A date string that fails to parse is shown as it is.
        return try {
            when (type) {
                ReportsEntity.Table.Header.Type.CURRENCY -> text.toLong().displayTextAsMoney(Locales.companyCurrency)
                ReportsEntity.Table.Header.Type.MONTH_YEAR -> monthYearFormatter.format(monthYearParser.parse(text))
                ReportsEntity.Table.Header.Type.FULL_DATE -> fullDateFormatter.format(fullDateParser.parse(text))
                else -> text
            }
        } catch (e: ParseException) {
            text
        }

    }

    private val widthCache = mutableMapOf<Int, Int>()

    private val heightCache = mutableMapOf<Int, Int>()

    private val textPaint : TextPaint
    private val topPadding: Int
    private val bottomPadding: Int
    private val leftPadding: Int
    private val rightPadding: Int
    private val sortingIconSpace : Int

    init {
        // Measure a template cell once to size all cells
        val itemView = LayoutInflater.from(context).inflate(R.layout.table_item_content, null)
        val textView = itemView.findViewById<TextView>(R.id.cell_content)!!
        val sortingView = itemView.findViewById<View>(R.id.cell_sorting)!!
        textPaint = textView.paint
        topPadding = textView.paddingTop
        bottomPadding = textView.paddingBottom
        leftPadding = textView.paddingLeft
        rightPadding = textView.paddingRight

        // The sort icon's margins come from its RelativeLayout parameters, so the icon must sit
        // directly inside a RelativeLayout.
        val layoutParams = sortingView.layoutParams as RelativeLayout.LayoutParams
        // This is the width kept free beside the header text for the sort icon. The template's icon
        // is gone and has no image yet, so the width comes from the sort drawable getView sets.
        val sortIconWidth = context.getDrawableCompat(com.evmemex.jobs.R.drawable.ic_sort_up)?.intrinsicWidth ?: 0
        sortingIconSpace = sortIconWidth + layoutParams.leftMargin + layoutParams.rightMargin
    }

    /**
     * Starting from width, this steps down 4 px at a time while the text still fits. It returns
     * the last width that fit, but never less than minWidth. For text 50 px wide and width 60, it
     * tries 60, 56 and 52, which all fit, and 48, which does not, so it returns 52. If the first
     * width doesn't fit, that width is returned unchanged.
     */
    private fun findSize(text: String, width: Int, minWidth: Int, firstCall: Boolean = true): Int {
        return when {
            width <= 0 -> 0
            width <= minWidth -> minWidth
            !fitsWidth(text, width) -> when {
                firstCall -> width
                else -> width + 4
            }
            else -> Math.min(width, findSize(text, width - 4, minWidth, false))
        }
    }

    private fun fitsWidth(text: String, width: Int): Boolean =
            textPaint.measureText(text) <= width


    /**
     * Picks the smallest quarter step of maxWidth that fits the text and is at least minWidth. For
     * maxWidth 400 the steps are 100, 200, 300 and 400. Text 150 px wide gets 200. Integer
     * division drops any remainder from the quarter.
     */
    private fun findSizeBucketed(text: String, maxWidth: Int, minWidth: Int): Int {
        val quarter = maxWidth / 4
        val half = 2 * quarter
        val threeQuarter = 3 * quarter

        return when {
            (half >= minWidth) && fitsWidth(text, half) -> when {
                (quarter >= minWidth) && fitsWidth(text, quarter) -> quarter
                else -> half
            }
            (threeQuarter >= minWidth) && fitsWidth(text, threeQuarter) -> threeQuarter
            else -> maxWidth
        }
    }

    /**
     * Widths are cached per column until invalidateData clears them.
     */
    override fun getWidth(column: Int) =
        widthCache.getOrPut(column) {
            val type = when (column) {
                HEADER_COLUMN_INDEX -> ReportsEntity.Table.Header.Type.INTEGER
                else -> table?.headers?.get(column)?.type
            }

            // The row number column is fitted to its text, data columns snap to quarters of the maximum width
            val dataWidth = table?.let { table ->
                val sizingFunc: (String, Int, Int) -> Int = when (column) {
                    HEADER_COLUMN_INDEX -> { text, width, minWidth -> findSize(text, width, minWidth) }
                    else -> { text, width, minWidth -> findSizeBucketed(text, width, minWidth) }
                }
                // The longest text is chosen by character count, not by measured width. For the
                // row-number column it is the row count, so "120" for 120 rows.
                val longestText = when (column) {
                    HEADER_COLUMN_INDEX -> table.rows.size.toString()
                    else -> table.rows.map { row -> row[column] }.reduce { a, b -> if (b.length > a.length) b else a }
                }
                // The widest data text sets the base width. The header is then sized no narrower
                // than that, plus room for the sort icon, and the larger of the two wins.
                val maxWidth = sizingFunc(formatText(longestText, type), maxCellWidth, 0)
                Math.max(maxWidth, sizingFunc(getHeaderForColumn(column), maxCellWidth, maxWidth) + sortingIconSpace)
            } ?: 0

            // Cell padding is added after measuring, so the value is the full cell width.
            dataWidth + leftPadding + rightPadding
        }

    private fun getHeaderForColumn(column: Int) =
        when (column) {
            HEADER_COLUMN_INDEX -> ""
            else -> table?.headers?.get(column)?.label ?: ""
        }

    override fun getHeight(row: Int): Int {
        // A cached height is returned straight away, which skips the StaticLayout work below.
        heightCache[row]?.let { return it }
        val cellTexts = when (row) {
            HEADER_ROW_INDEX -> table?.headers?.map { it.label }
            else -> table?.let { table ->
                val numTableRows = table.rows.size

                if (row >= numTableRows) {
                    // Footer cells follow the same type rules as in getView, so each cell's
                    // measured text matches the text that is drawn.
                    table.footers[row - numTableRows].mapIndexed { i, s ->
                        when {
                            i == 0 -> ReportsEntity.Table.Header.Type.STRING
                            s.isEmpty() -> null
                            else -> table.headers[i].type
                        }.let { formatText(s, it) }
                    }
                } else {
                    table.rows[row]?.mapIndexed { i, s -> formatText(s, table.headers[i].type) }
                }
            }
        }
        // The row height is its tallest wrapped cell, laid out at the cached column width minus
        // padding. Header cells also lose the sort icon's space.
        val height = (cellTexts?.let {
            it.mapIndexed { i, s ->
                StaticLayout(s, textPaint, widthCache[i]!! - leftPadding - rightPadding - (if (row == HEADER_ROW_INDEX) sortingIconSpace else 0), null, 1f, 0f, true).height
            }.reduce { a, b ->
                Math.max(a, b)
            }
        } ?: 0) + topPadding + bottomPadding
        // When there is no table the height isn't cached, so it is measured again once a table is
        // set.
        if (cellTexts != null) {
            heightCache[row] = height
        }
        return height
    }

    /**
     * Every cell uses one layout, so any recycled view fits any cell.
     */
    override fun getViewTypeCount() = 1
    override fun getItemViewType(row: Int, column: Int) = 0

    companion object {
        /**
         * The fixed header row and header column are addressed with index -1, apart from the data
         * indices that start at 0.
         */
        private const val HEADER_ROW_INDEX = -1
        private const val HEADER_COLUMN_INDEX = -1
    }
}
