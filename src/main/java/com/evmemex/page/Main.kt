package com.evmemex.page

import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.Controller
import com.evmemex.controller.BaseController
import com.evmemex.jobs.R
import com.evmemex.rx.Bus

fun Controller.getMainController(): Main.Controller? {
    // Walks up the parents recursively and returns null when no ancestor is a Main.Controller.
    return parentController.let { it as? Main.Controller ?: it?.getMainController() }
}

fun BaseController<*>.enableToolbarBack(
        toolbar: Toolbar?,
        navigationIcon: Int = R.drawable.ic_arrow_back_black_24dp) {
    // The toolbar may be null; a navigation click posts BACK on the bus.
    toolbar?.setNavigationOnClickListener { Bus.Navigation.send(Bus.Navigation.Event.BACK) }
    baseActivity?.apply {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(navigationIcon)
    }
}

fun BaseController<*>.enableToolbarClose(
        toolbar: Toolbar?
) {
    // Reuses the back setup, so a close click also sends BACK.
    enableToolbarBack(toolbar, com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
}

fun BaseController<*>.disableToolbarBack() {
    baseActivity?.apply {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
}
