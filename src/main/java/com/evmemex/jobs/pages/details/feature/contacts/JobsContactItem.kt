/*
 * Models the rows of a job's contact section as a sealed set of list items. Each item reports a
 * ViewType, whose getViewDelegate builds the view, and its updateView later fills that view with
 * the item's data. Before writing, every updateView checks that the delegate and the view inside
 * it are the expected kind. On a mismatch it calls ExceptionUtil.throwIfDebug and returns without
 * touching the view. The ViewType an item reports must therefore be the one that built the
 * delegate passed to it.
 */
package com.evmemex.jobs.pages.details.feature.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.evmemex.StringInfo
import com.evmemex.heightWrapContent
import com.evmemex.setMarginByRes
import com.evmemex.datastore.model.jobs.JobsContactData
import com.evmemex.jobs.R
import com.evmemex.jobs.databinding.ItemJobClientHeaderBinding
import com.evmemex.jobs.pages.details.feature.JobDetailsItems
import com.evmemex.jobs.pages.details.feature.JobDetailsViewTypeProvider
import com.evmemex.rebar.ui.components.cells.DefaultStackedCell
import com.evmemex.rebar.ui.components.cells.StackedCellData
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.ViewDelegate

sealed class JobsContactItem : JobDetailsItems {

    data class Header(
        val clientName: String?,
        val phone: String?,
        val email: String?,
    ) : JobsContactItem() {
        /**
         * JobsContactHeader builds a ViewBinding around ItemJobClientHeaderBinding, which is the
         * pairing updateView below casts for.
         */
        override val viewType: JobDetailsViewTypeProvider = ViewType.JobsContactHeader

        override fun updateView(viewDelegate: ViewDelegate) {
            (viewDelegate as? ViewDelegate.ViewBinding)?.run {
                // This handles a ViewBinding that holds some other binding: it reports and returns
                // early. The outer elvis fires only when the delegate is not a ViewBinding at all,
                // because run otherwise yields Unit, which is non-null.
                val headerBinding = binding as? ItemJobClientHeaderBinding ?: run {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${ItemJobClientHeaderBinding::class.simpleName}"))
                    return
                }

                with(headerBinding) {
                    // The name is passed straight to the text view, including when it is null.
                    clientName.text = this@Header.clientName
                    // A row is shown only when its value is non-null. For example, an email with a
                    // null phone shows the email container and sets the phone container to GONE,
                    // so no empty cell takes space. An empty string is not null and would still
                    // show the row.
                    emailAddressContainer.visibility = when {
                        this@Header.email != null -> {
                            emailAddress.onData(StackedCellData(
                                titleText = StringInfo(R.string.job_email_label),
                                subtitleText = this@Header.email
                            ))
                            View.VISIBLE
                        }
                        else -> View.GONE
                    }
                    phoneNumberContainer.visibility = when {
                        this@Header.phone != null -> {
                            phoneNumber.onData(StackedCellData(
                                titleText = StringInfo(R.string.job_phone_label),
                                subtitleText = this@Header.phone
                            ))
                            View.VISIBLE
                        }
                        else -> View.GONE
                    }
                }
            } ?: ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${ItemJobClientHeaderBinding::class.simpleName}"))
        }
    }

    data class Contact(
        val name: CharSequence,
        val email: String,
        val item: JobsContactData,
    ) : JobsContactItem() {
        /**
         * JobsContactItem wraps a new DefaultStackedCell, which is the view updateView casts for.
         */
        override val viewType: JobDetailsViewTypeProvider = ViewType.JobsContactItem

        override fun updateView(viewDelegate: ViewDelegate) {
            (viewDelegate as? ViewDelegate.ComponentView)?.run {
                val stackedCell = view as? DefaultStackedCell ?: run {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${DefaultStackedCell::class.simpleName}"))
                    return
                }

                // Only name and email reach the cell, as its title and subtitle.
                stackedCell.onData(StackedCellData(
                    titleText = name,
                    subtitleText = email
                ))
            } ?: ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${DefaultStackedCell::class.simpleName}"))
        }
    }

    data class ContactSection(val header: CharSequence) : JobsContactItem() {
        /**
         * ContactSectionHeader builds the StaticSectionLabel that receives the header text.
         */
        override val viewType: JobDetailsViewTypeProvider = ViewType.ContactSectionHeader

        override fun updateView(viewDelegate: ViewDelegate) {
            (viewDelegate as? ViewDelegate.ComponentView)?.run {
                val sectionLabel = view as? StaticSectionLabel ?: run {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
                    return
                }
                sectionLabel.onData(StaticSectionLabelData(header))
            } ?: ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
        }
    }

    /**
     * An object, because it carries no data: every use is the same instance, so updateView always
     * shows the same pictogram.
     */
    object Empty : JobsContactItem() {
        override val viewType: JobDetailsViewTypeProvider = ViewType.Empty

        override fun updateView(viewDelegate: ViewDelegate) {
            (viewDelegate as? ViewDelegate.ComponentView)?.run {
                val image = view as? ImageView ?: run {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ImageView::class.simpleName}"))
                    return
                }
                // The drawable is fixed, so any number of updateView calls on this view gives the
                // same result.
                image.setImageResource(R.drawable.ic_pictogram_clients_empty_state)
            } ?: ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ComponentView of ${ImageView::class.simpleName}"))
        }
    }

    /**
     * Each constant builds the view that the matching item's updateView casts to.
     * JobsContactHeader yields a ViewBinding, and the other three go through toViewDelegate, which
     * those items' updateView expects to give a ComponentView.
     */
    enum class ViewType : JobDetailsViewTypeProvider {

        JobsContactHeader {
            // The binding is inflated with no parent view.
            override fun getViewDelegate(context: Context): ViewDelegate =
                ViewDelegate.ViewBinding(
                    binding = ItemJobClientHeaderBinding.inflate(
                        LayoutInflater.from(
                            context
                        )
                    )
                )
        },
        JobsContactItem {
            override fun getViewDelegate(context: Context) =
                DefaultStackedCell(context).toViewDelegate()
        },

        ContactSectionHeader {
            override fun getViewDelegate(context: Context) =
                StaticSectionLabel(context).toViewDelegate()
        },
        /**
         * The ImageView's height wraps its content, it gets half the default margin, and
         * showDivider is false for this row only.
         */
        Empty {
            override fun getViewDelegate(context: Context) =
                ImageView(context)
                    .heightWrapContent()
                    .setMarginByRes(R.dimen.default_margin_half)
                    .toViewDelegate(showDivider = false)
        }
    }
}
