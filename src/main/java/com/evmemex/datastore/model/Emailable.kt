/*
 * A marker with no members that tags emailable types and makes them Serializable.
 */
package com.evmemex.datastore.model

import java.io.Serializable

interface Emailable : Serializable
