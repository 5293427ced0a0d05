/*
 * Fills a DocumentActionsItemBinding row from an optional ActionItem, applying the item's color
 * attribute to both the icon tint and the title text.
 */
package com.evmemex.document.actions

import android.view.View
import com.evmemex.app.databinding.DocumentActionsItemBinding
import com.evmemex.widget.setColorTintFromAttr
import com.evmemex.widget.setTextColorAttr
import com.evmemex.widget.setTextOrHideIfEmpty

fun DocumentActionsItemBinding.setActionItem(item: ActionItem?) {
    // A null item and an item whose visible is false both collapse the row with GONE.
    root.visibility = if (item == null) View.GONE else if (item.visible) View.VISIBLE else View.GONE
    item?.let {
        image.setImageResource(it.icon)
        setColorTintFromAttr(image, it.color)
        subtitle.setTextOrHideIfEmpty(it.subtitle)
        title.text = it.title
        title.setTextColorAttr(it.color)
    }
}
