/*
 * Binds help-center list items to row views in a RecyclerView and turns row clicks into contract
 * commands. Each item's view-type int selects one of two inflated bindings, a section header or an
 * item row. The private updateData then fills that row according to the item's subtype. Each
 * command method filters the adapter's item clicks: phone items are matched by type, and help
 * items by comparing their label resource with a fixed string id. attach connects the adapter to a
 * controller and RecyclerView, and the internal updateData(list) replaces the items shown.
 */
package com.evmemex.helpcenter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.app.databinding.HelpCenterItemBinding
import com.evmemex.app.databinding.HelpCenterSectionBinding
import com.evmemex.helpcenter.HelpCenterContract.HelpCenterItem
import com.evmemex.helpcenter.HelpCenterContract.HelpCenterItem.HelpCenterItemViewType
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater
import com.evmemex.widget.setColorTintFromAttr
import io.reactivex.Observable

internal class HelpCenterAdapter() {
    /**
     * The first lambda maps an item to its view-type int, and the second builds a view for that
     * int through getViewDelegate, so both must use the same HelpCenterItemViewType values.
     */
    private val adapter = RxDataAdapter2<HelpCenterItem>(
        { item -> item.viewType.type },
        { viewType, parent -> getViewDelegate(viewType, parent) }
    )

    /**
     * The method reference resolves to the private two-parameter binder, not to the internal
     * updateData that takes a list.
     */
    private val adapterViewModel = SimpleAdapterViewModel2(adapter, ::updateData)

    private fun updateData(delegate: ViewDelegate, adapterItem: AdapterItem2<HelpCenterItem>) {
        when (val item = adapterItem.item) {
            is HelpCenterItem.SectionItem -> {
                // A binding mismatch is handed to ExceptionUtil.throwIfDebug rather than thrown
                // directly, so if that call returns, the row is left unbound.
                if (delegate is ViewDelegate.ViewBinding && delegate.binding is HelpCenterSectionBinding) {
                    (delegate.binding as HelpCenterSectionBinding).label.setText(item.label)
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${HelpCenterSectionBinding::class.simpleName}"))
                }
            }

            is HelpCenterItem.HelpItem -> {
                if (delegate is ViewDelegate.ViewBinding && delegate.binding is HelpCenterItemBinding) {
                    val binding = delegate.binding as HelpCenterItemBinding
                    // A null icon hides the image and sets resource 0, which clears any drawable
                    // left behind when a recycled row last showed an item with an icon.
                    binding.image.isVisible = item.icon != null
                    binding.image.setImageResource(item.icon ?: 0)
                    setColorTintFromAttr(binding.image, com.evmemex.network.R.attr.regularIconColor)
                    binding.subtitle.setText(item.description)
                    // Visibility is set on every bind because help and phone rows share
                    // HelpCenterItemBinding, and a recycled row may keep the state of its previous
                    // item.
                    binding.subtitle.isVisible = item.description != null
                    binding.title.setText(item.labelResId)
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${HelpCenterItemBinding::class.simpleName}"))
                }
            }

            is HelpCenterItem.PhoneItem -> {
                if (delegate is ViewDelegate.ViewBinding && delegate.binding is HelpCenterItemBinding) {
                    val binding = delegate.binding as HelpCenterItemBinding
                    // Phone rows always show the icon and subtitle, so both are set visible
                    // explicitly to undo a hidden state left by a help item.
                    binding.image.isVisible = true
                    binding.image.setImageResource(item.icon)
                    setColorTintFromAttr(binding.image, com.evmemex.network.R.attr.regularIconColor)
                    binding.subtitle.setText(item.description)
                    binding.subtitle.isVisible = true
                    binding.title.setText(item.title)
                } else {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${HelpCenterItemBinding::class.simpleName}"))
                }
            }
        }
    }

    fun getAdapterViewModel(): SimpleAdapterViewModel2<HelpCenterItem> = adapterViewModel

