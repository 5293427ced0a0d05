/*
 * Maps the inflated screen's views into fields and recomputes their visibility and button texts
 * from two inputs, a nullable State and an animationStarted flag. Each setter stores its value,
 * sets its bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits, derives every visibility in local variables, and writes only
 * the views whose inputs changed. Bit 0x4 marks a full rebind, which also applies system-window
 * handling to the app bar, while higher bits live only inside one executeBindings call to record
 * which branch of each condition was taken.
 */
package com.evmemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmemex.widget.DatabindingKt;
import com.leanplum.fcm.R;

public class PageDsuGettingStartedBindingImpl extends PageDsuGettingStartedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array so mapBindings can find these views by id; they
     * fill slots 13 to 17, and none of them is touched by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.top_content, 14);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.value_proposition_1, 15);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.value_proposition_2, 16);
        sViewsWithIds.put(com.evmemex.invoice2goplus.R.id.value_proposition_3, 17);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Bound only by visibility and not exposed publicly: this TextView in slot 5 shows only when
     * value propositions are shown.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 6 image, shown only after the animation has started.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // dirty flag bits: 0x1 animationStarted, 0x2 state, 0x4 full rebind
    private long mDirtyFlags = -1L;

    /**
     * 18 is the size of the bindings array, covering slots 0 to 17; mapBindings walks root once
     * and places each located view in its slot.
     */
    public PageDsuGettingStartedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must agree with the inflated layout, for example slot 0 is the root
     * RelativeLayout and slot 12 the ProgressBar, or these casts throw ClassCastException. A
     * localFieldCount of 0 means no observable fields are watched.
     */
    private PageDsuGettingStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Space) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate each view; the id-located views in slots 13
        // to 17 carry no such tag and are skipped.
        this.appbarLayout.setTag(null);
        this.bottomContent.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.loading.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.middleSpace.setTag(null);
        this.primaryAction.setTag(null);
        this.secondaryAction.setTag(null);
        this.topSpace.setTag(null);
        this.valuePropositionContainer.setTag(null);
        this.welcomeMessage.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the all-bits-set initial mDirtyFlags with the full-rebind bit and schedules the
        // first pass, so every bound view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone already passes every mask test in
                // executeBindings, since 0x7, 0x6 and 0x5 all include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 93: animationStarted, 15: state
        if (93 == variableId) {
            // Unboxing cast: a null variable for this id throws NullPointerException instead of
            // returning false.
            setAnimationStarted((boolean) variable);
        }
        else if (15 == variableId) {
            setState((com.evmemex.page.deferredsignup.DeferredSignUpGetStarted.State) variable);
        }
        else {
            // Unknown ids are reported as unhandled rather than thrown.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnimationStarted(boolean AnimationStarted) {
        // The value is stored before the bit is set under the lock, so any pass that sees the bit
        // also sees the new value.
        this.mAnimationStarted = AnimationStarted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id setVariable uses; the views themselves
        // change later, in executeBindings.
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.evmemex.page.deferredsignup.DeferredSignUpGetStarted.State State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 drives the button texts and value-proposition views; through mask 0x7 it
            // also feeds the bottom area, loading bar and welcome message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean animationStarted = mAnimationStarted;
        com.evmemex.page.deferredsignup.DeferredSignUpGetStarted.State state = mState;
        // Visibility locals default to 0, which is View.VISIBLE, so any view no branch below hides
        // is shown.
        int animationStartedVisibility = 0;
        java.lang.CharSequence statePrimaryCtaText = null;
        java.lang.CharSequence stateSecondaryCtaText = null;
        boolean stateShowValueProposition = false;
        boolean notStateShowValueProposition = false;
        int stateShowValuePropositionVisibility = 0;
        int notStateShowValuePropositionVisibility = 0;
        boolean stateIsLoading = false;
        int bottomContentVisibility = 0;
        int loadingVisibility = 0;
        int welcomeMessageVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (animationStarted) {
                    // These bits record that the animation has started; only this branch sets
                    // them, and they later enable the state reads under the 0x110010 test.
                    dirtyFlags |= 0x10L | 0x10000L | 0x100000L;
            }
            else {
                    dirtyFlags |= 0x8L | 0x8000L | 0x80000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (animationStarted) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read animationStarted ? View.VISIBLE : View.GONE
            if ((dirtyFlags & 0x5L) != 0 && !animationStarted) {
                animationStartedVisibility = android.view.View.GONE;
            }
        }
        // Runs on a state change or a full rebind; with a null state the texts stay null and
        // showValueProposition false, so the container and slot 5 become GONE and slot 3 VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                if (state != null) {
                    // read state.secondaryCtaText
                    stateSecondaryCtaText = state.getSecondaryCtaText();
                    // read state.showValueProposition
                    stateShowValueProposition = state.getShowValueProposition();
                    // read state.primaryCtaText
                    statePrimaryCtaText = state.getPrimaryCtaText();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateShowValueProposition) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // read !state.showValueProposition
            notStateShowValueProposition = !stateShowValueProposition;
            // read state.showValueProposition ? View.VISIBLE : View.GONE
            stateShowValuePropositionVisibility = stateShowValueProposition ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x6L) != 0) {
                if(notStateShowValueProposition) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !state.showValueProposition ? View.VISIBLE : View.GONE
                notStateShowValuePropositionVisibility = notStateShowValueProposition ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Entered only when the animation has started. It re-reads the state because a change to
        // animationStarted alone skips the 0x6 block, yet the welcome message and loading bar
        // still need current values.
        if ((dirtyFlags & 0x110010L) != 0) {

            if ((dirtyFlags & 0x100000L) != 0) {
                if (state != null) {
                    // read state.showValueProposition
                    stateShowValueProposition = state.getShowValueProposition();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(stateShowValueProposition) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read !state.showValueProposition
                notStateShowValueProposition = !stateShowValueProposition;
                if((dirtyFlags & 0x6L) != 0) {
                    if(notStateShowValueProposition) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // isLoading is read only on the started branch; otherwise it stays false.
            if((dirtyFlags & 0x10010L) != 0) {
                if(state != null) {
                    // read state.isLoading
                    stateIsLoading = state.isLoading();
                }
                if((dirtyFlags & 0x10L) != 0) {
                    if(stateIsLoading) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read state.isLoading ? View.INVISIBLE : View.VISIBLE
                if ((dirtyFlags & 0x10L) != 0 && stateIsLoading) {
                    bottomContentVisibility = android.view.View.INVISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // before the animation starts, the bottom content, loading bar and welcome message stay hidden
            if (!animationStarted) {
                bottomContentVisibility = android.view.View.GONE;
                stateIsLoading = false;
                notStateShowValueProposition = false;
            }
            if(stateIsLoading) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if(notStateShowValueProposition) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

            // Example: started, loading and value propositions hidden gives loading VISIBLE,
            // welcome VISIBLE and bottom INVISIBLE; not started gives all three GONE whatever the
            // state.
            loadingVisibility = stateIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            welcomeMessageVisibility = notStateShowValueProposition ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, meaning the first pass after construction or after
            // invalidateAll; later changes to the inputs do not repeat it.
            DatabindingKt.applySystemWindows(this.appbarLayout, false, true, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Grouped under 0x7 because these three views depend on both inputs.
            this.bottomContent.setVisibility(bottomContentVisibility);
            this.loading.setVisibility(loadingVisibility);
            this.welcomeMessage.setVisibility(welcomeMessageVisibility);
        }
        // Depends on state alone; with a null state both buttons are given null texts.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setVisibility(notStateShowValuePropositionVisibility);
            this.mboundView5.setVisibility(stateShowValuePropositionVisibility);
            DatabindingKt.setText(this.primaryAction, statePrimaryCtaText);
            DatabindingKt.setText(this.secondaryAction, stateSecondaryCtaText);
            this.valuePropositionContainer.setVisibility(stateShowValuePropositionVisibility);
        }
        // Depends on animationStarted alone, so a state change by itself leaves these three views
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView6.setVisibility(animationStartedVisibility);
            this.middleSpace.setVisibility(animationStartedVisibility);
            this.topSpace.setVisibility(animationStartedVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never request a rebind
        // here.
        return false;
    }
}
