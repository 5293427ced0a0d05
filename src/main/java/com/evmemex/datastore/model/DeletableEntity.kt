/*
 * Marks entities that carry a three-state deletion status, which separates restorable deletion
 * from final deletion.
 */
package com.evmemex.datastore.model

interface DeletableEntity : Entity {

    enum class DeleteStatus {
        NOT_DELETED,
        DELETED_CAN_BE_RESTORED,
        DELETED,
    }

    val deleteStatus: DeleteStatus

}
