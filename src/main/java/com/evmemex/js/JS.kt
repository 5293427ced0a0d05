/*
 * Runs two JavaScript libraries inside an embedded Duktape engine and exposes them to the app as
 * typed Kotlin calls. Each object of the sealed class JS gets its own engine thread, named after
 * the object, and binds a Timber-backed console when it is built. It then loads its script asset
 * in initialize() and reaches a script global through a JSVariableDelegate-backed interface. Yakka
 * does document, tax, deposit and history calculations, and Rendering reads template, image,
 * locale and currency metadata. Most calls serialize their inputs, call the script inside
 * Single.fromCallable and deserialize the text it returns. The top-level extensions add blocking
 * and DAO-based entry points on top of these objects.
 */
package com.evmemex.js

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evmemex.App
import com.evmemex.AppLayer
import com.evmemex.Locales
import com.evmemex.Serializer
import com.evmemex.Session
import com.evmemex.auth.userName
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.model.CopyDocumentResult
import com.evmemex.datastore.model.CreditMemoDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.EvaluateTaskListResult
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutableInvoice
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.model.PurchaseOrderDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.Tax
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.filterFirst
import com.evmemex.rx.toPair
import com.evmemex.toLanguageTagCompat
import com.evmemex.utils.applySelective
import com.evmemex.utils.executeWithNanoTime
import com.evmemex.utils.nanoTimeToMsString
import com.squareup.duktape.Duktape

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.InputStream
import java.util.Currency
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

/**
 * The JS-wrapper classes inside contain names which are mapped to the corresponding JS variable / function names.
 */
sealed class JS(name: String) {

    /**
     * Created lazily, so no engine thread exists until the first set, get or loadLibrary call.
     * Every task of this object goes through this one thread object, named after the object.
     */
    private val duktapeThread by lazy { createDuktapeThread(name) }

    private fun initLoggingBindings() {
        set("console", Logger::class.java, logger)
    }

    /**
     * Wraps the name in JSVariableName and posts a SetVariableAction to the engine thread. The
     * returned Single comes from the thread's post, so any failure reaches the caller through it.
     */
    fun <T : Any> set(jsVariableName: String, type: Class<T>, instance: T): Single<Unit> {
        return duktapeThread.post(SetTask(JSVariableName(jsVariableName), type, instance))
    }

    /**
     * Reads the global back as the given Java type through a GetTask posted to the same thread.
     * The read therefore follows any earlier posted set or load calls in the thread's order.
     */
    fun <T> get(jsVariableName: String, type: Class<T>): Single<T> {
        return duktapeThread.post(GetTask(JSVariableName(jsVariableName), type))
    }

    /**
     * The stream is handed to the posted LoadLibraryAction, which reads the script from it. This
     * method neither reads nor closes the stream itself.
     */
    fun loadLibrary(stream: InputStream): Single<Unit> {
        return duktapeThread.post(LoadLibraryTask(stream))
    }

    /**
     * Holds the delegates registered through registerDelegateHook. The init block initializes them
     * and then empties the list, so each registered delegate is initialized at most once by that
     * block.
     */
    private val delegates = mutableListOf<JSVariableDelegate<*>>()

    fun registerDelegateHook(jsVariableDelegate: JSVariableDelegate<*>) {
        delegates += jsVariableDelegate
    }

    abstract fun initialize()

    private interface Logger {
        @Keep
        fun error(message: String)

        @Keep
        fun warn(message: String)

        @Keep
        fun info(message: String)

        @Keep
        fun log(message: String)
    }

    /**
     * Sends each console level to Timber under a fixed tag. log goes to debug, info to info, warn
     * to warn and error to error.
     */
    private class TimberLogger(private val tagName: String) : Logger {
        override fun error(message: String) = Timber.tag(tagName).e(message)
        override fun warn(message: String) = Timber.tag(tagName).w(message)
        override fun info(message: String) = Timber.tag(tagName).i(message)
        override fun log(message: String) = Timber.tag(tagName).d(message)
    }

    /**
     * Tagged with the object's name, so script console output shows up as "Yakka" or "Rendering".
     */
    private val logger by lazy { TimberLogger(name) }

    /**
     * Runs in a fixed order: bind console first, then let the subclass load its library, then
     * initialize the delegates registered so far. Binding console first means script code that
     * logs during load already finds the object.
     */
    init {
        initLoggingBindings()

        initialize()

        // After this loop the list is cleared. A delegate registered later is not initialized by
        // this block.
        delegates.forEach(JSVariableDelegate<*>::initialize)
        delegates.clear()
    }

    /**
     * Implements Yabacus by handing JSON to the i2gYakka script global. Input is serialized when
     * the method is called, except in evaluateSettingsForTaskList. The script call and the
     * deserialization run only when the returned Single is subscribed.
     */
    object Yakka : JS("Yakka"), Yabacus {

        /**
         * The Kotlin view of the script global i2gYakka. Documents, taxes and options travel as
         * JSON strings, and amounts travel as Double because script numbers are doubles.
         */
        private interface I2GYakka {
            fun updateTaxRatesJson(documentJson: String, taxId: String, newRatesJson: String): String
            fun getValidAccumulationsFromJson(taxesListJson: String, sourceTaxServerId: String): String
            fun checkTaxAccumulationsJson(taxes: String, probingTax: String): String
            fun markDocumentSnippetsAsPaidJson(documentsJson: String): String
            fun markEstimateAsDoneJson(estimateJson: String, status: String): String
            fun percentageWithRounding(value: Double, percent: Double): Double
            fun addWithRounding(a: Double, b: Double): Double
            fun checkTaxConflictsJson(accountTaxes: String, docToCopy: String): String
            fun copyDocumentJson(docTemplate: String, docToCopy: String, options: String): String
            fun updateDocumentStatesJson(documentJson: String): String
            fun getSampleDocumentJson(settingsContentJson: String): String
            fun getOnboardingInvoiceJson(
                locale: String?,
                businessName: String?,
                email: String?,
                industry: String?
            ): String

