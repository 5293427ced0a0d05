/*
 * Snoozes a feature adoption by fixing the parent job's action to ACTION_SNOOZE.
 */
package com.evmemex.job

class MarkFeatureAdoptionSnoozedJob(localId: String) : MarkFeatureAdoptionJob(
    localId,
    ACTION_SNOOZE
)
