package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.payments.i2gmoney.ccp.industry.IndustryCodeNeededHelper
import com.evmemex.rx.Quint
import io.reactivex.Observable

/**
 * The action presenters call the helper's stream extension with the stream as first argument;
 * this passes it on as the receiver.
 */
internal fun <T> IndustryCodeNeededHelper.userActionNeedsIndustry(
    clicks: Observable<Quint<T, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>>,
    positiveIndustryCheck: Boolean
): Observable<Quint<T, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>> =
    clicks.userActionNeedsIndustry(positiveIndustryCheck)