            fun generateDocumentHistoryJson(documentsJson: String, tzOffsetMs: String): String
            fun evaluateSettingsForTaskListJson(
                previousSettings: String,
                currentSettings: String
            ): String

            fun calculateDepositAmountAndPercentageJson(
                depositJson: String,
                totalPayable: Double
            ): String

            fun addManualTransactionJson(documentJson: String, transactionJson: String): String
        }

        /**
         * Injected lazily for the AppLayer.WITH_LOCAL_IDS layer. Every Yakka method uses it to
         * turn objects into the JSON the script takes, and to read the results back.
         */
        private val serializer: Serializer by LazyInjector.instance(AppLayer.WITH_LOCAL_IDS)

        /**
         * Resolved through JSVariableDelegate, which this object registers with itself as owner,
         * as the global "i2gYakka" typed as I2GYakka.
         */
        private val i2gYakka: I2GYakka by JSVariableDelegate(this, "i2gYakka", I2GYakka::class.java)

        override fun initialize() {

            // The asset's stream goes to loadLibrary. The asset is expected to define the i2gYakka
            // global that the delegate above looks up.
            loadLibrary(App.INSTANCE.assets.open("i2g-yakka.js"))
        }

        /**
         * Returns the server ids of the taxes that may accumulate with the tax whose server id is
         * given. It logs how long serialization, the script call and deserialization each take,
         * plus their sum.
         */
        override fun getValidAccumulation(
            taxes: List<Tax>,
            sourceTaxServerId: String
        ): Single<List<String>> {

          // executeWithNanoTime returns the block's result paired with its elapsed nanoseconds.
          // This first step runs at once on the caller's thread, before any subscription.
          val (taxesJson, time) = executeWithNanoTime {
            serializer.serialize(from = taxes)
          }

          Timber.d("Serialization time: ${time.nanoTimeToMsString}")

          return Single.fromCallable {

            val (taxIdsJson, timeExecute) = executeWithNanoTime {
              i2gYakka.getValidAccumulationsFromJson(taxesJson, sourceTaxServerId)
            }

            Timber.d("Execution time: ${timeExecute.nanoTimeToMsString}")

            val (taxIds, timeDeSerialize) = executeWithNanoTime {
              serializer.deserialize<List<String>>(
                from = taxIdsJson,
                withType = object : TypeToken<List<String>>() {}.type
              )
            }

            Timber.d("Deserialization time: ${timeDeSerialize.nanoTimeToMsString}")

            // All three durations are nanosecond counts. For example, 2,000,000 + 5,000,000 +
            // 1,000,000 adds up to 8,000,000 ns, which is then logged in milliseconds.
            val totalTime = time + timeExecute + timeDeSerialize

            Timber.d("Valid taxes calculated for tax server id: $sourceTaxServerId - total time: ${totalTime.nanoTimeToMsString}")

            taxIds
          }
        }

        /**
         * Asks the script whether probingTax can join the given tax list. probingTax may be null
         * and is serialized as it is.
         */
        override fun checkTaxAccumulations(
            taxes: List<Tax>,
            probingTax: Tax?
        ): Single<Boolean> {

            val (taxesJson, time1) = executeWithNanoTime {
                serializer.serialize(from = taxes)
            }
            Timber.d("Serialization time (taxes list): ${time1.nanoTimeToMsString}")
            Timber.d(taxesJson)

            val (probingTaxJson, time2) = executeWithNanoTime {
                serializer.serialize(from = probingTax)
            }
            Timber.d("Serialization time (probingTax): ${time2.nanoTimeToMsString}")
            Timber.d(probingTaxJson)

            return Single.fromCallable {

                val (isCompatibleJson, time3) =
                    executeWithNanoTime { i2gYakka.checkTaxAccumulationsJson(taxesJson, probingTaxJson) }

                Timber.d("Execution time: ${time3.nanoTimeToMsString}")
                Timber.d("Result: $isCompatibleJson")

                // The raw script text is compared with "true". Any other text, such as "false",
                // "True" or an empty string, gives false.
                isCompatibleJson == true.toString()
            }
        }

        /**
         * Both Long amounts become Double for the script, and the result is cut back with toLong.
         * If the script returns 425.0 the result is 425. toLong truncates toward zero, so 425.9
         * would also become 425.
         */
        override fun addWithRounding(a: Long, b: Long): Single<Long> {

            return Single.fromCallable {

                i2gYakka.addWithRounding(a.toDouble(), b.toDouble()).toLong()
            }
        }

        /**
         * Same conversion as addWithRounding. For value 1000 and percent 7.5, a script result of
         * 75.0 becomes 75.
         */
        override fun percentageWithRounding(value: Long, percent: Double): Single<Long> {

            return Single.fromCallable {

                i2gYakka.percentageWithRounding(value.toDouble(), percent).toLong()
            }
        }

        /**
         * Returns a new document of the same kind, with new rates for taxId. The input document is
         * not changed here.
         */
        override fun <E: Document> updateTaxRates(
            document: E,
            taxId: String,
            rates: DoubleArray,
        ): Single<E> {

            val (documentJson, time1) = executeWithNanoTime {
                serializer.serialize(from = document)
            }
            Timber.d("Serialization time (document): ${time1.nanoTimeToMsString}")

            val (ratesJson, time2) = executeWithNanoTime {
                serializer.serialize(from = rates)
            }
            Timber.d("Serialization time (rates): ${time2.nanoTimeToMsString}")

            // Read before the callable so the returned JSON is deserialized into the same
            // immutable document interface as the input.
            val immutableInterface = document.immutableInterface

            return Single.fromCallable {

                val updatedDocumentAsJson =
                    i2gYakka.updateTaxRatesJson(documentJson, taxId, ratesJson)

                val updatedDocument: E = serializer.deserialize(
                    from = updatedDocumentAsJson,
                    withType = immutableInterface
                )
                updatedDocument
            }
        }

