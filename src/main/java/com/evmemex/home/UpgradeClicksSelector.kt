/*
 * Turns a home adapter item into the click stream of its empty-state upgrade view.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemHomeExperimentEmptyDocumentBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

object UpgradeClicksSelector : (AdapterItem<HomeItem, out ViewDataBinding>) -> Observable<Unit> {
    override fun invoke(adapterItem: AdapterItem<HomeItem, out ViewDataBinding>): Observable<Unit> {
        // Any binding other than the experiment empty-document layout throws ClassCastException,
        // so only such items may reach this.
        return (adapterItem.dataBinding as ListItemHomeExperimentEmptyDocumentBinding).emptyStateUpgrade.clicks()
    }
}
