/*
 * Records which invoice identifiers have finished their QR-code first run, stored as Realm
 * entities. Query and storage helpers such as createQuery, put and realmHelper come from the
 * injected RealmDaoUtils by delegation, and each operation is wrapped in a RealmDaoCall.
 * addInvoice calls isFirstRunCompleted before it writes.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutableQrCodeFirstRunCompleted
import com.evmemex.datastore.model.QrCodeFirstRunCompleted
import com.evmemex.datastore.model.QrCodeFirstRunCompletedDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted
import com.evmemex.datastore.realm.equalTo

class RealmQrCodeFirstRunCompletedDao (
    private val realmDaoUtils: RealmDaoUtils<QrCodeFirstRunCompleted, MutableQrCodeFirstRunCompleted, RealmQrCodeFirstRunCompleted>)
    :   RealmDaoUtils<QrCodeFirstRunCompleted, MutableQrCodeFirstRunCompleted, RealmQrCodeFirstRunCompleted> by realmDaoUtils,
        QrCodeFirstRunCompletedDao
{
    override fun isFirstRunCompleted(id: String): QueryDaoCall<Boolean> {
        return RealmDaoCall.forTransactionWithResult(this.realmHelper) {
            val result = createQuery()
                    .equalTo(RealmQrCodeFirstRunCompleted::invoiceIdentifier, value = id)
                    .findAll()
            // True when one or more records match the identifier, so duplicates still answer true.
            !result.isEmpty()
        }
    }

    override fun addInvoice(id: String): TransactionDaoCall {
        return RealmDaoCall
            .forTransaction(realmHelper, {
                // The check runs synchronously inside the outer transaction, and only unknown
                // identifiers are stored; a null result throws here.
                if(!isFirstRunCompleted(id).sync().result!!) {
                    val addInvoice = QrCodeFirstRunCompleted.newInstance {
                        this.invoiceIdentifier = id
                    }
                    put(addInvoice).sync()
                }
            })
    }

    // The label stays visible until any invoice has been recorded
    override fun showNewLabel(): QueryDaoCall<Boolean> {
        return RealmDaoCall.forTransactionWithResult(this.realmHelper) {
            // Counts every stored record regardless of identifier, so one recorded invoice hides
            // the label for all.
            createQuery()
                .count() == 0L
        }
    }
}
