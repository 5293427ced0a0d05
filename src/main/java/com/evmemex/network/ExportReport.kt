package com.evmemex.network

enum class ExportReport(private val value: String) {

    Report("report"),

    SalesJournal("sales_journal");

    companion object {
        /**
         * Any unmatched string falls back to Report, so parse never fails; "sales_journal" yields
         * SalesJournal.
         */
        fun parse(value: String): ExportReport {
            return values().find { it.value == value } ?: Report
        }
    }
}