    internal fun attach(controller: HelpCenterController, recyclerView: RecyclerView) {
        // One DividerDecoration is passed through the spread operator into the vararg
        // itemDecorations parameter.
        adapter.attach(
            controller, recyclerView,
            itemDecorations = *arrayOf<RecyclerView.ItemDecoration>(DividerDecoration(recyclerView.context))
        )
    }

    internal fun updateData(data: List<HelpCenterItem>) {
        // The new list goes straight to the adapter, and rows are later bound one by one through
        // the private updateData.
        adapter.updateData(data)
    }

    /**
     * Any click on a PhoneItem emits OpenPhoneCall, whatever that item's fields hold.
     */
    internal fun openPhoneCall(): Observable<HelpCenterContract.Command> {
        return adapter.itemClicks {
            return@itemClicks it.item is HelpCenterItem.PhoneItem
        }
            .map { HelpCenterContract.Command.OpenPhoneCall }
    }

    internal fun openChat(): Observable<HelpCenterContract.Command> {
        return adapter.itemClicks {
            // The safe cast gives null for non-help items, so null == id is false and those clicks
            // are dropped; for example, a SectionItem click emits nothing.
            val item = it.item as? HelpCenterItem.HelpItem
            return@itemClicks item?.labelResId == com.evmemex.invoice2goplus.R.string.help_center_menu_chat
        }
            .map { HelpCenterContract.Command.OpenChat }
    }

    internal fun openFAQ(): Observable<HelpCenterContract.Command> {
        return adapter.itemClicks {
            val item = it.item as? HelpCenterItem.HelpItem
            return@itemClicks item?.labelResId == com.evmemex.invoice2goplus.R.string.help_center_menu_faq_title
        }
            .map { HelpCenterContract.Command.OpenFAQ }
    }

    internal fun openEmail(): Observable<HelpCenterContract.Command> {
        return adapter.itemClicks {
            val item = it.item as? HelpCenterItem.HelpItem
            return@itemClicks item?.labelResId == com.evmemex.invoice2goplus.R.string.help_center_menu_email
        }
            .map { HelpCenterContract.Command.OpenEmail }
    }

    /**
     * Help items are identified only by labelResId, so two items sharing a label would both emit
     * this command, and a label outside these ids emits none.
     */
    internal fun editEmail(): Observable<HelpCenterContract.Command> {
        return adapter.itemClicks {
            val item = it.item as? HelpCenterItem.HelpItem
            return@itemClicks item?.labelResId == com.evmemex.invoice2goplus.R.string.email_verification_help_menu_edit_email_label
        }
            .map { HelpCenterContract.Command.EditEmail }
    }

    internal fun cancelSubscription(): Observable<HelpCenterContract.Command> {
        return adapter.itemClicks {
            val item = it.item as? HelpCenterItem.HelpItem
            return@itemClicks item?.labelResId == com.evmemex.invoice2goplus.R.string.email_verification_help_menu_cancel_subscription_label
        }
            .map { HelpCenterContract.Command.CancelSubscription }
    }

    internal fun logOut(): Observable<HelpCenterContract.Command> {
        return adapter.itemClicks {
            val item = it.item as? HelpCenterItem.HelpItem
            return@itemClicks item?.labelResId == com.evmemex.invoice2goplus.R.string.email_verification_help_menu_logout_label
        }
            .map { HelpCenterContract.Command.LogOut }
    }

    /**
     * getByValue turns the int back into an enum value, and any value other than the item and
     * section types throws IllegalStateException with the raw int.
     */
    private fun getViewDelegate(viewType: Int, parent: ViewGroup): ViewDelegate = when (HelpCenterItemViewType.getByValue(viewType)) {
        HelpCenterItemViewType.ITEM_VIEW_TYPE -> {
            ViewDelegate.ViewBinding(HelpCenterItemBinding.inflate(parent.layoutInflater, parent, false))
        }

        HelpCenterItemViewType.SECTION_VIEW_TYPE -> {
            ViewDelegate.ViewBinding(HelpCenterSectionBinding.inflate(parent.layoutInflater, parent, false))
        }

        else -> {
            throw IllegalStateException("Unexpected viewType $viewType")
        }
    }
}
