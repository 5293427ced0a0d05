/*
 * Resolves layout ids and root-view tags to the binding classes of four layouts. Each
 * getDataBinder overload maps the layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local code from
 * 1 to 4. It then requires the root's tag to equal that layout's "layout/<name>_0" string before
 * building the binding. getLayoutId goes the other way, from tag to layout id, via
 * InnerLayoutIdLookup, and unlisted layouts yield null or 0.
 */
package com.evmemex.rebar.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmemex.rebar.ui.databinding.ComponentGroupedSectionDividerItemDecorationBindingImpl;
import com.evmemex.rebar.ui.databinding.ComponentPrimarySecondaryTextListItemBindingImpl;
import com.evmemex.rebar.ui.databinding.ComponentTextListItemBindingImpl;
import com.evmemex.rebar.ui.databinding.WidgetCompactCalendarViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by resource layout id; the values are the local codes below, which the switch statements
   * branch on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_COMPONENTGROUPEDSECTIONDIVIDERITEMDECORATION = 1;

  private static final int LAYOUT_COMPONENTPRIMARYSECONDARYTEXTLISTITEM = 2;

  private static final int LAYOUT_COMPONENTTEXTLISTITEM = 3;

  private static final int LAYOUT_WIDGETCOMPACTCALENDARVIEW = 4;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_grouped_section_divider_item_decoration, LAYOUT_COMPONENTGROUPEDSECTIONDIVIDERITEMDECORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_primary_secondary_text_list_item, LAYOUT_COMPONENTPRIMARYSECONDARYTEXTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_text_list_item, LAYOUT_COMPONENTTEXTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_compact_calendar_view, LAYOUT_WIDGETCOMPACTCALENDARVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.component_text_list_item gives 3 here, while any layout id not put in
    // the static block gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is treated as an error rather than as a layout
      // this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTGROUPEDSECTIONDIVIDERITEMDECORATION: {
          // Any tag other than this exact string, including a non-String tag, ends in the
          // exception below.
          if ("layout/component_grouped_section_divider_item_decoration_0".equals(tag)) {
            return new ComponentGroupedSectionDividerItemDecorationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_grouped_section_divider_item_decoration is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTPRIMARYSECONDARYTEXTLISTITEM: {
          if ("layout/component_primary_secondary_text_list_item_0".equals(tag)) {
            return new ComponentPrimarySecondaryTextListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_primary_secondary_text_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTEXTLISTITEM: {
          if ("layout/component_text_list_item_0".equals(tag)) {
            return new ComponentTextListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_text_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOMPACTCALENDARVIEW: {
          if ("layout/widget_compact_calendar_view_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array.
            return new WidgetCompactCalendarViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_compact_calendar_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below never indexes past
    // the end.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the calendar layout is handled for multiple roots; the three other known layouts also
      // end at the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETCOMPACTCALENDARVIEW: {
          if ("layout/widget_compact_calendar_view_0".equals(tag)) {
            return new WidgetCompactCalendarViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_compact_calendar_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers its class initialisation, so the tag map is
    // filled on the first getLayoutId call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : localId == BR.model ? "model" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, holding the base adapters' mapper followed by
    // com.evmemex.common's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evmemex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose map keys are exactly the tag strings getDataBinder compares against, each
   * mapped back to its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/component_grouped_section_divider_item_decoration_0", R.layout.component_grouped_section_divider_item_decoration);
      sKeys.put("layout/component_primary_secondary_text_list_item_0", R.layout.component_primary_secondary_text_list_item);
      sKeys.put("layout/component_text_list_item_0", R.layout.component_text_list_item);
      sKeys.put("layout/widget_compact_calendar_view_0", R.layout.widget_compact_calendar_view);
    }
  }
}