        /**
         * Returns the script's verdict on whether copying toCopy would clash with the account's
         * taxes, read as a Boolean.
         */
        override fun checkTaxConflicts(
            accountTaxes: List<Tax>,
            toCopy: Document
        ): Single<Boolean> {

            val taxesJson = serializer.serialize(from = accountTaxes)
            val docToCopyJson = serializer.serialize(from = toCopy)

            return Single.fromCallable {

                val isConflictResultJson =
                    i2gYakka.checkTaxConflictsJson(taxesJson, docToCopyJson)

                serializer.deserialize<Boolean>(
                    from = isConflictResultJson,
                    withType = object : TypeToken<Boolean>() {}.type
                )
            }
        }

        data class CopyDocumentOptions(
            @SerializedName("copyClient")
            private val copyClient: Boolean = true,
            @SerializedName("copyItems")
            private val copyItems: Boolean = true,
            @SerializedName("copyAttachments")
            private val copyAttachments: Boolean = true,
            @SerializedName("copyTaxes")
            private val copyTaxes: Boolean = true,
            @SerializedName("copyDepositRequest")
            private val copyDepositRequest: Boolean = true
        )

        /**
         * Builds the copy by passing the template, the source and the options as JSON. Both
         * documents in the result are then changed on the Kotlin side before the Single emits.
         */
        fun <Source : Document, Destination : Document> copyDocument(
            template: Destination,
            toCopy: Source,
            options: CopyDocumentOptions,
        ): Single<CopyDocumentResult<Source, Destination>> {

            val templateJson = serializer.serialize(from = template)
            val docToCopyJson = serializer.serialize(from = toCopy)
            val optionsJson = serializer.serialize(from = options)

            return Single.fromCallable {

                val copyDocumentResultJson =
                    i2gYakka.copyDocumentJson(templateJson, docToCopyJson, optionsJson)

                // Deserialized against the raw CopyDocumentResult class, so no Source or
                // Destination type details are given to the serializer.
                val copyDocResult =
                    serializer.deserialize<CopyDocumentResult<Source, Destination>>(
                        from = copyDocumentResultJson,
                        withType = CopyDocumentResult::class.java
                    )

                // Clear the billing client on both documents; only the destination is marked dirty
                (copyDocResult.source.content as MutableDocument.MutableContent).billing.client = null

                // The casts to MutableDocument.MutableContent throw ClassCastException if the
                // deserialized content is not mutable. setDirty(true) marks the new destination
                // for saving.
                copyDocResult.destination.let {
                    (it.content as MutableDocument.MutableContent).billing.client = null
                    it.setDirty(true)
                }

                copyDocResult
            }
        }

        /**
         * Lets the script recompute the calculation and states of a document. calculateSync copies
         * those two parts back into an existing instance.
         */
        override fun calculateAndUpdateStates(document: Document): Single<Document> {

            val documentJson = serializer.serialize(from = document)

            return Single.fromCallable {

                val updatedDocumentAsJson =
                    i2gYakka.updateDocumentStatesJson(documentJson)

                val updatedDocument: Document = serializer.deserialize(
                    from = updatedDocumentAsJson,
                    withType = document.immutableInterface
                )

                updatedDocument
            }
        }

        /**
         * Only settings.content is sent. The script builds a sample invoice from it, which is read
         * back as an Invoice.
         */
        override fun getSampleInvoice(settings: Settings): Single<Invoice> {

            val contentJson = serializer.serialize(from = settings.content)

            return Single.fromCallable {

                val updatedAsJson =
                    i2gYakka.getSampleDocumentJson(contentJson)

                val updated = serializer.deserialize<Invoice>(
                    from = updatedAsJson,
                    withType = object : TypeToken<Invoice>() {}.type
                )

                updated
            }
        }

        /**
         * All four values go to the script unchanged. The three nullable ones may reach it as
         * null.
         */
        override fun getOnboardingInvoice(
            locale: String,
            businessName: String?,
            email: String?,
            industry: String?
        ): Single<Invoice> {

            return Single.fromCallable {

                val updatedAsJson =
                    i2gYakka.getOnboardingInvoiceJson(locale, businessName, email, industry)

                val updated = serializer.deserialize<Invoice>(
                    from = updatedAsJson,
                    withType = object : TypeToken<Invoice>() {}.type
                )

                updated
            }
        }

        /**
         * Sends every invoice to the script to be marked paid. The script result then gets the
         * isPartial and dirty flags of the input invoice with the same _id copied onto it.
         */
        override fun markInvoiceSnippetsAsPaid(invoices: List<Invoice>): Single<List<Invoice>> {

            val invoicesJson = serializer.serialize(from = invoices)

            // Keyed by _id. If two inputs share an id, toMap keeps the last one.
            val invoicesMap = invoices.map { it._id to it }.toMap()

            return Single.fromCallable {

                val markedInvoicesAsJson =
                    i2gYakka.markDocumentSnippetsAsPaidJson(invoicesJson)

                val markedInvoices = serializer.deserialize<List<Invoice>>(
                    from = markedInvoicesAsJson,
                    withType = object : TypeToken<List<Invoice>>() {}.type
                ).onEach { entity ->

                    val invoice = entity as MutableInvoice

                    // A returned invoice whose id is not among the inputs keeps the flags it was
                    // deserialized with.
                    val markedInvoice = invoicesMap[invoice._id]

                    if (markedInvoice != null) {

                        invoice.isPartial = markedInvoice.isPartial
                        invoice.setDirty(markedInvoice.isDirty())
                    }
                }

                markedInvoices
            }
        }

        /**
         * Uses the shared markEstimateAsDoneJson script call with the APPROVED identifier.
         * markEstimateAsDeclined differs only in the status it passes.
         */
        override fun markEstimateAsApproved(estimate: Estimate): Single<Estimate> {

            val estimateJson = serializer.serialize(from = estimate)

            return Single.fromCallable {

                val markedEstimateAsJson =
                    i2gYakka.markEstimateAsDoneJson(estimateJson, Estimate.Status.APPROVED.identifier)

                val markedEstimate = serializer.deserialize<Estimate>(
                    from = markedEstimateAsJson,
                    withType = object : TypeToken<Estimate>() {}.type
                )

                markedEstimate
            }
        }

