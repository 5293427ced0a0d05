/*
 * Sets up app logging from the build config: it plants a DebugTree for debug configs and a
 * CrashlyticsTree when requested. It also remembers whether Datadog is enabled, so later identify
 * calls are skipped when it is not, and it picks the file-log exporter implementation.
 */
package com.evmemex.logging

import android.app.Application
import com.evmemex.logging.datadog.DataDog
import timber.log.Timber

object LoggingModule {

  private var enableDatadog: Boolean = false

  data class AppConfig(
    private val envName: String,
    private val variantName: String,
    private val applicationId: String,
    val debug: Boolean
  ) {
    enum class Env {
      INT, QA, STAGING, PROD
    }

    enum class Variant {
      Debug, Staging, Release;

      override fun toString(): String = this.name.lowercase()

      companion object {
        // Matches case-insensitively against the lowercase names, so "RELEASE" gives Release, and
        // anything else gives Debug.
        fun parse(value: String) = values().find { it.toString().equals(value, ignoreCase = true) } ?: Debug
      }
    }

    /**
     * Matching is exact and case-sensitive, so an unknown name such as "prod" falls back to QA.
     */
    val env: Env = Env.values().find { it.name == envName } ?: Env.QA

    val variant: Variant = Variant.parse(variantName)
  }

  fun init(
    config: AppConfig,
    enableCrashlyticsReporting: Boolean,
    enableDatadog: Boolean,
    application: Application
  ) {
    if (config.debug) {
      Timber.plant(Timber.DebugTree())
    }
    if (enableCrashlyticsReporting) {
      Timber.plant(CrashlyticsTree())
    }
    this.enableDatadog = enableDatadog
    if (enableDatadog) {
      DataDog.configure(config, application)
    }
  }

  fun identify(accountId: String = "", userId: String = "") {
    if (enableDatadog) {
      DataDog.identify(accountId, userId)
    }
  }

  fun provideDebugLogExporter(fileLoggingEnabled: Boolean, application: Application): DebugLogExporter {
    return if (fileLoggingEnabled) {
      EnabledLogExporter(application)
    } else {
      DisabledLogExporter()
    }
  }
}
