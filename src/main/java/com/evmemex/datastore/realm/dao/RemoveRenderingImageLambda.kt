/*
 * Clears either the logo or the additional image from the document preset rendering settings,
 * chosen by the target given at construction.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.MutableSettings

internal class RemoveRenderingImageLambda(
    private val target: DocumentPresetSettings.Rendering.Image.Target
) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        // Any other target value leaves the settings untouched.
        when (target) {
            DocumentPresetSettings.Rendering.Image.Target.LOGO -> {
                settings.content.documentPresetSettings.rendering.logo = null
            }
            DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE -> {
                settings.content.documentPresetSettings.rendering.additionalImage = null
            }
            else -> {
            }
        }
    }
}