        /**
         * Unlike the other Yakka methods, both settings are serialized inside the callable.
         * Serialization therefore runs on the subscribing thread and only at subscription time.
         */
        override fun evaluateSettingsForTaskList(
            previousSettings: Settings,
            currentSettings: Settings
        ): Single<EvaluateTaskListResult> {

            return Single.fromCallable {

                val previousSettingsJson = serializer.serialize(from = previousSettings)
                val currentSettingsJson = serializer.serialize(from = currentSettings)

                val evaluateTaskListResultAsJson =
                    i2gYakka.evaluateSettingsForTaskListJson(previousSettingsJson, currentSettingsJson)

                val evaluateTaskListResult = serializer.deserialize<EvaluateTaskListResult>(
                    from = evaluateTaskListResultAsJson,
                    withType = object : TypeToken<EvaluateTaskListResult>() {}.type
                )

                evaluateTaskListResult
            }
        }

        /**
         * Same path as markEstimateAsApproved, but with the DECLINED status identifier.
         */
        override fun markEstimateAsDeclined(estimate: Estimate): Single<Estimate> {

            val estimateJson = serializer.serialize(from = estimate)

            return Single.fromCallable {

                val markedEstimateAsJson =
                    i2gYakka.markEstimateAsDoneJson(estimateJson, Estimate.Status.DECLINED.identifier)

                val markedEstimate = serializer.deserialize<Estimate>(
                    from = markedEstimateAsJson,
                    withType = object : TypeToken<Estimate>() {}.type
                )

                markedEstimate
            }
        }


        /**
         * totalPayable goes to the script as a Double. The script returns the computed deposit
         * amount and percentage as a Document.Calculation.Payments.Deposit.
         */
        override fun calculateDepositAmountAndPercentage(
            deposit: Document.Content.Deposit,
            totalPayable: Long
        ): Single<Document.Calculation.Payments.Deposit> {

            val depositJson = serializer.serialize(from = deposit)

            return Single.fromCallable {

                val resultJson =
                    i2gYakka.calculateDepositAmountAndPercentageJson(depositJson, totalPayable.toDouble())

                val result = serializer.deserialize<Document.Calculation.Payments.Deposit>(
                    from = resultJson,
                    withType = object : TypeToken<Document.Calculation.Payments.Deposit>() {}.type
                )

                result
            }
        }

        /**
         * Returns a new Invoice built by the script with the transaction added. The document
         * passed in is left as it was.
         */
        override fun addManualTransaction(
            document: Invoice,
            transaction: Payable.Payments.Transaction,
        ): Single<Invoice> {

            val documentJson = serializer.serialize(from = document)
            val transactionJson = serializer.serialize(from = transaction)

            return Single.fromCallable {

                val updatedInvoiceAsJson =
                    i2gYakka.addManualTransactionJson(documentJson, transactionJson)

                val updatedInvoice = serializer.deserialize<Invoice>(
                    from = updatedInvoiceAsJson,
                    withType = object : TypeToken<Invoice>() {}.type
                )

                updatedInvoice
            }
        }

        /**
         * Builds a history for each document and returns them keyed by localId. If two histories
         * share a localId, associateBy keeps the last one.
         */
        override fun generateDocumentHistory(
            documents: List<Document>,
        ): Single<Map<String, DocumentHistory>> {

            val documentsAsJson = serializer.serialize(from = documents)

            return Single
              .fromCallable {

                // The current offset includes daylight saving; for UTC+10 it is 36000000, sent as
                // the string "36000000".
                val tzOffsetMs = TimeZone.getDefault().getOffset(System.currentTimeMillis()).toString()

                // The offset is read when the Single is subscribed, not when the method is called.
                // A change of default time zone in between therefore counts.
                val historiesAsJson = i2gYakka
                  .generateDocumentHistoryJson(
                      documentsAsJson,
                      tzOffsetMs
                  )

                // Each history's entries go through applySelective with the two transforms
                // declared at the end of the file. The history is rebuilt with copy, so the other
                // fields keep their deserialized values.
                serializer
                  .deserialize<List<DocumentHistory>>(
                    from = historiesAsJson,
                    withType = object : TypeToken<List<DocumentHistory>>() {}.type
                  )
                  .map { history ->
                    history.copy(
                      histories = history
                        .histories
                        .applySelective(
                          isDueHistoryTransform,
                          copyHistoryDateTransform
                        )
                    )
                  }
                  .associateBy { it.localId }
              }
        }
    }

    /**
     * Exposes the renderer script's i2gGutenberg global. It loads renderer/api.js on a background
     * scheduler, and after that loads the currency list into supportedCurrencies.
     */
    object Rendering : JS("Rendering"), CurrencyProvider {

        /**
         * Prefix inside the app assets. Asset-relative paths such as Logo.assetsPath and the file
         * URIs built by AssetsUri both use it.
         */
        private const val RENDERER_PATH = "renderer/"

        /**
         * Base for asset file URIs. AssetsUri.getAssetsUri appends a cleaned relative path to it.
         */
        private val RENDERER_URI = Uri.parse("file:///android_asset/$RENDERER_PATH")

        private val serializer: Serializer by LazyInjector.instance()

        private interface I2GGutenberg {

            fun setLogLevel(level: String)
            fun getTemplates(tags: String): String
            fun isTemplateExists(tag: String): String
            fun getTemplateColors(): String
            fun getLogos(): String
            fun getHeaderImages(): String
            fun getWatermarks(): String

            fun getLogoProperties(
                templateName: String,
                locale: String,
                logoOffsetX: String,
                logoOffsetY: String,
                logoWidth: String,
                logoHeight: String,
            ): String

            fun getLogoDimension(
                templateName: String,
                locale: String,
                alignment: String,
                size: String,
                imageIntrinsicWidth: String,
                imageIntrinsicHeight: String,
            ): String
          fun getAdditionalImageProperties(
            templateName: String,
            locale: String,
            imageWidth: String,
            imageHeight: String,
          ): String
          fun getAdditionalImageDimension(
            templateName: String,
            locale: String,
            size: String,
            imageIntrinsicWidth: String,
            imageIntrinsicHeight: String,
          ): String
            fun getSupportedCountries(): String
            fun getSupportedLocales(): String
            fun getSupportedCurrencies(): String
        }

