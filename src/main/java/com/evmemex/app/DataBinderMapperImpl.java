package com.evmemex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.app.databinding.ActivityBottomSheetBindingImpl;
import com.evmemex.app.databinding.ActivityMainBindingImpl;
import com.evmemex.app.databinding.DatabindingHomeSectionTitleBindingImpl;
import com.evmemex.app.databinding.DatabindingInsightContainerBindingImpl;
import com.evmemex.app.databinding.DatabindingInvoiceBreakdownBindingImpl;
import com.evmemex.app.databinding.DialogDurationPickerBindingImpl;
import com.evmemex.app.databinding.DialogItemEditTextBindingImpl;
import com.evmemex.app.databinding.DialogItemTextWithCheckboxBindingImpl;
import com.evmemex.app.databinding.DialogNumberPickerBindingImpl;
import com.evmemex.app.databinding.GridItemColourBindingImpl;
import com.evmemex.app.databinding.GridItemLogoBindingImpl;
import com.evmemex.app.databinding.IncludeActionBottomSheetListBindingImpl;
import com.evmemex.app.databinding.IncludeActionLabelBindingImpl;
import com.evmemex.app.databinding.IncludeBreakdownTotalBindingImpl;
import com.evmemex.app.databinding.IncludeClientProfileQuickActionBindingImpl;
import com.evmemex.app.databinding.IncludeCommonListItemDocumentBindingImpl;
import com.evmemex.app.databinding.IncludeComponentCheckboxBindingImpl;
import com.evmemex.app.databinding.IncludeComponentClientGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeComponentClientProfileGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeComponentDocumentGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeComponentExpenseGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeComponentHomeMetricsBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsCardBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsDashboardListBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsFilterCheckboxRowBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsLinkBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsSummaryBindingImpl;
import com.evmemex.app.databinding.IncludeComponentReportsTextBindingImpl;
import com.evmemex.app.databinding.IncludeComponentSortingGroupingRadioBindingImpl;
import com.evmemex.app.databinding.IncludeComponentStatementFilterBindingImpl;
import com.evmemex.app.databinding.IncludeComponentTrackedTimeGroupingBindingImpl;
import com.evmemex.app.databinding.IncludeEditDocumentItemQuantityPriceBindingImpl;
import com.evmemex.app.databinding.IncludeEditDocumentItemQuantityRateAmountBindingImpl;
import com.evmemex.app.databinding.IncludeEmptyStateBindingImpl;
import com.evmemex.app.databinding.IncludeEmptyStateNewBindingImpl;
import com.evmemex.app.databinding.IncludeEmptyStateUpdatingDataBindingImpl;
import com.evmemex.app.databinding.IncludeEmptyTabState2BindingImpl;
import com.evmemex.app.databinding.IncludeEmptyTabStateBindingImpl;
import com.evmemex.app.databinding.IncludeFeatureHighlightBarBindingImpl;
import com.evmemex.app.databinding.IncludeFlatRowFooterBindingImpl;
import com.evmemex.app.databinding.IncludeFlatRowHeaderBindingImpl;
import com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleActionBindingImpl;
import com.evmemex.app.databinding.IncludeFlatRowTitleSubtitleMapBindingImpl;
import com.evmemex.app.databinding.IncludeFloatingActionBarContentBindingImpl;
import com.evmemex.app.databinding.IncludeInputCheckboxWithTextBindingImpl;
import com.evmemex.app.databinding.IncludeInputFakeSpinnerBindingImpl;
import com.evmemex.app.databinding.IncludeInputFakeSpinnerHalfWidthBindingImpl;
import com.evmemex.app.databinding.IncludeInputLabelBindingImpl;
import com.evmemex.app.databinding.IncludeInputMoneyBindingImpl;
import com.evmemex.app.databinding.IncludeInputMoneyHalfWidthBindingImpl;

