/*
 * Base binding for an include that pairs an item type picker with a unit type picker, each of them
 * a spinner include binding. It holds seven bindable values: the two option lists, the two mapping
 * functions for their adapters, the selected unit type and two boolean flags. The setters are
 * abstract, and the getters here only return the last value stored, or the field default before
 * any set.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Item type and unit type pickers of the item editors.
 */
public abstract class IncludeUnitTypeBinding extends ViewDataBinding {
  /**
   * Nested binding for the item type spinner; the subclass constructor passes in both nested
   * bindings.
   */
  @NonNull
  public final com.evmemex.app.databinding.IncludeInputSpinnerBinding inputItemType;

  @NonNull
  public final com.evmemex.app.databinding.IncludeInputSpinnerBinding inputUnitType;

  /**
   * Null until it is set, and the getter then returns null.
   */
  @Bindable
  protected com.evmemex.widget.ItemMappingArrayAdapter.Mapping mUnitTypeMappingFunc;

  /**
   * Wildcard list type, so a list of any UnitType subtype can be bound.
   */
  @Bindable
  protected java.util.List<? extends com.evmemex.datastore.model.UnitType> mUnitTypes;

  /**
   * False until a setter stores a value.
   */
  @Bindable
  protected boolean mSeparatePartsAndLabor;

  @Bindable
  protected boolean mShowUnitType;

  /**
   * The currently chosen unit type; its setter allows null.
   */
  @Bindable
  protected com.evmemex.datastore.model.UnitType mUnitType;

  @Bindable
  protected com.evmemex.widget.ItemMappingArrayAdapter.Mapping mItemTypeMappingFunc;

  /**
   * Options for the item type picker, accepting a list of any ItemType subtype.
   */
  @Bindable
  protected java.util.List<? extends com.evmemex.items.ItemType> mItemTypes;

  /**
   * The two nested bindings arrive in item-then-unit order and are kept as given.
   */
  protected IncludeUnitTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evmemex.app.databinding.IncludeInputSpinnerBinding inputItemType,
      com.evmemex.app.databinding.IncludeInputSpinnerBinding inputUnitType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputItemType = inputItemType;
    this.inputUnitType = inputUnitType;
  }

  /**
   * The getter reads mUnitTypeMappingFunc, so an implementation must store the value there for the
   * getter to see it.
   */
  public abstract void setUnitTypeMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping unitTypeMappingFunc);

  @Nullable
  public com.evmemex.widget.ItemMappingArrayAdapter.Mapping getUnitTypeMappingFunc() {
    return mUnitTypeMappingFunc;
  }

  public abstract void setUnitTypes(@Nullable java.util.List<? extends com.evmemex.datastore.model.UnitType> unitTypes);

  @Nullable
  public java.util.List<? extends com.evmemex.datastore.model.UnitType> getUnitTypes() {
    return mUnitTypes;
  }

  public abstract void setSeparatePartsAndLabor(boolean separatePartsAndLabor);

  /**
   * Returns a primitive, so it reads false until set.
   */
  public boolean getSeparatePartsAndLabor() {
    return mSeparatePartsAndLabor;
  }

  public abstract void setShowUnitType(boolean showUnitType);

  public boolean getShowUnitType() {
    return mShowUnitType;
  }

  public abstract void setUnitType(@Nullable com.evmemex.datastore.model.UnitType unitType);

  @Nullable
  public com.evmemex.datastore.model.UnitType getUnitType() {
    return mUnitType;
  }

  public abstract void setItemTypeMappingFunc(@Nullable com.evmemex.widget.ItemMappingArrayAdapter.Mapping itemTypeMappingFunc);

  @Nullable
  public com.evmemex.widget.ItemMappingArrayAdapter.Mapping getItemTypeMappingFunc() {
    return mItemTypeMappingFunc;
  }

  public abstract void setItemTypes(@Nullable java.util.List<? extends com.evmemex.items.ItemType> itemTypes);

  @Nullable
  public java.util.List<? extends com.evmemex.items.ItemType> getItemTypes() {
    return mItemTypes;
  }
}
