/*
 * Builds a bottom-sheet menu listing a client's phone and mobile numbers with formatted titles,
 * shows it, and maps the tapped item to the chosen number through PhoneNumberSelector.
 */
package com.evmemex.home

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.StringInfo
import com.evmemex.formatPhoneNumber
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Quad
import io.reactivex.ObservableSource

internal class CallClientMenuMapper(
    private val viewModel: BottomSheetMenuViewModel
) : (Quad<*, *, *, *>) -> ObservableSource<*> {

    override fun invoke(quad: Quad<*, *, *, *>): ObservableSource<*> {
        // Expects the fourth element to be a pair holding the phone number first and the mobile
        // number second.
        val (phone, mobile) = (quad as Quad<*, *, *, Pair<String, String>>).component4()

        val menu = viewModel.createMenuInstance(R.menu.today_call_numbers)

        menu.findItem(R.id.phone_number)
            .title = StringInfo(
            R.string.today_card_action_client_phone, phone.formatPhoneNumber()
        )

        menu.findItem(R.id.mobile_number)
            .title = StringInfo(
            R.string.today_card_action_client_mobile, mobile.formatPhoneNumber()
        )

        // Item ids other than the two number entries map to an empty result.
        return viewModel.showBottomSheetMenu(menu)
            .map(PhoneNumberSelector(phone, mobile))
    }
}
