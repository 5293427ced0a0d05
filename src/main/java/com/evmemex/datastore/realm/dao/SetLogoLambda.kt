/*
 * Sets or updates the logo in the document preset rendering settings. It reuses the current logo
 * or creates one, chooses its file and placement, and then writes it back.
 */
package com.evmemex.datastore.realm.dao

import android.graphics.Rect
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.model.MutableSettings

internal class SetLogoLambda(
    private val fileId: String?,
    private val file: File?,
    private val rect: Rect?,
    private val dao: RealmSettingsDao
) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        val logo = settings.content.documentPresetSettings.rendering.logo
            ?: DocumentPresetSettings.Rendering.Logo.newInstance()
                as MutableDocumentPresetSettings.MutableRendering.MutableLogo

        when {
            fileId != null -> {
                // The lookup runs synchronously, and a missing result throws before the logo is
                // written back.
                logo.file = dao.fileDao.get(fileId).sync().result
                    ?: throw RuntimeException("File not found: $fileId")
            }

            // Copy the given file's data into the logo's existing file
            file != null -> {
                file.classInfo.clone(file, logo.file, false)
            }
        }

        // The rect gives both position and size. For example, left 10, top 20, right 110, bottom
        // 70 yields x 10, y 20, width 100, height 50.
        if (rect != null) {
            logo.x = rect.left
            logo.y = rect.top
            logo.width = rect.width()
            logo.height = rect.height()
        }
        settings.content.documentPresetSettings.rendering.logo = logo
    }
}
