/*
 * Data binding adapters and view extension functions that turn layout attributes into calls on
 * Android views. Image attributes go through one private Glide helper that rounds the bitmap's
 * corners and, on failure, retries once with a fallback URL. Compound drawables, button icons and
 * text image spans share a resolve-tint-size step through processDrawable. Text, checked and
 * selection setters set the changedByDatabinding flag on the view before they write. The only
 * state kept is in view tags, layout params and that flag.
 */
package com.evmemex.widget

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ViewTarget
import com.evmemex.appendCompat
import com.evmemex.bindColorFromAttribute
import com.evmemex.bindDrawable
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.datastore.model.latLng
import com.evmemex.datastore.model.getUris
import com.evmemex.firstCharacterUppercase
import com.evmemex.getColorFromAttribute
import com.evmemex.getDrawableCompat
import com.evmemex.growth.FeatureHighlight
import com.evmemex.jobs.R
import com.evmemex.processDrawable
import com.evmemex.rebar.ui.components.FeatureHighlighted
import com.evmemex.rebar.ui.components.textfield.BasicTextField
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rebar.ui.legacy.widgets.CompactCalendarView
import com.evmemex.rx.Optional
import com.evmemex.setBoundsFromFontMetrics
import com.evmemex.setTintCompat
import com.evmemex.span.ForegroundColorAttrSpan
import com.evmemex.utils.ColorPalette
import com.evmemex.validation.Validator
import com.evmemex.wrapAndSetTintCompat
import com.google.android.material.button.MaterialButton
import com.theartofdev.edmodo.cropper.CropImageView

import java.util.Date

import timber.log.Timber

/**
 * Applies to children first and then to the view itself, but only when the view's own state
 * differs. If a parent is already enabled, its children are left as they are, even a disabled one.
 */
@BindingAdapter(value = ["enabledCascade"])
fun setEnabledCascade(view: View, enabled: Boolean) {
    if (view.isEnabled != enabled) {

        (view as? ViewGroup)?.let { vg ->
            for (i in 0 until vg.childCount) {
                setEnabledCascade(vg.getChildAt(i), enabled)
            }
        }

        view.isEnabled = enabled
    }
}

/**
 * With requireAll = false, any missing attribute arrives as null. A non-null rx_data builds a
 * fresh adapter. A non-null rx_selectedData then selects the matching row in whatever adapter the
 * view has.
 */
@BindingAdapter(value = ["rx_data", "rx_selectedData", "rx_itemMapping"], requireAll = false)
fun <T : Any> configureAdapterView(
    view: AdapterView<*>,
    adapterDataSet: List<T>?,
    adapterData: Any?,
    itemMappingFunc: ItemMappingArrayAdapter.Mapping<T>?
) {

    if (adapterDataSet != null) {
        // The star-projected AdapterView cannot take an adapter, so the view is cast to
        // AdapterView<Adapter> before the adapter is set.
        @Suppress("UNCHECKED_CAST")
        (view as AdapterView<Adapter>).adapter = ItemMappingArrayAdapter(
            view.context,
            android.R.layout.simple_spinner_item,
            0,
            adapterDataSet,
            itemMappingFunc
        ).apply { setDropDownViewResource(com.evmemex.invoice2goplus.R.layout.spinner_dropdown_item) }
    }

    // changedByDatabinding is set before setSelection, so it is already in place when the
    // selection listeners run.
    if (adapterData != null) {
        view.adapter?.let { adapter ->
            view.changedByDatabinding = true
            (0 until adapter.count)
                .firstOrNull {
                    // Int and Optional values match by equals, and every other value matches only
                    // the same instance. For example, a selection of 3 matches an item equal to 3,
                    // but an equal yet distinct model object does not match.
                    when (adapterData) {
                        is Int, is Optional<*> -> adapter.getItem(it) == adapterData
                        else -> adapter.getItem(it) === adapterData
                    }
                }
                // A selection-only update selects again only when the position changed: each selection
                // reports itself to the view's listeners, which may bind a new selection in turn.
                ?.takeIf { adapterDataSet != null || it != view.selectedItemPosition }
                ?.let { view.setSelection(it) }
        }
    }
}

