/*
 * Applies two flags to an options menu, enabling or disabling the statement item and showing or
 * hiding quick sale.
 */
package com.evmemex.client

import android.view.Menu
import com.evmemex.invoice2goplus.R

class CreateOptionsMenuUpdater(
    private val createStatementEnabled: Boolean,
    private val quicksaleEnabled: Boolean
) : Function1<Menu, Unit> {
    override fun invoke(menu: Menu) {
        menu.findItem(R.id.create_statement).apply {
            isEnabled = createStatementEnabled
        }
        // The ?. skips this step when the menu has no quick sale item.
        menu.findItem(R.id.create_quick_sale)?.apply {
            isVisible = quicksaleEnabled
        }
    }
}
