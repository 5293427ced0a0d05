/*
 * Writable view of a feature adoption that makes the last-seen timestamp and state var.
 */
package com.evmemex.datastore.model

interface MutableFeatureAdoption : FeatureAdoption, MutableServerEntity {

    override var lastSeenTimeStamp: Long

    override var state: FeatureAdoption.State

}
