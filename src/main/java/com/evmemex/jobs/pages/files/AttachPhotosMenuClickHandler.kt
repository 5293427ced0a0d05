package com.evmemex.jobs.pages.files

import android.view.MenuItem

/**
 * Empty; visibility and title of the attach item are set by UpdateAttachCountHandler.
 */
internal val AttachPhotosMenuClickHandler: (item: MenuItem) -> Unit = {
    // Menu clicks are ignored here
}
