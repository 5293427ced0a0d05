/*
 * Describes the rows of the job creation form as a sealed set of items, each tied to one ViewType
 * when it is constructed. The ViewType enum builds an empty view wrapped in a ViewDelegate, and
 * the item's updateData then pushes its own values into that view. A view must therefore be built
 * by the item's ViewType before updateData is called on it. Each updateData checks that the
 * delegate is a ComponentView holding the expected component; otherwise it hands an
 * IllegalStateException to ExceptionUtil.throwIfDebug and binds nothing. Types holds the section
 * and location-action enums that items carry.
 */
package com.evmemex.jobs.pages.create.feature

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.evmemex.heightWrapContent
import com.evmemex.jobs.R
import com.evmemex.jobs.common.ViewTypeProvider
import com.evmemex.jobs.component.StackedClearCell
import com.evmemex.jobs.component.StackedClearData
import com.evmemex.jobs.datasource.PlacesProvider
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.cells.ActionIconAddCell
import com.evmemex.rebar.ui.components.cells.ActionIconCellData
import com.evmemex.rebar.ui.components.cells.DefaultStackedCell
import com.evmemex.rebar.ui.components.cells.StackedCellData
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.components.textfield.AdapterDataType
import com.evmemex.rebar.ui.components.textfield.AutoCompleteTextData
import com.evmemex.rebar.ui.components.textfield.AutoCompleteTextField
import com.evmemex.rebar.ui.components.textfield.TextField
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.setMarginsByRes
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.ViewDelegate
import java.util.UUID

/**
 * viewType links an item to its view, and each subclass chooses it rather than callers, so two
 * items of the same subclass always share a view kind.
 */
sealed class JobsFormItem(val viewType: ViewType) {
    /**
     * Expects a delegate created by this item's own viewType; a delegate of any other kind is not
     * bound and is reported through ExceptionUtil.throwIfDebug.
     */
    abstract fun updateData(viewDelegate: ViewDelegate)

    /**
     * Only title reaches the view; section stays public so callers can tell which form section a
     * header opens.
     */
    data class Header(
        private val title: CharSequence,
        val section: Types.Section,
    ) : JobsFormItem(ViewType.Header) {
        override fun updateData(viewDelegate: ViewDelegate) {
            // Both conditions must hold, so a ComponentView wrapping some other component falls to
            // the error branch and the cast below is never made on the wrong type.
            if (viewDelegate is ViewDelegate.ComponentView &&
                viewDelegate.view is StaticSectionLabel
            ) {
                (viewDelegate.view as StaticSectionLabel).onData(StaticSectionLabelData(title))
            } else {
                ExceptionUtil.throwIfDebug(
                    IllegalStateException("Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}")
                )
            }
        }
    }

    /**
     * actionImage is a drawable resource id wrapped in ImageSource.Resource with no tint, unlike
     * Location actions, which also pass a tint attribute.
     */
    data class AddAction(
        @DrawableRes private val actionImage: Int,
        private val title: CharSequence,
    ) : JobsFormItem(ViewType.AddCell) {
        override fun updateData(viewDelegate: ViewDelegate) {
            if (viewDelegate is ViewDelegate.ComponentView &&
                viewDelegate.view is ActionIconAddCell
            ) {
                (viewDelegate.view as ActionIconAddCell).onData(
                    ActionIconCellData(title, ImageSource.Resource(actionImage))
                )
            } else {
                ExceptionUtil.throwIfDebug(
                    IllegalStateException("Should be ViewDelegate.ComponentView of ${ActionIconAddCell::class.simpleName}")
                )
            }
        }
    }

    /**
     * errorText maps the current input to an error message for TextFieldData.createForValidation;
     * because it is a lambda, two TextItems are equal only if they also hold the same function
     * instance.
     */
    data class TextItem(
        val title: CharSequence,
        val value: CharSequence?,
        val errorText: (CharSequence?) -> CharSequence?,
    ) : JobsFormItem(ViewType.TextEntry) {
        override fun updateData(viewDelegate: ViewDelegate) {
            if (viewDelegate is ViewDelegate.ComponentView &&
                viewDelegate.view is TextField
            ) {
                (viewDelegate.view as TextField).onData(
                    TextFieldData.createForValidation(
                        inputText = value,
                        labelText = title,
                        imeAction = 5,
                        inputType = 65536,
                        errorText = errorText
                    )
                )
            } else {
                ExceptionUtil.throwIfDebug(
                    IllegalStateException("Should be ViewDelegate.ComponentView of ${TextField::class.simpleName}")
                )
            }
        }
    }

