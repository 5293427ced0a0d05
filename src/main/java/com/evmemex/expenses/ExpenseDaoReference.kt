/*
 * Subclasses Kodein's TypeReference so that its type carries the ExpenseDao type.
 */
package com.evmemex.expenses

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ExpenseDao

class ExpenseDaoReference : TypeReference<ExpenseDao>()
