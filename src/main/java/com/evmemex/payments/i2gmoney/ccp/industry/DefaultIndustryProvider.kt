/*
 * Loads the full list of industry codes from a raw JSON resource on first use and serves the same
 * cached list on every later call.
 */
package com.evmemex.payments.i2gmoney.ccp.industry

import com.evmemex.App
import com.evmemex.Serializer
import com.evmemex.di.getDI
import com.evmemex.jobs.R

class DefaultIndustryProvider(
    private val serializer: Serializer = getDI().instance()
) : IndustryProvider {
    /**
     * A read or parse error is thrown to the caller, and the lazy value tries again on its next
     * access.
     */
    private val allIndustries: List<IndustryCode> by lazy {
        val inputStream = App.INSTANCE.resources.openRawResource(R.raw.industry_codes)
        val json = inputStream.bufferedReader().use { it.readText() }

        serializer.deserialize<Array<IndustryCode>>(json, Array<IndustryCode>::class.java).toList()
    }

    override fun getAllAvaiableIndustries(): List<IndustryCode> {
        return allIndustries
    }

    private companion object
}
