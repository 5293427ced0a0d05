/*
 * Sets the action of MarkFeatureAdoptionJob to ACTION_DISMISS, so callers give only the local id.
 */
package com.evmemex.job

class MarkFeatureAdoptionDismissedJob(localId: String) : MarkFeatureAdoptionJob(localId, MarkFeatureAdoptionJob.ACTION_DISMISS)
