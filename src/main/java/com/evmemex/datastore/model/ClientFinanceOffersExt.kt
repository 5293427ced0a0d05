/*
 * Builds the body of a client financing email from a finance offers response, as plain text or as
 * HTML. The personal and business URLs from the response content are placed into localized strings
 * for text, or into anchor hrefs for HTML. Paragraphs are spaced with the body type's own
 * separator, so changing a separator changes the spacing of every block in that format.
 */
package com.evmemex.datastore.model

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.ClientFinanceOffersResponse

/**
 * The StringBuilder itself is returned as the CharSequence. Each StringInfo is appended through
 * its string form.
 */
fun ClientFinanceOffersResponse.emailBody(bodyType: EmailBodyType): CharSequence = StringBuilder().apply {
    content.apply {
        // Missing URLs become empty strings, so the loan text and hrefs never contain the word
        // null from string concatenation.
        val imageUrlPersonal = personalUrl.orEmpty()
        val imageUrlBusiness = businessUrl.orEmpty()
        when (bodyType) {
            // The text order is: message, personal loan line, business loan line, an underscore
            // rule, then the two footers. The URLs are arguments of the loan strings.
            EmailBodyType.TEXT -> {
                append(
                    StringInfo(
                        R.string.client_financing_bestegg_kabbage_email_message
                    )
                )
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(
                        StringInfo(
                            R.string.client_financing_bestegg_kabbage_personal_loan,
                            imageUrlPersonal
                        )
                    )
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(
                        StringInfo(
                            R.string.client_financing_bestegg_kabbage_business_loan,
                            imageUrlBusiness
                        )
                    )
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append("_______")
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(
                        StringInfo(
                            R.string.client_financing_bestegg_footer
                        )
                    )
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(
                        StringInfo(
                            R.string.client_financing_kabbage_footer
                        )
                    )
            }
            // The HTML body uses the same order and spacing as the text body. Links are wrapped in
            // anchors, and footers are wrapped in small grey font tags.
            EmailBodyType.HTML -> {
                val bestEggText= StringInfo(
                    R.string.client_financing_bestegg_kabbage_email_message
                ).toString()
                // The message resource is written with text separators. Swapping each one for the
                // HTML separator keeps its line breaks when rendered as HTML.
                val bestEggHtml= bestEggText.replace(EmailBodyType.TEXT.separator, EmailBodyType.HTML.separator)
                // These link labels come from separate html resources and take no URL argument,
                // because the URL goes into the href instead.
                val bestEggPersonalLink = StringInfo(
                    R.string.client_financing_bestegg_kabbage_personal_loan_html
                )
                val bestEggBusinessLink = StringInfo(
                    R.string.client_financing_bestegg_kabbage_business_loan_html
                )
                val bestEggFootNotes = StringInfo(
                    R.string.client_financing_bestegg_footer
                )
                val kabbageFootNotes = StringInfo(
                    R.string.client_financing_kabbage_footer
                )
                // There are four separators before the underscore rule and three after it, which
                // mirrors the text layout.
                append(bestEggHtml)
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append("<a href=\"" + imageUrlPersonal + "\">" + bestEggPersonalLink + "</a>")
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append("<a href=\"" + imageUrlBusiness + "\">" + bestEggBusinessLink + "</a>")
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append("_______")
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append("<font size=\"1\" color=\"grey\">" + bestEggFootNotes + "</font>")
                    .append(bodyType.separator)
                    .append(bodyType.separator)
                    .append("<font size=\"1\" color=\"grey\">" + kabbageFootNotes + "</font>")
            }
        }
    }
}
