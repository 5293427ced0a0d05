/*
 * Sets or updates the additional image in the document preset rendering settings. The current
 * image is reused, or a new one is created. Its file is then replaced by a lookup through the
 * dao's file dao when fileId is given, or filled by cloning the given file otherwise. The rect
 * sets its size, and the image is written back last.
 */
package com.evmemex.datastore.realm.dao

import android.graphics.Rect
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.model.MutableSettings

internal class SetAdditionalImageLambda(
    private val fileId: String?,
    private val file: File?,
    private val rect: Rect?,
    private val dao: RealmSettingsDao
) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        val additionalImage = settings.content.documentPresetSettings.rendering.additionalImage
            ?: DocumentPresetSettings.Rendering.AdditionalImage.newInstance()
                as MutableDocumentPresetSettings.MutableRendering.MutableAdditionalImage

        // fileId wins when both are given. With neither, the image's file is left as it was.
        when {
            fileId != null -> {
                additionalImage.file = dao.fileDao.get(fileId).sync().result
                    ?: throw RuntimeException("File not found: $fileId")
            }

            // Copy the given file's data into the image's existing file
            file != null -> {
                file.classInfo.clone(file, additionalImage.file, false)
            }
        }

        if (rect != null) {
            additionalImage.width = rect.width()
            additionalImage.height = rect.height()
        }
        settings.content.documentPresetSettings.rendering.additionalImage = additionalImage
    }
}
