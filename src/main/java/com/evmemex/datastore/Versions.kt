/*
 * Keeps semantic version strings as compile-time constants in two groups, Schema and API; a few
 * API entries are defined by reference to a Schema entry.
 */
package com.evmemex.datastore

object Versions {

    /**
     * As const val, these values are inlined at each use, so a change takes effect only in code
     * compiled against it.
     */
    object Schema {
        const val APPOINTMENTS = "1.2.0"
        const val CLIENT = "2.5.0"
        const val DOCUMENT = "7.6.0"
        const val EXPENSE = "2.1.0"
        const val PRODUCT = "3.0.0"
        const val SETTINGS = "3.30.0"
        const val TRACKED_TIME = "1.1.0"
    }

    object API {
        const val ACCOUNT = "3.0.0"
        const val ACTION_CARD = "8.0.0"
        const val CLIENT_FINANCE_OFFERS = "1.0.0"
        const val CLIENT_SEARCH = "2.3.0"
        const val DOCUMENT_FILTER = "2.2.0"
        const val DOCUMENT_RENDERING = "3.1.0"
        const val DOCUMENT_SEARCH = "5.4.0"

        /**
         * Defined as Schema.DOCUMENT, not a literal, so it is 7.6.0 now and changes whenever the
         * document schema version does.
         */
        const val DOCUMENT_SNIPPET = Schema.DOCUMENT
        const val EXPENSE_CATEGORIES = "2.0.0"
        const val EXPENSE_FILTER = "3.1.0"
        /**
         * Tied to Schema.EXPENSE in the same way, so it is 2.1.0 and moves with that schema.
         */
        const val EXPENSE_SEARCH = Schema.EXPENSE
        const val EXPERIMENT = "1.0.0"
        const val FEATURES = "5.0.0"
        const val GLOBAL_DOCUMENT_SEARCH = "1.1.0"
        const val GLOBAL_SEARCH = "1.5.0"
        const val HELP_CENTER = "2.0.0"
        const val HOME_TASKS = "10.0.0"
        const val I2G_CCP_TRANSACTIONS = "4.1.0"
        const val I2G_MONEY_CONTEXT = "1.7.0"
        const val NOTIFICATION = "4.0.0"
        const val PAYMENT_RECEIPTS = "2.0.0"
        const val PAYMENT_SETTINGS = "5.2.0"
        const val QUOTAS_BANNERS_CANVASES = "5.0.0"
        const val RECENT_DOCUMENTS = "1.2.0"
        const val REFER_A_FRIEND = "1.0.0"
        const val REPORTS = "5.1.0"
        /**
         * Separate from REPORTS and one minor version ahead of it; changing one leaves the other
         * as it is.
         */
        const val REPORTS_SALES_JOURNAL = "5.2.0"
        const val STATEMENT = "4.4.0"
        const val STATEMENT_RENDERING = "3.0.0"
        const val TIME_ENTRIES_SEARCH = "1.0.0"
        const val TRACKED_TIME_FILTER = "1.0.0"
        const val UNITED_APPOINTMENTS = "1.0.0"
        const val UNITED_DOCUMENT = "1.0.0"
        const val UNITED_SETTINGS = "2.0.0"
        const val UNITED_TRACKED_TIME = "1.0.0"
        const val UNOPENED_INVOICE_REMINDERS = "1.0.0"
    }
}
