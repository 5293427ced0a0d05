/*
 * A StaticTextOnCard that defaults to seven summary lines and compares by value, so two cards with
 * the same title, line count and disabled flag count as equal.
 */
package com.evmemex.settings.types

class PaymentsStaticTextOnCard(
    title: CharSequence,
    override val summaryLines: Int = 7,
    override val isDisabled: Boolean = false
) : StaticTextOnCard(title, summaryLines, isDisabled) {

    override val title: CharSequence = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentsStaticTextOnCard) return false

        if (title != other.title) return false
        if (summaryLines != other.summaryLines) return false
        if (isDisabled != other.isDisabled) return false

        return true
    }

    /**
     * Mixes the same three fields that equals checks, with isDisabled counted as 1 or 0, so equal
     * cards hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + summaryLines.hashCode()
        result = 31 * result + (if (isDisabled) 1 else 0)

        return result
    }

    override fun toString(): String =
        "PaymentsStaticTextOnCard(title=$title, summaryLines=$summaryLines, isDisabled=$isDisabled)"
}
