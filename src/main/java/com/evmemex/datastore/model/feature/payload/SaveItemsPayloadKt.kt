/*
 * V1 saving needs both write access and the exact, case-sensitive variant string. hasWriteAccess
 * is checked first and short-circuits, and a null feature, payload or variant yields false.
 */
package com.evmemex.datastore.model.feature.payload

import com.evmemex.datastore.model.FeatureWithPayload
import com.evmemex.datastore.model.hasWriteAccess

fun FeatureWithPayload<SaveItemsPayload>?.isV1Enabled(): Boolean =
    hasWriteAccess && this?.payload.isV1Enabled()

fun SaveItemsPayload?.isV1Enabled(): Boolean = this?.variant == "global_item_save_V1"
