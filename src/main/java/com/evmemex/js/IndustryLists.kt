package com.evmemex.js

import com.evmemex.datastore.model.IndustryList
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SubIndustryList

import io.reactivex.Single

/**
 * The industries the account can pick from, with the settings' current industry as chosen value.
 */
fun Settings.getIndustryList(): Single<IndustryList> = JS.Yakka.getIndustryList(this)

/**
 * The sub-industries of the settings' industry, with the settings' sub-industries as chosen values.
 */
fun Settings.getSubIndustryList(): Single<SubIndustryList> = JS.Yakka.getSubIndustryList(this)
