package com.torrelia.framwork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.framwork.BindingVariables;
import com.torrelia.framwork.DialogConfig;
import com.torrelia.framwork.R;

/**
 * Shows a DialogConfig (the presenter): title and message with their visibility, the cancel and
 * confirm texts and colours, the divider while both buttons show, and the config's click listener
 * on both buttons.
 */
public class RootDialogLayoutBindingImpl extends RootDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout's views are found by their ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.confirm_text, 4);
        sViewsWithIds.put(R.id.cancel_text, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RootDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RootDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: DialogConfig is a plain object, so its values are read when it is
        // set as the presenter.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BindingVariables.presenter == variableId) {
            setPresenter((DialogConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DialogConfig Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogConfig presenter = this.presenter;
        String presenterTitle = null;
        String presenterContent = null;
        String presenterCancelText = null;
        String presenterConfirmText = null;
        int presenterCancelTextColor = 0;
        int presenterConfirmTextColor = 0;
        boolean presenterShowTitle = false;
        boolean presenterShowContent = false;
        boolean presenterShowCancel = false;
        boolean presenterShowConfirm = false;
        View.OnClickListener presenterClickListener = null;
        int presenterShowTitleViewVISIBLEViewGONE = 0;
        int presenterShowContentViewVISIBLEViewGONE = 0;
        int presenterShowCancelViewVISIBLEViewGONE = 0;
        int presenterShowConfirmViewVISIBLEViewGONE = 0;
        int presenterShowCancelPresenterShowConfirmViewVISIBLEViewGONE = 0;

        // 0x3 is a new presenter or a full rebind. A null presenter hides every part.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.getTitle();
                    // read presenter.content
                    presenterContent = presenter.getContent();
                    // read presenter.cancelText
                    presenterCancelText = presenter.getCancelText();
                    // read presenter.confirmText
                    presenterConfirmText = presenter.getConfirmText();
                    // read presenter.cancelTextColor
                    presenterCancelTextColor = presenter.getCancelTextColor();
                    // read presenter.confirmTextColor
                    presenterConfirmTextColor = presenter.getConfirmTextColor();
                    // read presenter.showTitle
                    presenterShowTitle = presenter.isShowTitle();
                    // read presenter.showContent
                    presenterShowContent = presenter.isShowContent();
                    // read presenter.showCancel
                    presenterShowCancel = presenter.isShowCancel();
                    // read presenter.showConfirm
                    presenterShowConfirm = presenter.isShowConfirm();
                    // read presenter.clickListener
                    presenterClickListener = presenter.getClickListener();
                }
                presenterShowTitleViewVISIBLEViewGONE = ((presenterShowTitle) ? (View.VISIBLE) : (View.GONE));
                presenterShowContentViewVISIBLEViewGONE = ((presenterShowContent) ? (View.VISIBLE) : (View.GONE));
                presenterShowCancelViewVISIBLEViewGONE = ((presenterShowCancel) ? (View.VISIBLE) : (View.GONE));
                presenterShowConfirmViewVISIBLEViewGONE = ((presenterShowConfirm) ? (View.VISIBLE) : (View.GONE));
                // The divider stands between the two buttons, so it shows only while both do.
                presenterShowCancelPresenterShowConfirmViewVISIBLEViewGONE = ((presenterShowCancel && presenterShowConfirm) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, presenterTitle);
            this.titleText.setVisibility(presenterShowTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.contentText, presenterContent);
            this.contentText.setVisibility(presenterShowContentViewVISIBLEViewGONE);
            this.divider.setVisibility(presenterShowCancelPresenterShowConfirmViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.cancelText, presenterCancelText);
            this.cancelText.setTextColor(presenterCancelTextColor);
            this.cancelText.setVisibility(presenterShowCancelViewVISIBLEViewGONE);
            // The listener gets the clicked view, so it tells the buttons apart by view id.
            this.cancelText.setOnClickListener(presenterClickListener);
            TextViewBindingAdapter.setText(this.confirmText, presenterConfirmText);
            this.confirmText.setTextColor(presenterConfirmTextColor);
            this.confirmText.setVisibility(presenterShowConfirmViewVISIBLEViewGONE);
            this.confirmText.setOnClickListener(presenterClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flags: 0x1 presenter, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
