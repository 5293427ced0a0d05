/*
 * Joins the TrackedTime view with the writable members of MutableTime.
 */
package com.evmemex.datastore.model

interface MutableTrackedTime : TrackedTime, MutableTime