/**
 * Passes only an error drawable, with no placeholder, tint or fallback. A null image or URI is
 * handed to Glide as a null URL.
 */
@BindingAdapter(value = ["rx_imageFile", "placeholderRadius", "errorDrawable"])
fun showMediaStoreImage(imageView: ImageView, mediaStoreImage: MediaStoreImage?, cornerRadius: Float, @DrawableRes errorDrawable: Int?) {
    loadImageFile(
        imageView,
        url = mediaStoreImage?.uri?.toString(),
        cornerRadius = cornerRadius,
        placeholderDrawableRes = null,
        placeholderTintColor = null,
        errorDrawableRes = errorDrawable
    )
}

@BindingAdapter(value = ["rx_imageFile", "placeholderRadius", "placeholderDrawable", "placeholderTintColorRes", "errorDrawable"])
fun showImageFile(imageView: ImageView, file: File?, cornerRadius: Float, @DrawableRes placeholderDrawable: Int?, @AttrRes placeholderTintColor: Int?, @DrawableRes errorDrawable: Int?) {
    // getUris splits the file into a local and a remote URI. The local one loads first, and the
    // remote one is used only if that load fails.
    val (local, remote) = file.getUris()
    loadImageFile(
        imageView,
        url = local,
        cornerRadius = cornerRadius,
        fallbackUrl = remote,
        placeholderDrawableRes = placeholderDrawable,
        placeholderTintColor = placeholderTintColor,
        errorDrawableRes = errorDrawable
    )
}

/**
 * Builds the placeholder and error drawables, then loads the URL as a bitmap into a target that
 * wraps it in a rounded drawable. A failed load retries once with fallbackUrl.
 */
private fun loadImageFile(
    imageView: ImageView,
    url: String?,
    cornerRadius: Float,
    placeholderDrawableRes: Int? = null,
    placeholderTintColor: Int?,
    errorDrawableRes: Int? = null,
    fallbackUrl: String? = null
) {
    var placeholderDrawable: Drawable? = null
    var errorDrawable: Drawable? = null

    // The tint attribute is applied only when a placeholder resource is given. If
    // wrapAndSetTintCompat returns null, the untinted drawable is kept.
    placeholderDrawableRes?.let { drawableRes ->
        placeholderDrawable = imageView.context.getDrawableCompat(drawableRes)
        placeholderDrawable?.let { d ->
            placeholderTintColor?.let { tintAttr ->
                val color by bindColorFromAttribute(tintAttr, imageView)
                d.wrapAndSetTintCompat(color)
                    ?.let { wrapperForColorChange ->
                        placeholderDrawable = wrapperForColorChange
                    }
            }
        }
    }
    errorDrawableRes?.let { errorDrawable = imageView.context.getDrawableCompat(it) }

    Glide.with(imageView.context)
        .load(url)
        .asBitmap()
        .placeholder(placeholderDrawable)
        .error(errorDrawable)
        .into(object : BitmapImageViewTarget(imageView) {
            override fun setResource(resource: Bitmap?) {
                val imageDrawable = RoundedBitmapDrawableFactory.create(view.context.resources, resource)
                // The stored radius is twice the bound value. For example, placeholderRadius 4
                // gives a bitmap corner radius of 8.
                imageDrawable.cornerRadius = cornerRadius * 2
                view.setImageDrawable(imageDrawable)
            }
            // The retry passes fallbackUrl = null, so there is at most one retry. The error
            // drawable is shown only when no fallback is left. The failure is logged for every
            // non-null URL, including a first attempt that leads to a retry.
            override fun onLoadFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                fallbackUrl?.let { remote ->
                    // Try with a remote path
                    loadImageFile(
                        imageView,
                        url = remote,
                        cornerRadius = cornerRadius,
                        placeholderDrawableRes = placeholderDrawableRes,
                        placeholderTintColor = placeholderTintColor,
                        errorDrawableRes = errorDrawableRes,
                        fallbackUrl = null
                    )
                } ?: run {
                    super.onLoadFailed(e, errorDrawable)
                }
                url?.let { Timber.e(e, "Unable to load: $it") }
            }
        })
}

