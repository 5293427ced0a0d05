/*
 * Fills a time's billing client reference, either from a stored client's reference or from a fresh
 * reference that has only its type set to CLIENT.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.classInfo

internal class AssignBillingClientReference<E, ME>(
        private val clientId: String?,
        private val dao: RealmGenericTimeDao<E, ME>
) : (MutableTime) -> Unit where E : Time, ME : MutableTime {

    override fun invoke(time: MutableTime) {
        // With a clientId, the reference is fetched synchronously and asserted non-null, so a
        // missing result throws; a null clientId falls back to a new CLIENT reference.
        val newReference = clientId
                ?.let { dao.clientDao.getReferenceFor(it).sync().result!! }
                        ?: Reference.newInstance(BillingClientReferenceInit)
        newReference.classInfo.clone(newReference, time.content.billingClient.reference, false)
    }
}
