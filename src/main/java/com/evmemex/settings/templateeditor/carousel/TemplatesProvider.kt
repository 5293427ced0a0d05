/*
 * Abstracts listing templates by type and checking them, returning single-value Rx results.
 */
package com.evmemex.settings.templateeditor.carousel

import com.evmemex.js.JS
import com.evmemex.js.TemplateType
import io.reactivex.Single

interface TemplatesProvider {
    fun getTemplates(vararg templateType: TemplateType): Single<List<JS.Rendering.Template>>
    fun canRenderTemplate(template: String): Single<Boolean>
}