/**
 * Data binder mapper. Builds a view data binding for a layout id, checking the
 * layout tag and returning the matching generated binding, or null when the id
 * is unknown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each index below is also a case label in the switch, so every value must stay distinct; a
   * duplicate value stops the class from compiling. The values run from 1 to 50 with no gaps and
   * follow the alphabetical order of the layout names. 0 is not used, so an index of 0 always
   * gives null. Adding a layout takes a new constant, a new case with its tag string, and the
   * matching binding class, kept in step.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMSHEET = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DATABINDINGHOMESECTIONTITLE = 3;

  private static final int LAYOUT_DATABINDINGINSIGHTCONTAINER = 4;

  private static final int LAYOUT_DATABINDINGINVOICEBREAKDOWN = 5;

  private static final int LAYOUT_DIALOGDURATIONPICKER = 6;

  private static final int LAYOUT_DIALOGITEMEDITTEXT = 7;

  private static final int LAYOUT_DIALOGITEMTEXTWITHCHECKBOX = 8;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 9;

  private static final int LAYOUT_GRIDITEMCOLOUR = 10;

  private static final int LAYOUT_GRIDITEMLOGO = 11;

  private static final int LAYOUT_INCLUDEACTIONBOTTOMSHEETLIST = 12;

  private static final int LAYOUT_INCLUDEACTIONLABEL = 13;

  private static final int LAYOUT_INCLUDEBREAKDOWNTOTAL = 14;

  private static final int LAYOUT_INCLUDECLIENTPROFILEQUICKACTION = 15;

  private static final int LAYOUT_INCLUDECOMMONLISTITEMDOCUMENT = 16;

  private static final int LAYOUT_INCLUDECOMPONENTCHECKBOX = 17;

  /**
   * The client grouping (18) and client profile grouping (19) layouts differ by one word. Their
   * tags are checked in full, so one cannot stand in for the other.
   */
  private static final int LAYOUT_INCLUDECOMPONENTCLIENTGROUPING = 18;

  private static final int LAYOUT_INCLUDECOMPONENTCLIENTPROFILEGROUPING = 19;

  private static final int LAYOUT_INCLUDECOMPONENTDOCUMENTGROUPING = 20;

  private static final int LAYOUT_INCLUDECOMPONENTEXPENSEGROUPING = 21;

  private static final int LAYOUT_INCLUDECOMPONENTHOMEMETRICS = 22;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSCARD = 23;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSDASHBOARDLIST = 24;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSFILTERCHECKBOXROW = 25;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSLINK = 26;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSSUMMARY = 27;

  private static final int LAYOUT_INCLUDECOMPONENTREPORTSTEXT = 28;

  private static final int LAYOUT_INCLUDECOMPONENTSORTINGGROUPINGRADIO = 29;

  private static final int LAYOUT_INCLUDECOMPONENTSTATEMENTFILTER = 30;

  private static final int LAYOUT_INCLUDECOMPONENTTRACKEDTIMEGROUPING = 31;

  private static final int LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYPRICE = 32;

  private static final int LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYRATEAMOUNT = 33;

  private static final int LAYOUT_INCLUDEEMPTYSTATE = 34;

  private static final int LAYOUT_INCLUDEEMPTYSTATENEW = 35;

  private static final int LAYOUT_INCLUDEEMPTYSTATEUPDATINGDATA = 36;

  private static final int LAYOUT_INCLUDEEMPTYTABSTATE = 37;

  /**
   * The trailing 2 in the name sorts this layout after include_empty_tab_state, so it takes 38,
   * one above the plain name's 37.
   */
  private static final int LAYOUT_INCLUDEEMPTYTABSTATE2 = 38;

  private static final int LAYOUT_INCLUDEFEATUREHIGHLIGHTBAR = 39;

  private static final int LAYOUT_INCLUDEFLATROWFOOTER = 40;

  private static final int LAYOUT_INCLUDEFLATROWHEADER = 41;

  private static final int LAYOUT_INCLUDEFLATROWTITLESUBTITLEACTION = 42;

  private static final int LAYOUT_INCLUDEFLATROWTITLESUBTITLEMAP = 43;

  private static final int LAYOUT_INCLUDEFLOATINGACTIONBARCONTENT = 44;

  private static final int LAYOUT_INCLUDEINPUTCHECKBOXWITHTEXT = 45;

  private static final int LAYOUT_INCLUDEINPUTFAKESPINNER = 46;

  private static final int LAYOUT_INCLUDEINPUTFAKESPINNERHALFWIDTH = 47;

  private static final int LAYOUT_INCLUDEINPUTLABEL = 48;

  private static final int LAYOUT_INCLUDEINPUTMONEY = 49;

  private static final int LAYOUT_INCLUDEINPUTMONEYHALFWIDTH = 50;

  /**
   * Builds the binding for one layout index and its root view. The index is matched only against
   * the LAYOUT_ constants, values 1 through 50. A matching index with the wrong tag throws
   * IllegalArgumentException rather than returning null, so a caller can tell a tag mismatch from
   * an unknown index. The tag must equal the expected String exactly. Any other object, even one
   * whose text looks the same, never matches. A new binding object is built on every call and
   * nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // Only the 50 constants are handled, and there is no default branch; any other value leaves
    // the switch and returns null.
    switch(layoutId) {
      // Each case is its own block and ends in either return or throw, so control never falls
      // through into the next case. Removing the throw would let a bad tag run on into the
      // following layout's check.
      case  LAYOUT_ACTIVITYBOTTOMSHEET: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here; it fails the check and reaches the throw below. The comparison is exact and
        // case-sensitive, with no trimming or prefix matching.
        if ("layout/activity_bottom_sheet_0".equals(tag)) {
          // The component and view given to this method are handed to the binding constructor as
          // they are. This method makes no check of either beyond the tag.
          return new ActivityBottomSheetBindingImpl(component, view);
        }
        // The tag is joined into the message by string concatenation, so a null tag reads as
        // "Received: null" and a non-String tag shows its toString() text. The message names the
        // layout so the failing case can be found.
        throw new IllegalArgumentException("The tag for activity_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DATABINDINGHOMESECTIONTITLE: {
        if ("layout/databinding_home_section_title_0".equals(tag)) {
          return new DatabindingHomeSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for databinding_home_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_DATABINDINGINSIGHTCONTAINER: {
        if ("layout/databinding_insight_container_0".equals(tag)) {
          return new DatabindingInsightContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for databinding_insight_container is invalid. Received: " + tag);
      }
      case  LAYOUT_DATABINDINGINVOICEBREAKDOWN: {
        if ("layout/databinding_invoice_breakdown_0".equals(tag)) {
          return new DatabindingInvoiceBreakdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for databinding_invoice_breakdown is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDURATIONPICKER: {
        if ("layout/dialog_duration_picker_0".equals(tag)) {
          return new DialogDurationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_duration_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMEDITTEXT: {
        if ("layout/dialog_item_edit_text_0".equals(tag)) {
          return new DialogItemEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMTEXTWITHCHECKBOX: {
        if ("layout/dialog_item_text_with_checkbox_0".equals(tag)) {
          return new DialogItemTextWithCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_text_with_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNUMBERPICKER: {
        if ("layout/dialog_number_picker_0".equals(tag)) {
          return new DialogNumberPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMCOLOUR: {
        if ("layout/grid_item_colour_0".equals(tag)) {
          return new GridItemColourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_colour is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMLOGO: {
        if ("layout/grid_item_logo_0".equals(tag)) {
          return new GridItemLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEACTIONBOTTOMSHEETLIST: {
        if ("layout/include_action_bottom_sheet_list_0".equals(tag)) {
          return new IncludeActionBottomSheetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_action_bottom_sheet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEACTIONLABEL: {
        if ("layout/include_action_label_0".equals(tag)) {
          return new IncludeActionLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_action_label is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBREAKDOWNTOTAL: {
        if ("layout/include_breakdown_total_0".equals(tag)) {
          return new IncludeBreakdownTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_breakdown_total is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECLIENTPROFILEQUICKACTION: {
        if ("layout/include_client_profile_quick_action_0".equals(tag)) {
          return new IncludeClientProfileQuickActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_client_profile_quick_action is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMMONLISTITEMDOCUMENT: {
        if ("layout/include_common_list_item_document_0".equals(tag)) {
          return new IncludeCommonListItemDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_common_list_item_document is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTCHECKBOX: {
        if ("layout/include_component_checkbox_0".equals(tag)) {
          return new IncludeComponentCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTCLIENTGROUPING: {
        if ("layout/include_component_client_grouping_0".equals(tag)) {
          return new IncludeComponentClientGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_client_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTCLIENTPROFILEGROUPING: {
        if ("layout/include_component_client_profile_grouping_0".equals(tag)) {
          return new IncludeComponentClientProfileGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_client_profile_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTDOCUMENTGROUPING: {
        if ("layout/include_component_document_grouping_0".equals(tag)) {
          return new IncludeComponentDocumentGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_document_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTEXPENSEGROUPING: {
        if ("layout/include_component_expense_grouping_0".equals(tag)) {
          return new IncludeComponentExpenseGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_expense_grouping is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTHOMEMETRICS: {
        if ("layout/include_component_home_metrics_0".equals(tag)) {
          return new IncludeComponentHomeMetricsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_home_metrics is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSCARD: {
        if ("layout/include_component_reports_card_0".equals(tag)) {
          return new IncludeComponentReportsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_card is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSDASHBOARDLIST: {
        if ("layout/include_component_reports_dashboard_list_0".equals(tag)) {
          return new IncludeComponentReportsDashboardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_dashboard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSFILTERCHECKBOXROW: {
        if ("layout/include_component_reports_filter_checkbox_row_0".equals(tag)) {
          return new IncludeComponentReportsFilterCheckboxRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_filter_checkbox_row is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSLINK: {
        if ("layout/include_component_reports_link_0".equals(tag)) {
          return new IncludeComponentReportsLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_link is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSSUMMARY: {
        if ("layout/include_component_reports_summary_0".equals(tag)) {
          return new IncludeComponentReportsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTREPORTSTEXT: {
        if ("layout/include_component_reports_text_0".equals(tag)) {
          return new IncludeComponentReportsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_reports_text is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTSORTINGGROUPINGRADIO: {
        if ("layout/include_component_sorting_grouping_radio_0".equals(tag)) {
          return new IncludeComponentSortingGroupingRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_sorting_grouping_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTSTATEMENTFILTER: {
        if ("layout/include_component_statement_filter_0".equals(tag)) {
          return new IncludeComponentStatementFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_statement_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMPONENTTRACKEDTIMEGROUPING: {
        if ("layout/include_component_tracked_time_grouping_0".equals(tag)) {
          return new IncludeComponentTrackedTimeGroupingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_component_tracked_time_grouping is invalid. Received: " + tag);
      }
      // This case and the next differ only in the end of the layout name, price versus
      // rate_amount. Each index accepts only its own tag, so swapping the two indices throws
      // rather than binding the wrong class.
      case  LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYPRICE: {
        if ("layout/include_edit_document_item_quantity_price_0".equals(tag)) {
          return new IncludeEditDocumentItemQuantityPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_edit_document_item_quantity_price is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEDITDOCUMENTITEMQUANTITYRATEAMOUNT: {
        if ("layout/include_edit_document_item_quantity_rate_amount_0".equals(tag)) {
          return new IncludeEditDocumentItemQuantityRateAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_edit_document_item_quantity_rate_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYSTATE: {
        if ("layout/include_empty_state_0".equals(tag)) {
          return new IncludeEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_state is invalid. Received: " + tag);
      }
      // include_empty_state, include_empty_state_new and include_empty_state_updating_data each
      // have their own index, 34, 35 and 36. A view tagged for one of them and sent with another's
      // index throws.
      case  LAYOUT_INCLUDEEMPTYSTATENEW: {
        if ("layout/include_empty_state_new_0".equals(tag)) {
          return new IncludeEmptyStateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_state_new is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYSTATEUPDATINGDATA: {
        if ("layout/include_empty_state_updating_data_0".equals(tag)) {
          return new IncludeEmptyStateUpdatingDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_state_updating_data is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYTABSTATE: {
        if ("layout/include_empty_tab_state_0".equals(tag)) {
          return new IncludeEmptyTabStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_tab_state is invalid. Received: " + tag);
      }
      // The name already ends in "_2", and the "_0" is added after it, which gives
      // "include_empty_tab_state_2_0". The tag for index 37 is "include_empty_tab_state_0".
      // Neither can match the other case, because equals compares whole strings.
      case  LAYOUT_INCLUDEEMPTYTABSTATE2: {
        if ("layout/include_empty_tab_state_2_0".equals(tag)) {
          return new IncludeEmptyTabState2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_tab_state_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFEATUREHIGHLIGHTBAR: {
        if ("layout/include_feature_highlight_bar_0".equals(tag)) {
          return new IncludeFeatureHighlightBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_feature_highlight_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLATROWFOOTER: {
        if ("layout/include_flat_row_footer_0".equals(tag)) {
          return new IncludeFlatRowFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flat_row_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLATROWHEADER: {
        if ("layout/include_flat_row_header_0".equals(tag)) {
          return new IncludeFlatRowHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flat_row_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLATROWTITLESUBTITLEACTION: {
        if ("layout/include_flat_row_title_subtitle_action_0".equals(tag)) {
          return new IncludeFlatRowTitleSubtitleActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flat_row_title_subtitle_action is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLATROWTITLESUBTITLEMAP: {
        if ("layout/include_flat_row_title_subtitle_map_0".equals(tag)) {
          return new IncludeFlatRowTitleSubtitleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flat_row_title_subtitle_map is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLOATINGACTIONBARCONTENT: {
        if ("layout/include_floating_action_bar_content_0".equals(tag)) {
          return new IncludeFloatingActionBarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_floating_action_bar_content is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTCHECKBOXWITHTEXT: {
        if ("layout/include_input_checkbox_with_text_0".equals(tag)) {
          return new IncludeInputCheckboxWithTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_checkbox_with_text is invalid. Received: " + tag);
      }
      // Exact matching keeps this case apart from the half-width variant.
      // "layout/include_input_fake_spinner_half_width_0" begins with the same words but never
      // equals this tag, so a half-width view sent with index 46 throws.
      case  LAYOUT_INCLUDEINPUTFAKESPINNER: {
        if ("layout/include_input_fake_spinner_0".equals(tag)) {
          return new IncludeInputFakeSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_fake_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTFAKESPINNERHALFWIDTH: {
        if ("layout/include_input_fake_spinner_half_width_0".equals(tag)) {
          return new IncludeInputFakeSpinnerHalfWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_fake_spinner_half_width is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTLABEL: {
        if ("layout/include_input_label_0".equals(tag)) {
          return new IncludeInputLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_label is invalid. Received: " + tag);
      }
      // As with the spinner pair, the half-width money tag shares a prefix with this one but never
      // equals it. A view must arrive with its own index, 49 or 50, or the call throws.
      case  LAYOUT_INCLUDEINPUTMONEY: {
        if ("layout/include_input_money_0".equals(tag)) {
          return new IncludeInputMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_money is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEINPUTMONEYHALFWIDTH: {
        if ("layout/include_input_money_half_width_0".equals(tag)) {
          return new IncludeInputMoneyHalfWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_input_money_half_width is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is none of the values 1 to 50, such as 0, a negative number or 51
    // and above. Every matched case either returns or throws, so a known index never arrives here.
    return null;
  }
}
