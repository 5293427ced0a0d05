/*
 * Delegates straight to the JS rendering object, passing the template types through and answering
 * render checks with whether the named template exists.
 */
package com.evmemex.settings.templateeditor.carousel

import com.evmemex.js.JS
import com.evmemex.js.TemplateType
import io.reactivex.Single

class TemplatesProviderImpl(
    private val rendering: JS.Rendering = JS.Rendering
): TemplatesProvider {
    override fun getTemplates(vararg templateType: TemplateType): Single<List<JS.Rendering.Template>> {
        return rendering.getTemplates(*templateType)
    }

    override fun canRenderTemplate(template: String): Single<Boolean> {
        return rendering.isTemplateExists(template)
    }
}
