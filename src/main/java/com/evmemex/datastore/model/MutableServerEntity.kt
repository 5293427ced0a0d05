/*
 * Adds writable server and revision identifiers, both nullable, to any mutable entity.
 */
package com.evmemex.datastore.model

interface MutableServerEntity : MutableEntity
{
    var serverId: String?
    var revisionId: String?
}
