/*
 * Binds the shared title bar to a BaseFragment presenter. setPresenter and changes in the two
 * observed slots set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits, re-reads presenter.titleStatus and the TitleStatus it holds, re-registers
 * both for change notices, and writes the texts and visibility to the views. Clicks come back
 * through two OnClickCallback objects whose source ids, 1 and 2, are routed to backClick and
 * nextStep.
 */
package com.torrelia.framwork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.framwork.BindingVariables;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.generated.callback.OnClickCallback;

/**
 * Shows presenter.titleStatus (title, right text, back and next visibility) and sends back and
 * next clicks to the presenter, which is read at click time.
 */
public class TitleLayoutBindingImpl extends TitleLayoutBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because every view is reached through its binding slot, 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The next-step area: clicks on it go to nextStep, and its visibility follows nextStepVisible.
     */
    @NonNull
    private final RelativeLayout mboundView3;
    /**
     * Shows the status's right-hand text.
     */
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public TitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array that the private constructor reads as slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is presenter.titleStatus, 1 is the TitleStatus it holds.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickCallback(this, 2);
        mCallback1 = new OnClickCallback(this, 1);
        // Runs the first binding pass, which attaches the click listeners and shows whatever
        // status the presenter holds at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 lies inside both masks that
                // executeBindings tests, so it refreshes the values and the listeners alike.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it, so several changes in a row are handled
        // in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, because mDirtyFlags starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            setPresenter((BaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id, so a caller can tell that this layout has no such
            // variable.
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BaseFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // OR-ing keeps bits that are already pending; 0x4 alone, inside 0xf, makes the next
            // pass re-read everything from the new presenter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        // The presenter is a plain fragment, not an observable, so this explicit request is the
        // only thing that refreshes the bar when it is replaced.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterTitleStatus((ObservableField<TitleStatus>) object, fieldId);
            case 1 :
                // Slot 1 is the TitleStatus itself. For example, setTitle notifies
                // titleStatusField (4), which sets bit 0x2, and the next pass redraws the bar.
                return onChangePresenterTitleStatusGet((TitleStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterTitleStatus(ObservableField<TitleStatus> PresenterTitleStatus, int fieldId) {
        // ObservableField.set reports _all.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it schedules a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTitleStatusGet(TitleStatus PresenterTitleStatusGet, int fieldId) {
        if (fieldId == BindingVariables._all || fieldId == BindingVariables.titleStatusField) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a change that arrives during this pass sets
            // fresh bits and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        ObservableField<TitleStatus> presenterTitleStatus = null;
        TitleStatus presenterTitleStatusGet = null;
        String presenterTitleStatusTitle = null;
        String presenterTitleStatusRightText = null;
        boolean presenterTitleStatusBackVisible = false;
        boolean presenterTitleStatusNextStepVisible = false;
        int presenterTitleStatusBackVisibleViewVISIBLEViewGONE = 0;
        int presenterTitleStatusNextStepVisibleViewVISIBLEViewGONE = 0;
        BaseFragment presenter = this.presenter;

        // 0xf is every bit: a new presenter, a new status in its field, a change inside the status
        // or a full rebind all re-read the status. A null presenter or status clears the texts and
        // hides back and next.
        if ((dirtyFlags & 0xfL) != 0) {
                if (presenter != null) {
                    // read presenter.titleStatus
                    presenterTitleStatus = presenter.titleStatus;
                }
                // Moves the slot-0 watch to the field currently held; with null, no field is
                // watched.
                updateRegistration(0, presenterTitleStatus);

                if (presenterTitleStatus != null) {
                    // read presenter.titleStatus.get()
                    presenterTitleStatusGet = presenterTitleStatus.get();
                }
                // Re-registering on every pass makes a TitleStatus newly put into the field the
                // watched one, and stops notices from the status it replaced.
                updateRegistration(1, presenterTitleStatusGet);

                if (presenterTitleStatusGet != null) {
                    // read presenter.titleStatus.get().title
                    presenterTitleStatusTitle = presenterTitleStatusGet.getTitle();
                    // read presenter.titleStatus.get().rightText
                    presenterTitleStatusRightText = presenterTitleStatusGet.getRightText();
                    // read presenter.titleStatus.get().backVisible
                    presenterTitleStatusBackVisible = presenterTitleStatusGet.isBackVisible();
                    // read presenter.titleStatus.get().nextStepVisible
                    presenterTitleStatusNextStepVisible = presenterTitleStatusGet.isNextStepVisible();
                }
                // For example, backVisible false gives GONE, so the back area takes no space
                // instead of leaving a gap.
                presenterTitleStatusBackVisibleViewVISIBLEViewGONE = ((presenterTitleStatusBackVisible) ? (View.VISIBLE) : (View.GONE));
                presenterTitleStatusNextStepVisibleViewVISIBLEViewGONE = ((presenterTitleStatusNextStepVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are set only on a full rebind, because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView1.setVisibility(presenterTitleStatusBackVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(presenterTitleStatusNextStepVisibleViewVISIBLEViewGONE);
            // A null status yields null texts here, which empties both TextViews.
            TextViewBindingAdapter.setText(this.mboundView4, presenterTitleStatusRightText);
            TextViewBindingAdapter.setText(this.titleText, presenterTitleStatusTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // presenter
        BaseFragment presenter = this.presenter;
        // With no presenter set, clicks are ignored.
        if (presenter != null) {
            switch(sourceId) {
                case 1: {
                    // Source 1 is the back area, mboundView1.
                    presenter.backClick();
                    break;
                }
                case 2: {
                    presenter.nextStep();
                    break;
                }
            }
        }
    }
    // dirty flags: 0x1 presenter.titleStatus, 0x2 presenter.titleStatus.get(), 0x4 presenter,
    // 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
