@file:JvmName("TaxFormRequestKt")

package com.evmemex.payments.i2gmoney.network.request

import com.evmemex.App
import com.evmemex.getDocumentFolder

import java.io.File
import java.util.Locale

// Local PDF for this form, e.g. "1099-k_2021.pdf" in the document folder
fun TaxFormRequest.getFormFile(): File =
    App.INSTANCE.getDocumentFolder().let {
        // Locale.ROOT keeps the lowercasing the same on every device locale, avoiding casing rules
        // such as the Turkish dotless i.
        File(it, "${formType}_${year}.pdf".lowercase(Locale.ROOT))
    }
