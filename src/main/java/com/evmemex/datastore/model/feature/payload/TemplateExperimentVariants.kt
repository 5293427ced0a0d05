/*
 * Lists three template-experiment variants; unlike the sibling enums, these constants carry no
 * SerializedName mapping.
 */
package com.evmemex.datastore.model.feature.payload

enum class TemplateExperimentVariants{
    TEMPLATE_EXPERIMENTS,
    CONTROL,
    NOT_APPLICABLE
}
