/*
 * Reads no value of the Quint and yields the QrCode sync request, so each emission of the combined
 * stream becomes a QR code request.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.document.actions.DocumentActions.Presenter
import com.evmemex.rx.Quint

internal val QrCodeRequestFromQuint =
    { _: Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION> ->
        Presenter.DocumentSyncRequest.QrCode
    }
