/*
 * Finds the feature name for a RecyclerView row by way of its holder's Document and that
 * document's type.
 */
package com.evmemex.client

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.docType
import com.evmemex.uipattern.featureName
import com.evmemex.widget.SimpleViewHolder

object DocumentFeatureNameSelector : Function2<RecyclerView, RecyclerView.ViewHolder, Feature.Name<*>?> {
    override fun invoke(view: RecyclerView, viewHolder: RecyclerView.ViewHolder): Feature.Name<*>? {
        // Yields null when the holder is not a SimpleViewHolder, its item is null or not a
        // Document, or the type has no feature name.
        return (viewHolder as? SimpleViewHolder<*, *>)?.item?.let { it as? Document }?.docType?.featureName
    }
}
