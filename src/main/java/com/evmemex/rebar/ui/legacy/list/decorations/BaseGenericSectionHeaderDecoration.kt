/*
 * Section-header decoration for `SimpleAdapter` lists whose header is a data-binding layout. It
 * builds a `ViewMethod.DataBinding`, unless one is passed in, and routes that method's
 * `headerProvider` to this class's overridable property. By default every item maps to a null
 * header. `clicks` turns touch events from the base class into a stream of the header data whose
 * target view was hit.
 */
package com.evmemex.rebar.ui.legacy.list.decorations

import android.graphics.RectF
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.evmemex.rebar.ui.decorators.BasicSectionHeaderDecoration
import com.evmemex.rebar.ui.decorators.ViewMethod
import com.evmemex.widget.SimpleAdapter
import io.reactivex.Observable

open class BaseGenericSectionHeaderDecoration<DataType, HeaderData : Any?, HeaderBinding : ViewDataBinding> (
    @LayoutRes private val layoutId: Int,
    private val renderHeader: (HeaderBinding, HeaderData?) -> Unit,
    private val viewDataBindingMethod: ViewMethod.DataBinding<DataType, HeaderData, HeaderBinding> = ViewMethod.DataBinding(layoutId, renderHeader)
) : BasicSectionHeaderDecoration<HeaderData>(viewDataBindingMethod) {
    protected open val headerProvider: (DataType, Int, SimpleAdapter<DataType, *>) -> HeaderData? = { _, _, _ -> null }

    init {
        // Delegate through the property so an overriding headerProvider in a subclass is used
        viewDataBindingMethod.headerProvider = { data, position, adapter -> headerProvider(data, position, adapter)}
    }

    /**
     * Taps are matched against one header view chosen by `targetView` from the single shared
     * binding, and the matching header's data is emitted.
     */
    fun clicks(targetView: (HeaderBinding) -> View): Observable<HeaderData?> {
        return clicksSubject.hide()
            .filter { (parent, view, header, motionEvent) ->
                updateBindingFor(header, parent)

                val clickedView = targetView(viewDataBindingMethod.binding).let {
                    RectF(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat())
                }
                val yPos = if (headerPlacement == Direction.BOTTOM) {
                    // For bottom placement the touch y is shifted up past the item view and the
                    // headers. For example, y 500 with view height 400 and total header height 60
                    // gives 40, which is then tested against the target's rect.
                    motionEvent.y - view.height - view.getTotalHeaderHeight()
                } else {
                    motionEvent.y
                }.toFloat()
                clickedView.contains(motionEvent.x, yPos)
            }
            .map { (_, _, data, _) -> data }
    }

}
