/*
 * Drives the time-entry creation page from five inputs. Each setter stores its value and sets one
 * low bit in mDirtyFlags. executeBindings snapshots the mask, adds higher bits that record which
 * branch each condition took, and then updates only the views whose inputs changed. The view state
 * decides the client row, the save and discard visibility and the toggle. The minimized and
 * keyboard flags together decide whether the action row, subtitle and large timer show and which
 * title text is read. The timer text goes to both timer views.
 */
package com.evmemex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evmemex.datastore.model.Client;
import com.evmemex.invoice2goplus.R;
import com.evmemex.trackedtime.TrackedTimeCreate;
import com.evmemex.validation.EditTextValidator;
import com.evmemex.widget.DatabindingKt;

/**
 * An implementation of PageTrackedTimeCreateBinding that binds properties and variables
 * to its view hierarchy.
 */
public class PageTrackedTimeCreateBindingImpl extends PageTrackedTimeCreateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
      // There are no nested layouts: slots 13 to 17 come from resource ids and slots 0 to 12 from
      // layout tags.
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.top_content, 13);
      sViewsWithIds.put(R.id.minimize, 14);
      sViewsWithIds.put(com.appboy.ui.R.id.content, 15);
      sViewsWithIds.put(R.id.client, 16);
      sViewsWithIds.put(com.evmemex.jobs.R.id.divider, 17);
  }
  // shown while no client is set
  @NonNull
  private final ImageView clientLogo;
  @NonNull
  private final TextView clientInitial;
  @NonNull
  private final TextView clientName;

  public PageTrackedTimeCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 18 slots, because the highest index used below is 17.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
  private PageTrackedTimeCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (LinearLayout) bindings[9]
          , (LinearLayout) bindings[16]
          , (RelativeLayout) bindings[0]
          , (LinearLayout) bindings[15]
          , (Button) bindings[10]
          , (View) bindings[17]
          , (ImageView) bindings[14]
          , (TextInputEditText) bindings[8]
          , (ImageView) bindings[7]
          , (Button) bindings[12]
          , (TextView) bindings[2]
          , (TextView) bindings[3]
          , (TextView) bindings[1]
          , (ToggleButton) bindings[11]
          , (LinearLayout) bindings[13]
          );
      this.action.setTag(null);
      this.container.setTag(null);
      this.discard.setTag(null);
      // The client logo, initial and name views have no public field and are reached only through
      // these private ones.
      this.clientLogo = (ImageView) bindings[4];
      this.clientLogo.setTag(null);
      this.clientInitial = (TextView) bindings[5];
      this.clientInitial.setTag(null);
      this.clientName = (TextView) bindings[6];
      this.clientName.setTag(null);
      this.notes.setTag(null);
      this.removeClient.setTag(null);
      this.save.setTag(null);
      this.subtitle.setTag(null);
      this.timer.setTag(null);
      this.title.setTag(null);
      this.toggle.setTag(null);
      setRootTag(root);
      // A full refresh, so the first pass also installs the notes validator, which no input change
      // sets.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x20 is the full-refresh bit and is part of every mask built from setter bits. Bits
            // 0x1 to 0x10 belong to timer text, minimized, notes, view state and keyboard, in that
            // order.
            mDirtyFlags = 0x20l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The two boolean ids cast to Boolean and unbox, so a null for them throws; the string and
    // view-state ids accept null.
    if (269 == variableId) {
      setTimerText((java.lang.String) variable);
    }
    else if (172 == variableId) {
      setMinimized((java.lang.Boolean) variable);
    }
    else if (178 == variableId) {
      setNotesText((java.lang.String) variable);
    }
    else if (291 == variableId) {
      setViewState((com.evmemex.trackedtime.TrackedTimeCreate.ViewState) variable);
    }
    else if (153 == variableId) {
      setKeyboardVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTimerText(@Nullable java.lang.String TimerText) {
    this.mTimerText = TimerText;
    synchronized(this) {
        mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setMinimized(boolean Minimized) {
    // As in every setter here, the field is written before its bit, so a pass that sees the bit
    // also sees the value.
    this.mMinimized = Minimized;
    synchronized(this) {
        mDirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(172);
    super.requestRebind();
  }

  @Override
  public void setNotesText(@Nullable java.lang.String NotesText) {
    this.mNotesText = NotesText;
    synchronized(this) {
        mDirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(178);
    super.requestRebind();
  }

  @Override
  public void setViewState(@Nullable com.evmemex.trackedtime.TrackedTimeCreate.ViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
        mDirtyFlags |= 0x8l;
    }
    notifyPropertyChanged(291);
    super.requestRebind();
  }

  @Override
  public void setKeyboardVisible(boolean KeyboardVisible) {
    this.mKeyboardVisible = KeyboardVisible;
    synchronized(this) {
        mDirtyFlags |= 0x10l;
    }
    notifyPropertyChanged(153);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is snapshotted and cleared under the lock, so a setter called during the pass
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String timerText = mTimerText;
    boolean minimized = mMinimized;
    java.lang.String notesText = mNotesText;
    com.evmemex.trackedtime.TrackedTimeCreate.ViewState viewState = mViewState;
    boolean keyboardVisible = mKeyboardVisible;

    // Minimized chooses which title is read: 0x2000 selects the client title and 0x1000 the plain
    // one, and the title block further down tests these bits.
    if ((dirtyFlags & 0x2al) != 0) {
            if (minimized) {
                    dirtyFlags |= 0x2000l;
            }
            else {
                    dirtyFlags |= 0x1000l;
            }
    }
    boolean subtitleVisible = true;
    int viewStateClientVisibility;
    int viewStateNoClientVisibility;
    boolean viewStateTimerRunning;
    int viewStateCommittableVisibility;
    java.lang.CharSequence viewStateClientText;
    // A null view state counts as no client, not committable and timer stopped: the logo shows,
    // and the initial, remove button, save and discard are hidden.
    if ((dirtyFlags & 0x28l) != 0) {
            Client viewStateClient;
            boolean viewStateCommittable;
            if (viewState != null) {
                viewStateClientText = viewState.getClientText();
                viewStateClient = viewState.getClient();
                viewStateTimerRunning = viewState.isTimerRunning();
                viewStateCommittable = viewState.getCommittable();
            }
            else {
                viewStateClientText = null;
                viewStateClient = null;
                viewStateTimerRunning = false;
                viewStateCommittable = false;
            }
            dirtyFlags |= (viewStateCommittable) ? 0x800000l : 0x400000l;
            boolean hasClient = viewStateClient != null;
            boolean noClient = viewStateClient == null;
            viewStateCommittableVisibility = (viewStateCommittable) ? View.VISIBLE : View.GONE;
            dirtyFlags |= (hasClient) ? 0x8000l : 0x4000l;
            dirtyFlags |= (noClient) ? 0x200000l : 0x100000l;
            viewStateClientVisibility = (hasClient) ? View.VISIBLE : View.GONE;
            viewStateNoClientVisibility = (noClient) ? View.VISIBLE : View.GONE;
    }
    else {
            // These zeros are never applied, because the views they feed are written only under
            // the same 0x28 test.
            viewStateClientText = null;
            viewStateClientVisibility = 0;
            viewStateNoClientVisibility = 0;
            viewStateTimerRunning = false;
            viewStateCommittableVisibility = 0;
    }

    boolean keyboardHidden;
    int actionVisibility;
    if ((dirtyFlags & 0x32l) != 0) {
            // 0x200 records keyboard hidden and 0x100 keyboard shown; the timer block below keys
            // off 0x200.
            dirtyFlags |= (keyboardVisible) ? 0x80l : 0x40l;
            keyboardHidden = !keyboardVisible;
            if (keyboardHidden) {
                    dirtyFlags |= 0x200l;
            }
            else {
                    dirtyFlags |= 0x100l;
            }
            if ((dirtyFlags & 0x30l) != 0) {
                    dirtyFlags |= (keyboardHidden) ? 0x800l : 0x400l;
            }
            // The action row shows only while the keyboard is hidden. It is recomputed only when
            // the keyboard flag changed or a full refresh is due, matching the 0x30 test that
            // applies it.
            actionVisibility = ((dirtyFlags & 0x30l) != 0) ? ((keyboardHidden) ? View.VISIBLE : View.GONE) : 0;
    }
    else {
            keyboardHidden = false;
            actionVisibility = 0;
    }

    boolean timerVisible;
    // Entered only when the keyboard is hidden (0x40 or 0x200 set); the timer then shows unless
    // the page is minimized.
    if ((dirtyFlags & 0x240l) != 0) {
            if ((dirtyFlags & 0x2al) != 0) {
                    if (minimized) {
                            dirtyFlags |= 0x2000l;
                    }
                    else {
                            dirtyFlags |= 0x1000l;
                    }
            }
            timerVisible = ((dirtyFlags & 0x200l) != 0) ? !minimized : false;
    }
    else {
            timerVisible = false;
    }

    // the subtitle shows the timer while the keyboard is up or the page is minimized
    int subtitleVisibility;
    int timerVisibility;
    if ((dirtyFlags & 0x32l) != 0) {
            if (!keyboardVisible) {
                    subtitleVisible = minimized;
            }
            // A shown keyboard always hides the large timer, overriding the value above.
            if (!keyboardHidden) {
                    timerVisible = false;
            }
            // Example: keyboard hidden and not minimized gives subtitle gone and timer visible;
            // keyboard shown gives subtitle visible and timer gone whatever minimized is; keyboard
            // hidden and minimized gives subtitle visible and timer gone.
            dirtyFlags |= (subtitleVisible) ? 0x20000l : 0x10000l;
            dirtyFlags |= (timerVisible) ? 0x80000l : 0x40000l;
            subtitleVisibility = (subtitleVisible) ? View.VISIBLE : View.GONE;
            timerVisibility = (timerVisible) ? View.VISIBLE : View.GONE;
    }
    else {
            subtitleVisibility = 0;
            timerVisibility = 0;
    }

    java.lang.String minimizedTitleTitleText;
    java.lang.String minimizedTitleTitleTextClient;
    // Only the title that matches the minimized state is read; with a null view state both stay
    // null.
    if ((dirtyFlags & 0x3000l) != 0) {
            // read viewState.titleText
            minimizedTitleTitleText = ((dirtyFlags & 0x1000l) != 0 && viewState != null) ? viewState.getTitleText() : null;
            // read viewState.titleTextClient
            minimizedTitleTitleTextClient = ((dirtyFlags & 0x2000l) != 0 && viewState != null) ? viewState.getTitleTextClient() : null;
    }
    else {
            minimizedTitleTitleTextClient = null;
            minimizedTitleTitleText = null;
    }
    // Minimized uses the client title and otherwise the plain title; the result is used only under
    // the same 0x2a test.
    java.lang.String minimizedTitle = ((dirtyFlags & 0x2al) != 0) ? ((minimized) ? minimizedTitleTitleTextClient : minimizedTitleTitleText) : null;

    if ((dirtyFlags & 0x30l) != 0) {

            this.action.setVisibility(actionVisibility);
    }
    if ((dirtyFlags & 0x28l) != 0) {

            this.discard.setVisibility(viewStateCommittableVisibility);
            this.clientLogo.setVisibility(viewStateNoClientVisibility);
            this.clientInitial.setVisibility(viewStateClientVisibility);
            // The client text feeds both the initial circle and the name view.
            DatabindingKt.setTextForCircle(this.clientInitial, viewStateClientText);
            DatabindingKt.setText(this.clientName, viewStateClientText);
            this.removeClient.setVisibility(viewStateClientVisibility);
            this.save.setVisibility(viewStateCommittableVisibility);
            DatabindingKt.setChecked(this.toggle, viewStateTimerRunning);
    }
    if ((dirtyFlags & 0x20l) != 0) {

            // Installed once per full refresh, not on each input change.
            DatabindingKt.setValidator(this.notes, EditTextValidator.TIME_ENTRY_NOTES);
    }
    if ((dirtyFlags & 0x24l) != 0) {

            // Rewritten only when the notes input changes or on a full refresh, so view-state
            // changes leave the field's contents alone.
            DatabindingKt.setText(this.notes, notesText, java.lang.Boolean.TRUE);
    }
    if ((dirtyFlags & 0x21l) != 0) {

            // Both timer views get the same string, so whichever one is visible shows it.
            DatabindingKt.setText(this.subtitle, timerText);
            DatabindingKt.setText(this.timer, timerText);
    }
    if ((dirtyFlags & 0x32l) != 0) {

            this.subtitle.setVisibility(subtitleVisibility);
            this.timer.setVisibility(timerVisibility);
    }
    if ((dirtyFlags & 0x2al) != 0) {

            // Rewritten when the minimized flag or the view state changes, since either can change
            // which title applies.
            DatabindingKt.setTextOrHideIfEmpty(this.title, minimizedTitle);
    }
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll sets it to 0x20.
   */
  private  long mDirtyFlags = 0xffffffffffffffffl;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
