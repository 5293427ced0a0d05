/*
 * A text field that keeps its content as a number written by a NumberFormat, between the format's
 * prefix and suffix. The InputFilter handles each edit: it builds the text the edit would produce,
 * strips it to plain digits with cleanup, and parses it into a BigDecimal. It also toggles the
 * minus state, then rewrites the whole field through setNumberValue and places the caret itself.
 * ignoreFilter keeps the filter out of that rewrite, and onSelectionChanged keeps the caret off
 * the prefix and suffix. Each accepted value is pushed as a Long scaled by maxFractionDigits,
 * which subclasses map to T in valueChanges.
 */
package com.evmemex.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.evmemex.Device
import com.evmemex.di.LazyInjector
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import timber.log.Timber

/**
 * Subclasses call updateFormatter to choose the format, and turn the scaled Long stream into their
 * own number type.
 */
abstract class NumberFormatEditText<T : Number> constructor(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(context, attrs) {

    companion object {
        /**
         * A '.' keystroke is accepted as a decimal separator even when the locale uses another
         * character, and cleanup converts the locale separator to '.' so BigDecimal can parse the
         * text.
         */
        private val DEFAULT_DECIMAL_SEPARATOR = '.'
        private val digitsRegex = """\d+""".toRegex()
        private val DEVICE: Device by LazyInjector.instance()
    }

    /**
     * The separators and minus sign below keep these defaults until updateFormatter reads them
     * from a DecimalFormat.
     */
    private var formatter: NumberFormat = NumberFormat.getInstance()
    private var decimalSeparator = DEFAULT_DECIMAL_SEPARATOR
    private var groupingSeparator = ','

    private var minusSign = '-'
    /**
     * Selects the negative affixes for prefixLength, suffixLength and format, and can be true
     * while the value is zero, so a lone minus can be shown.
     */
    private var minusSignShouldDisplay = false

    /**
     * Set only while setNumberValue calls setText, so the filter lets that text through unchanged.
     */
    private var ignoreFilter = false

    /**
     * Android asks this filter to replace dest[destStart, destEnd) with source[sourceStart,
     * sourceEnd); returning null keeps the edit as typed, and a string replaces the inserted part.
     */
    private val filter = InputFilter { source, sourceStart, sourceEnd, dest, destStart, destEnd ->
        Timber.d("[FILTER] -->")

        if (ignoreFilter) {
            Timber.d("[FILTER] Ignored")
            Timber.d("[FILTER] <--")
            return@InputFilter null
        }

        // These are read before the minus toggle below can change minusSignShouldDisplay and so
        // the affix lengths.
        val selectionStart = selectionStart
        val prefixLength = prefixLength
        val suffixLength = suffixLength

        val sourcePart = source.subSequence(sourceStart, sourceEnd)
        val isDeleting = sourcePart.isEmpty()
        val isAdding = digitsRegex.matches(sourcePart)
        val formattedDidContainsDecimalSeparator = decimalSeparatorPosition(dest, prefixLength, suffixLength) >= 0
        val isInsertingSeparator = sourcePart.toString() == decimalSeparator.toString() ||
                sourcePart.toString() == DEFAULT_DECIMAL_SEPARATOR.toString()

        val isMinus = sourcePart.toString() == minusSign.toString()

        // The removed range is exactly one separator character, as when backspacing over it.
        val isDecimalSeparator = dest.subSequence(destStart, destEnd).toString() == decimalSeparator.toString()
        val isGroupingSeparator = dest.subSequence(destStart, destEnd).toString() == groupingSeparator.toString()
        val destRemoveRange = destEnd - destStart
        // True when the removed range covers at least the whole body between the affixes, such as
        // typing over a select-all: for "$1,234.50" with a prefix of 1, removing 0..9 gives 9 >=
        // 8.
        val isReplacingDest = destRemoveRange >= (dest.length - prefixLength - suffixLength)

        Timber.d("[FILTER] Selection: $selectionStart")
        Timber.d("[FILTER] Source: $source [$sourceStart..$sourceEnd]")
        Timber.d("[FILTER] Dest: $dest [$destStart..$destEnd]")
        Timber.d("[FILTER] Is replacing dest: $isReplacingDest")
        Timber.d("[FILTER] Is inserting separator: $isInsertingSeparator")
        Timber.d("[FILTER] Is deleting: $isDeleting")

        // Separator and minus keystrokes insert nothing as text, because formatting adds the
        // separator and the minus is handled as a toggle; removing the decimal separator puts it
        // back.
        val rawResult = when {
            isInsertingSeparator -> ""
            isDecimalSeparator -> decimalSeparator.toString()
            isMinus -> ""
            else -> sourcePart
        }
        val desired = StringBuilder()
            .apply {
                // Backspacing over a grouping separator also removes the digit before it: deleting
                // the ',' at index 1 of "1,234" gives "" + "" + "234" = "234".
                if (isGroupingSeparator) {
                    append(dest.subSequence(0, destStart - 1)) // remove 1 character
                } else {
                    append(dest.subSequence(0, destStart))
                }
            }
            .append(rawResult)
            .append(dest.subSequence(destEnd, dest.length))
            .toString()

        Timber.d("[FILTER] Desired result: $desired")

        // Gives plain digits with an optional leading '-' and a '.' separator, such as "-1234.5".
        val realDigits = cleanup(desired, prefixLength, suffixLength)
        val decimalPointPosition = realDigits.indexOf('.', 0)
        // This is the last index kept, which cuts off extra fraction digits: for "12.345" with 2
        // fraction digits it is min(2 + 2, 5) = 4, so "12.34" is parsed.
        val maxPossibleFractionDigits = (decimalPointPosition + maxFractionDigits).coerceAtMost(realDigits.length - 1)

        val desiredValue = try {
            realDigits.let {
                when {
                    decimalPointPosition > -1 -> BigDecimal(realDigits.substring(0..maxPossibleFractionDigits))
                    else -> BigDecimal(realDigits)
                }
            }
        } catch (ex: NumberFormatException) {
            // Text that does not parse, such as "", "-" or ".", becomes zero.
            BigDecimal("0")
        }.let {
            var positionOffset = 0

            // A minus keystroke flips the minus display, or forces it on when the whole body is
            // being replaced, and negates the value. The caret offset is -1, or 0 when replacing.
            // Any other edit makes the minus display follow the sign of the parsed value.
            val value = when {
                isMinus -> {
                    minusSignShouldDisplay = !minusSignShouldDisplay || isReplacingDest
                    positionOffset--
                    if (isReplacingDest) positionOffset++
                    it.negate()
                }
                else -> {
                    minusSignShouldDisplay = it.isNegative()
                    it
                }
            }

            positionOffset to value
        }

        val (positionOffset, desiredValueResult) = desiredValue

        // Affix lengths may have changed with the minus sign state
        val newPrefixLength = this.prefixLength
        val newSuffixLength = this.suffixLength

        // This is the same text that setNumberValue writes below, so its length drives the caret
        // position.
        val formatted = format(preFormat(desiredValueResult))
        val formattedNewContainsDecimalSeparator = decimalSeparatorPosition(formatted, newPrefixLength, newSuffixLength) >= 0

        Timber.d("[FILTER] Desired value: $desiredValueResult")
        Timber.d("[FILTER] Formatted result: $formatted")
        Timber.d("[FILTER] Formatted did contains decimal separator: $formattedDidContainsDecimalSeparator")
        Timber.d("[FILTER] Formatted contains decimal separator: $formattedNewContainsDecimalSeparator")

        // When the old text has a separator, this range covers the maxFractionDigits positions
        // that end at the suffix, which assumes the fraction was shown at full width. Otherwise it
        // is the single position at the end of the body.
        val decimalRange = when {
            !isReplacingDest && formattedDidContainsDecimalSeparator ->
                IntRange(dest.length - suffixLength - maxFractionDigits, dest.length - suffixLength)
            else -> IntRange(dest.length - suffixLength, dest.length - suffixLength)
        }
        val isInsertingDecimal = destStart <= decimalRange.last && destStart >= decimalRange.first
        val isBeforeSeparator = destStart == decimalRange.start - 1
        val isAfterSeparator = destStart == decimalRange.start

        Timber.d("[FILTER] Decimal range: $decimalRange")
        Timber.d("[FILTER] Is inserting decimal: $isInsertingDecimal")
        Timber.d("[FILTER] Is before separator: $isBeforeSeparator")
        Timber.d("[FILTER] Is after separator: $isAfterSeparator")


        // Extra caret offset used in the position formula below: inside the fraction, a typed
        // digit adds 1 and a deletion subtracts 1. A separator keystroke subtracts 1 unless the
        // caret is just before the existing separator.
        var resultSelectionStart: Int = when {
            isInsertingDecimal && !isInsertingSeparator && !isMinus ->
                when {
                    isDeleting -> {
                        Timber.d("[FILTER] Removing extra offset for decimal range (is deleting)")
                        positionOffset - 1
                    }
                    isAdding -> {
                        Timber.d("[FILTER] Adding extra offset for decimal range")
                        positionOffset + 1
                    }
                    else -> positionOffset
                }
            isBeforeSeparator && isInsertingSeparator -> positionOffset
            isInsertingSeparator -> {
                Timber.d("[FILTER] Removing extra offset for decimal separator")
                positionOffset - 1
            }
            else -> positionOffset
        }

        // One more step back, because the grouping-separator deletion above also removed a digit.
        resultSelectionStart = when {
            isGroupingSeparator -> {
                Timber.d("[FILTER] Removing extra offset for grouping separator")
                resultSelectionStart - 1
            }
            else -> resultSelectionStart
        }

        // Values whose BigDecimal precision is above 13 digits are refused: the replacement is
        // empty, and neither setNumberValue nor the caret update runs.
        val maxDigits = 13

        val result =
            if (desiredValueResult.precision() > maxDigits) {
                Timber.d("[FILTER] Desired value out of digits boundaries")
                ""
            } else {
                when {
                    // An edit that inserts nothing and ends inside the prefix, or reaches past the
                    // body, returns the removed text so the affixes stay.
                    rawResult.isEmpty() && destEnd <= prefixLength
                            || destEnd > length() - suffixLength -> {
                        Timber.d("[FILTER] Deleting in prefix/suffix area - replace with original content")
                        dest.subSequence(destStart, destEnd).toString()
                    }
                    else -> rawResult
                }.also {
                    Timber.d("[FILTER] Returning: $it")

                    // Rewrites the whole field with the formatted value and publishes it.
                    setNumberValue(desiredValueResult)
                    // Characters removed minus characters inserted.
                    val rangeDiff = destRemoveRange - (sourceEnd - sourceStart)
                    Timber.d("[FILTER] Formatted length: ${formatted.length}")
                    Timber.d("[FILTER] Desired length: ${desired.length}")
                    Timber.d("[FILTER] Range diff: $rangeDiff")
                    // If the whole body was replaced, the caret goes before the new decimal
                    // separator or to the body's end. Otherwise the old caret moves by the length
                    // change, plus the offset, and is clamped to the body. For a plain
                    // two-fraction-digit format, typing "3" at caret 2 of "12.50" gives 2 + 0 + 1
                    // + 0 = 3.
                    val pos = when {
                        isReplacingDest -> {
                            Timber.d("[FILTER] Replacing dest - position selection before decimal separator")
                            when {
                                formattedNewContainsDecimalSeparator ->
                                    decimalSeparatorPosition(formatted, newPrefixLength, newSuffixLength)
                                else -> formatted.length - newSuffixLength
                            }
                        }
                        else -> selectionStart + (formatted.length - desired.length) - rangeDiff + resultSelectionStart
                    }.coerceIn(newPrefixLength, formatted.length - newSuffixLength)

                    Timber.d("[FILTER] New selection: $pos")

                    when {
                        // Deferred to a later message-loop pass, and skipped if the text length no
                        // longer matches formatted by then.
                        isReplacingDest -> post {
                            text?.let {
                                if (it.length == formatted.length) {
                                    setSelection(pos)
                                }
                            }
                        }
                        else -> setSelection(pos)
                    }
                }
            }

        Timber.d("[FILTER] <--")

        result
    }

    /**
     * Holds the last published value scaled to a Long, and replays it to each new subscriber.
     */
    private val valueSubject: BehaviorSubject<Long> = BehaviorSubject.create()

    protected val maxFractionDigits: Int
        get() = formatter.maximumFractionDigits

    /**
     * Follows the minus display state, and is 0 when the formatter is not a DecimalFormat.
     */
    private val prefixLength: Int
        get() = (formatter as? DecimalFormat)?.let {
            when {
                minusSignShouldDisplay -> it.negativePrefix.length
                else -> it.positivePrefix.length
            }
        } ?: 0

    private val suffixLength: Int
        get() = (formatter as? DecimalFormat)?.let {
            when {
                minusSignShouldDisplay -> it.negativeSuffix.length
                else -> it.positiveSuffix.length
            }
        } ?: 0

    init {
        // The filter is added after any existing filters. Selecting all on focus makes the next
        // keystroke take the isReplacingDest path.
        filters = filters + filter
        setSelectAllOnFocus(true)
    }

    /**
     * Searches from the end of the prefix, and reports -1 when the only match lies in the suffix.
     */
    private fun decimalSeparatorPosition(text: CharSequence, prefixLength: Int, suffixLength: Int) =
        text.indexOf(decimalSeparator, prefixLength)
            .let { if (it >= text.length - suffixLength) -1 else it }

    /**
     * Drops the affixes, keeps only digits and the locale separator, and turns that separator into
     * '.'. It adds a '-' if a minus sign appears anywhere in the input, prefix included. For
     * "-$1,234.5" with a prefix of 2 it gives "-1234.5".
     */
    private fun cleanup(input: CharSequence?, prefixLength: Int, suffixLength: Int) =
        input?.let { sequence ->
            when {
                sequence.isNotEmpty() -> sequence.let {
                    val isMinus = it.contains(minusSign)
                    it.subSequence(prefixLength, it.length - suffixLength)
                        .toString()
                        .replace("[^\\d$decimalSeparator]".toRegex(), "")
                        .replace(decimalSeparator, '.')
                        .let { digits ->
                            when {
                                isMinus -> "-$digits"
                                else -> digits
                            }
                        }
                }
                else -> ""
            }
        } ?: ""

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        val prefixLength = this.prefixLength
        val suffixLength = this.suffixLength

        // For example, an empty field before the first value is formatted has no body to clamp to.
        if (prefixLength + suffixLength > length()) return

        var start: Int
        var end: Int

        // Moves a start inside the prefix to the prefix end, and pulls an end inside the suffix
        // back to the suffix start; setSelection is called again only if something changed.
        when {
            selStart < prefixLength -> {
                start = prefixLength
                end = when {
                    selEnd >= prefixLength -> selEnd
                    else -> prefixLength
                }
            }
            else -> {
                start = selStart
                end = selEnd
            }
        }

        when {
            end > length() - suffixLength -> {
                end = length() - suffixLength
                when {
                    start > end -> start = end
                    else -> Unit
                }
            }
            else -> Unit
        }

        if (start != selStart || end != selEnd) setSelection(start, end)
    }

    /**
     * Only a DecimalFormat updates the separators, key set and input type; any other formatter
     * only replaces the format. The key set allows digits, the minus sign, both decimal
     * separators, the currency symbol and a space.
     */
    internal fun updateFormatter(formatter: NumberFormat) {
        this.formatter = formatter
        (formatter as? DecimalFormat)?.let {
            decimalSeparator = it.decimalFormatSymbols.monetaryDecimalSeparator
            groupingSeparator = it.decimalFormatSymbols.groupingSeparator
            minusSign = it.decimalFormatSymbols.minusSign

            val currencySymbol = it.decimalFormatSymbols.currencySymbol
            var digits = "0123456789" + minusSign + decimalSeparator + currencySymbol + " "
            if (decimalSeparator != DEFAULT_DECIMAL_SEPARATOR) {
                digits += DEFAULT_DECIMAL_SEPARATOR
            }

            keyListener = DigitsKeyListener.getInstance(digits)

            inputType = if (DEVICE.isSamsung) {
                InputType.TYPE_CLASS_PHONE
            } else {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }
    }

    /**
     * Applied only to what is displayed; setNumberValue publishes the value before this hook runs.
     */
    open fun preFormat(value: BigDecimal): BigDecimal = value

    /**
     * The positive affixes of the shared formatter are swapped only for this one call and then
     * restored.
     */
    private fun format(what: BigDecimal): String =
        when {
            // Show a lone minus sign by borrowing the negative affixes for a non-negative value
            minusSignShouldDisplay && !what.isNegative() ->
                (formatter as? DecimalFormat)?.let { format ->
                    val oldPrefix = format.positivePrefix
                    val oldSuffix = format.positiveSuffix
                    format.positivePrefix = format.negativePrefix
                    format.positiveSuffix = format.negativeSuffix
                    val formatted = format.format(what)
                    format.positivePrefix = oldPrefix
                    format.positiveSuffix = oldSuffix
                    formatted
                }
            else -> formatter.format(what)
        } ?: ""

    /**
     * Scaling by maxFractionDigits and toLong truncate the value: 12.345 with 2 fraction digits is
     * published as 1234.
     */
    protected fun setNumberValue(doubleValue: BigDecimal) {
        val formattedValue = format(preFormat(doubleValue))
        ignoreFilter = true
        setText(formattedValue)
        ignoreFilter = false

        val longValue = doubleValue.movePointRight(maxFractionDigits).toLong()
        valueSubject?.onNext(longValue)
    }

    /**
     * With distinct set, repeats of the same value in a row are dropped.
     */
    protected fun longValueChanges(distinct: Boolean): Observable<Long> = valueSubject?.hide()
        ?.let {
            when {
                distinct -> it.distinctUntilChanged()
                else -> it
            }
        }
        ?: Observable.empty()

    abstract fun valueChanges(distinct: Boolean = true): Observable<T>

    fun valueChangesAndDebounce(distinct: Boolean = true) =
        valueChanges(distinct)
            .debounceDefaultUi()

    fun valueChangesDatabinding(): Observable<T> =
            valueChanges(distinct = false)
                    .filterDatabindingEmissions(this)

    /**
     * Zero counts as not negative, so "-0" does not keep the minus displayed.
     */
    fun BigDecimal.isNegative(): Boolean = signum() == -1
}
