/*
 * Shows the attach menu item with the given title, and hides it when the title is blank.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.jobs.R

class UpdateAttachCountHandler(
        private val controller: JobPhotoUploads.Controller
) : (String) -> Unit {
    override fun invoke(title: String) {
        controller.menuHelper.setVisible(R.id.menu_attach, title.isNotBlank())
        controller.menuHelper.setTitle(R.id.menu_attach, title)
    }
}