/**
 * Puts a File's image into a crop view, local URI first and remote second.
 */
@BindingAdapter(value = ["rx_data"])
fun loadFileIntoCropImageView(cropView: CropImageView, file: File?) {
    val (local, remote) = file.getUris()
    loadFileIntoCropImageView(cropView, local, remote)
}

/**
 * Sets the raw bitmap with no placeholder or rounding. The recursive retry passes a null remote,
 * so a second failure falls through to the default failure handling.
 */
private fun loadFileIntoCropImageView(cropView: CropImageView, local: String?, remote: String?) {
    Glide.with(cropView.context)
        .load(local)
        .asBitmap()
        .into(object : ViewTarget<CropImageView, Bitmap>(cropView) {
            override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>?) {
                view.setImageBitmap(resource)
            }
            override fun onLoadFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                remote?.let { loadFileIntoCropImageView(view, it, null) } ?: run {
                    super.onLoadFailed(e, errorDrawable)
                }
            }
        })
}

/**
 * URIs with the android.resource scheme skip Glide and go straight to setImageURI, with no
 * rounding or placeholder. Other URLs are loaded with no tint and no fallback. When
 * placeholderRadius is absent, data binding passes 0.
 */
@BindingAdapter(value = ["rx_imageUrl", "placeholderRadius", "placeholderDrawable", "errorDrawable"], requireAll = false)
fun loadImageUrl(
    imageView: ImageView,
    imageUrl: String?,
    cornerRadius: Float,
    @DrawableRes placeholderDrawable: Int? = null,
    @DrawableRes errorDrawable: Int? = null
) {
    if (imageUrl != null) {
        val imageUri = Uri.parse(imageUrl)
        if (imageUri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            imageView.setImageURI(imageUri)
        } else {
            loadImageFile(
                imageView,
                url = imageUrl,
                cornerRadius = cornerRadius,
                placeholderDrawableRes = placeholderDrawable,
                placeholderTintColor = null,
                errorDrawableRes = errorDrawable,
                fallbackUrl = null
            )
        }
    } else {
        // A null URL clears the image, because resource 0 means no drawable.
        imageView.setImageResource(0)
    }
}

/**
 * Handles android:src when it is bound to an integer drawable resource.
 */
@BindingAdapter(value = ["android:src"])
fun setImageDrawable(view: ImageView, @DrawableRes imageResource: Int) {
    view.setImageResource(imageResource)
}

/**
 * Builds one line per entry: a check icon, the HTML message between spaces, an optional premium
 * icon, then a newline, including after the last entry. A null or empty list leaves the current
 * text untouched.
 */
