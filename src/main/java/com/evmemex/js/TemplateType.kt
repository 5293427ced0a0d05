/*
 * Pairs each template kind with the string code held in value.
 */
package com.evmemex.js

enum class TemplateType(val value: String) {
    Default(value = "default"),
    ImpactExperiment(value = "experiment"),
    Prime(value = "new-experiment")
}
