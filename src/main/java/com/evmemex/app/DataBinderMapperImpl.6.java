package com.evmemex.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evmemex.app.databinding.PageProductListBindingImpl;
import com.evmemex.app.databinding.PageReferafriendBindingImpl;
import com.evmemex.app.databinding.PageRendererBindingImpl;
import com.evmemex.app.databinding.PageReportDashboardBindingImpl;
import com.evmemex.app.databinding.PageReportListBindingImpl;
import com.evmemex.app.databinding.PageReportViewBindingImpl;
import com.evmemex.app.databinding.PageReportsFilterDateBindingImpl;
import com.evmemex.app.databinding.PageReportsFilterNonDateBindingImpl;
import com.evmemex.app.databinding.PageReportsFilterNonDateCustomBindingImpl;
import com.evmemex.app.databinding.PageRequestReviewClientBindingImpl;
import com.evmemex.app.databinding.PageSettingsBindingImpl;
import com.evmemex.app.databinding.PageSettingsEditEmailTemplateBindingImpl;
import com.evmemex.app.databinding.PageSettingsNoPaddingBindingImpl;
import com.evmemex.app.databinding.PageSettingsTemplateEditorBindingImpl;
import com.evmemex.app.databinding.PageSettingsWatermarkSelectionBindingImpl;
import com.evmemex.app.databinding.PageSheetLoadingBindingImpl;
import com.evmemex.app.databinding.PageSignupProcessBindingImpl;
import com.evmemex.app.databinding.PageSplashBindingImpl;
import com.evmemex.app.databinding.PageSplashErrorBindingImpl;
import com.evmemex.app.databinding.PageStatementViewBindingImpl;
import com.evmemex.app.databinding.PageSunsetBindingImpl;
import com.evmemex.app.databinding.PageTemplateCarouselBindingImpl;
import com.evmemex.app.databinding.PageTemplateEditorBindingImpl;
import com.evmemex.app.databinding.PageTemplateEditorLogoSetupBindingImpl;
import com.evmemex.app.databinding.PageTemplateEditorNavBindingImpl;
import com.evmemex.app.databinding.PageTimeBillToInvoiceBindingImpl;
import com.evmemex.app.databinding.PageTodayBindingImpl;
import com.evmemex.app.databinding.PageTrackedTimeCreateBindingImpl;
import com.evmemex.app.databinding.PageTrackedTimeEditBindingImpl;
import com.evmemex.app.databinding.PageTrackedTimeListBindingImpl;
import com.evmemex.app.databinding.PageUnmatchedTransactionsListBindingImpl;
import com.evmemex.app.databinding.PageViewZombieDocumentBindingImpl;
import com.evmemex.app.databinding.PageViewZombieSubpageBindingImpl;
import com.evmemex.app.databinding.PageWebviewBindingImpl;
import com.evmemex.app.databinding.PageZombieListBindingImpl;
import com.evmemex.app.databinding.SettingItemKeyValueDialogBindingImpl;
import com.evmemex.app.databinding.SettingsItemButtonInfoBindingImpl;
import com.evmemex.app.databinding.WidgetAttachmentImageBindingImpl;
import com.evmemex.app.databinding.WidgetDiscount2BindingImpl;
import com.evmemex.app.databinding.WidgetDiscountBindingImpl;
import com.evmemex.app.databinding.WidgetDiscountForDocumentBindingImpl;
import com.evmemex.app.databinding.WidgetFloatingSearchBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to this mapper's own id, 1 to 292. SparseIntArray.get returns 0 for
   * a missing key, so 0 always means "not a layout of this module", which is why callers test for
   * a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(292);

  /**
   * Handles the sixth block of internal ids. (id - 1) / 50 == 5 covers 251 to 300, of which only
   * 251 to 292 have cases. The tag must be the exact "layout/<name>_0" string for that id. Any
   * other tag throws IllegalArgumentException rather than building a binding of the wrong class
   * for the view.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Each case ties one internal id to one layout name and one binding class. Renumbering a
      // case without updating INTERNAL_LAYOUT_ID_LOOKUP would send views to the wrong binding or
      // make them fail the tag check.
      case  251: {
        // The tag is compared by equals on the string literal, so a non-String tag never matches
        // and ends in the exception below.
        if ("layout/page_product_list_0".equals(tag)) {
          return new PageProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_product_list is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/page_referafriend_0".equals(tag)) {
          return new PageReferafriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_referafriend is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/page_renderer_0".equals(tag)) {
          return new PageRendererBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_renderer is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/page_report_dashboard_0".equals(tag)) {
          return new PageReportDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_report_dashboard is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/page_report_list_0".equals(tag)) {
          return new PageReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_report_list is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/page_report_view_0".equals(tag)) {
          return new PageReportViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_report_view is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/page_reports_filter_date_0".equals(tag)) {
          return new PageReportsFilterDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_reports_filter_date is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/page_reports_filter_non_date_0".equals(tag)) {
          return new PageReportsFilterNonDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_reports_filter_non_date is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/page_reports_filter_non_date_custom_0".equals(tag)) {
          return new PageReportsFilterNonDateCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_reports_filter_non_date_custom is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/page_request_review_client_0".equals(tag)) {
          return new PageRequestReviewClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_request_review_client is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/page_settings_0".equals(tag)) {
          return new PageSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/page_settings_edit_email_template_0".equals(tag)) {
          return new PageSettingsEditEmailTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_edit_email_template is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/page_settings_no_padding_0".equals(tag)) {
          return new PageSettingsNoPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_no_padding is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/page_settings_template_editor_0".equals(tag)) {
          return new PageSettingsTemplateEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_template_editor is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/page_settings_watermark_selection_0".equals(tag)) {
          return new PageSettingsWatermarkSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_settings_watermark_selection is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/page_sheet_loading_0".equals(tag)) {
          return new PageSheetLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_sheet_loading is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/page_signup_process_0".equals(tag)) {
          return new PageSignupProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_signup_process is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/page_splash_0".equals(tag)) {
          return new PageSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_splash is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/page_splash_error_0".equals(tag)) {
          return new PageSplashErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_splash_error is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/page_statement_view_0".equals(tag)) {
          return new PageStatementViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_statement_view is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/page_sunset_0".equals(tag)) {
          return new PageSunsetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_sunset is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/page_template_carousel_0".equals(tag)) {
          return new PageTemplateCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_template_carousel is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/page_template_editor_0".equals(tag)) {
          return new PageTemplateEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_template_editor is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/page_template_editor_logo_setup_0".equals(tag)) {
          return new PageTemplateEditorLogoSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_template_editor_logo_setup is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/page_template_editor_nav_0".equals(tag)) {
          return new PageTemplateEditorNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_template_editor_nav is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/page_time_bill_to_invoice_0".equals(tag)) {
          return new PageTimeBillToInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_time_bill_to_invoice is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/page_today_0".equals(tag)) {
          return new PageTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_today is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/page_tracked_time_create_0".equals(tag)) {
          return new PageTrackedTimeCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tracked_time_create is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/page_tracked_time_edit_0".equals(tag)) {
          return new PageTrackedTimeEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tracked_time_edit is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/page_tracked_time_list_0".equals(tag)) {
          return new PageTrackedTimeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_tracked_time_list is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/page_unmatched_transactions_list_0".equals(tag)) {
          return new PageUnmatchedTransactionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_unmatched_transactions_list is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/page_view_zombie_document_0".equals(tag)) {
          return new PageViewZombieDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_view_zombie_document is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/page_view_zombie_subpage_0".equals(tag)) {
          return new PageViewZombieSubpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_view_zombie_subpage is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/page_webview_0".equals(tag)) {
          return new PageWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_webview is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/page_zombie_list_0".equals(tag)) {
          return new PageZombieListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_zombie_list is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/setting_item_key_value_dialog_0".equals(tag)) {
          return new SettingItemKeyValueDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_item_key_value_dialog is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/settings_item_button_info_0".equals(tag)) {
          return new SettingsItemButtonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_button_info is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/widget_attachment_image_0".equals(tag)) {
          return new WidgetAttachmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_attachment_image is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/widget_discount_0".equals(tag)) {
          return new WidgetDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_discount is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/widget_discount2_0".equals(tag)) {
          return new WidgetDiscount2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_discount2 is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/widget_discount_for_document_0".equals(tag)) {
          return new WidgetDiscountForDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_discount_for_document is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/widget_floating_search_bar_0".equals(tag)) {
          return new WidgetFloatingSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_floating_search_bar is invalid. Received: " + tag);
      }
    }
    // Ids with no case here, such as 293 to 300, fall through to null instead of throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids yield 0 here, skip the whole block, and end in the null at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required before dispatch because every branch checks it. A null tag is reported
      // here with one message instead of as an invalid tag in each branch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: internal id 251 gives (251 - 1) / 50 = 5, and id 250 gives 249 / 50 = 4.
        // Subtracting 1 keeps ids 1 to 50 together in block 0, since 0 is never a valid id.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          // Block 5 is the last one, so internal ids must stay at or below 300 or they will match
          // no case and return null.
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout, either because the id is unknown or
    // because no block matched.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Every path in this method ends in null or an
    // exception, so no binding is ever built from a view array here.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers only need to treat 0 as
    // "no layout".
    if (tag == null) {
      return 0;
    }
    // The map returns null for tags it lacks. That case is mapped to 0 before unboxing, because
    // unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evmemex.common.DataBinderMapperImpl());
    result.add(new com.evmemex.rebar.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the map in a nested class means, under Java class initialization rules, that it is
   * only created when sKeys is first read in getLayoutId. getDataBinder never touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 293 is one more than the 292 internal ids. Keys are layout tags and values are
     * layout ids. A key that is not present yields null, which getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(293);
  }
}
