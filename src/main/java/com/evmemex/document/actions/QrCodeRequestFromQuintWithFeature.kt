/*
 * Same as QrCodeRequestFromQuint: the feature value in its input is never read, and every Quint
 * maps to the QrCode request.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.document.actions.DocumentActions.Presenter
import com.evmemex.rx.Quint

internal val QrCodeRequestFromQuintWithFeature =
    { _: Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION> ->
        Presenter.DocumentSyncRequest.QrCode
    }
