/*
 * Writable category expense whose only redeclared property is its set of category names, which
 * cannot hold duplicates.
 */
package com.evmemex.datastore.model

interface MutableCategoryExpense : CategoryExpense, MutableEntity {
    override var categories: Set<String>
}
