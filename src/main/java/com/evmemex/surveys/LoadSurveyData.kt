/*
 * Loads the industry and sub-industry lists for the given settings and emits them together with
 * those settings as one triple, so later steps receive all three at once.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SubIndustryList
import com.evmemex.js.getIndustryList
import com.evmemex.js.getSubIndustryList
import com.evmemex.rx.toPair
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

internal object LoadSurveyData : Function<Settings, Observable<Triple<Settings, IndustryList, SubIndustryList>>> {
    /**
     * Single.zip waits for both lookups to succeed; if either one fails, the whole result fails
     * and the observable emits that error instead of a triple.
     */
    override fun apply(settings: Settings): Observable<Triple<Settings, IndustryList, SubIndustryList>> =
            Single.zip(
                    settings.getIndustryList(),
                    settings.getSubIndustryList(),
                    toPair())
                    .map(ZipToTriple(settings))
                    .toObservable()
}
