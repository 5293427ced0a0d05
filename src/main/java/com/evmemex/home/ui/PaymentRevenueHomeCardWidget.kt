/*
 * Renders a home-screen card that summarizes payment revenue by payment method.
 * PaymentRevenueHomeCardWidget reads one PaymentRevenueCardWidgetData and sends its items two
 * ways: the weighted ones to SegmentedProgressBarSection, which draws a horizontal bar split by
 * weight, and all of them to PaymentMethodCell, which draws one row each. ItemShapeType maps a
 * PaymentOptionType to a fill and border colour pair and a Shape value to a Compose shape.
 * DisabledStateItemShape draws a dashed grey outline for an empty bar or a disabled method. All
 * sizes, colours and text styles inside the card come from RebarTheme.
 */
package com.evmemex.home.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evmemex.Locales
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.home.paymentsrevenue.data.PaymentOptionType
import com.evmemex.invoice2goplus.R

@Composable
fun PaymentRevenueHomeCardWidget(
    data: PaymentRevenueCardWidgetData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    RebarTheme {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(RebarTheme.spacing.default),
            elevation = RebarTheme.dimens.cardElevation
        ) {
            Column(
                modifier = Modifier.padding(RebarTheme.spacing.default),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.cashflow_home_card_progress_bar_title),
                    color = RebarTheme.colors.secondaryTextColor,
                    style = RebarTheme.typography.body2
                )
                // Items without weight take no room in the bar
                val itemList = data.itemsData.filter { it.segmentWeight != 0f }
                // The bar gets only the filtered list, so segments are sized by weight alone. For
                // example, weights 3f and 1f give the first segment three quarters of the width
                // left after the spacing gaps.
                SegmentedProgressBarSection(itemList)
                TotalAmountSection(data.totalAmount, data.timestamp)
                Spacer(Modifier.padding(RebarTheme.spacing.half))
                TabRowDefaults.Divider(
                    thickness = RebarTheme.dimens.dividerThickness,
                    color = RebarTheme.colors.regularDividerColor
                )
                // The rows use the unfiltered itemsData. An item with zero weight therefore has no
                // bar segment but still gets its own row, in the same order as the data.
                data.itemsData.forEach {
                    PaymentMethodCell(
                        stringResource(it.itemTitle),
                        it.isEnabled,
                        it.itemAmount,
                        it.itemType
                    )
                }
                BottomSecondaryButton(
                    text = stringResource(data.buttonTitle),
                    onClick = { onClick() },
                    modifier = Modifier.height(RebarTheme.dimens.defaultCellHeight)
                )
            }
        }
    }
}

@Composable
fun PaymentMethodCell(
    itemTitle: String,
    isEnabled: Boolean,
    itemAmount: String,
    itemType: PaymentOptionType
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(RebarTheme.dimens.defaultCellHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An enabled row shows a coloured circle at ItemShapeType's default size. A disabled
            // row shows a 16 dp dashed grey circle instead.
            if (isEnabled) {
                ItemShapeType(itemType, Shape.CIRCLE)
            } else {
                DisabledStateItemShape(Shape.CIRCLE, Modifier.size(16.dp))
            }
            Spacer(Modifier.padding(RebarTheme.spacing.quarter))
            Text(
                text = itemTitle,
                style = RebarTheme.typography.body2
            )
        }
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // The amount appears only for enabled methods. A disabled row shows the uppercase
            // label from PaymentMethodLabel in its place, so itemAmount is not shown.
            if (isEnabled) {
                Text(
                    text = itemAmount,
                    style = RebarTheme.typography.body1
                )
            } else {
                PaymentMethodLabel()
            }
        }
    }
}

@Composable
fun SegmentedProgressBarSection(itemList: List<PaymentRevenueCardWidgetData.ItemData>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(RebarTheme.dimens.defaultCellHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(RebarTheme.spacing.oneEighth)
    ) {
        // There are three cases by list size. An empty list gives one dashed rounded outline
        // across the width. A single item gives one segment rounded on all corners. Two or more
        // items get shapes that depend on their position.
        when {
            itemList.isEmpty() -> DisabledStateItemShape(
                Shape.ROUNDED_RECT,
                Modifier
                    .fillMaxWidth()
                    .size(RebarTheme.spacing.default)
            )
            itemList.size == 1 -> ItemShapeType(
                itemList[0].itemType,
                Shape.ROUNDED_RECT,
                Modifier
                    .weight(itemList[0].segmentWeight)
                    .height(RebarTheme.spacing.default)
            )
            else -> {
                itemList.forEachIndexed { index, itemData ->
                    // Only the outer ends of the bar are rounded
                    val shapeType = when (index) {
                        // In this branch the size is at least 2, so index 0 and size - 1 never
                        // match the same item. For example, three items get
                        // RIGHT_SQUARE_SIDE_ROUNDED_RECT, then RECT, then
                        // LEFT_SQUARE_SIDE_ROUNDED_RECT.
                        0 -> Shape.RIGHT_SQUARE_SIDE_ROUNDED_RECT
                        itemList.size - 1 -> Shape.LEFT_SQUARE_SIDE_ROUNDED_RECT
                        else -> Shape.RECT
                    }
                    ItemShapeType(
                        itemData.itemType,
                        shapeType,
                        Modifier
                            .weight(itemData.segmentWeight)
                            .height(RebarTheme.spacing.default)
                    )
                }
            }
        }
    }
}

