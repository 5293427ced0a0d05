/*
 * Entity that holds expense category names as a Set, so a category cannot appear twice. It is
 * created through the class-keyed entity creator.
 */
package com.evmemex.datastore.model

interface CategoryExpense : Entity {
    val categories: Set<String>

    companion object : EntityCreator<CategoryExpense, MutableCategoryExpense>
    by EntityClassInfoEntityCreator(CategoryExpense::class)
}
