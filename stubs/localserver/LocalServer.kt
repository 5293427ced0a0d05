// Stand-in for the app's own servers, which can't be had here: its REST API and its sign-in service. A small
// HTTP server on this machine (the JDK's com.sun.net.httpserver, JSON through Gson) that keeps accounts,
// companies, tokens, settings and the synced entities in memory and answers each request from that state.
// Sign-in is no identity provider: it registers, checks the password, issues and refreshes tokens and, for
// MFA, accepts the code it issued, which it writes to its log, and enrolls the number it was sent once its code is confirmed.
// start() picks a free port and points evmemex.server.url and evmemex.auth.url at it.
package localserver

import com.evmemex.jwt.Jwt
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.zip.GZIPInputStream

class LocalServer private constructor(private val server: HttpServer) {

    class User(val id: String, var email: String, var password: String, val name: String) {
        val accounts = mutableListOf<String>()
        var phoneNumber: String? = null
    }

    class Company(val id: String, val name: String) {
        val entities = mutableMapOf<String, LinkedHashMap<String, JsonObject>>()
        val deleted = mutableMapOf<String, MutableList<String>>()
        // A new company's settings: bank payments not offered to it yet, at their fee (1% a debit, at least $1 and at most $10),
        // no financing offered to the business, and each offline payment method (PaymentType) named and on for settings and deposits.
        var settings: JsonObject = JsonParser.parseString("""{"content":{"company_settings":{"payments":{"ach_debit":{"status":"ineligible",
            "currency_code":"USD","fees_percentage":1.0,"fees_minimum":100,"fees_maximum":1000},"merchant_financing":{}}},
            "document_preset_settings":{"payment_methods":[${listOf("direct_transfer" to "Bank transfer", "cash" to "Cash", "cheque" to "Check",
            "other" to "Other").joinToString(",") { (type, name) ->
                """{"type":"$type","name":"$name","enabled_in_settings":true,"enabled_in_deposit":true}""" }}]}}}""").asJsonObject
        // A new company starts on a trial of 14 days.
        val plan = JsonObject().apply {
            addProperty("plan_uuid", id); addProperty("plan_name", "Trial"); addProperty("window", "Trial")
            addProperty("plan_duration_unit", "month"); addProperty("propensity", ""); addProperty("autorenew_enabled", false)
            // Managed by this server, which started it: no store sold it.
            addProperty("subscription_type", "evmemex_managed")
            addProperty("expiry_date_utc", Instant.now().plus(14, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString())
        }
        val expired: Boolean get() = Instant.parse(plan["expiry_date_utc"].asString).isBefore(Instant.now())
        // The payloads of its features that carry one (each as the app's payload class reads it): a new company is in
        // no experiment's variant, has no account to verify and no onboarding to show.
        val payloads: JsonObject = JsonParser.parseString("""{"adyen_cac":{"variant":"not_applicable"},"chatbot":{"variant":"control"},
            "client_communication_preferences":{"email":true,"phone":true,"push":true},"deposit_toggle":{"invoice":false,"estimate":false},
            "document_flow":{"variant":"control"},"email_pdf_removal_experiment":"control","enable_onboarding_payment_options":{"variant":"control"},
            "full_story":{"enabled":false,"features":[]},"ftu_delay_home_screen":{"delay_in_sec":0},"ftu_account_owner_onboarding":{"variant":"off"},
            "payments_as_default_onboarding":{"variant":"control"},"ftu_secure_your_account":{"variant":"control"},"insights_hub":{"invoice_cards":true},
            "mfa":{"mfa_reason":"I2G"},"stripe_decommission_2024":{},"onboarding_sequence":[],"paywall":{"paywall_type":"default"},
            "save_items":{"variant":"control"},"setup_online_payments_email":{"variant":"control"},"verify_account":{"state":"none"},
            "enable_account_deletion":{"variant":"control"},"template_experiments":"control","mfa_for_subscribers":{"variant":"disabled"},
            "i2g_ccp_new_application_rails":"control"}""").asJsonObject
        // The rails its card payments run on ("i2g", or "bill", which asks the company for its industry code) and that code.
        var paymentRails = "i2g"
        var naicsCode: String? = null
        // A demo account's company (the "demo" grant) is the one offered the demo feature.
        var demo = false
        // Its purchase link (its paywall page, given at registration) and its page CTAs, banners and canvases (none for a new company).
        var paywallCta = ""
        val pageCtas = JsonObject()
        val banners = JsonArray()
        val canvases = JsonArray()
        // Whether the app has shown the congratulations for its finished task list (none yet).
        var shownCongratulations = false
    }