        /**
         * Resolved through JSVariableDelegate as the global "i2gGutenberg". Every Gutenberg
         * argument is a serialized string and every result is text the serializer reads back.
         */
        private val i2gGutenberg: I2GGutenberg by JSVariableDelegate(this, "i2gGutenberg", I2GGutenberg::class.java)

        /**
         * Starts empty and is filled only when the initialize chain delivers the currency list.
         * Readers before that see an empty map.
         */
        override var supportedCurrencies: Map<Currency, Int> = emptyMap()
            private set

        /**
         * The chain loads the script, calls set for a "jsLogger" global tagged EngineLogger,
         * fetches the currencies and stores them as a map. Its Disposable is not kept, which is
         * why CheckResult is suppressed.
         */
        @SuppressLint("CheckResult")
        override fun initialize() {
            loadLibrary(App.INSTANCE.assets.open("renderer/api.js"))
                .subscribeOn(Schedulers.computation())
                .doOnSuccess {
                    set(
                        "jsLogger",
                        Logger::class.java,
                        TimberLogger("EngineLogger")
                    )
                }
                .flatMap { getSupportedCurrenciesWithDigits() }
                .subscribe { currencies ->
                    supportedCurrencies = currencies.toMap()
                }
        }

        /**
         * Read from the script's currency list. digits is the number of fraction digits and stays
         * 0 if the JSON has no "digits" key.
         */
        class CurrencyInfo {
            @SerializedName("code")
            lateinit var code: String

            @SerializedName("digits")
            var digits = 0
                private set
        }

        /**
         * The vararg types are reduced to their value strings and serialized as one list. For
         * example, two types go to getTemplates as a single JSON array.
         */
        fun getTemplates(vararg templateTypes: TemplateType): Single<List<Template>> {

            return Single.fromCallable {

                val templateTypesAsJson = serializer.serialize(templateTypes.map { it.value })

                val templates = i2gGutenberg.getTemplates(templateTypesAsJson)

                serializer.deserialize<List<Template>>(
                    from = templates,
                    withType = object : TypeToken<List<Template>>() {}.type
                )
            }
        }

        /**
         * The name passes through serializer.serialize before it reaches the script, just like the
         * other Gutenberg arguments.
         */
        fun isTemplateExists(template: String): Single<Boolean> {
            return Single.fromCallable {

                val templateAsJson = serializer.serialize(template)
                val isTemplateExists = i2gGutenberg.isTemplateExists(templateAsJson)

                serializer.deserialize<Boolean>(
                    from = isTemplateExists,
                    withType = object : TypeToken<Boolean>() {}.type
                )
            }
        }

        /**
         * Turns the script's colour strings into ARGB ints. For example, "#FF0000" gives
         * 0xFFFF0000, which is -65536 as an Int.
         */
        fun getTemplateColors(): Single<List<Int>> {

            return Single.fromCallable {

                val colorsAsHex =
                    serializer.deserialize<List<String>>(
                        from = i2gGutenberg.getTemplateColors(),
                        withType = object : TypeToken<List<String>>() {}.type
                    )

                colorsAsHex
                    .mapNotNull { colorAsHex ->
                        try {
                            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of named
                            // colours. Anything else throws IllegalArgumentException, and the
                            // catch below drops it.
                            Color.parseColor(colorAsHex)
                        } catch (e: IllegalArgumentException) {
                            // Skip unknown colors
                            Timber.e(e, "Unable to parse color: $colorAsHex")

                            null
                        }
                    }
            }
        }

        fun getLogos(): Single<List<Logo>> {

            return Single.fromCallable {

                serializer.deserialize<List<Logo>>(
                    from = i2gGutenberg.getLogos(),
                    withType = object : TypeToken<List<Logo>>() {}.type
                )
            }
        }

        fun getHeaders(): Single<List<Header>> {

            return Single.fromCallable {

                serializer.deserialize<List<Header>>(
                    from = i2gGutenberg.getHeaderImages(),
                    withType = object : TypeToken<List<Header>>() {}.type
                )
            }
        }

        fun getWatermarks(): Single<List<Watermark>> {

            return Single.fromCallable {

                serializer.deserialize<List<Watermark>>(
                    from = i2gGutenberg.getWatermarks(),
                    withType = object : TypeToken<List<Watermark>>() {}.type
                )
            }
        }

        /**
         * Missing logo values are sent as 0. So a preset with no logo asks about offset 0,0 and
         * size 0x0.
         */
        private fun getLogoProperties(settings: DocumentPresetSettings): Single<ImageProperties> {

            val templateName = settings.rendering.template.style
            val locale = settings.locale.toLanguageTagCompat()
            val logoOffsetX = settings.rendering.logo?.x ?: 0
            val logoOffsetY = settings.rendering.logo?.y ?: 0
            val logoWidth = settings.rendering.logo?.width ?: 0
            val logoHeight = settings.rendering.logo?.height ?: 0

            return Single.fromCallable {

                val properties = i2gGutenberg
                    .getLogoProperties(
                        serializer.serialize(templateName),
                        serializer.serialize(locale),
                        serializer.serialize(logoOffsetX),
                        serializer.serialize(logoOffsetY),
                        serializer.serialize(logoWidth),
                        serializer.serialize(logoHeight)
                    )

                serializer.deserialize<ImageProperties>(
                    from = properties,
                    withType = object : TypeToken<ImageProperties>() {}.type
                )
            }
        }