@Composable
fun TotalAmountSection(totalAmount: String, timestamp: String?) {
    // The column has the fixed cell height and centres its rows vertically within it. When
    // timestamp is null, only the label-and-total row is drawn.
    Column(
        modifier = Modifier.height(RebarTheme.dimens.defaultCellHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = RebarTheme.spacing.half),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.cashflow_home_card_total_revenue_title),
                color = RebarTheme.colors.hintTextColor,
                style = RebarTheme.typography.caption
            )
            Text(
                text = totalAmount,
                style = RebarTheme.typography.headline6
            )
        }
        // The timestamp row is added only for a non-null value and is right-aligned under the
        // total.
        timestamp?.let {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                Text(
                    text = it,
                    style = RebarTheme.typography.overline
                )
            }
        }
    }
}

@Composable
fun ItemShapeType(
    itemType: PaymentOptionType,
    shape: Shape,
    modifier: Modifier = Modifier
) {
    // The local shape shadows the parameter and turns the Shape enum value into the Compose shape
    // used for both the clip and the border. RoundedCornerShape with a Float takes the corner size
    // in pixels, which matches the 40-pixel CornerRadius given to the side-rounded shapes.
    val shape = when (shape) {
        Shape.CIRCLE -> CircleShape
        Shape.ROUNDED_RECT -> RoundedCornerShape(40f)
        Shape.LEFT_SQUARE_SIDE_ROUNDED_RECT -> SquareSideRoundedRectShape(
            CornerRadius(40f, 40f),
            SquareSideRoundedRectShape.ModifiedSide.LEFT
        )
        Shape.RIGHT_SQUARE_SIDE_ROUNDED_RECT -> SquareSideRoundedRectShape(
            CornerRadius(40f, 40f),
            SquareSideRoundedRectShape.ModifiedSide.RIGHT
        )
        Shape.RECT -> RectangleShape
    }
    // The pair holds the fill colour first and the border colour second. Because this when is used
    // as a value, it must cover every PaymentOptionType, so adding a type needs a colour pair here
    // before the code compiles.
    val colors = when (itemType) {
        PaymentOptionType.CREDIT_CARD ->
            Pair(
                RebarTheme.colors.cashflowCredit,
                RebarTheme.colors.cashflowCreditAlpha
            )
        PaymentOptionType.ACH_BANKING ->
            Pair(
                RebarTheme.colors.cashflowBanking,
                RebarTheme.colors.cashflowBankingAlpha
            )
        PaymentOptionType.PAYPAL ->
            Pair(
                RebarTheme.colors.cashflowPaypal,
                RebarTheme.colors.cashflowPaypalAlpha
            )
    }
    // Clipping before the background keeps the fill inside the shape. The border is drawn with the
    // same shape, so its outline follows the rounded or square sides. The size gives a
    // spacing.default square, which is the circle's size when the caller passes no modifier.
    Box(
        modifier = modifier
            .size(RebarTheme.spacing.default)
            .clip(shape)
            .background(colors.first)
            .border(
                RebarTheme.dimens.dividerThickness,
                colors.second,
                shape
            )
    )
}

@Composable
fun DisabledStateItemShape(
    shape: Shape,
    modifier: Modifier = Modifier
) {
    // The stroke is 2 pixels wide. Its dash pattern draws 6 pixels, then leaves a 6-pixel gap,
    // repeating from phase 0.
    val stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f), 0f)
    )
    Canvas(modifier = modifier) {
        // Only CIRCLE draws a circle, centred with half the smaller canvas side as its radius.
        // Every other Shape, including the side-rounded ones, falls back to a rounded rectangle
        // with 40-pixel corners that fills the canvas.
        when (shape) {
            Shape.CIRCLE -> drawCircle(
                color = Color.LightGray,
                style = stroke
            )
            else -> drawRoundRect(
                color = Color.LightGray,
                cornerRadius = CornerRadius(40f, 40f),
                style = stroke
            )
        }
    }
}

@Composable
fun PaymentMethodLabel() {
    // The label is uppercased with Locales.app instead of the device default, so the letter casing
    // follows that locale's rules. It sits on a rounded background with quarter-spacing padding.
    Text(
        text = stringResource(R.string.cashflow_home_card_disabled_label)
            .uppercase(Locales.app),
        modifier = Modifier
            .background(
                color = RebarTheme.colors.secondaryBackgroundColor,
                shape = RoundedCornerShape(RebarTheme.dimens.cardRadius)
            )
            .padding(RebarTheme.spacing.quarter),
        color = RebarTheme.colors.normalStateColor,
        style = RebarTheme.typography.overline
    )
}
