/*
 * Defines composable lambdas for the notification-permission dialog's title, description and
 * button labels, each turning a StringInfo built from a string resource into text with toString.
 * Three preview bodies build a ViewState from getPreviewItems using the current context and pass
 * it to FtuCommsPreferencesScreenContent, differing only in ScreenState.
 */
package com.evmemex.ftu.pages.setupaccount.comms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import com.evmemex.StringInfo
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.R

@Suppress("ClassName")
internal object FtuCommsPreferencesScreenLambdas {
  /**
   * Button labels take a RowScope receiver so they can sit in a button's content slot. This is the
   * positive choice and negativeButtonLabel the negative one.
   */
  val positiveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text= StringInfo(R.string.notification_permission_dialog_positive).toString());
  }
  val negativeButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text= StringInfo(R.string.notification_permission_dialog_negative).toString());
  }
  /**
   * Sets the weight to Normal explicitly, so the headline6 style's own weight does not apply to
   * the title.
   */
  val title: @Composable () -> Unit = {
    Text(text= StringInfo(R.string.notification_permission_title).toString(), fontWeight= FontWeight.Normal, style= RebarTheme.typography.headline6);
  }
  /**
   * Uses body1 and keeps the style's default weight, unlike the title.
   */
  val description: @Composable () -> Unit = {
    Text(text= StringInfo(R.string.notification_permission_description).toString(), style= RebarTheme.typography.body1);
  }
  // Preview content in the normal, loading and error screen states, with no-op callbacks
  val normalPreview: @Composable () -> Unit = {
    FtuCommsPreferencesScreenContent(FtuCommsPreferencesViewModel.ViewState(getPreviewItems(LocalContext.current), FtuCommsPreferencesViewModel.ScreenState.Normal), { _, _ ->  }, {  }, {  }, {  }, {  });
  }
  /**
   * Uses the same preview items as the normal preview, so only ScreenState changes what is shown.
   */
  val loadingPreview: @Composable () -> Unit = {
    FtuCommsPreferencesScreenContent(FtuCommsPreferencesViewModel.ViewState(getPreviewItems(LocalContext.current), FtuCommsPreferencesViewModel.ScreenState.Loading), { _, _ ->  }, {  }, {  }, {  }, {  });
  }
  /**
   * Shows the error state over those same items.
   */
  val errorPreview: @Composable () -> Unit = {
    FtuCommsPreferencesScreenContent(FtuCommsPreferencesViewModel.ViewState(getPreviewItems(LocalContext.current), FtuCommsPreferencesViewModel.ScreenState.Error), { _, _ ->  }, {  }, {  }, {  }, {  });
  }
}
