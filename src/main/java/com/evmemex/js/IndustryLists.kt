package com.evmemex.js

import com.evmemex.datastore.model.Industry
import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SubIndustryList
import com.evmemex.payments.i2gmoney.ccp.industry.DefaultIndustryProvider

import io.reactivex.Single

/**
 * The industries of the industry code list (res/raw/industry_codes.json), with the name of the settings' current industry
 * as chosen value.
 */
fun Settings.getIndustryList(): Single<IndustryList> = Single.fromCallable {
    val industries = DefaultIndustryProvider().getAllAvaiableIndustries().map { Industry(it.code, it.name) }
    IndustryList(industries, industries.firstOrNull { it.key == content.companyInfo.industry }?.value.orEmpty())
}

/**
 * The industry code list holds no sub-industries: none are offered, and the settings' sub-industries stay chosen.
 */
fun Settings.getSubIndustryList(): Single<SubIndustryList> = Single.fromCallable {
    SubIndustryList.EMPTY.copy(chosenValue = content.companyInfo.subIndustries)
}
