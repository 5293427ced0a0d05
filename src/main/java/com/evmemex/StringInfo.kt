/*
 * Acts as a lazily resolved CharSequence for a string or plurals resource. The first read of
 * length, a character, a subsequence or toString gets a context, checks the resource type, then
 * formats with the args and, for plurals, the quantity; the text is cached after that. A set
 * locale makes resolution use a context reconfigured to it. Equality and hashing use id, args,
 * quantity and locale, never the resolved text.
 */
package com.evmemex

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.io.Serializable
import java.util.Locale

class StringInfo(
    @StringRes @PluralsRes val resId: Int,
    private vararg val args: Any,
    private val quantity: Int? = null,
    private val locale: Locale? = null,
    private val contextProvider: () -> Any? = {}
) : CharSequence, Serializable {

    /** The format arguments given as one array, and for plurals the quantity. */
    constructor(resId: Int, formatArgs: Array<out Any>) : this(resId, *formatArgs)
    constructor(resId: Int, formatArgs: Array<out Any>, quantity: Int) : this(resId, *formatArgs, quantity = quantity)

    companion object {}

    // Set by validateResource during the first evaluation and false until then.
    private var isPlural: Boolean = false

    // validateResource must run before isPlural is read; it throws IllegalArgumentException for an
    // unknown id or a plurals id without quantity, which is why quantity!! cannot fail here.
    private val evaluate by lazy {
        val context = getContext()
        validateResource(context)
        if (isPlural) {
            evaluatePlural(context, quantity!!)
        } else {
            evaluateSingular(context)
        }
    }

    override val length: Int
        get() = evaluate.length

    override fun get(index: Int): Char {
        return evaluate[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return evaluate.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return evaluate
    }

    private fun validateResource(context: Context) {
        try {
            val type = context.resources.getResourceTypeName(resId)
            val name = context.resources.getResourceName(resId)
            // For example, a plurals id with quantity 3 takes getQuantityString, while any other
            // resource type goes through getString.
            isPlural = type == "plurals"
            if (isPlural && quantity == null) {
                throw IllegalArgumentException("Quantity must be provided with plurals resource id: $name")
            }
        } catch (e: Resources.NotFoundException) {
            throw IllegalArgumentException("Invalid resource id: $resId", e)
        }
    }

    private fun evaluatePlural(context: Context, quantity: Int): String =
        if (args.isEmpty()) {
            context.resources.getQuantityString(resId, quantity)
        } else {
            context.resources.getQuantityString(resId, quantity, *args)
        }

    private fun evaluateSingular(context: Context): String =
        if (args.isEmpty()) {
            context.resources.getString(resId)
        } else {
            context.resources.getString(resId, *args)
        }

    private fun getContext(): Context {
        // The !! throws a NullPointerException when no context can be derived from the provider's
        // result.
        var context = contextProvider().contextFrom(canUseAppContext = true)!!
        // If a locale has been set, then create a new context based on the old context
        // with an overridden locale setting.
        if (locale != null) {
            // Copies the current configuration so only the locales change and the source context
            // is left untouched.
            val config = Configuration(context.resources.configuration)
            config.setLocales(LocaleList(locale))
            context = context.createConfigurationContext(config)
        }
        return context
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StringInfo

        if (resId != other.resId) return false
        if (!args.contentEquals(other.args)) return false
        if (quantity != other.quantity) return false
        if (locale != other.locale) return false
        // isPlural is not compared: it follows from resId and is only set during evaluation.

        return true
    }

    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + args.contentHashCode()
        // A null quantity and a quantity of 0 hash alike; equals still tells them apart.
        result = 31 * result + (quantity ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }
}