@BindingAdapter("markdown")
fun renderListCanvas(
    textView: TextView,
    list: List<Canvas.CanvasEntry>?
) {
    list?.takeIf { it.isNotEmpty() }?.let {
        val resources = textView.resources

        val spanBuilder = SpannableStringBuilder()

        val checkDrawable =
            textView.context.getDrawableCompat(R.drawable.ic_check_black_24dp)
        val highlightIcon = textView.context.getDrawableCompat(R.drawable.ic_premium_icon)

        // A square sized from a dimension and tinted with successIconColor. The `!!` throws if the
        // theme does not resolve that attribute.
        checkDrawable?.apply {
            resources
                .getDimensionPixelSize(R.dimen.canvas_bullet_dimension)
                .also { setBounds(0, 0, it, it) }
            setTintCompat(
                textView.context.getColorFromAttribute(R.attr.successIconColor)!!.defaultColor
            )
        }

        // Bounds are set once because the same drawable instance is shared by every span built in
        // the loop below.
        highlightIcon?.apply {
            resources
                .getDimensionPixelSize(R.dimen.canvas_highlight_dimension)
                .also { setBounds(0, 0, it, it) }
        }

        it.forEach { canvasEntry ->
            checkDrawable?.let {
                // The span is attached to the appended "-", so the icon is drawn in place of that
                // character.
                spanBuilder.appendCompat(
                    "-",
                    ImageSpan(checkDrawable),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Flags 0 selects HtmlCompat's legacy mode, and the markup in the message is turned
            // into styled spans.
            val textSpan = SpannableString(HtmlCompat.fromHtml(canvasEntry.message.toString(), 0))

            spanBuilder
                .append(" ")
                .append(textSpan)
                .append(" ")

            // The premium icon sits on the text baseline, while the check icon uses ImageSpan's
            // default alignment.
            if (canvasEntry.isHighlighted) {
                highlightIcon?.let {
                    spanBuilder.appendCompat(
                        "-",
                        ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            spanBuilder.append("\n")
        }

        textView.text = spanBuilder
    }
}

@BindingAdapter(
    value = [
        "android:layout_width",
        "android:layout_height",
        "android:layout_leftMargin",
        "android:layout_topMargin",
        "android:layout_rightMargin",
        "android:layout_bottomMargin"
    ],
    requireAll = false
)
/**
 * Only non-null values are written. The start and end arguments set leftMargin and rightMargin,
 * not the relative margins. Margins change only when the params are MarginLayoutParams.
 */
fun setLayoutParams(view: View, @Px width: Int?, @Px height: Int?, @Px marginStart: Int?, @Px marginTop: Int?, @Px marginEnd: Int?, @Px marginBottom: Int?) {
    val params = view.layoutParams

    width?.let { params.width = it }
    height?.let { params.height = it }
    (params as? ViewGroup.MarginLayoutParams)?.let { p ->
        marginStart?.let { p.leftMargin = it }
        marginTop?.let { p.topMargin = it }
        marginEnd?.let { p.rightMargin = it }
        marginBottom?.let { p.bottomMargin = it }
    }

    // Assigning the params back makes the view request a new layout.
    view.layoutParams = params
}

/**
 * mutate() runs before tinting so the tint does not spread to other drawables that share the same
 * constant state. A null color changes nothing.
 */
@BindingAdapter("colorTint")
fun setColorTint(view: ImageView, color: Int?) {
    color?.let { view.setImageDrawable(view.drawable?.mutate()?.wrapAndSetTintCompat(it)) }
}

@BindingAdapter("colorTintFromAttr")
fun setColorTintFromAttr(view: ImageView, @AttrRes tintColorAttr: Int?) {
    // The theme attribute resolves to the default color of its ColorStateList. An unresolved
    // attribute gives null, and the drawable keeps its tint.
    val colorInt = tintColorAttr?.let { view.context.getColorFromAttribute(it)?.defaultColor }
    setColorTint(view, colorInt)
}

@BindingAdapter("completionThreshold")
fun setAutocompleteThreshold(view: AutoCompleteTextView, threshold: Int) {
    view.threshold = threshold
}

@BindingAdapter("backgroundTint")
fun setBackgroundTint(view: View, @ColorInt tint: Int) {
    view.setBackgroundTint(tint)
}

/**
 * Both null and 0 mean no drawable and return null, so the matching compound slot is cleared.
 */
private fun processDrawable(
    context: Context,
    @DrawableRes drawableResId: Int?,
    tintColor: Int?,
    drawableSize: Int? = null
) : Drawable? {
    return drawableResId?.takeIf { it != 0 }?.let {
        context.getDrawableCompat(it)?.processDrawable(tintColor, drawableSize)
    }
}

@BindingAdapter(
    value = [
        "compoundDrawableStart",
        "compoundDrawableTop",
        "compoundDrawableEnd",
        "compoundDrawableBottom",
        "compoundDrawableTintColorAttr"
    ],
    requireAll = false
)
/**
 * Resolves the theme attribute to a color and passes it on. An unresolved attribute means no tint.
 */
fun TextView.setTextViewDrawablesFromAttr(
    @DrawableRes drawableStartRes: Int?,
    @DrawableRes drawableTopRes: Int?,
    @DrawableRes drawableEndRes: Int?,
    @DrawableRes drawableBottomRes: Int?,
    @AttrRes tintColorAttr: Int?
) {
    val tintColor = tintColorAttr?.let { context.getColorFromAttribute(it)?.defaultColor }
    setTextViewDrawables(this, drawableStartRes, drawableTopRes, drawableEndRes, drawableBottomRes, tintColor)
}

@BindingAdapter(
    value = [
        "compoundDrawableStart",
        "compoundDrawableTop",
        "compoundDrawableEnd",
        "compoundDrawableBottom",
        "compoundDrawableTint"
    ],
    requireAll = false
)
/**
 * Passes no button icon and no size to the full overload.
 */
fun setTextViewDrawables(
    textView: TextView,
    @DrawableRes drawableStartRes: Int?,
    @DrawableRes drawableTopRes: Int?,
    @DrawableRes drawableEndRes: Int?,
    @DrawableRes drawableBottomRes: Int?,
    tintColor: Int?
) {
    setTextViewDrawables(textView, drawableStartRes, drawableTopRes, drawableEndRes, drawableBottomRes, null, null, tintColor)
}

@BindingAdapter(
    value = [
        "compoundDrawableStart",
        "compoundDrawableTop",
        "compoundDrawableEnd",
        "compoundDrawableBottom",
        "buttonIcon",
        "compoundDrawableSize",
        "compoundDrawableTint"
    ],
    requireAll = false
)
/**
 * Each side gets its own drawable instance. Relative placement puts start and end on the side that
 * follows the layout direction. A null or 0 resource clears that side.
 */
fun setTextViewDrawables(
    textView: TextView,
    @DrawableRes drawableStartRes: Int?,
    @DrawableRes drawableTopRes: Int?,
    @DrawableRes drawableEndRes: Int?,
    @DrawableRes drawableBottomRes: Int?,
    @DrawableRes buttonIconRes: Int?,
    drawableSize: Int?,
    tintColor: Int?
) {
    TextViewCompat.setCompoundDrawablesRelative(
        textView,
        processDrawable(textView.context, drawableStartRes, tintColor, drawableSize),
        processDrawable(textView.context, drawableTopRes, tintColor, drawableSize),
        processDrawable(textView.context, drawableEndRes, tintColor, drawableSize),
        processDrawable(textView.context, drawableBottomRes, tintColor, drawableSize)
    )
    // A MaterialButton draws its own icon rather than compound drawables.
    if (textView is MaterialButton && buttonIconRes != null) {
        // A buttonIcon of 0 passes the null check but resolves to null, which removes the icon.
        textView.icon = processDrawable(textView.context, buttonIconRes, tintColor, drawableSize)
    }
}

/**
 * The validator is stored in a view tag, and the id's resource entry name in another.
 * getResourceEntryName throws for a view without an id resource. That error is logged and the
 * validator tag stays set.
 */
fun EditText.setValidator(validator: Validator<EditText>?) {
    setTag(R.id.validator, validator)

    try {
        val resourceEntry = context.resources.getResourceEntryName(id)
        setTag(R.id.readable_view_identifier, resourceEntry)
    } catch (e: Exception) {
        Timber.e(e, "Error getting readable identifier from view")
    }
}

/**
 * A null validator does nothing, so an earlier one stays in place. The lambda gets the EditText
 * from TextFieldData and attaches the validator to it.
 */
fun setValidator(view: BasicTextField, validator: Validator<EditText>?) {
    validator?.let {
        view.onData(TextFieldData(validator = { it.setValidator(validator) }))
    }
}

@BindingAdapter(
        value = ["featureName", "updateBadge"],
        requireAll = false
)
fun setFeatureHighlight(view: TextView, featureName: Feature.Name<*>?, newBadge: Boolean?) {
    // A null updateBadge counts as false.
    FeatureHighlight.installForFeature(view, featureName, newBadge == true)
}

@BindingAdapter("highlightFeature")
fun setFeatureHighlight(view: View, feature: Feature.Name<*>?) {
    (view as? FeatureHighlighted)?.let {
        // Only views implementing FeatureHighlighted are affected. Other views are silently
        // ignored.
        FeatureHighlight.installHighlight(it.featureHighlightImage, feature)
    }
}

@BindingAdapter("rx_text")
fun setText(view: TextView, text: CharSequence?) {
    view.changedByDatabinding = true
    view.text = text
}

/**
 * false turns off filtering, so a bound value does not open the suggestion dropdown.
 */
@SuppressLint("NewApi")
@BindingAdapter("rx_text")
fun setText(view: AutoCompleteTextView, text: CharSequence?) {
    view.changedByDatabinding = true
    view.setText(text, false)
}

/**
 * The text is stored as an EDITABLE buffer. When rx_text_bufferPosition is true, the cursor moves
 * to the end; for "abc" that is position 3.
 */
@BindingAdapter("rx_text", "rx_text_bufferPosition")
fun setText(view: EditText, text: CharSequence?, setSelection: Boolean?) {
    view.changedByDatabinding = true
    view.setText(text, TextView.BufferType.EDITABLE)
    if(setSelection == true) {
        view.setSelection(view.text.length)
    }
}

/**
 * Writes when the value differs or when the flag has never been set (null). The flag records
 * whether this write changes the state. For example, with isChecked false, a null flag and a bound
 * false, the flag becomes false and CompoundButton fires no change listener.
 */
@BindingAdapter("rx_checked")
fun setChecked(view: CompoundButton, checked: Boolean) {
    if(view.isChecked != checked || view.changedByDatabinding == null) {
        view.changedByDatabinding = view.isChecked != checked

        view.isChecked = checked
    }
}

/**
 * The comparison keeps listeners from being notified when the state is already equal.
 */
fun CompoundButton.setCheckedValue(checked: Boolean) {
    if(isChecked != checked) {
        isChecked = checked
    }
}

/**
 * For filters [AllCaps, LengthFilter(10)] and value 20, the filter at index 1 is replaced.
 * Assigning filters back is what makes TextView use the new array, whether it was changed in place
 * or grown by +=.
 */
fun TextView.setMaxLength(value: Int) {
    var currentFilters: Array<InputFilter>? = filters
        if (currentFilters != null) {
            // Replace the first length filter if its limit differs, otherwise append a new one
            val index = currentFilters.indexOfFirst { filter -> filter is InputFilter.LengthFilter }
            if (index >= 0) {
                if ((currentFilters[index] as InputFilter.LengthFilter).max != value) {
                    currentFilters[index] = InputFilter.LengthFilter(value)
                }
            } else {
                currentFilters += InputFilter.LengthFilter(value)
            }
        } else {
            currentFilters = arrayOf(InputFilter.LengthFilter(value))
        }
    filters = currentFilters
}

/**
 * Measures the bar with unspecified specs to get its natural height. The difference from the
 * drawable's intrinsic height is then subtracted from both vertical margins. Each call subtracts
 * again.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@BindingAdapter("removeIndeterminatePadding")
fun removeIndeterminatePadding(progressBar: ProgressBar, remove: Boolean) {
    if(!remove) {
        return
    }

    val drawable = progressBar.indeterminateDrawable ?: return

    progressBar.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    // Get measured height, then subtract drawable's intrinsic height to get offset
    val indeterminateOffset = (progressBar.measuredHeight - drawable.intrinsicHeight)

    var params = progressBar.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        // For a measured height of 48 and an intrinsic height of 16, the offset is 32, so each
        // margin drops by 32. Params without margins are left unchanged.
        params.topMargin -= indeterminateOffset
        params.bottomMargin -= indeterminateOffset
    }

    // The margins were changed in place rather than reassigned, so the parent has to be asked to
    // lay out again.
    progressBar.parent.requestLayout()
}

@BindingAdapter(
        value = ["textImageSpanPosition", "textImageSpanDrawable", "textImageSpanDrawableSize", "textImageSpanDrawableTintColor", "textImageSpanDrawableTintColorAttr"]
)
/**
 * requireAll defaults to true, so this applies only when all five attributes are bound. A null
 * position or drawable, or a drawable that fails to load, calls AutoSpanTextWatcher.cleanup
 * instead of installing a watcher.
 */
fun setTextImageSpan(
    textView: TextView,
    position: AutoSpanTextWatcher.Position?,
    @DrawableRes drawableResId: Int?,
    @DimenRes drawableFixedSize: Int?,
    @ColorInt tintColor: Int?,
    @AttrRes tintColorAttr: Int?
) {
    if (position == null || drawableResId == null) {
        AutoSpanTextWatcher.cleanup(textView)
        return
    }

    // A resolved attribute color overrides the direct tint color.
    val tintColor = tintColorAttr?.let { textView.context.getColorFromAttribute(it)?.defaultColor }
        ?: tintColor

    // With no fixed dimension, the size is 1.3 times the text size, rounded. For example, a text
    // size of 40px gives 52px.
    val imageDrawableSize = drawableFixedSize
        ?.let { textView.resources?.getDimensionPixelSize(it) }
        ?: Math.round(textView.textSize * 1.3f)

    val drawable = processDrawable(textView.context, drawableResId, tintColor, imageDrawableSize)

    if (drawable != null) {
        AutoSpanTextWatcher(position, CenteredImageSpan(drawable)).install(textView)
    } else {
        AutoSpanTextWatcher.cleanup(textView)
    }
}

@BindingAdapter(
    value = ["textForCircle"]
)
/**
 * A null result from firstCharacterUppercase leaves the text and tint alone. Otherwise the
 * background tint is picked by ColorPalette from that text's first character, and empty text gets
 * no tint.
 */
fun setTextForCircle(
    view: TextView,
    textForCircle: CharSequence?
) {
    textForCircle.firstCharacterUppercase?.let {
        view.text = it
        it.getOrNull(0)?.let { firstChar ->
            setBackgroundTint(view, ColorPalette.getColorForChar(firstChar))
        }
    }
}

@BindingAdapter("viewBackgroundColorAttr")
fun setViewBackgroundColorAttr(view: View, @AttrRes color: Int) {
    // An unresolved attribute leaves the existing background.
    view.context.getColorFromAttribute(color)?.let {
        ColorDrawable(it.defaultColor).also { background ->
            view.background = background
        }
    }
}

@BindingAdapter(value = ["cornerRadius"])
fun setFloatingSearchBarViewCornerRadius(view: FloatingSearchBarView, radius: Float) {
    view.radius = radius
}

/**
 * A null receiver does nothing. Null or empty text hides the view without clearing its old text.
 */
fun TextView?.setTextOrHideIfEmpty(text: CharSequence?) {
    this?.apply {
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setText(text)
        }
    }
}

/**
 * null keeps the current minimum.
 */
@BindingAdapter(value = ["rx_minLines"])
fun TextView.setMinLinesIfNeeded(minLines: Int?) {
    if(minLines != null) {
        setMinLines(minLines)
    }
}

/**
 * null keeps the current maximum.
 */
@BindingAdapter(value = ["rx_maxLines"])
fun TextView.setMaxLinesIfNeeded(maxLines: Int?) {
    if(maxLines != null) {
        setMaxLines(maxLines)
    }
}

@BindingAdapter("rx_date")
fun setDate(view: CompactCalendarView, date: Date?) {
    // A null date shows the current time.
    view.time = date ?: Date()
}

@BindingAdapter("rx_addressData")
fun I2GMapView.setAddressData(data: AddressData?) {
    // The latLng extension is read on the possibly null AddressData.
    updateData(data.latLng)
}

/**
 * Appends a space, then a checkmark sized from the font metrics and tinted with successIconColor.
 * The new text is built from the current text, so each true binding adds another checkmark. null
 * or false changes nothing.
 */
@BindingAdapter("rx_renderCheckmark")
fun TextView.renderCheckmarkIfNeeded(appendCheckmark: Boolean?) {
    if(appendCheckmark == true) {
        val originalText = text

        val fontMetrics = paint.fontMetricsInt

        val modifiedText = SpannableStringBuilder()
            .append(originalText)
            .append(" ") // add a space here.

        val checkDrawable by bindDrawable(R.drawable.ic_check_black_24dp)
        val checkColor by bindColorFromAttribute(R.attr.successIconColor, this)

        // The span is attached to the appended " " with flags 0.
        checkDrawable
            .wrapAndSetTintCompat(checkColor)
            .also {
                it.setBoundsFromFontMetrics(fontMetrics)
            }
            ?.let {
                ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            }
            ?.let {
                modifiedText.appendCompat(
                    " ",
                    it,
                    0
                )
            }

        text = modifiedText
    }
}

@BindingAdapter(
    value = [
        "applySystemWindowLeft",
        "applySystemWindowTop",
        "applySystemWindowRight",
        "applySystemWindowBottom"
    ]
)
/**
 * requireAll defaults to true, so all four attributes must be bound. For each enabled side, the
 * system window inset is added to the padding value given to the callback. For example, a top
 * padding of 16 and a top inset of 24 give 40. Disabled sides keep that padding.
 */
fun applySystemWindows(
    view: View,
    applyLeft: Boolean,
    applyTop: Boolean,
    applyRight: Boolean,
    applyBottom: Boolean
) {
    view.doOnApplyWindowInsets { v, insets, padding ->
        v.setPadding(
            padding.left + if (applyLeft) insets.systemWindowInsetLeft else 0,
            padding.top + if (applyTop) insets.systemWindowInsetTop else 0,
            padding.right + if (applyRight) insets.systemWindowInsetRight else 0,
            padding.bottom + if (applyBottom) insets.systemWindowInsetBottom else 0
        )
    }
}

/**
 * A null view is ignored. GONE also drops the view's space from the layout.
 */
@BindingAdapter("visibleOrGone")
fun visibleOrGone(view: View?, isVisible: Boolean) {
    if (view != null) {
        view.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

/**
 * A null view is ignored. INVISIBLE keeps the view's space in the layout.
 */
@BindingAdapter("visibleOrInvisible")
fun visibleOrInvisible(view: View?, isVisible: Boolean) {
    if (view != null) {
        view.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}

/**
 * Covers the text present at bind time with one span, and spans already on it are kept. Text set
 * later does not get the color.
 */
@BindingAdapter("textColorAttr")
fun TextView.setTextColorAttr(@AttrRes colorAttr: Int) {
    val textView = this
    SpannableString(textView.text).apply {
        setSpan(ForegroundColorAttrSpan(textView.context, colorAttr), 0, length, 0)
    }.let {
        textView.text = it
    }
}

@BindingAdapter("layout_height")
fun setLayoutHeight(view: View, height: Float) {
    // The Float is truncated toward zero, so 12.7 gives 12. Reassigning the params triggers a new
    // layout.
    view.layoutParams = view.layoutParams.apply { this.height = height.toInt() }
}

@BindingAdapter("layout_width")
fun setLayoutWidth(view: View, width: Float) {
    // The Float is truncated toward zero, so 12.7 gives 12. Reassigning the params triggers a new
    // layout.
    view.layoutParams = view.layoutParams.apply { this.width = width.toInt() }
}
