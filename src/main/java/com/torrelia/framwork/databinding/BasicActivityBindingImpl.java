/*
 * Concrete binding for basic_activity. It maps the inflated views, wires the back and next buttons
 * to an ActivityPresenter, and fills the title and right-hand texts from a TitleStatus. One long
 * of dirty bits, guarded by synchronizing on the binding, records what changed: setters and
 * invalidateAll set bits and call requestRebind, and executeBindings later copies and clears the
 * bits and touches only the views they cover. TitleStatus is registered as observed local field 0,
 * so its own change notifications arrive through onFieldChange and also mark the texts dirty.
 * Clicks pass through OnClickCallback ids 1 and 2 into _internalCallbackOnClick, which reads the
 * presenter at click time.
 */
package com.torrelia.framwork.databinding;

import com.torrelia.framwork.base.ActivityPresenter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.framwork.BindingVariables;
import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.generated.callback.OnClickCallback;

public class BasicActivityBindingImpl extends BasicActivityBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: title_rl fills slot 5
        // (titleLayout) and content_layout1 fills slot 6 (contentLayout). Slots 0 to 4 hold the
        // tagged root and bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_rl, 5);
        sViewsWithIds.put(R.id.content_layout1, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public BasicActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 7 slots, indices 0 to 6. The private constructor casts
        // them to the view types in the order the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BasicActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the single observed variable, titleStatus,
        // which setTitleStatus registers as id 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            );
        // Clears the tags that were used to locate the bound views. title_rl and content_layout1
        // were found by id, so their tags are left alone.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nextButton.setTag(null);
        // Stores this binding on the root view so the bind and getBinding lookups can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickCallback(this, 2);
        mCallback1 = new OnClickCallback(this, 1);
        // runs a full pass of data binding to update the UI
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with 0x4 alone. executeBindings treats this as both a text
        // refresh and a listener attach, because 0x4 lies inside the 0x5 mask.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so a generic caller can
        // tell that the value was ignored.
        boolean variableSet = true;
        if (BindingVariables.titleStatus == variableId) {
            setTitleStatus((TitleStatus) variable);
        }
        else if (BindingVariables.presenter == variableId) {
            setPresenter((ActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleStatus(@Nullable TitleStatus TitleStatus) {
        // Moves observation from the old TitleStatus to the new one, or drops it for null, so that
        // property changes on the object itself reach onTitleStatusChanged.
        updateRegistration(0, TitleStatus);
        this.titleStatus = TitleStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.titleStatus);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ActivityPresenter Presenter) {
        // Only bit 0x2 is set, and no branch of executeBindings tests it, so a new presenter
        // changes no view. It takes effect because clicks read this field when they fire.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleStatusChanged((TitleStatus) object, fieldId);
        }
        return false;
    }
    private boolean onTitleStatusChanged(TitleStatus TitleStatus, int fieldId) {
        // Only the titleStatusField notification counts. Any other field id returns false and
        // leaves the texts as they are.
        if (fieldId == BindingVariables.titleStatusField) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleStatusRightText = null;
        TitleStatus titleStatus = this.titleStatus;
        String titleStatusTitle = null;

        // Example: after the constructor the flags are 0x4, and 0x4 & 0x5 is non-zero, so the
        // texts are read here and the listeners are attached below. A later setTitleStatus leaves
        // only 0x1, which refreshes the texts alone. With a null titleStatus, both strings stay
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (titleStatus != null) {
                    // read titleStatus.rightText
                    titleStatusRightText = titleStatus.getRightText();
                    // read titleStatus.title
                    titleStatusTitle = titleStatus.getTitle();
                }
        }
        // Listeners are attached only on a full rebind, because the callback objects are fixed and
        // do not depend on either variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleStatusTitle);
            TextViewBindingAdapter.setText(this.mboundView4, titleStatusRightText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // presenter
        ActivityPresenter presenter = this.presenter;
        // basicActivity.presenter != null
        boolean basicActivityPresenterJavaLangObjectNull = false;

        // With a null presenter both buttons do nothing. Source ids other than 1 and 2 also fall
        // through.
        basicActivityPresenterJavaLangObjectNull = (presenter) != (null);
        if (basicActivityPresenterJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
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
    // dirty flags: 0x1 titleStatus, 0x2 presenter, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
