/*
 * Renders education content as centred, vertically stacked sections. Each section is an optional
 * image and a title grouped together, followed by an optional subtitle with an optional link under
 * it. EducationCanvasSections draws one section per list item, separated by triple spacing, and
 * passes each item's fields straight through. The EducationCanvasStyle extension functions supply
 * the title style, subtitle style and image padding, so one style value themes every section in
 * the list.
 */
package com.evmemex.compose.common.education

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.evmemex.compose.common.buttons.ContentLinkButton
import com.evmemex.compose.ui.rebarSpacing
import com.evmemex.compose.ui.rebarTypography

@Composable
fun EducationCanvasSection(
    educationCanvasStyle: EducationCanvasStyle,
    @DrawableRes imageId: Int?,
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    clickableTextData: ClickableTextData? = null,
    imageModifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.half),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // The image and title share this inner column, so the outer half spacing falls between
        // this group and the subtitle group, and the only gap between image and title comes from
        // imagePadding.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null imageId nothing is drawn and the title sits at the top of the section.
            if (imageId != null) {
                Image(
                    painterResource(imageId),
                    contentDescription = null,
                    modifier = imageModifier.padding(educationCanvasStyle.imagePadding())
                )
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = educationCanvasStyle.titleStyle(),
            )
        }
        // The link lives inside the subtitle block, so a non-null clickableTextData is never shown
        // when subtitle is null.
        if (subtitle != null) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    style = educationCanvasStyle.subtitleStyle(),
                )
                if (clickableTextData != null) {
                    // The link text uses a fixed centred subtitle1 style with no click padding,
                    // whatever educationCanvasStyle is passed.
                    ContentLinkButton(
                        text = clickableTextData.text,
                        clickablePaddingValues = PaddingValues(rebarSpacing.none),
                        textStyle = rebarTypography.subtitle1.copy(
                            textAlign = TextAlign.Center
                        ),
                        onClick = clickableTextData.click
                    )
                }
            }
        }
    }
}

@Composable
fun EducationCanvasSections(
    educationCanvasStyle: EducationCanvasStyle,
    modifier: Modifier = Modifier,
    canvasData: List<EducationCanvasSectionData>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(rebarSpacing.triple),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // Each section gets the default Modifier, so the caller's modifier applies only to the
        // outer column, and an empty list yields an empty column.
        for (educationData in canvasData) {
            EducationCanvasSection(
                educationCanvasStyle = educationCanvasStyle,
                imageId = educationData.icon,
                title = educationData.title,
                subtitle = educationData.description,
                clickableTextData = educationData.clickableTextData,
                imageModifier = educationData.imageModifier,
            )
        }
    }
}
