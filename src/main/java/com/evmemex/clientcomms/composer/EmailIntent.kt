/*
 * Builds an ACTION_SENDTO intent for composing an email through a chainable builder: each setter
 * records a value and returns the same instance, and build() copies the collected values into
 * intent extras. Recipients are kept in sets, so an address added twice appears once.
 */
package com.evmemex.clientcomms.composer

import android.content.Intent
import android.net.Uri

class EmailIntent {
    private val to = mutableSetOf<String>()
    private val cc = mutableSetOf<String>()
    private val bcc = mutableSetOf<String>()
    private var subject: String = ""
    private var body: Body = Body()

    fun to(to: String): EmailIntent {
        this.to.add(to)
        return this
    }

    fun cc(cc: String): EmailIntent {
        this.cc.add(cc)
        return this
    }

    fun bcc(bcc: String): EmailIntent {
        this.bcc.add(bcc)
        return this
    }

    fun subject(subject: String): EmailIntent {
        this.subject = subject
        return this
    }

    fun body(body: Body): EmailIntent {
        this.body = body
        return this
    }

    fun build(): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        // A mailto: URI with no address limits handlers to email apps, and the recipients travel
        // in the extras instead.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, to.toTypedArray())
        intent.putExtra(Intent.EXTRA_CC, cc.toTypedArray())
        intent.putExtra(Intent.EXTRA_BCC, bcc.toTypedArray())
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body.text)
        intent.putExtra(Intent.EXTRA_HTML_TEXT, body.html)
        return intent
    }

    /**
     * Plain and HTML versions of the message; both default to empty and both are always put into
     * the intent.
     */
    data class Body(
        val text: CharSequence = "",
        val html: CharSequence = ""
    )

    companion object {
        fun createEmail(
            to: String,
            cc: String,
            bcc: String,
            subject: String,
            body: Body
        ): EmailIntent = EmailIntent()
            .to(to)
            .cc(cc)
            .bcc(bcc)
            .subject(subject)
            .body(body)
    }
}
