/*
 * Removes the deposit from the given document and then re-emits the toggle pair captured at
 * construction. The dialog answer passed in is not used. The removal goes through async with the
 * main-thread scheduler, and toggleData is emitted only once the removal completes.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.rx.onCompleteEmit

import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.Pair

internal class RemoveDepositAndEmit(private val documentDao: EphemeralGenericDocumentDao<out Document, MutableDocument>,
                                      private val documentId: String,
                                      private val toggleData: Pair<Boolean, PaymentToggleEmission>) : (Boolean) -> ObservableSource<out Pair<Boolean, PaymentToggleEmission>> {
    override fun invoke(confirmed: Boolean) = documentDao
            .removeDeposit(documentId)
            .async(AndroidSchedulers.mainThread())
            .onCompleteEmit(toggleData)
}
