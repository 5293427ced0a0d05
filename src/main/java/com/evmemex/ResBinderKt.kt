@file:JvmName("ResBinderKt")

package com.evmemex

import android.app.Fragment
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import java.util.Locale

/**
 * Extract the [Context] field from [root].
 *
 * If [root] is of:
 * 1. [View], use its [View.getContext] as a [Context].
 * 2. [Fragment], use its [Fragment.getActivity] object as a [Context].
 * 3. [Context], use it directly.
 * 4. [ContextProvider], use its (if any) [ContextProvider.provideContext] as a [Context].
 *
 * @param [canUseAppContext] if [root] is none of the first three and no [Context] was provided in step 4 and this is
 *   true, app's [com.evmemex.App instance] will be used as the default [Context].
 *
 * @return [Context] object.
 */
internal fun Any?.contextFrom(canUseAppContext: Boolean): Context? {
    // An unattached Fragment or a View yields whatever context it reports, possibly null. It never
    // falls back to the app context. That fallback applies only to other roots, after
    // ContextProvider gives nothing and canUseAppContext is true.
    val context = when (this) {
        is View -> context
        is Fragment -> activity
        is Context -> this
        else -> (this as? ContextProvider)?.provideContext()
            ?: if (canUseAppContext) App.INSTANCE else null
    }

    return context
}

internal fun Resources?.resolveName(resId: Int) : String? {
    val resources = this

    // getResourceName throws for unknown ids. Returning null lets the error message still be
    // built.
    return try { resources?.getResourceName(resId) } catch (e : Resources.NotFoundException) { null }
}

/**
 * Delegate function to create a [ViewsBinder] for [T].
 */
internal fun <T : View> bindView(resId: Int, root: Any? = null): ViewsBinder<T> = ViewsBinder(resId, root)

/**
 * Delegate function to create a [StringBinder].
 *
 * Use [formatArgs] to populate a format string ([String.format] or [PluralsRes]).
 */
fun bindString(resId: Int, vararg formatArgs: Any, root: Any? = null, locale: Locale? = null) =
    StringBinder(
        resId, null, *formatArgs, root = root, locale = locale
    )

/**
 * Delegate function to create an [StringArrayBinder].
 */
fun bindArrayString(resId: Int, root: Any? = null): StringArrayBinder = StringArrayBinder(
    resId, root = root
)

/**
 * Delegate function to create an [ColorBinder].
 */
fun bindColor(resId: Int, theme: Resources.Theme? = null, root: Any? = null) =
    ColorBinder(
        resId, theme, root
    )

fun bindColorFromAttribute(attrId: Int, root: Any) =
    ColorAttributeBinder(
        attrId, root
    )

/**
 * Delegate function to create an [DrawableBinder].
 */
fun bindDrawable(resId: Int, root: Any? = null) =
    DrawableBinder(
        resId, root
    )

/**
 * Delegate function to create an [IntBinder].
 */
fun bindInt(resId: Int, root: Any? = null) = IntBinder(resId, root)

/**
 * Delegate function to create an [DimenBinder].
 */
fun bindDimen(resId: Int, root: Any? = null) = DimenBinder(resId, root)

/**
 * Same as bindDimen except that isPixelSize is passed to DimenBinder as true.
 */
fun bindDimenPixelSize(resId: Int, root: Any? = null) = DimenBinder(resId, root, pixelSize = true)

/**
 * Delegate function to create an [AnimatedDrawableBinder].
 */
fun bindAnimatedDrawable(resId: Int, root: Any? = null) = AnimatedDrawableBinder(
    resId, root = root
)

/**
 * Delegate function to create an [FontBinder] object.
 */
fun bindFont(resId: Int, defaultIfNotFound: Typeface? = null, root: Any? = null) =
    FontBinder(
        resId, defaultIfNotFound, root
    )
