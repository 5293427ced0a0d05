/*
 * A second, separately named reference to RealmDocument's content property.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.realm.entity.RealmDocument

private val prepareForUiContentAgain = RealmDocument::content
