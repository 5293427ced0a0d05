/*
 * Supplies the export menu click mapping.
 */
package com.evmemex.expenses

import android.view.MenuItem
import io.reactivex.functions.Function

/**
 * Each click maps to Unit and the menu item is ignored.
 */
internal val ExpensesList.Controller.exportClicksHandler
    get() = Function<MenuItem, Unit> {  }
