/*
 * Points a mutable reference at the given client by copying its local, server and revision ids,
 * setting the type to client and clearing the dirty flag.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.MutableReference
import com.evmemex.datastore.model.Reference

internal class ClientReferenceSetup(private val client: Client) : (MutableReference) -> Unit {
    override fun invoke(mutableReference: MutableReference)
    {
        mutableReference.referencedLocalId = client._id
        mutableReference.referencedServerId = client.serverId
        mutableReference.referencedRevisionId = client.revisionId
        mutableReference.type = Reference.Type.CLIENT
        mutableReference._isDirty =  false
    }
}
