package com.evmemex.payments.i2gmoney.network.request

import com.evmemex.App
import java.io.File

/**
 * Where a downloaded tax form is kept: one PDF per form type and year in the app's cache
 * directory, e.g. 1099-K_2021.pdf.
 */
val TaxFormRequest.formFile: File
    get() = File(App.INSTANCE.cacheDir, "${formType}_$year.pdf")
