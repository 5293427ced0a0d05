/*
 * Toolbar navigation helpers for BaseController. Both public functions share one routine, which
 * makes the toolbar's navigation click send a BACK event on the navigation bus and shows the given
 * icon as the action bar's home-as-up indicator.
 */
package com.evmemex.controller

import androidx.annotation.DrawableRes
import com.evmemex.common.R
import com.evmemex.rx.Bus

object Extensions {
    fun BaseController<*>.enableBackNavigation(@DrawableRes navigationIcon: Int = R.drawable.ic_arrow_back_black_24dp) {
        enableToolbarNavigation(navigationIcon)
    }

    fun BaseController<*>.enableCloseNavigation(@DrawableRes navigationIcon: Int = R.drawable.ic_close_black_24dp) {
        enableToolbarNavigation(navigationIcon)
    }

    private fun BaseController<*>.enableToolbarNavigation(@DrawableRes navigationIcon: Int) {
        toolbar?.setNavigationOnClickListener { Bus.Navigation.send(Bus.Navigation.Event.BACK) }

        baseActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity?.supportActionBar?.setHomeAsUpIndicator(navigationIcon)
    }
}
