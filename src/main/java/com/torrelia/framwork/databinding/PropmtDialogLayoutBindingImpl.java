/*
 * Concrete binding for the prompt dialog. It fills the title, message, button texts and colors and
 * the rename field from a DialogContentBean, turns three boolean switches into paired
 * visibilities, sends button clicks to a ConfirmDialogListener and copies typed text back into the
 * bean. Setters and invalidateAll set bits in one synchronized dirty-flag long and call
 * requestRebind; executeBindings later copies and clears those bits and updates the views. No
 * variable is observed here, so edits to a bean that is already set appear only after
 * setDialogContent is called again or the binding is invalidated. Confirm passes the bean's
 * current fileName, which the inverse listener keeps in step with the EditText.
 */
package com.torrelia.framwork.databinding;

import com.torrelia.framwork.callback.ConfirmDialogListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.framwork.BindingVariables;
import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.generated.callback.OnClickCallback;

public class PropmtDialogLayoutBindingImpl extends PropmtDialogLayoutBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 14 are views located by id: the title layout, the content layout, the clear
        // image and the two divider lines. Slots 0 to 9 hold the tagged root and bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title_layout, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.clear_text, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.line5, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private InverseBindingListener fileNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialogContent.fileName
            //         is dialogContent.setFileName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fileNameEdit);
            // dialogContent != null
            boolean dialogContentJavaLangObjectNull = false;
            // dialogContent
            DialogContentBean dialogContent = PropmtDialogLayoutBindingImpl.this.dialogContent;

            dialogContentJavaLangObjectNull = (dialogContent) != (null);
            if (dialogContentJavaLangObjectNull) {
                dialogContent.setFileName(((String) callbackArg_0));
            }
        }
    };

    public PropmtDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, 0 to 14. The private constructor casts each slot to the type its
        // base-class parameter expects; for example, slot 12 becomes the ImageView clearButton and
        // slot 5 becomes fileNameEdit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PropmtDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is registered for change notifications,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[4]
            , (View) bindings[13]
            , (View) bindings[14]
            , (ProgressBar) bindings[9]
            , (EditText) bindings[5]
            );
        // Clears tags only on views found by binding tag. The views found by id (title layout,
        // content layout, clear image and dividers) keep theirs.
        this.confirmButton.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.renameLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.fileNameEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickCallback(this, 2);
        mCallback4 = new OnClickCallback(this, 1);
        // runs a full pass of data binding to update the UI
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Discards any other pending bits. 0x4 alone is enough because it falls inside the
                // 0x5 mask that refreshes every bean-driven view, and it also re-attaches the
                // click listeners and the text watcher.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not declare, so a generic caller can tell the
        // variable was ignored.
        if (BindingVariables.dialogContent == variableId) {
            setDialogContent((DialogContentBean) variable);
        }
        else if (BindingVariables.presenter == variableId) {
            setPresenter((ConfirmDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogContent(@Nullable DialogContentBean DialogContent) {
        // Bit 0x1 makes the next pass re-read every bean property. Because the bean is not
        // observed, later setter calls on the same bean show up only through this method or
        // invalidateAll.
        this.dialogContent = DialogContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.dialogContent);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ConfirmDialogListener Presenter) {
        // Sets only 0x2, which executeBindings never tests, so the new listener is simply picked
        // up on the next click.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered fields, there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps any bits set by a concurrent
        // setter for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogContentLeftBtnTextColor = 0;
        int dialogContentRightBtnTextColor = 0;
        String dialogContentContent = null;
        DialogContentBean dialogContent = this.dialogContent;
        String dialogContentRightBtnText = null;
        boolean dialogContentLoadingVisible = false;
        int dialogContentRenameEditVisibleViewVISIBLEViewGONE = 0;
        String dialogContentTitle = null;
        int dialogContentRenameEditVisibleViewGONEViewVISIBLE = 0;
        boolean dialogContentIsTitleImageVisible = false;
        String dialogContentEditTextHint = null;
        int dialogContentIsTitleImageVisibleViewVISIBLEViewGONE = 0;
        String dialogContentFileName = null;
        int dialogContentIsTitleImageVisibleViewGONEViewVISIBLE = 0;
        boolean dialogContentRenameEditVisible = false;
        int dialogContentLoadingVisibleViewGONEViewVISIBLE = 0;
        int dialogContentLoadingVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null bean every value keeps its default: null strings, false switches and
                // color 0. Color 0 is fully transparent in Android's ARGB ints, so both button
                // texts would be drawn transparent.
                if (dialogContent != null) {
                    // read dialogContent.leftBtnTextColor
                    dialogContentLeftBtnTextColor = dialogContent.getLeftBtnTextColor();
                    // read dialogContent.isTitleImageVisible()
                    dialogContentIsTitleImageVisible = dialogContent.isTitleImageVisible();
                    // read dialogContent.title
                    dialogContentTitle = dialogContent.getTitle();
                    // read dialogContent.fileName
                    dialogContentFileName = dialogContent.getFileName();
                    // read dialogContent.editTextHint
                    dialogContentEditTextHint = dialogContent.getEditTextHint();
                    // read dialogContent.rightBtnTextColor
                    dialogContentRightBtnTextColor = dialogContent.getRightBtnTextColor();
                    // read dialogContent.loadingVisible
                    dialogContentLoadingVisible = dialogContent.isLoadingVisible();
                    // read dialogContent.content
                    dialogContentContent = dialogContent.getContent();
                    // read dialogContent.rightBtnText
                    dialogContentRightBtnText = dialogContent.getRightBtnText();
                    // read dialogContent.renameEditVisible
                    dialogContentRenameEditVisible = dialogContent.isRenameEditVisible();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogContentIsTitleImageVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogContentLoadingVisible) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogContentRenameEditVisible) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
                // Each switch yields two opposite visibilities. For example, isTitleImageVisible
                // true gives VISIBLE for the title image and GONE for titleText, and false swaps
                // them. loadingVisible likewise trades confirmText for loadingBar, and
                // renameEditVisible trades contentText for renameLayout.
                if (dialogContentIsTitleImageVisible) {
                    dialogContentIsTitleImageVisibleViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    dialogContentIsTitleImageVisibleViewVISIBLEViewGONE = View.GONE;
                }
                if (dialogContentIsTitleImageVisible) {
                    dialogContentIsTitleImageVisibleViewGONEViewVISIBLE = View.GONE;
                } else {
                    dialogContentIsTitleImageVisibleViewGONEViewVISIBLE = View.VISIBLE;
                }
                if (dialogContentLoadingVisible) {
                    dialogContentLoadingVisibleViewGONEViewVISIBLE = View.GONE;
                } else {
                    dialogContentLoadingVisibleViewGONEViewVISIBLE = View.VISIBLE;
                }
                if (dialogContentLoadingVisible) {
                    dialogContentLoadingVisibleViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    dialogContentLoadingVisibleViewVISIBLEViewGONE = View.GONE;
                }
                if (dialogContentRenameEditVisible) {
                    dialogContentRenameEditVisibleViewGONEViewVISIBLE = View.GONE;
                } else {
                    dialogContentRenameEditVisibleViewGONEViewVISIBLE = View.VISIBLE;
                }
                if (dialogContentRenameEditVisible) {
                    dialogContentRenameEditVisibleViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    dialogContentRenameEditVisibleViewVISIBLEViewGONE = View.GONE;
                }
        }
        // Listener wiring runs only on a full rebind (0x4), because the callbacks are fixed
        // objects that do not depend on either variable.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback5);
            // Installs a watcher whose only active hook is the inverse listener, so every edit of
            // fileNameEdit calls fileNameEditandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.fileNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fileNameEditandroidTextAttrChanged);
            this.cancelText.setOnClickListener(mCallback4);
        }
        // Example: a bean with loadingVisible true and the other two switches false shows the
        // title text, the content text and the progress bar, and hides the confirm text, the title
        // image and the rename row.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.confirmText, dialogContentRightBtnText);
            this.confirmText.setTextColor(dialogContentRightBtnTextColor);
            this.confirmText.setVisibility(dialogContentLoadingVisibleViewGONEViewVISIBLE);
            this.cancelText.setTextColor(dialogContentLeftBtnTextColor);
            TextViewBindingAdapter.setText(this.contentText, dialogContentContent);
            this.contentText.setVisibility(dialogContentRenameEditVisibleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, dialogContentTitle);
            this.titleText.setVisibility(dialogContentIsTitleImageVisibleViewGONEViewVISIBLE);
            this.renameLayout.setVisibility(dialogContentRenameEditVisibleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(dialogContentIsTitleImageVisibleViewVISIBLEViewGONE);
            this.loadingBar.setVisibility(dialogContentLoadingVisibleViewVISIBLEViewGONE);
            // Pushes the bean's fileName into the edit. The inverse listener then carries later
            // typing back to the same property.
            TextViewBindingAdapter.setText(this.fileNameEdit, dialogContentFileName);
            this.fileNameEdit.setHint(dialogContentEditTextHint);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // dialogContent
        DialogContentBean dialogContent = this.dialogContent;
        // presenter
        ConfirmDialogListener presenter = this.presenter;
        // presenter != null
        boolean basicActivityPresenterJavaLangObjectNull = false;
        // dialogContent != null
        boolean basicActivityJavaLangObjectNull = false;

        basicActivityPresenterJavaLangObjectNull = (presenter) != (null);
        if (basicActivityPresenterJavaLangObjectNull) {
            // Cancel (1) needs only a presenter. Confirm (2) also needs a bean and does nothing
            // without one.
            switch(sourceId) {
                case 1: {
                    presenter.onCancel();
                    break;
                }
                case 2: {
                    basicActivityJavaLangObjectNull = (dialogContent) != (null);
                    if (basicActivityJavaLangObjectNull) {
                        // Passes the file name the bean holds now, which is the last typed text
                        // whenever the inverse listener has run since the bean was set.
                        presenter.onConfirm(dialogContent.getFileName());
                    }
                    break;
                }
            }
        }
    }
    // dirty flags: 0x1 dialogContent, 0x2 presenter, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
