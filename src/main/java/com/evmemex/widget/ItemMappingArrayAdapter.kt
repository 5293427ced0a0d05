package com.evmemex.widget

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import timber.log.Timber

/**
 * An [ArrayAdapter] subclass which allows for customized rendering of the main item view
 * and the dropdown views.
 *
 * @param [textViewResourceId] Should point to a [TextView] within the inflated [resource], or if 0 then [resource] should be a [TextView] element itself.
 * @param [itemMapping] Handles rendering of item views (both primary and dropdown).
 */
class ItemMappingArrayAdapter<T>(
  context: Context,
  @LayoutRes private val resource: Int,
  @IdRes private val textViewResourceId: Int = android.R.id.text1,
  objects: List<T>,
  private val itemMapping: Mapping<in T>? = null)
  : ArrayAdapter<T>(context, resource, textViewResourceId, objects) {

  /**
   * mainMapping defaults to dropDownMapping, so one function can render both views.
   */
  class Mapping<T>(val dropDownMapping: (T) -> CharSequence,
                   val mainMapping: (T) -> CharSequence = dropDownMapping)

  private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
  /**
   * Kept alongside the superclass so getDropDownView can inflate the same layout; it starts as the
   * main resource.
   */
  private var dropDownViewResource: Int = resource
  private var dropDownViewInflater: LayoutInflater? = null

  override fun setDropDownViewResource(@LayoutRes resource: Int) {
    super.setDropDownViewResource(resource)
    dropDownViewResource = resource
  }

  @TargetApi(Build.VERSION_CODES.M)
  override fun setDropDownViewTheme(theme: Resources.Theme?) {
    super.setDropDownViewTheme(theme)
    // A null theme falls back to the main inflater, and the main inflater's own theme reuses it
    // instead of wrapping the context again.
    if (theme == null) {
      dropDownViewInflater = null
    } else if (theme == layoutInflater.context.theme) {
      dropDownViewInflater = layoutInflater
    } else {
      val context = ContextThemeWrapper(context, theme)
      dropDownViewInflater = LayoutInflater.from(context)
    }
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
    createViewFromResource(layoutInflater, position, convertView, parent, resource, itemMapping?.mainMapping)

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
    createViewFromResource(dropDownViewInflater ?: layoutInflater, position, convertView, parent, dropDownViewResource, itemMapping?.dropDownMapping)

  private fun createViewFromResource(
    inflater: LayoutInflater,
    position: Int,
    convertView: View?,
    parent: ViewGroup,
    resource: Int,
    mapping: ((T) -> CharSequence)?): View {
    // A recycled convertView is reused as is and only its text is reset.
    val view: View = convertView ?: inflater.inflate(resource, parent, false)

    val result = try {
      // With an id of 0 the whole item view must be a TextView. A cast failure becomes an
      // IllegalStateException. A missing id throws a RuntimeException naming that id, which this
      // catch lets through.
      if (textViewResourceId == 0) {
        //  If no custom field is assigned, assume the whole resource is a TextView
        view as TextView
      } else {
        //  Otherwise, find the TextView field within the layout
        view.findViewById<TextView>(textViewResourceId)
          ?: throw RuntimeException("Failed to find view with ID ${parent.context.resources.getResourceName(textViewResourceId)} in item layout")

      }
    } catch (e: ClassCastException) {
      Timber.e("You must supply a resource ID for a TextView")
      throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
    }

    // CharSequence items are shown as they are and bypass the mapping. Other items use the
    // mapping, or toString() without one; a null item shows what the mapping makes of it (such as
    // a prompt), and without a mapping leaves the text unchanged.
    getItem(position).let {
      when {
        it is CharSequence -> result.text = it
        mapping != null -> result.text = mapping.invoke(it)
        it != null -> result.text = it.toString()
      }
    }

    return view
  }
}
