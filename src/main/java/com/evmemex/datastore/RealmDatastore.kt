/*
 * Sets up Realm for the app and holds helpers shared by the datastore layer. init() binds Realm to
 * the application instance, sends Realm logging through a Timber-backed logger at INFO level and
 * then registers the Koin module. configureGson prepares a Gson builder for model entities, common
 * value types and a few model types. RealmLocker keeps collected Realm instances open while a lock
 * count is held and closes them when the last lock is released.
 */
package com.evmemex.datastore

import com.google.gson.GsonBuilder
import com.evmemex.App
import com.evmemex.DateTimeZoneLess
import com.evmemex.I2GCharSequenceTypeAdapter
import com.evmemex.I2GCurrencyTypeAdapter
import com.evmemex.I2GDateTypeAdapter
import com.evmemex.I2GDeepLinkTypeAdapter
import com.evmemex.I2GLocaleTypeAdapter
import com.evmemex.I2GTimeZoneTypeAdapter
import com.evmemex.datastore.model.CopyDocumentResult
import com.evmemex.datastore.model.ReportsEntity
import com.evmemex.datastore.realm.TimberRealmLogger
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.I2gDI
import io.realm.Realm
import io.realm.log.LogLevel
import io.realm.log.RealmLog
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object RealmDatastore {
    private const val SCHEMA_VERSION = 4L

    /**
     * Koin qualifiers that let several definitions of the same type be registered and resolved by
     * name.
     */
    val MEMORY_CONFIGURATION: StringQualifier = named("memory_configuration")
    val IMMUTABLE_CONFIGURATION: StringQualifier = named("immutable_configuration")
    val LOCAL_FEATURES_CONFIGURATION: StringQualifier = named("local_features_configuration")

    /**
     * Reference-counted holder: Realms passed to add() while locked stay open until the final
     * matching unlock(), and closeIfNotLocked() closes a Realm immediately only when no lock is
     * held.
     */
    class RealmLocker : Datastore.Locker {
        private var lockCount = 0
        private val realms: MutableList<Realm> = mutableListOf()

        override fun lock() {
            ++lockCount
        }

        override fun unlock() {
            --lockCount
            // An unlock() with no matching lock() takes the count below zero and throws.
            if (lockCount < 0) {
                throw UnsupportedOperationException("This unlock() call is not balanced with a lock() call")
            }

            // Example: lock(), lock(), unlock() leaves the count at 1 and keeps the collected
            // Realms open; the next unlock() reaches 0, closes all of them and empties the list.
            if (lockCount == 0) {
                realms.forEach { it.close() }
                realms.clear()
            }
        }

        fun add(realm: Realm) {
            // Realms passed in while the count is zero are not tracked, so the caller has to close
            // them itself.
            if (lockCount > 0) {
                realms.add(realm)
            }
        }

        fun closeIfNotLocked(realm: Realm) {
            if (lockCount == 0) {
                realm.close()
            }
        }
    }

    fun init() {
        // Realm is initialised with the application instance first, so it is ready before the DI
        // module below is registered.
        Realm.init(App.INSTANCE)

        // Clearing first removes any loggers already attached, so repeated init() calls do not
        // stack duplicate loggers.
        RealmLog.clear()
        RealmLog.add(TimberRealmLogger())
        RealmLog.setLevel(LogLevel.INFO)

        addDIModule()
    }

    fun addDIModule(forTest: Boolean = false) {
        // The module body comes from RealmDatastoreAddDIModuleLambda, which receives forTest;
        // init() always calls this with the default false.
        I2gDI.addModule(moduleDeclaration = RealmDatastoreAddDIModuleLambda(forTest))
    }

    fun configureGson(
        builder: GsonBuilder,
        includeLocalIds: Boolean
    ): GsonBuilder {
        // includeLocalIds is handed to the entity factory, and the instance provider is registered
        // on it before the factory is added to the builder.
        val factory = ModelEntityGsonTypeAdapterFactory(includeLocalIds)
        factory.registerInstanceProvider(DaoModelInstanceProvider())
        builder.registerTypeAdapterFactory(factory)

        // Common value types
        builder.registerTypeAdapter(Date::class.java, I2GDateTypeAdapter.TimeZone())
        builder.registerTypeAdapter(DateTimeZoneLess::class.java, I2GDateTypeAdapter.TimeZoneLess())
        builder.registerTypeAdapter(Currency::class.java, I2GCurrencyTypeAdapter())
        builder.registerTypeAdapter(Locale::class.java, I2GLocaleTypeAdapter())
        builder.registerTypeAdapter(TimeZone::class.java, I2GTimeZoneTypeAdapter())
        builder.registerTypeAdapter(CharSequence::class.java, I2GCharSequenceTypeAdapter())
        builder.registerTypeAdapter(DeepLink::class.java, I2GDeepLinkTypeAdapter())

        // Model types
        builder.registerTypeAdapter(ReportsEntity.ReportsContent::class.java, ReportsContentConverter())
        builder.registerTypeAdapter(ReportsEntity.ReportsDateRangeFilter::class.java, ReportsDateRangeFilterConverter())
        builder.registerTypeAdapter(CopyDocumentResult::class.java, CopyDocumentResultTypeAdapter())

        // Returns the builder that was passed in, now carrying the registered adapters, so calls
        // can be chained.
        return builder
    }
}
