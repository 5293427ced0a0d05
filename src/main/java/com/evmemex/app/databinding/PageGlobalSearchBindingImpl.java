/*
 * Drives the global search page from seven nullable state values and shows the result as the
 * visibility of the loading spinner, result list, no-result panel, global-empty panel, error text
 * and offline empty state, plus the search bar's disabled flag. Setters and the search bar's
 * change callback only mark dirty bits under the object's lock and request a rebind.
 * executeBindings later snapshots and clears those bits, derives the combined conditions, and
 * touches only the views whose inputs changed. The two included layouts, the search bar and the
 * offline empty state, are invalidated, checked and rebound together with this one.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.invoice2goplus.R;
import com.evmemex.widget.DatabindingKt;

public class PageGlobalSearchBindingImpl extends PageGlobalSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots cover the layout; slot 1, the RelativeLayout, hosts the two
        // included layouts, whose bindings land in slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"widget_floating_search_bar", "include_empty_state_new"},
            new int[] {8, 9},
            new int[] {R.layout.widget_floating_search_bar, R.layout.include_empty_state_new});
        // Views that carry only an ID and no binding expression are mapped to slots 10 through 13
        // so that mapBindings can still place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.appboy.ui.R.id.image, 10);
        sViewsWithIds.put(R.id.empty_state_header, 11);
        sViewsWithIds.put(R.id.empty_state_description, 12);
        sViewsWithIds.put(R.id.empty_state_description_no_result, 13);
    }
    /**
     * Unnamed views kept only so executeBindings can set them: slot 1 gets the window-inset
     * handling, slot 3 is the global-empty panel, slot 4 the no-result panel and slot 7 the error
     * text.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @Nullable
    private final com.evmemex.app.databinding.IncludeEmptyStateNewBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView7;

    public PageGlobalSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PageGlobalSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the search bar binding, watched
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evmemex.app.databinding.WidgetFloatingSearchBarBinding) bindings[8]
            );
        // Bound views carry layout tags only so that mapBindings can find them; the tags are
        // cleared once the views are mapped, and setRootTag then marks the root with this binding.
        this.emptyStateHeaderNoResult.setTag(null);
        this.loadingState.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evmemex.app.databinding.IncludeEmptyStateNewBinding) bindings[9];
        // Slot 9 holds the included offline empty-state binding, which is registered as nested
        // under this binding, as the search bar is further down.
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.searchBar);
        setRootTag(root);
        // A full invalidation ends the constructor so that the first pass sets every view,
        // including the one-time texts and icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x100 alone means refresh everything, and
                // every input mask tested in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        searchBar.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, since their bindings run inside this
        // binding's pass.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised variable ID is routed to its setter; an unknown ID leaves state
        // untouched and returns false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (142 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (198 == variableId) {
            setSearchDisabled((Boolean) variable);
        }
        else if (136 == variableId) {
            setIsError((Boolean) variable);
        }
        else if (134 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (139 == variableId) {
            setIsGlobalEmpty((Boolean) variable);
        }
        else if (145 == variableId) {
            setIsOffline((Boolean) variable);
        }
        else if (69 == variableId) {
            setEmptyMessage((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // Each setter stores the value, marks its own bit (here 0x2) under the lock, notifies
        // property listeners and schedules a rebind, so several calls before one pass merge into a
        // single update. Loading feeds the spinner, list, no-result panel and global-empty panel.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in mask 0x144, so this value affects nothing but the search bar's
     * disabled flag.
     */
    @Override
    public void setSearchDisabled(@Nullable Boolean SearchDisabled) {
        this.mSearchDisabled = SearchDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the error text (0x148), the list and no-result panel (0x15a) and the
     * global-empty panel (0x17a).
     */
    @Override
    public void setIsError(@Nullable Boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds the list and no-result panel (0x15a) and the global-empty panel (0x17a).
     */
    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears only in mask 0x17a, so this value affects nothing but the global-empty
     * panel.
     */
    @Override
    public void setIsGlobalEmpty(@Nullable Boolean IsGlobalEmpty) {
        this.mIsGlobalEmpty = IsGlobalEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in every visibility mask and in the search bar mask, so going offline can
     * change each state-driven view.
     */
    @Override
    public void setIsOffline(@Nullable Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears only in mask 0x180, so this value changes nothing but the no-result header
     * text.
     */
    @Override
    public void setEmptyMessage(@Nullable CharSequence EmptyMessage) {
        this.mEmptyMessage = EmptyMessage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the search bar binding, is observed; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((com.evmemex.app.databinding.WidgetFloatingSearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(com.evmemex.app.databinding.WidgetFloatingSearchBarBinding SearchBarBinding, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change marks bit 0x1 and returns true; changes to single
                    // search bar properties return false here.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing the flags under the lock lets setters called during this pass
        // mark fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so each value stays fixed for the whole pass; safeUnbox
        // turns a null Boolean into false.
        Boolean isLoading = mIsLoading;
        Boolean searchDisabled = mSearchDisabled;
        Boolean isError = mIsError;
        Boolean isEmpty = mIsEmpty;
        Boolean isGlobalEmpty = mIsGlobalEmpty;
        Boolean isOffline = mIsOffline;
        CharSequence emptyMessage = mEmptyMessage;

        // 0x142 means loading, offline or a full refresh changed. Bits above 0x100 are only
        // markers on this local copy that record which way a value went, so later steps know
        // whether a derived value must be computed; they never reach mDirtyFlags.
        long loadingMask = dirtyFlags & 0x142L;
        boolean isLoadingValue;
        if (loadingMask != 0) {
            isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
            if (loadingMask != 0) {
                if (isLoadingValue) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            isLoadingValue = false;
        }

        long errorMask = dirtyFlags & 0x148L;
        boolean isErrorValue;
        if (errorMask != 0) {
            isErrorValue = ViewDataBinding.safeUnbox(isError);
            if (errorMask != 0) {
                if (isErrorValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            isErrorValue = false;
        }

        // 0x15a, the mask for the list and the no-result panel, combines the loading, error,
        // empty, offline and full-refresh bits.
        long emptyMask = dirtyFlags & 0x15aL;
        boolean isEmptyValue;
        if (emptyMask != 0) {
            isEmptyValue = ViewDataBinding.safeUnbox(isEmpty);
            if (emptyMask != 0) {
                if (isEmptyValue) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            isEmptyValue = false;
        }

        // 0x17a adds the isGlobalEmpty bit to 0x15a and governs only the global-empty panel.
        long globalEmptyMask = dirtyFlags & 0x17aL;
        boolean isGlobalEmptyValue;
        if (globalEmptyMask != 0) {
            isGlobalEmptyValue = ViewDataBinding.safeUnbox(isGlobalEmpty);
            if (globalEmptyMask != 0) {
                if (isGlobalEmptyValue) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        } else {
            isGlobalEmptyValue = false;
        }

        int goneVisibility = View.GONE;
        boolean isOfflineValue;
        int emptyStateVisibility;
        // 0x15e is 0x15a plus searchDisabled, so offline is unboxed whenever any of its consumers
        // may run; each nested test marks the offline direction for the mask it serves.
        if ((dirtyFlags & 0x15eL) != 0) {
            isOfflineValue = ViewDataBinding.safeUnbox(isOffline);
            if ((dirtyFlags & 0x140L) != 0) {
                if (isOfflineValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (isOfflineValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x15aL) != 0) {
                if (isOfflineValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // offline state is shown only while offline
            emptyStateVisibility = (dirtyFlags & 0x140L) != 0 ? (isOfflineValue ? View.VISIBLE : View.GONE) : View.VISIBLE;
        } else {
            isOfflineValue = false;
            emptyStateVisibility = View.VISIBLE;
        }

        // isGlobalEmpty && !isEmpty
        boolean globalEmptyNotEmpty;
        // Marker 0x40000000000 is set only when isGlobalEmpty unboxed to true, so isEmpty is read
        // again just in the case where the conjunction depends on it.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            isEmptyValue = ViewDataBinding.safeUnbox(isEmpty);
            if ((dirtyFlags & 0x15aL) != 0) {
                if (isEmptyValue) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            globalEmptyNotEmpty = !isEmptyValue;
        } else {
            globalEmptyNotEmpty = false;
        }
        long globalEmptyNotEmptyMask = dirtyFlags & 0x17aL;
        if (globalEmptyNotEmptyMask != 0) {
            if (!isGlobalEmptyValue) {
                globalEmptyNotEmpty = false;
            }
            if (globalEmptyNotEmptyMask != 0) {
                dirtyFlags |= globalEmptyNotEmpty ? 0x4000000000L : 0x2000000000L;
            }
        } else {
            globalEmptyNotEmpty = false;
        }

        boolean notOffline;
        // notOffline is needed only when a later conjunction has a true left side: marker
        // 0x4000000000 means isGlobalEmpty && !isEmpty held, and 0x400000 means isEmpty held.
        if ((dirtyFlags & 0x4000400000L) != 0) {
            isOfflineValue = ViewDataBinding.safeUnbox(isOffline);
            if ((dirtyFlags & 0x140L) != 0) {
                if (isOfflineValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (isOfflineValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x15aL) != 0) {
                if (isOfflineValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            notOffline = !isOfflineValue;
        } else {
            notOffline = false;
        }

        // isEmpty && !isOffline
        long emptyOnlineMask = dirtyFlags & 0x15aL;
        boolean emptyOnline;
        // Example: isEmpty true and offline false give emptyOnline true and marker 0x10000000000,
        // which later makes notLoading get computed.
        if (emptyOnlineMask != 0) {
            if (isEmptyValue) {
                emptyOnline = notOffline;
            } else {
                emptyOnline = false;
            }
            if (emptyOnlineMask != 0) {
                dirtyFlags |= emptyOnline ? 0x10000000000L : 0x8000000000L;
            }
        } else {
            emptyOnline = false;
        }

        // isGlobalEmpty && !isEmpty && !isOffline
        long globalEmptyOnlineMask = dirtyFlags & 0x17aL;
        boolean globalEmptyOnline;
        if (globalEmptyOnlineMask != 0) {
            if (globalEmptyNotEmpty) {
                globalEmptyOnline = notOffline;
            } else {
                globalEmptyOnline = false;
            }
            if (globalEmptyOnlineMask != 0) {
                dirtyFlags |= globalEmptyOnline ? 0x100000L : 0x80000L;
            }
        } else {
            globalEmptyOnline = false;
        }

        boolean notLoading;
        // Markers 0x10000000000 (emptyOnline), 0x80000000 (online) and 0x100000
        // (globalEmptyOnline) decide whether loading is read again; notLoading is kept only for
        // the two conjunction markers.
        if ((dirtyFlags & 0x10080100000L) != 0) {
            isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0x142L) != 0) {
                if (isLoadingValue) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x10000100000L) != 0) {
                notLoading = !isLoadingValue;
            } else {
                notLoading = false;
            }
        } else {
            notLoading = false;
        }

        // searchDisabled || isOffline
        boolean searchBarDisabled = (dirtyFlags & 0x20000L) != 0 ? ViewDataBinding.safeUnbox(searchDisabled) : false;
        // Example: searchDisabled null and offline true give a disabled bar; searchDisabled true
        // and offline false keep the unboxed true.
        if ((dirtyFlags & 0x144L) != 0) {
            if (isOfflineValue) {
                searchBarDisabled = true;
            }
        } else {
            searchBarDisabled = false;
        }

        long globalEmptyIdleMask = dirtyFlags & 0x17aL;
        boolean globalEmptyIdle;
        if (globalEmptyIdleMask != 0) {
            // globalEmptyIdle is isGlobalEmpty && !isEmpty && !isOffline && !isLoading; its marker
            // 0x400 then makes the error flag get read.
            if (globalEmptyOnline) {
                globalEmptyIdle = notLoading;
            } else {
                globalEmptyIdle = false;
            }
            if (globalEmptyIdleMask != 0) {
                dirtyFlags |= globalEmptyIdle ? 0x400L : 0x200L;
            }
        } else {
            globalEmptyIdle = false;
        }

        long offlineOrLoadingMask = dirtyFlags & 0x15aL;
        boolean offlineOrLoading;
        if (offlineOrLoadingMask != 0) {
            // offlineOrLoading feeds the list and no-result checks, and notLoading is narrowed
            // here to isEmpty && !isOffline && !isLoading.
            if (isOfflineValue) {
                offlineOrLoading = true;
            } else {
                offlineOrLoading = isLoadingValue;
            }
            if (!emptyOnline) {
                notLoading = false;
            }
            if (offlineOrLoadingMask != 0) {
                dirtyFlags |= offlineOrLoading ? 0x100000000000L : 0x80000000000L;
            }
            if ((dirtyFlags & 0x15aL) != 0) {
                dirtyFlags |= notLoading ? 0x400000000000L : 0x200000000000L;
            }
        } else {
            notLoading = false;
            offlineOrLoading = false;
        }

        boolean notError;
        // isError is read again when the global-empty chain (0x400) or the narrowed notLoading
        // (0x400000000000) holds; notError then completes whichever conjunction is pending.
        if ((dirtyFlags & 0x480000000400L) != 0) {
            isErrorValue = ViewDataBinding.safeUnbox(isError);
            if ((dirtyFlags & 0x148L) != 0) {
                if (isErrorValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x400000000400L) != 0) {
                notError = !isErrorValue;
            } else {
                notError = false;
            }
        } else {
            notError = false;
        }
        // When loading is true (marker 0x4000000), notOffline is refreshed from the offline value
        // so the spinner check below uses it whatever the earlier branches did.
        if ((dirtyFlags & 0x4000000L) != 0) {
            notOffline = !isOfflineValue;
        }

        long globalEmptyVisibilityMask = dirtyFlags & 0x17aL;
        int globalEmptyVisibility;
        if (globalEmptyVisibilityMask != 0) {
            boolean showGlobalEmpty;
            // The global-empty panel shows only if global results are empty, the query result is
            // not empty, and the page is online, idle and error-free; example: isGlobalEmpty true
            // with the rest false or null gives VISIBLE, while adding isLoading true gives GONE.
            if (globalEmptyIdle) {
                showGlobalEmpty = notError;
            } else {
                showGlobalEmpty = false;
            }
            if (globalEmptyVisibilityMask != 0) {
                dirtyFlags |= showGlobalEmpty ? 0x400000000L : 0x200000000L;
            }
            if (!showGlobalEmpty) {
                globalEmptyVisibility = View.GONE;
            } else {
                globalEmptyVisibility = View.VISIBLE;
            }
        } else {
            globalEmptyVisibility = View.VISIBLE;
        }

        long loadingVisibilityMask = dirtyFlags & 0x142L;
        int loadingVisibility;
        if (loadingVisibilityMask != 0) {
            boolean showLoading;
            // The spinner shows only while loading and online; being offline hides it even during
            // a load.
            if (isLoadingValue) {
                showLoading = notOffline;
            } else {
                showLoading = false;
            }
            if (loadingVisibilityMask != 0) {
                dirtyFlags |= showLoading ? 0x1000000L : 0x800000L;
            }
            if (!showLoading) {
                loadingVisibility = View.GONE;
            } else {
                loadingVisibility = View.VISIBLE;
            }
        } else {
            loadingVisibility = View.VISIBLE;
        }

        long noResultMask = dirtyFlags & 0x15aL;
        boolean offlineLoadingOrError;
        int noResultVisibility;
        if (noResultMask != 0) {
            if (offlineOrLoading) {
                offlineLoadingOrError = true;
            } else {
                offlineLoadingOrError = isErrorValue;
            }
            // notError is narrowed to the full no-result condition isEmpty && !isOffline &&
            // !isLoading && !isError, which alone decides the no-result panel.
            if (!notLoading) {
                notError = false;
            }
            if (noResultMask != 0) {
                dirtyFlags |= offlineLoadingOrError ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x15aL) != 0) {
                dirtyFlags |= notError ? 0x10000000L : 0x8000000L;
            }
            noResultVisibility = notError ? View.VISIBLE : View.GONE;
        } else {
            noResultVisibility = View.VISIBLE;
            offlineLoadingOrError = false;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            notOffline = !isOfflineValue;
        }

        long listMask = dirtyFlags & 0x15aL;
        int listVisibility;
        if (listMask != 0) {
            // The list is INVISIBLE, keeping its layout space, when the result is empty or the
            // page is offline, loading or in error; example: isEmpty false and isError true give
            // INVISIBLE.
            if (offlineLoadingOrError) {
                isEmptyValue = true;
            }
            if (listMask != 0) {
                dirtyFlags |= isEmptyValue ? 0x40000000L : 0x20000000L;
            }
            if (isEmptyValue) {
                listVisibility = View.INVISIBLE;
            } else {
                listVisibility = View.VISIBLE;
            }
        } else {
            listVisibility = View.VISIBLE;
        }

        long errorVisibilityMask = dirtyFlags & 0x148L;
        int errorVisibility;
        if (errorVisibilityMask != 0) {
            // The error text shows only for an error while online: marker 0x4000 refreshed
            // notOffline when isError was true, and a false error forces it off here.
            if (!isErrorValue) {
                notOffline = false;
            }
            if (errorVisibilityMask != 0) {
                dirtyFlags |= notOffline ? 0x1000L : 0x800L;
            }
            errorVisibility = notOffline ? View.VISIBLE : goneVisibility;
        } else {
            errorVisibility = View.VISIBLE;
        }

        // Views are touched only when a bit in their mask is set, so the defaults assigned in the
        // else branches above are never applied.
        if ((dirtyFlags & 0x180L) != 0) {
            DatabindingKt.setText(this.emptyStateHeaderNoResult, emptyMessage);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.loadingState.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Full refresh only: sets window-inset handling on the content container and loads the
            // fixed offline image and texts, the search hint, the back icon and the flat style.
            DatabindingKt.applySystemWindows(this.mboundView1, false,  true, false, false);
            this.mboundView11.setImageRes(com.evmemex.jobs.R.drawable.ic_pictogram_offline);
            this.mboundView11.setHeader(getRoot().getResources().getString(R.string.global_search_offline_title));
            this.mboundView11.setDescription(getRoot().getResources().getString(R.string.global_search_offline_message));
            this.searchBar.setHint(getRoot().getResources().getString(R.string.global_search_hint));
            this.searchBar.setImageResource(com.evmemex.jobs.R.drawable.ic_arrow_back_black_24dp);
            this.searchBar.setIsFlat(true);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.mboundView11.getRoot().setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x17aL) != 0) {
            this.mboundView3.setVisibility(globalEmptyVisibility);
        }
        if ((dirtyFlags & 0x15aL) != 0) {
            this.mboundView4.setVisibility(noResultVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.mboundView7.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.searchBar.setDisabled(searchBarDisabled);
        }
        // The included layouts run their own pending bindings last, after this pass has set their
        // inputs such as header, hint and disabled state.
        executeBindingsOn(searchBar);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
