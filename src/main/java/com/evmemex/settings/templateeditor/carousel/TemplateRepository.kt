/*
 * Reads and writes the template choice for document rendering. It lists templates from the
 * provider, checks whether a named template can render, saves the chosen style into settings, and
 * maps the stored style. Experiment state comes from the template-experiments feature granting
 * write access with an isExperiment4 payload. It is fetched again on each call that needs it.
 */
package com.evmemex.settings.templateeditor.carousel

import com.evmemex.coroutines.await
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.isExperiment4
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.di.getDI
import com.evmemex.js.JS
import com.evmemex.js.TemplateType
import io.reactivex.Observable

class TemplateRepository(
    private val featureDao: FeatureDao = getDI().instance(),
    private val settingsDao: SettingsDao = getDI().instance(),
    private val rendering: TemplatesProvider = getDI().instance()
) {
    fun canRenderTemplate(template: String?): Observable<Boolean> {
        // A missing name never reaches the provider; the result is simply false.
        if(template == null) {
            return Observable.just(false)
        }
        return rendering.canRenderTemplate(template).toObservable()
    }
    suspend fun getTemplates(): List<JS.Rendering.Template> =
        if (isExperimentEnabled() == true) {
            rendering.getTemplates(TemplateType.ImpactExperiment, TemplateType.Prime).await()
        } else {
            rendering.getTemplates(TemplateType.Default).await()
        }

    suspend fun updateSelection(templateName: String) {
        settingsDao.mutate {
            content.documentPresetSettings.rendering.template.styleV2 = templateName
        }.await()
    }

    /*
     * Returns the stored template style;
     * `impact` becomes `impact_experiment` when the experiment is enabled
     */
    suspend fun getRenderingStyle(): String? {
        val name = settingsDao.getSettings().await()
            .content.documentPresetSettings.rendering.template.styleV2

        return if ((name == "impact") && (isExperimentEnabled() == true)) {
            "impact_experiment"
        } else {
            name
        }
    }

    suspend fun isExperimentEnabled(): Boolean? =
        featureDao.getFeatureWithPayload(Feature.Name.TemplateExperiments).await()
            ?.hasWriteAccessWithPayload { payload: String -> payload.isExperiment4() }

    private companion object
}