        /**
         * Asks the script where a logo of the given intrinsic size goes. The script answers with a
         * map holding x, y, width and height.
         */
        private fun getLogoRect(
            settings: DocumentPresetSettings,
            alignment: ImageAlignment,
            size: ImageSize,
            imageIntrinsicWidth: Int,
            imageIntrinsicHeight: Int,
        ): Single<Rect> {

            val templateName = settings.rendering.template.style
            val locale = settings.locale.toLanguageTagCompat()

            return Single.fromCallable {

                val logoRect = i2gGutenberg
                    .getLogoDimension(
                        serializer.serialize(templateName),
                        serializer.serialize(locale),
                        serializer.serialize(alignment.identifier),
                        serializer.serialize(size.identifier),
                        serializer.serialize(imageIntrinsicWidth),
                        serializer.serialize(imageIntrinsicHeight)
                    )

                val rectMap = serializer.deserialize<Map<String, Any>>(
                    from = logoRect,
                    withType = object : TypeToken<Map<String, Any>>() {}.type
                )

                // A missing key throws RuntimeException. A value that is not a number throws
                // ClassCastException from the cast to Number.
                val x = (rectMap["x"] ?: throw RuntimeException("Object is null: ${Int::class.java.canonicalName}")) as Number

                val y = (rectMap["y"] ?: throw RuntimeException("Object is null: ${Int::class.java.canonicalName}")) as Number

                val rectWidth =
                    (rectMap["width"] ?: throw RuntimeException("Object is null: ${Int::class.java.canonicalName}")) as Number

                val rectHeight =
                    (rectMap["height"] ?: throw RuntimeException("Object is null: ${Int::class.java.canonicalName}")) as Number

                // The rect is built at the origin and then moved. For x=10, y=20, width=100 and
                // height=50 the result is left 10, top 20, right 110, bottom 70. toInt truncates,
                // so 12.7 becomes 12.
                Rect(
                    0,
                    0,
                    rectWidth.toInt(),
                    rectHeight.toInt()
                )
                    .apply {
                        offset(x.toInt(), y.toInt())
                    }
            }
        }

        /**
         * Same request as getLogoProperties, but for the additional image. There are no offsets,
         * and a missing width or height is sent as 0.
         */
        private fun getAdditionalImageProperties(settings: DocumentPresetSettings): Single<ImageProperties> {

            val templateName = settings.rendering.template.style
            val locale = settings.locale.toLanguageTagCompat()
            val imageWidth = settings.rendering.additionalImage?.width ?: 0
            val imageHeight = settings.rendering.additionalImage?.height ?: 0

            return Single.fromCallable {

                val properties = i2gGutenberg
                  .getAdditionalImageProperties(
                    serializer.serialize(templateName),
                    serializer.serialize(locale),
                    serializer.serialize(imageWidth),
                    serializer.serialize(imageHeight)
                  )

                serializer.deserialize<ImageProperties>(
                  from = properties,
                  withType = object : TypeToken<ImageProperties>() {}.type
                )
            }
        }

        /**
         * Unlike getLogoRect, no alignment is sent and only width and height are read. The rect
         * always starts at 0,0, so for width 80 and height 40 it spans 0,0 to 80,40.
         */
        private fun getAdditionalImageRect(
          settings: DocumentPresetSettings,
          size: ImageSize,
          imageIntrinsicWidth: Int,
          imageIntrinsicHeight: Int,
        ): Single<Rect> {

          val templateName = settings.rendering.template.style
          val locale = settings.locale.toLanguageTagCompat()

          return Single.fromCallable {

            val logoRect = i2gGutenberg
              .getAdditionalImageDimension(
                serializer.serialize(templateName),
                serializer.serialize(locale),
                serializer.serialize(size.identifier),
                serializer.serialize(imageIntrinsicWidth),
                serializer.serialize(imageIntrinsicHeight)
              )

            val rectMap = serializer.deserialize<Map<String, Any>>(
              from = logoRect,
              withType = object : TypeToken<Map<String, Any>>() {}.type
            )

            val rectWidth =
              (rectMap["width"] ?: throw RuntimeException("Object is null: ${Int::class.java.canonicalName}")) as Number

            val rectHeight =
              (rectMap["height"] ?: throw RuntimeException("Object is null: ${Int::class.java.canonicalName}")) as Number

            Rect(0, 0, rectWidth.toInt(), rectHeight.toInt())
          }
        }

        /**
         * The when has no else, so a new Target value would be a compile error here until it is
         * handled.
         */
        fun getImageProperties(
            target: DocumentPresetSettings.Rendering.Image.Target,
            settings: DocumentPresetSettings,
        ): Single<ImageProperties> {

            return when (target) {
                DocumentPresetSettings.Rendering.Image.Target.LOGO -> getLogoProperties(settings)
                DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE -> getAdditionalImageProperties(settings)

            }
        }

        /**
         * alignment is passed on only for LOGO. getAdditionalImageRect takes none.
         */
        fun getImageRect(
            target: DocumentPresetSettings.Rendering.Image.Target,
            settings: DocumentPresetSettings,
            alignment: ImageAlignment,
            size: ImageSize,
            imageWidth: Int,
            imageHeight: Int,
        ): Single<Rect> {

            return when (target) {
                DocumentPresetSettings.Rendering.Image.Target.LOGO -> getLogoRect(settings, alignment, size, imageWidth, imageHeight)
                DocumentPresetSettings.Rendering.Image.Target.ADDITIONAL_IMAGE -> getAdditionalImageRect(settings, size, imageWidth, imageHeight)
            }
        }

        /**
         * Turns each country code into a Locale with an empty language. Entries that throw while
         * being built are logged and left out of the list.
         */
        fun getSupportedCountries(): Single<List<Locale>> {
            return Single.fromCallable {

                serializer
                    .deserialize<List<String>>(
                        from = i2gGutenberg.getSupportedCountries(),
                        withType = object : TypeToken<List<String>>() {}.type
                    )
                    // Skip unexpected or malformed locales
                    .mapNotNull { country ->
                        country
                            .runCatching {
                                Locale("", country)
                            }
                            // Skip unknown locales
                            .onFailure {
                                Timber.e(it, "Skipping country: $country")
                            }
                            .getOrNull()
                    }
            }
        }

