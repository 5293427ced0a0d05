/*
 * Shows payment actions in a bottom sheet. It inflates the payment action menu and makes visible
 * each requested item id. It then hands the menu, a title and the locked ids to the delegated
 * bottom-sheet view model and returns that model's Observable<Int>.
 */
package com.evmemex.payments

import android.app.Activity
import android.view.Menu
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.SimpleBottomSheetMenuViewModel
import io.reactivex.Observable

class SimplePaymentOptionsDialogViewModel(private val activity: Activity) :
  PaymentOptionsDialogViewModel,
  BottomSheetMenuViewModel by SimpleBottomSheetMenuViewModel(activity) {

  override fun showAddPaymentOptionsDialog(options: List<Int>, lockedIds: Set<Int>)
      : Observable<Int> {
    val menu: Menu = createMenuInstance(R.menu.document_payment_action)
    for (id in options) {
      // Ids that are not in the menu are skipped by the safe call instead of throwing.
      menu.findItem(id)?.isVisible = true
    }
    return showBottomSheetMenu(menu, StringInfo(R.string.menu_item_payment), lockedIds)
  }
}
