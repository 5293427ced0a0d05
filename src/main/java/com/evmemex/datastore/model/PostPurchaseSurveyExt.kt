/*
 * Combines two streams into one Boolean stream: whether the survey feature allows writing (false
 * as the fallback argument), and the stored settings. combineLatest emits only after both sources
 * have given a value, then again whenever either one changes.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.takeResults
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * True while the survey feature is writable and the survey was neither completed nor dismissed.
 */
fun FeatureDao.shouldShowPostPurchaseSurvey(settingsDao: SettingsDao): Observable<Boolean> =
    Observable.combineLatest(
        isFeatureAllowed(Feature.Name.POST_PURCHASE_SURVEY, Feature.Toggle.WRITE, false).async().takeResults(),
        settingsDao.getSettings().async().takeResults(),
        BiFunction { allowed: Boolean, settings: Settings -> allowed && settings.content.postPurchaseInfo.state == null }
    )

/**
 * Plain-function form of the extension, given its own JVM name so Java callers can pass both DAOs
 * as arguments. It only delegates to the extension.
 */
@JvmName("shouldShowPostPurchaseSurveyFor")
fun shouldShowPostPurchaseSurvey(featureDao: FeatureDao, settingsDao: SettingsDao): Observable<Boolean> =
    featureDao.shouldShowPostPurchaseSurvey(settingsDao)
