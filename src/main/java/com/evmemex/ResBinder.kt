package com.evmemex

import android.content.Context
import android.content.res.Resources
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Abstract class that extends Kotlin property delegation interface.
 *
 * Implement [findFrom] to perform the resolving.
 *
 * [findFrom] will only be called once per property.
 *
 * @param resId Resource id that will be resolved.
 * @param root Object reference where [ContextProvider's provideContext] will be invoked, if implements it.
 */
abstract class ResBinder<T>(
    protected val resId: Int,
    private val root: Any?
) : ReadOnlyProperty<Any?, T> {
    protected var cache: T? = null
    /**
     * Kept apart from cache so that a null result is not looked up again on every read.
     */
    protected var findCalled: Boolean = false

    /** Override to fetch an instance of [T] using the resolved [context]. */
    protected abstract fun findFrom(root: Any?, context: Context?, resources: Resources?): T?

    /** Will use app context if there's no valid context from the start. Used when context should be immutable across the app. */
    protected abstract val canUseAppContext: Boolean

    /**
     * Called once [T] gets resolved.
     * Ensures this function will be called after and only after [findFrom].
     * */
    protected open fun onAfterFind(root: Any?) {}

    /**
     * Resolves the value on first access and returns the cached value afterwards.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // An explicit root takes precedence over thisRef as the source of the context.
        val rootObject = if (root != null) root else thisRef

        if (!findCalled) {
            // Resolve context and resources here since Fragment's `context` property will only have a value if it's added to an Activity.
            // Without lazily resolving property, the property will be null and will stick to it until it's deleted.
            val context = rootObject.contextFrom(canUseAppContext)
            // Resources are null when no context resolves, so findFrom must cope with both being
            // null.
            cache = findFrom(rootObject, context, context?.resources)
            onAfterFind(rootObject)
            // This is set after onAfterFind, so an exception in either call leaves the lookup to
            // be retried on the next access.
            findCalled = true
        }

        // A missing value is only an error for non-nullable properties
        if (cache == null && !property.returnType.isMarkedNullable) {
            // The context is resolved again only to name the resource in the error message.
            val context = rootObject.contextFrom(canUseAppContext)
            val message = "Couldn't find resource id ${context?.resources.resolveName(resId)} for property ${property.name} in $rootObject"

            throw RuntimeException(message)
        }


        @Suppress("UNCHECKED_CAST")
        return cache as T
    }
}