    /**
     * Shows a chosen client as a title and subtitle with a fixed close icon; value is non-null
     * here, unlike in TextItem and Location.
     */
    data class ClientClearItem(
        val title: CharSequence,
        val value: CharSequence,
    ) : JobsFormItem(ViewType.ClearClient) {
        override fun updateData(viewDelegate: ViewDelegate) {
            if (viewDelegate is ViewDelegate.ComponentView &&
                viewDelegate.view is StackedClearCell
            ) {
                (viewDelegate.view as StackedClearCell).onData(
                    StackedClearData(
                        stackedCellData = StackedCellData(
                            titleText = title,
                            subtitleText = value,
                        ),
                        icon = ImageSource.Resource(R.drawable.ic_close_black_24dp)
                    )
                )
            } else {
                ExceptionUtil.throwIfDebug(
                    IllegalStateException("Should be ViewDelegate.ComponentView of ${StackedClearCell::class.simpleName}")
                )
            }
        }
    }

    /**
     * id defaults to a fresh random UUID, so two Locations built with equal fields but no explicit
     * id are not equal, while copy() keeps the id; this lets otherwise identical location rows be
     * told apart.
     */
    data class Location(
        val id: String = UUID.randomUUID().toString(),
        val type: Types.Location,
        val title: CharSequence,
        val value: CharSequence? = null,
        val enabled: Boolean = true,
    ) : JobsFormItem(ViewType.Location) {
        /**
         * Every call creates a new PlacesProvider and suggestion-cell factory, both bound to the
         * field's context.
         */
        override fun updateData(viewDelegate: ViewDelegate) {
            if (viewDelegate is ViewDelegate.ComponentView &&
                viewDelegate.view is AutoCompleteTextField
            ) {
                val field = viewDelegate.view as AutoCompleteTextField
                // enabled false makes the field read-only; type decides the action button, e.g.
                // Add gives the add drawable tinted with tertiaryActionColor.
                field.onData(
                    AutoCompleteTextData(
                        hint = title,
                        inputText = value,
                        actionButton = type.toImageSource(),
                        imeOptions = 5,
                        isReadOnly = !enabled,
                        // Suggestions are place lookups shown as stacked cells, queried by their title
                        adapterData = AdapterDataType.Component(
                            componentForData = { DefaultStackedCell(field.context).heightWrapContent() },
                            formatValue = { it.titleText },
                            filteredDataProvider = PlacesProvider(field.context),
                        ),
                    )
                )
            } else {
                ExceptionUtil.throwIfDebug(
                    IllegalStateException("Should be ViewDelegate.ComponentView of ${AutoCompleteTextField::class.simpleName}")
                )
            }
        }
    }

    /**
     * Each constant creates a fresh, unbound view for one item subclass; the order of the
     * constants matters because parseViewDelegate looks them up by ordinal.
     */
    enum class ViewType : ViewTypeProvider {
        Header {
            override fun getViewDelegate(context: Context) =
                StaticSectionLabel(context).toViewDelegate()
        },
        AddCell {
            override fun getViewDelegate(context: Context) =
                ActionIconAddCell(context).toViewDelegate()
        },
        TextEntry {
            // Only TextEntry sets wrap-content height and margins from dimension resources here,
            // and it passes false to toViewDelegate, unlike the other constants.
            override fun getViewDelegate(context: Context): ViewDelegate {
                return TextField(context)
                    .heightWrapContent()
                    .setMarginsByRes(
                        R.dimen.default_margin,
                        R.dimen.default_margin_half,
                        R.dimen.default_margin,
                        R.dimen.default_margin_half,
                    ).toViewDelegate(false)
            }
        },
        Location {
            override fun getViewDelegate(context: Context) =
                AutoCompleteTextField(context).toViewDelegate()
        },
        ClearClient {
            override fun getViewDelegate(context: Context) =
                StackedClearCell(context).toViewDelegate()
        };

        companion object {
            /**
             * Rebuilds a view from an ordinal, e.g. 0 gives a StaticSectionLabel and 4 a
             * StackedClearCell; an ordinal outside 0..4 throws ArrayIndexOutOfBoundsException, and
             * reordering the constants changes which view an ordinal yields.
             */
            fun parseViewDelegate(context: Context, ordinal: Int): ViewDelegate {
                return values()[ordinal].getViewDelegate(context)
            }
        }
    }

    object Types {
        enum class Section {
            Client, Details,
        }

        /**
         * Each action pairs a drawable with a theme attribute for its tint, and serves as the
         * action button of a Location item.
         */
        enum class Location(
            @DrawableRes
            private val image: Int,
            @AttrRes
            private val tint: Int,
        ) {
            Add(R.drawable.ic_add_black_24dp, R.attr.tertiaryActionColor),
            Delete(R.drawable.ic_baseline_delete_outline_24, R.attr.alertStateColor);

            /**
             * Builds a new ImageSource on each call from the stored drawable and tint attribute.
             */
            fun toImageSource(): ImageSource {
                return ImageSource.Resource(image, tint)
            }
        }
    }
}