    class Token(val user: User, val accountId: String?)

    internal val gson = GsonBuilder().serializeNulls().create()
    val users = mutableMapOf<String, User>()
    val companies = mutableMapOf<String, Company>()
    // The support desk's (I2GEnvironment.zendeskUrl) requests and uploads, each by its id: it serves requesters, not companies.
    val supportDesk = mutableMapOf<String, LinkedHashMap<String, JsonObject>>()
    private val accessTokens = mutableMapOf<String, Token>()
    private val refreshTokens = mutableMapOf<String, Token>()
    private val mfaTokens = mutableMapOf<String, User>()
    private val oobCodes = mutableMapOf<String, String>()
    // The numbers being enrolled, by the code sent to each: a number is enrolled once its code is confirmed.
    private val enrolling = mutableMapOf<String, String>()

    // The server's settings: the lowest app version it serves (by default every version) and whether a new install
    // starts with deferred sign-up (by default not).
    var minimumAppVersion: String = System.getProperty("localserver.minimumAppVersion", "0")
    var deferredSignUp: Boolean = System.getProperty("localserver.deferredSignUp") == "true"
    // While down, each request's connection is closed unanswered, as by a server that can't be reached; it answers
    // again at the same address once this is cleared.
    var down: Boolean = false

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        if (down) return exchange.close()
        val (status, body) = try {
            synchronized(this) { route(exchange) }
        } catch (e: Exception) {
            400 to error("invalid_request", e.toString())
        }
        // A PDF asked for (a render) or downloaded (a tax form) goes out as its bytes.
        val pdf = body is JsonPrimitive && (exchange.requestHeaders.getFirst("Accept") == "application/pdf" || body.asString.startsWith("%PDF-"))
        // A web page asked for by a browser goes out as its HTML.
        val html = body is JsonPrimitive && exchange.requestHeaders.getFirst("Accept").orEmpty().contains("text/html")
        val bytes = if (pdf) body.asString.toByteArray(Charsets.ISO_8859_1) else if (html) body.asString.toByteArray() else gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (pdf) "application/pdf" else if (html) "text/html; charset=utf-8" else "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Pair<Int, JsonElement> {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')
        val bytes = exchange.requestBody.readBytes()
        val raw = (if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(bytes.inputStream()).readBytes()
            else bytes).toString(Charsets.UTF_8)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val form = if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) {
            raw.split('&').filter { it.contains('=') }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
        } else emptyMap()
        // A multipart upload (a file) is read as its file's name, type and size.
        val json = if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/")) {
            obj("file_name" to Regex("filename=\"([^\"]*)\"").find(raw)?.groupValues?.get(1).orEmpty(),
                "mime_type" to Regex("Content-Type: (\\S+)").find(raw)?.groupValues?.get(1).orEmpty(), "size" to bytes.size)
        } else if (form.isEmpty() && raw.isNotBlank()) JsonParser.parseString(raw) else null
        when (path) {
            "/oauth/token" -> return token(form)
            "/auth/identity/connect/token" -> return legacyToken(form, exchange.requestHeaders.getFirst("Cookie"))
            "/register_account" -> return register(json!!.asJsonObject, "email", "token", "full_name")
            "/register" -> return register(json!!.asJsonObject, "username", "password", "company_name")
            "/oauth/revoke" -> {
                accessTokens.remove(form["token"]); refreshTokens.remove(form["token"])
                return 200 to JsonObject()
            }
            "/maintenance/app_version_check" -> return appVersionCheck(exchange.requestHeaders.getFirst("X-I2G-CLIENT").orEmpty().substringAfter('/'))
            // Asked signed out, before any account exists.
            "/features/deferred_sign_up" -> return 200 to obj("enabled" to deferredSignUp)
            // The features offered before sign-in: the replacement profiles no log-in, remembers no device and has no
            // self-serve number reset.
            "/features/pre_reg" -> return 200 to obj("features" to obj("login-tmx-profiling" to false, "mfa_trusted_devices" to false,
                "mfa_self_serve_reset" to false))
            // The help centre's web page, opened in a browser, which signs in to nothing.
            "/support" -> return helpCentrePage()
            // The support desk, reached by the app's support SDK as the requester it names.
            "/support/api/v2/requests", "/support/api/v2/uploads" -> return supportRequest(path, json!!.asJsonObject)
        }
        // The company's paywall page, which its purchase link names, opened in a web view that signs in to nothing.
        if (path.startsWith("/paywall/")) {
            return paywallPage(companies[path.removePrefix("/paywall/")] ?: return 404 to error("not_found", path))
        }
        val bearer = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()
        if (path.startsWith("/mfa/")) {
            val user = mfaTokens[bearer] ?: mfaTokens[json?.asJsonObject?.get("mfa_token")?.asString]
                ?: accessTokens[bearer]?.user ?: return 401 to error("invalid_grant", "mfa_token is expired")
            return mfa(path, user, json?.asJsonObject)
        }
        val token = accessTokens[bearer] ?: return 401 to error("unauthorized", "Unknown or expired token")
        if (path == "/as/user/accounts/full") {
            return 200 to obj("active_accounts" to JsonArray().apply { token.user.accounts.forEach { add(companyAccount(it)) } })
        }
        val company = companies.getValue(token.accountId ?: token.user.accounts.first())
        return when {
            path == "/settings" && method == "GET" -> 200 to obj("settings" to company.settings)
            path == "/settings" && method == "PUT" -> {
                company.settings = json!!.asJsonObject.apply { addProperty("revision_id", UUID.randomUUID().toString()) }
                200 to obj("updated_settings" to company.settings)
            }
            // Start-up's required data: the company's settings and account with its plan and features.
            path == "/united_settings" -> 200 to features(company, query).apply {
                add("settings", company.settings)
                add("account", obj("account_id" to company.id, "owner_email" to token.user.email, "owner_user_id" to token.user.id))
            }
            path == "/features" -> 200 to features(company, query)
            // A demo's conversion to an account of its own (the app's demoToTrial).
            path == "/auth/credentials" && method == "POST" -> convert(token.user, company, json!!.asJsonObject)
            // The enforce-MFA lock confirms the number the user enrolled.
            path == "/as/user/confirm_phone_number" && method == "POST" ->
                if (token.user.phoneNumber != null) 200 to JsonObject() else 404 to error("not_found", "No phone number enrolled")
            // The user, with the number enrolled for MFA (refreshed once its code is confirmed).
            path == "/as/user" || path == "/as/user/refresh_mfa_phone_number" -> 200 to obj("user" to obj("user_id" to token.user.id, "name" to token.user.name, "email" to token.user.email)
                .apply { token.user.phoneNumber?.let { addProperty("phone_number", it); addProperty("phone_number_confirmed", true) } })
            // Home's lists, from what the company holds (a new company has no schedules, notifications, tasks or cards).
            path == "/schedules" && method == "GET" -> 200 to obj("schedules" to stored(company, "schedules"))
            path == "/notifications" && method == "GET" -> 200 to obj("notifications" to stored(company, "notifications"))
            path == "/tasks" && method == "GET" ->
                200 to obj("tasks" to obj("has_shown_congratulations" to company.shownCongratulations, "items" to stored(company, "tasks")))
            path == "/action_cards" && method == "GET" -> 200 to obj("action_cards" to stored(company, "action_cards"))
            // Each area's own routes (the files beside this one), then the synced collections.
            else -> Call(method, path, query, json, token.user, company, exchange.requestHeaders.getFirst("Accept")).let {
                shellRoutes(it) ?: homeRoutes(it) ?: documentRoutes(it) ?: paymentRoutes(it) ?: bankingRoutes(it) ?: businessRoutes(it)
                    ?: settingsRoutes(it) ?: accountRoutes(it) ?: entities(company, method, path, json?.asJsonObject)
            }
        }
    }

    // The version the app sends (its client header) against the lowest one served: below it, the app is told to update,
    // with what its update page shows.
    private fun appVersionCheck(version: String): Pair<Int, JsonElement> {
        val (app, minimum) = listOf(version, minimumAppVersion).map { v -> v.split('.').map { it.toIntOrNull() ?: 0 } }
        val below = (0 until maxOf(app.size, minimum.size)).map { app.getOrElse(it) { 0 } - minimum.getOrElse(it) { 0 } }
            .firstOrNull { it != 0 }?.let { it < 0 } ?: false
        if (!below) return 200 to obj("app_status" to obj("status" to "ok", "device_supported" to true))
        return 200 to obj("app_status" to obj("status" to "force_update", "device_supported" to true, "title" to "Update required",
            "message" to "This version of the app is no longer supported. Update it to keep working.", "header_image" to "${url}update.png",
            "learn_more_label" to "Learn more", "learn_more_url" to "${url}update", "footer" to "Your version: $version",
            "action_label" to "Update", "action_url" to "${url}update"))
    }

    // The company's plan and the features the app asks for (feature_list): each is granted while the plan runs and
    // read-only once it has expired; with its payload, page CTAs, banners and canvases.
    private fun features(company: Company, query: Map<String, String>): JsonObject {
        val keys = query["feature_list"].orEmpty().split(',').filter { it.isNotEmpty() }
        // The card-required trial page is a web page only where one of its page CTAs gives the page's address.
        val webTrial = company.pageCtas.entrySet().any { it.value.asJsonObject["destination"].asString.contains("url=") }
        // The post-purchase survey follows a purchase: a trial is offered none.
        val toggles = JsonObject().apply { keys.filter { (it != "post_purchase_survey" || company.plan["window"].asString != "Trial") && (it != "demo" || company.demo) }
            .forEach { addProperty(it, if (it == "display_cc_trial_screen_as_webview" && !webTrial) "n" else if (company.expired) "r" else "w") } }
        val payloads = JsonObject().apply { company.payloads.entrySet().filter { it.key in keys }.forEach { add(it.key, it.value) } }
        val plan = company.plan.deepCopy().apply { if (company.expired) addProperty("window", "Expired") }
        return obj("subscription" to obj("current_plan" to plan,
                "purchase_info" to obj("is_purchasable" to true, "paywall_cta" to company.paywallCta), "account_quotas" to quotas(company)),
            "features" to obj("toggles" to toggles, "payloads" to payloads),
            "banners_and_canvases" to obj("page_ctas" to company.pageCtas, "banners" to company.banners, "canvases" to canvases(company)))
    }

    // The company's canvases and, once its plan has expired (the one way its quotas run out), the default canvases for a locked
    // feature and a reached quota, which the app opens for a page it keeps blocked, each leading to the company's paywall.
    internal fun canvases(company: Company) = company.canvases.deepCopy().apply {
        if (company.expired) listOf("feature_lock_default" to "feature_lock", "quota_reached_default" to "quota_reached").forEach { (name, type) ->
            add(obj("name" to name, "type" to type, "canvas_config" to obj("title" to if (company.plan["window"].asString == "Trial")
                "Your free trial has ended" else "Your plan has expired", "body" to "Upgrade to keep creating and sending your documents.",
                "cta_1_label" to "Upgrade", "cta_1_uri" to company.paywallCta, "dismissible" to true)))
        }
    }

    // The documents the company holds of each kind: unlimited while its plan runs, none to create once it has expired.
    internal fun quotas(company: Company) = JsonObject().apply {
        listOf("invoices", "estimates", "credit_memos", "purchase_orders").forEach { kind ->
            add(kind, obj("can_create" to !company.expired, "deleted" to company.deleted[kind].orEmpty().size,
                "limit" to -1, "remaining" to -1, "used" to company.entities[kind].orEmpty().size))
        }
    }

    /** One signed-in request, as an area's routes read it. */
    class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonElement?,
        val user: User, val company: Company, val accept: String?)

    // Sync: each collection of a company, read and written by the app's entity calls.
    internal fun entities(company: Company, method: String, path: String, body: JsonObject?): Pair<Int, JsonElement> {
        val parts = path.trim('/').split('/')
        val snippets = parts[0].endsWith("_snippets")
        val plural = when {
            snippets -> parts[0].removeSuffix("_snippets") + "s"
            else -> parts[0].removePrefix("united_")
        }
        val singular = SINGULAR[plural] ?: return 404 to error("not_found", path)
        val store = company.entities.getOrPut(plural) { LinkedHashMap() }
        val id = parts.getOrNull(1)
        return when (method) {
            "GET" -> if (id == null) {
                200 to obj(
                    (if (snippets) parts[0] else plural) to JsonArray().apply {
                        store.values.forEach { add(if (plural == "clients") clientWithTotals(company, it) else it) } },
                    // A document kept aside for recovery is not deleted yet: the app keeps its copy.
                    "deleted_$plural" to gson.toJsonTree(company.deleted[plural].orEmpty() - company.entities["zombie_$plural"].orEmpty().keys)
                )
            } else {
                val entity = store[id] ?: return 404 to error("not_found", path)
                200 to obj(singular to if (plural == "clients") clientWithTotals(company, entity) else entity)
            }
            "POST", "PUT" -> {
                val united = parts[0].startsWith("united_")
                val entity = (if (united) body!!.getAsJsonObject(singular) else body!!).deepCopy()
                if (method == "POST") entity.addProperty("id", UUID.randomUUID().toString())
                else if (id !in store) return 404 to error("not_found", path) else entity.addProperty("id", id)
                entity.addProperty("revision_id", UUID.randomUUID().toString())
                // An invoice's online payment page (its card terminal, its QR code) and its client's page are the server's, named by its id.
                if (plural == "invoices") entity.add("links", obj("electronic_payment_url" to "${url}pay/${entity["id"].asString}",
                    "portal_url" to "${url}portal/${entity["id"].asString}"))
                store[entity["id"].asString] = entity
                val answer = obj((if (method == "POST") "created_" else "updated_") + singular to entity)
                if (united) answer.add("dependencies", saveDependencies(company, body.getAsJsonObject("dependencies")))
                if (plural == "invoices") markBilled(company, entity)
                200 to answer
            }
            "DELETE" -> {
                store.remove(id) ?: return 404 to error("not_found", path)
                company.deleted.getOrPut(plural) { mutableListOf() }.add(id!!)
                200 to JsonObject()
            }
            else -> 405 to error("invalid_request", method)
        }
    }

    internal fun stored(company: Company, key: String) = JsonArray().apply { company.entities[key]?.values?.forEach { add(it) } }

    private fun saveDependencies(company: Company, dependencies: JsonObject?): JsonObject {
        val saved = JsonObject()
        dependencies?.entrySet()?.filter { !it.value.isJsonNull }?.forEach { (key, value) ->
            val plural = if (key in SINGULAR) key else SINGULAR.entries.firstOrNull { it.value == key }?.key ?: return@forEach
            val store = company.entities.getOrPut(plural) { LinkedHashMap() }
            val list = if (value.isJsonArray) value.asJsonArray.map { it.asJsonObject } else listOf(value.asJsonObject)
            val stored = list.map { dependency ->
                dependency.deepCopy().apply {
                    if (!has("id") || get("id").isJsonNull) addProperty("id", UUID.randomUUID().toString())
                    addProperty("revision_id", UUID.randomUUID().toString())
                    store[get("id").asString] = this
                }
            }
            saved.add(key, if (value.isJsonArray) JsonArray().apply { stored.forEach { add(it) } } else stored.first())
        }
        return saved
    }

    // The tracked times an invoice's items bill (named by server or local id, a new one among its dependencies) are billed to it.
    private fun markBilled(company: Company, invoice: JsonObject) {
        val times = company.entities["tracked_times"]?.values ?: return
        invoice.getAsJsonObject("content")?.get("items")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { item ->
            val reference = item.asJsonObject["reference"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            if (reference["type"]?.asString != "tracked_time") return@forEach
            times.filter { time -> listOf("id" to "id", "reference_local_id" to "local_id").any { (from, to) ->
                reference[from]?.takeIf { it.isJsonPrimitive }?.let { it == time[to] } == true } }.forEach { time ->
                val now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
                time.add("billed_document", obj("id" to invoice["id"], "revision_id" to invoice["revision_id"], "type" to "invoice",
                    "added_date" to now, "updated_date" to now).apply { add("reference_local_id", invoice["local_id"]) })
                time.addProperty("revision_id", UUID.randomUUID().toString())
            }
        }
    }

    private fun register(body: JsonObject, emailKey: String, passwordKey: String, nameKey: String): Pair<Int, JsonElement> {
        val email = body[emailKey].asString.lowercase()
        if (email in users) {
            // The app's own error envelope (network/response/ErrorResponse), as its register calls read it.
            return 409 to obj("error" to obj("code" to 409, "description" to "Looks like you already have an account. You can log in or use a different email address to create a new account."))
        }
        val user = User(UUID.randomUUID().toString(), email, body[passwordKey].asString, body[nameKey]?.asString.orEmpty())
        users[email] = user
        val company = Company(UUID.randomUUID().toString(), body["company_name"]?.asString.orEmpty())
        companies[company.id] = company
        company.paywallCta = "i2g://paywall?u=" + Base64.getUrlEncoder().encodeToString("${url}paywall/${company.id}".toByteArray())
        user.accounts += company.id
        val tokens = issue(user, company.id)
        return 200 to obj("authentication_result" to tokens.apply {
            addProperty("user_id", user.id)
            addProperty("account_id", company.id)
        })
    }

    // The sign-in service's token endpoint: password, refresh and the MFA code grants.
    private fun token(form: Map<String, String>): Pair<Int, JsonElement> = when (form["grant_type"]) {
        "password" -> {
            val user = users[form["username"].orEmpty().lowercase()]
            when {
                user == null || user.password != form["password"] -> 403 to error("invalid_grant", "Wrong email or password.")
                user.phoneNumber != null -> {
                    val mfaToken = UUID.randomUUID().toString()
                    mfaTokens[mfaToken] = user
                    403 to error("mfa_required", "Multifactor authentication required").apply { addProperty("mfa_token", mfaToken) }
                }
                else -> 200 to issue(user, null)
            }
        }
        "refresh_token" -> {
            val old = refreshTokens[form["refresh_token"]]
            val accountId = form["account_id"]
            when {
                // A refused refresh is answered 400, on which the app drops the account's stored tokens.
                old == null -> 400 to error("invalid_grant", "Unknown or expired refresh token")
                accountId != null && accountId !in old.user.accounts -> 400 to error("invalid_grant", "Unknown account")
                else -> 200 to issue(old.user, accountId ?: old.accountId)
            }
        }
        "http://auth0.com/oauth/grant-type/mfa-oob" -> {
            val user = mfaTokens[form["mfa_token"]]
            when {
                user == null -> 403 to error("expired_token", "mfa_token is expired")
                oobCodes[form["oob_code"]] != form["binding_code"] -> 403 to error("invalid_grant", "Invalid binding_code.")
                else -> {
                    oobCodes.remove(form["oob_code"])
                    enrolling.remove(form["oob_code"])?.let { user.phoneNumber = it }
                    200 to issue(user, null)
                }
            }
        }
        // The MFA exchange: the mfa_exchange_token claim of a signed-in user's token, sent as the password, buys an MFA token.
        "http://auth0.com/oauth/grant-type/password-realm" -> mfaTokens[form["password"]]?.takeIf { it.id == form["username"] }?.let { user ->
            val mfaToken = UUID.randomUUID().toString()
            mfaTokens[mfaToken] = user
            200 to obj("access_token" to mfaToken, "token_type" to "Bearer", "scope" to "enroll", "expires_in" to 600)
        } ?: (403 to error("invalid_grant", "Wrong email or password."))
        "demo" -> {
            val email = "demo-${UUID.randomUUID()}@localhost"
            val (status, answer) = register(obj("email" to email, "token" to UUID.randomUUID().toString()), "email", "token", "full_name")
            companies.getValue(answer.asJsonObject.getAsJsonObject("authentication_result")["account_id"].asString).demo = true
            status to answer.asJsonObject.getAsJsonObject("authentication_result")
        }
        else -> 400 to error("unsupported_grant_type", form["grant_type"].orEmpty())
    }

    // The older token endpoint: without acr_values it lists the user's accounts, with it it scopes the token. A v1
    // authToken cookie (a token this server issued to the user named) vouches for the user in place of the password.
    // Its password log-in (controller/LoginPage) has no second-factor step, so a user enrolled in MFA signs in here with
    // the password alone; its other grants are the sign-in service's.
    private fun legacyToken(form: Map<String, String>, cookie: String?): Pair<Int, JsonElement> {
        val named = users[form["username"].orEmpty().lowercase()]
        val v1User = cookie?.substringAfter("authToken=")?.let { accessTokens[it]?.user }
        val (status, answer) = when {
            cookie != null -> if (v1User != null && v1User == named) 200 to issue(v1User, null) else 403 to error("invalid_grant", "Unknown v1 token")
            form["grant_type"] != "password" -> token(form)
            named != null && named.password == form["password"] -> 200 to issue(named, null)
            else -> 403 to error("invalid_grant", "Wrong email or password.")
        }
        // Its errors come in the app's own envelope (network/response/ErrorResponse).
        if (status != 200) return status to obj("error" to obj("description" to answer.asJsonObject["error_description"].asString))
        val user = accessTokens.getValue(answer.asJsonObject["access_token"].asString).user
        val accountId = form["acr_values"]?.removePrefix("accountId:")
        val result = if (accountId != null) issue(user, accountId) else answer.asJsonObject
        result.add("accounts", JsonArray().apply { user.accounts.forEach { add(companyAccount(it)) } })
        return 200 to obj("authentication_result" to result)
    }

    // A demo user takes the email and password given; its company is a demo no more.
    private fun convert(user: User, company: Company, body: JsonObject): Pair<Int, JsonElement> {
        val email = body["email"].asString.lowercase()
        return when {
            !company.demo -> 403 to obj("error" to obj("code" to 403, "description" to "This account is not a demo."))
            email.isBlank() || body["token"].asString.isEmpty() ->
                400 to obj("error" to obj("code" to 400, "description" to "Enter your email and a password."))
            body["token_type"].asString != "password" -> 400 to obj("error" to obj("code" to 400, "description" to "Unsupported sign-up."))
            email in users -> 409 to obj("error" to obj("code" to 409, "description" to "Looks like you already have an account. You can log in or use a different email address to create a new account."))
            else -> {
                users.remove(user.email)
                user.email = email
                user.password = body["token"].asString
                users[email] = user
                company.demo = false
                200 to JsonObject()
            }
        }
    }

    private fun mfa(path: String, user: User, body: JsonObject?): Pair<Int, JsonElement> = when (path) {
        "/mfa/associate" -> {
            val oobCode = newCode(body!!["phone_number"].asString)
            enrolling[oobCode] = body["phone_number"].asString
            200 to obj("authenticator_type" to "oob", "binding_method" to "prompt", "oob_channel" to "sms", "oob_code" to oobCode)
        }
        "/mfa/authenticators" -> 200 to JsonArray().apply {
            user.phoneNumber?.let { add(obj("id" to "sms|${user.id}", "authenticator_type" to "oob", "oob_channel" to "sms", "name" to it, "active" to true)) }
        }
        "/mfa/challenge" -> 200 to obj("challenge_type" to "oob", "binding_method" to "prompt", "oob_code" to newCode(user.phoneNumber))
        else -> 404 to error("not_found", path)
    }

    private fun newCode(phoneNumber: String?): String {
        val oobCode = UUID.randomUUID().toString()
        val code = (100000 + Math.floorMod(UUID.randomUUID().hashCode(), 900000)).toString()
        oobCodes[oobCode] = code
        println("LocalServer: MFA code for $phoneNumber: $code")
        return oobCode
    }

    private fun issue(user: User, accountId: String?): JsonObject {
        val token = Token(user, accountId)
        // The app reads the user and account from the access token's claims (jwt/JwtUtils), so it is built from
        // the app's own claim classes. It carries no signature: the app never checks one. Its name is the log-in
        // email, which the app stores as the account's user name.
        val now = System.currentTimeMillis() / 1000
        // Its MFA exchange token lets the signed-in user enroll a number (the password-realm grant takes it).
        val mfaExchangeToken = UUID.randomUUID().toString()
        mfaTokens[mfaExchangeToken] = user
        val claims = Jwt.Payload(url, url, now + 3600, "offline_access", user.id, now.toString(), "android", mfaExchangeToken,
            accountId, user.email)
        val access = listOf(Jwt.Header("JWT", "none", "local"), claims)
            .joinToString(".", postfix = ".") { Base64.getEncoder().encodeToString(gson.toJson(it).toByteArray()) }
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = token
        refreshTokens[refresh] = token
        return obj("access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer",
            "expires_in" to 3600, "scope" to "offline_access")
    }

    // Named as the company's saved settings name it, else as at registration.
    private fun companyAccount(id: String) = companies.getValue(id).let { company ->
        obj("account_id" to id, "company_name" to (company.settings.getAsJsonObject("content")?.getAsJsonObject("company_info")
            ?.get("name")?.takeIf { it.isJsonPrimitive }?.asString ?: company.name),
            "plan_name" to company.plan["plan_name"].asString, "is_expired" to company.expired)
    }

    internal fun error(error: String, description: String) = obj("error" to error, "error_description" to description)

    internal fun obj(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        pairs.forEach { (key, value) ->
            when (value) {
                is JsonElement -> add(key, value)
                is String -> addProperty(key, value)
                is Number -> addProperty(key, value)
                is Boolean -> addProperty(key, value)
            }
        }
    }

    companion object {
        private val SINGULAR = mapOf(
            "clients" to "client", "products" to "product", "expenses" to "expense", "invoices" to "invoice",
            "estimates" to "estimate", "credit_memos" to "credit_memo", "purchase_orders" to "purchase_order",
            "tracked_times" to "tracked_time", "appointments" to "appointment"
        )

        /** Starts a server on a free port of this machine and points the app's two server settings at it. */
        fun start(): LocalServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val local = LocalServer(server)
            server.createContext("/") { local.handle(it) }
            server.start()
            System.setProperty("evmemex.server.url", local.url)
            System.setProperty("evmemex.auth.url", local.url)
            return local
        }
    }
}