        fun getSupportedLocales(): Single<List<Locale>> {
            return Single.fromCallable {

                serializer
                    .deserialize<List<String>>(
                        from = i2gGutenberg.getSupportedLocales(),
                        withType = object : TypeToken<List<String>>() {}.type
                    )
                    // Skip unexpected or malformed locales
                    .mapNotNull { locale ->
                        locale.runCatching {
                            // Locales.forLanguageTag returning null counts as a failure, so a tag
                            // it does not support is logged and skipped rather than kept as null.
                            Locales.forLanguageTag(locale) ?: throw RuntimeException("Unsupported locale: $locale")
                        }
                            // Skip unknown locales
                            .onFailure {
                                Timber.e(it, "Skipping locale: $locale")
                            }
                            .getOrNull()
                    }
            }
        }

        /**
         * Pairs each known Currency with the script's digit count. Currency.getInstance throws
         * IllegalArgumentException for codes that are not ISO 4217, and those entries are logged
         * and dropped.
         */
        fun getSupportedCurrenciesWithDigits(): Single<List<Pair<Currency, Int>>> {

            return Single.fromCallable {

                serializer.deserialize<List<CurrencyInfo>>(
                    from = i2gGutenberg.getSupportedCurrencies(),
                    withType = object : TypeToken<List<CurrencyInfo>>() {}.type
                )
                // Skip unexpected or malformed currencies
                .mapNotNull { currencyInfo ->
                    try {
                        Currency.getInstance(currencyInfo.code) to currencyInfo.digits
                    } catch (e: IllegalArgumentException) {
                        // Skip unknown currencies
                        Timber.e(e, "Skipping currency: ${currencyInfo.code}")
                        null
                    }
                }

            }
        }

        /**
         * Filled by the deserializer through the private setters. It is compared by value so that
         * two results can be checked for equality.
         */
        @Suppress("unused")
        class ImageProperties {

            @SerializedName("alignment")
            var alignment: ImageAlignment? = null
                private set

            @SerializedName("size")
            var size: ImageSize? = null
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ImageProperties) return false

                if (alignment != other.alignment) return false

                return size == other.size
            }

            /**
             * The usual 31-based combination. A null field counts as 0, so two objects with both
             * fields null have hash 0.
             */
            override fun hashCode(): Int {
                var result = alignment?.hashCode() ?: 0
                result = 31 * result + (size?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ImageProperties(alignment=$alignment, size=$size)"
            }
        }

        @Suppress("unused")
        enum class ImageAlignment(val identifier: String) {

            @SerializedName("left")
            LEFT("left"),

            @SerializedName("center")
            CENTER("center"),

            @SerializedName("right")
            RIGHT("right")

        }

        @Suppress("unused")
        enum class ImageSize(val identifier: String) {

            @SerializedName("small")
            SMALL("small"),

            @SerializedName("medium")
            MEDIUM("medium"),

            @SerializedName("large")
            LARGE("large");

            companion object
        }

        private interface AssetsUri {

            val url: String

            /**
             * trimStart removes every leading '.' and '/' character, so "../x.png" also becomes
             * "x.png".
             */
            fun getSanitizedUrl(): String = url.trimStart('.', '/')

            /**
             * appendEncodedPath adds the path as it stands without escaping it, so characters in
             * the url must already be URI-safe.
             */
            fun getAssetsUri(): String =
                RENDERER_URI
                    .buildUpon()
                    .appendEncodedPath(getSanitizedUrl())
                    .build()
                    .toString()
        }

        /**
         * The url comes from the JSON "thumbnail" key, so getAssetsUri points at the template's
         * thumbnail.
         */
        class Template : AssetsUri {

            @SerializedName("name")
            lateinit var name: String

            @SerializedName("displayName")
            lateinit var displayName: String

            @SerializedName("thumbnail")
            override lateinit var url: String
        }

        class Logo : AssetsUri {

            @SerializedName("name")
            lateinit var name: String

            @SerializedName("url")
            override lateinit var url: String

            /**
             * A path relative to the assets root, such as "renderer/images/a.png". It is computed
             * once on first read.
             */
            val assetsPath: String by lazy { RENDERER_PATH + getSanitizedUrl() }
        }

        class Header : AssetsUri {

            @SerializedName("name")
            lateinit var name: String

            @SerializedName("url")
            override lateinit var url: String
        }

        class Watermark : AssetsUri {

            @SerializedName("name")
            lateinit var name: String

            @SerializedName("url")
            override lateinit var url: String
        }
    }
}

/**
 * Blocks the calling thread until the script returns. It then copies the recalculated calculation
 * and states into this document, so the caller keeps the same instance.
 */
fun Document.calculateSync() {
    JS.Yakka.calculateAndUpdateStates(this)
            .blockingGet()
            .let { updated ->
                // Copy from calculated result to the document.
                updated.calculation.apply {
                    this.classInfo.clone(this, this@calculateSync.calculation, false)
                }
                updated.states.apply {
                    this.classInfo.clone(this, this@calculateSync.states, false)
                }
            }
}

/**
 * Blocking version of markEstimateAsApproved. It copies only the states back into this estimate.
 */
fun Estimate.markAsApprovedSync() {
    JS.Yakka.markEstimateAsApproved(this)
            .blockingGet()
            .let { updated ->
                // Copy the updated states to the estimate.
                updated.states.apply {
                    this.classInfo.clone(this, this@markAsApprovedSync.states, false)
                }
            }
}

/**
 * Blocking version of markEstimateAsDeclined. It copies only the states back into this estimate.
 */
fun Estimate.markAsDeclinedSync() {
    JS.Yakka.markEstimateAsDeclined(this)
            .blockingGet()
            .let { updated ->
                // Copy the updated states to the estimate.
                updated.states.apply {
                    this.classInfo.clone(this, this@markAsDeclinedSync.states, false)
                }
            }
}

/**
 * Looks up the tax by its local _id and asks the script using that tax's serverId. An unknown id,
 * or a tax without a serverId, gives an empty list without calling the script.
 */
fun List<Tax>.getValidAccumulationsFor(taxId: String): Single<List<String>> {
    val tax = find { it._id == taxId }
    tax?.serverId?.let { serverId ->
        return JS.Yakka.getValidAccumulation(this, serverId)
                ?: Single.just(listOf())
    }
    return Single.just(listOf())
}

