/*
 * Lists the articles shown in the invoice empty-state carousel. Each entry bundles an image
 * drawable, a read-time string, a title string and a link-label string with the address the
 * article opens. Images come from the jobs module's resources, while strings come from the
 * invoice2goplus module's.
 */
package com.evmemex.document.emptystate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evmemex.jobs.R

/**
 * The resource annotations let lint flag an argument of the wrong resource kind.
 */
enum class CarouselInvoiceArticleData(
    @DrawableRes val imageResId: Int,
    @StringRes val readTimeResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val linkResId: Int,
    val link: String
) {
    /**
     * All three entries use the same link-label string. Their declaration order fixes their
     * ordinal and the order values() returns.
     */
    CREATE_INVOICE(
        R.drawable.ic_invoice_empty_state_article_create,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_read_time_ten_min,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_title_1,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_goto_article,
        "https://articles.example/learn/create/#l4hrkigrpd-"
    ),
    /**
     * Shares its read-time string with DEFINE_INVOICE_PAYMENT.
     */
    DESIGN_INVOICE(

        R.drawable.ic_invoice_empty_state_article_design,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_read_time_nine_min,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_title_2,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_goto_article,
        "https://articles.example/learn/design/#l4hrkigrpd-"
    ),
    DEFINE_INVOICE_PAYMENT(
        R.drawable.ic_invoice_empty_state_article_define_payment,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_read_time_nine_min,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_title_3,
        com.evmemex.invoice2goplus.R.string.invoice_list_empty_state_article_goto_article,
        "https://articles.example/learn/payment-terms/#l4hrkigrpd-"
    )
}
