/*
 * MaterialDrawer profile item that only swaps in an icon-less layout resource.
 */
package com.evmemex.rebar.model

import com.evmemex.invoice2goplus.R
import com.mikepenz.materialdrawer.model.ProfileDrawerItem

class ProfileDrawerItemIconLess: ProfileDrawerItem() {
    override fun getLayoutRes(): Int {
        return R.layout.drawer_profile_drawer_item_iconless
    }
}