/**
 * The lambda blocks on the script result for each taxes list handed to it by the DAO call.
 */
fun SettingsDao.getValidAccumulationsFor(taxId: String): QueryDaoCall<List<Tax>> =
    getValidAccumulationsFor { taxesList ->
        taxesList.getValidAccumulationsFor(taxId).blockingGet()
    }

/**
 * Walks from the item up to its owning document and recalculates it. Nothing happens if either
 * link is null.
 */
fun Document.Content.Item.calculateDocumentSync() {
    pContent?.pDocument?.calculateSync()
}

/**
 * Each branch is written out so that the smart cast chooses that DAO's own mutate. Any other DAO
 * type throws IllegalStateException.
 */
fun GenericDocumentDao<*, *>.calculate(invoiceId: String): TransactionDaoCall =
        when (this) {
            is InvoiceDao -> mutate(invoiceId) {
                calculateSync()
            }
            is EstimateDao -> mutate(invoiceId) {
                calculateSync()
            }
            is PurchaseOrderDao -> mutate(invoiceId) {
                calculateSync()
            }
            is CreditMemoDao -> mutate(invoiceId) {
                calculateSync()
            }
            else -> throw IllegalStateException("Need to map calculate method each specific DocumentDao!")
        }

fun Tax.inclusiveToggleAllowed(taxes: List<Tax>): Single<Boolean> =
        // Wrapper around the tax accumulation check for this tax.
        JS.Yakka.checkTaxAccumulations(taxes, this)

/**
 * Pairs the first result of the document query with the first result of the settings query, then
 * checks the document against the company taxes. A missing document throws inside switchMap, and
 * that reaches subscribers as an error.
 */
fun GenericDocumentDao<*, *>.checkTaxConflicts(toCopyId: String, settingsDao: SettingsDao): Observable<Boolean> =
    Observable.zip(
        get(toCopyId).async(I2GSchedulers.looperComputation).takeResults().filterFirst(),
        settingsDao.getSettings().async(I2GSchedulers.looperComputation).takeResults().filterFirst(),
        toPair()
    ).switchMap { (document, settings) ->
        document
            ?.let {
                JS.Yakka.checkTaxConflicts(settings.content.companySettings.taxes, it).toObservable()
            }
            ?: throw RuntimeException("Document not found: $toCopyId")
    }.observeOn(AndroidSchedulers.mainThread())

fun Settings.getSampleInvoice(): Single<Invoice> = JS.Yakka.getSampleInvoice(this)

/**
 * Sends the app locale as a language tag, the company name and industry, and the current account's
 * userName in the email argument.
 */
fun Settings.getOnboardingInvoice(): Single<Invoice> =
    JS.Yakka.getOnboardingInvoice(
            Locales.app.toLanguageTagCompat(),
            content.companyInfo.companyName,
            Session.currentAccount.userName,
            content.companyInfo.industry
    )

/**
 * Returns country code mapped to display name, both in the default locale. associate builds an
 * insertion-ordered map, so iteration follows the sort by display name.
 */
fun JS.Rendering.getMappedSupportedCountries(): Single<Map<String, String>> =
        getSupportedCountries().map {
            it
                    .sortedBy { it.displayCountry }
                    .associate { it.country to it.displayCountry }
        }

// Replaces the raw display name of the Bihari locale with a readable one
private fun Locale.getLanguageDisplayName() = when {
    displayName == "bh (India)" -> "Bihari (India)"
    else -> displayName
}

/**
 * Sorting and the map values both use the Bihari substitution above. The map is insertion-ordered,
 * so it iterates alphabetically by that name.
 */
fun JS.Rendering.getMappedSupportedLocales(): Single<Map<Locale, String>> =
        // Keyed by locale and sorted by language display name
        getSupportedLocales().map {
            it
                    .sortedBy { it.getLanguageDisplayName() }
                    .associate { it to it.getLanguageDisplayName() }
        }

/**
 * The digit counts are dropped. The sorted pairs go through toMap, which keeps their order, so the
 * map iterates by currency display name.
 */
fun JS.Rendering.getMappedSupportedCurrencies(): Single<Map<Currency, String>> =
        getSupportedCurrencies().map {
            it
                    .map { (currency, _) -> currency to currency.displayName }
                    .sortedBy { (_, displayName) -> displayName }
                    .toMap()
        }

/**
 * Delegates to Yakka with this deposit and the payable total.
 */
fun Document.Content.Deposit.calculate(totalPayable: Long): Single<Document.Calculation.Payments.Deposit> =
        JS.Yakka.calculateDepositAmountAndPercentage(this, totalPayable)


/**
 * The name of a global in the script engine.
 */
@JvmInline
private value class JSVariableName(val value: String)

/**
 * Each JS object calls this once, through its lazy property, so each one gets its own named
 * DuktapeThread.
 */
private fun createDuktapeThread(name: String) = DuktapeThread(name)

private fun <T : Any> SetTask(name: JSVariableName, type: Class<T>, instance: T) =
    SetVariableAction(name.value, type, instance)

/**
 * JSGetVariable is built for Class<Any> and cast to a function from Duktape to T. The caller's
 * type argument is trusted without any check at runtime.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> GetTask(name: JSVariableName, type: Class<T>): (Duktape) -> T =
    JSGetVariable(name.value, type as Class<Any>) as (Duktape) -> T

private fun LoadLibraryTask(stream: InputStream) = LoadLibraryAction(stream)

// generateDocumentHistory passes DUE entries through a copy of themselves.
private val isDueHistoryTransform = YakkaIsDueHistory
/**
 * Used together with isDueHistoryTransform in generateDocumentHistory's applySelective call.
 */
private val copyHistoryDateTransform = YakkaCopyHistoryDate

/**
 * The currencies the renderer supports, each with its number of fraction digits.
 */
fun JS.Rendering.getSupportedCurrencies(): Single<List<Pair<Currency, Int>>> = getSupportedCurrenciesWithDigits()
