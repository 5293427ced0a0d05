/*
 * Pulls the AfterSave value out of a four-part state tuple, dropping the document, the
 * edit-document feature set and the settings that come with it.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.rx.Quad

object AfterSaveFromState : (Quad<AfterSave, Document, FeatureSet.EDIT_DOCUMENT, Settings>) -> AfterSave {
    override fun invoke(quad: Quad<AfterSave, Document, FeatureSet.EDIT_DOCUMENT, Settings>): AfterSave = quad.component1()
}
