/*
 * Combines a loaded pair of industry and sub-industry lists with the settings captured at
 * construction into one triple, ordered settings, industries, sub-industries, as LoadSurveyData
 * does with its zip result.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SubIndustryList
import io.reactivex.functions.Function

internal class ZipToTriple(private val settings: Settings) : Function<Pair<IndustryList, SubIndustryList>, Triple<Settings, IndustryList, SubIndustryList>> {
    override fun apply(pair: Pair<IndustryList, SubIndustryList>): Triple<Settings, IndustryList, SubIndustryList> {
        return Triple(settings, pair.first, pair.second)
    }
}
