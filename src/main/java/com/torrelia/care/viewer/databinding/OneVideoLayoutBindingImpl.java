/*
 * Binds one VideoStatus object and one ClickHandler onto a video tile: it sets the visibility of
 * several layouts, fills two text views and attaches click listeners. Setters and property-change
 * notifications only set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits under the lock, calls only the VideoStatus getters whose bits are set, and
 * writes the results to the matching views. Clicks on contentLayout, imgThumb and bottomBar go
 * through ClickCallback into _internalCallbackOnClick, which reads the current handler at click
 * time.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.ClickCallback;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.grouping.uihelp.ClickHandler;

public class OneVideoLayoutBindingImpl extends OneVideoLayoutBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // online_image_bg and recording_red_iv have no binding expressions, so they are mapped by
        // id to slots 11 and 12 of the bindings array, which the constructor passes on to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_image_bg, 11);
        sViewsWithIds.put(R.id.recording_red_iv, 12);
    }
    /**
     * Bits 0x1 to 0x800 track the VideoStatus object and its properties, 0x2 the click handler,
     * and 0x1000 a full invalidation. The bits from 0x2000 upward are only ever set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public OneVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of view slots, indexes 0 to 12, that the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OneVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed-object slot, id 0, that setVideoStatus registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[4]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // mapBindings has already found these views by their tags, so the tags are cleared here;
        // setRootTag then tags the root so the binding can be found from it.
        this.bottomBar.setTag(null);
        this.contentLayout.setTag(null);
        this.imgThumb.setTag(null);
        this.tvDevName.setTag(null);
        this.progressBar.setTag(null);
        this.videoLayoutTop.setTag(null);
        this.videoLayout.setTag(null);
        this.viewChild.setTag(null);
        this.vtxtStatus.setTag(null);
        this.spinnerBar.setTag(null);
        this.videoBottomLayout.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 reach _internalCallbackOnClick. executeBindings attaches them to
        // contentLayout, imgThumb and bottomBar.
        mCallback1 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 2);
        // This must come after the callbacks are created, because the first executeBindings pass
        // sees 0x1000 and attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, since 0x1000 is in every mask in executeBindings and
            // already covers any pending bit.
            mDirtyFlags = 0x1000L;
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
        // 39 and 40 are the same ids these setters pass to notifyPropertyChanged. A value of the
        // wrong type fails at the cast with ClassCastException instead of returning false.
        if (39 == variableId) {
            setVideoStatus((VideoStatus) variable);
        }
        else if (40 == variableId) {
            setUiHelper((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoStatus(@Nullable VideoStatus VideoStatus) {
        // This moves observation in slot 0 to the new object, so that object's property changes
        // reach onFieldChange; passing null just stops observing.
        updateRegistration(0, VideoStatus);
        this.mVideoStatus = VideoStatus;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the object refreshes every view that depends on
            // VideoStatus.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setUiHelper(@Nullable ClickHandler UiHelper) {
        // The 0x2 bit set below is not in 0x1ffd or in any view mask, so a new handler updates no
        // view. The listeners pick it up the next time a click reads mUiHelper.
        this.mUiHelper = UiHelper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoStatus((VideoStatus) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, so it sets 0x1, which every mask includes. Each
     * other recognised property sets one bit. For example, 9 sets 0x4, which only the 0x1005 mask
     * (videoLayout) contains. Unknown ids return false.
     */
    private boolean onChangeVideoStatus(VideoStatus VideoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoStatus videoStatus = mVideoStatus;
        String videoStatusTitle = null;
        String videoStatusStatusTxt = null;
        int onlineVisibility = 0;
        int contentVisibility = 0;
        int thumbnailVisibility = 0;
        int showControlsVisibility = 0;
        int spinnerVisibility = 0;
        int controlsVisibility = 0;
        int overlayVisibility = 0;
        int muteVisibility = 0;

        // 0x1ffd covers every VideoStatus bit and 0x1000 but not 0x2. When only the handler
        // changed, no getter is called.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            // Example: when the spinner property changes, fieldId 15 sets 0x80. 0x1081 contains
            // 0x80, so isSpinnerVisible is read here and videoLayoutTop is updated further down.
            if ((dirtyFlags & 0x1081L) != 0) {
                boolean spinnerVisible = false;
                // With a null VideoStatus every flag stays false and every text null, so the
                // affected views become GONE and the texts are cleared.
                if (videoStatus != null) {
                    spinnerVisible = videoStatus.isSpinnerVisible();
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if (spinnerVisible) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
                spinnerVisibility = spinnerVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                boolean contentVisible = false;
                if (videoStatus != null) {
                    contentVisible = videoStatus.isContentVisible();
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (contentVisible) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                boolean thumbnailVisible = false;
                if (videoStatus != null) {
                    thumbnailVisible = videoStatus.isThumbnailVisible();
                }
                if ((dirtyFlags & 0x1101L) != 0) {
                    if (thumbnailVisible) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                thumbnailVisibility = thumbnailVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (videoStatus != null) {
                    videoStatusStatusTxt = videoStatus.getStatusTxt();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                boolean mute = false;
                if (videoStatus != null) {
                    mute = videoStatus.isMute();
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if (mute) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                muteVisibility = mute ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                boolean online = false;
                if (videoStatus != null) {
                    online = videoStatus.isOnline();
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (online) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                onlineVisibility = online ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                boolean showControls = false;
                if (videoStatus != null) {
                    showControls = videoStatus.isShowControls();
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (showControls) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                showControlsVisibility = showControls ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (videoStatus != null) {
                    videoStatusTitle = videoStatus.getTitle();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                boolean overlayVisible = false;
                if (videoStatus != null) {
                    overlayVisible = videoStatus.isOverlayVisible();
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (overlayVisible) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                overlayVisibility = overlayVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                boolean controlsVisible = false;
                if (videoStatus != null) {
                    controlsVisible = videoStatus.isControlsVisible();
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (controlsVisible) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                controlsVisibility = controlsVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Each write below uses exactly the mask of its read step above. With a mismatched mask a
        // view would receive the default 0, which equals View.VISIBLE, or null text, even though
        // its value was never computed.
        if ((dirtyFlags & 0x1201L) != 0) {
            this.bottomBar.setVisibility(onlineVisibility);
        }
        // The callbacks are final and never replaced, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.bottomBar.setOnClickListener(mCallback3);
            this.contentLayout.setOnClickListener(mCallback1);
            this.imgThumb.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.imgThumb.setVisibility(thumbnailVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.tvDevName, videoStatusTitle);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // progressBar follows isShowControls (bit 0x20), not a loading flag.
            this.progressBar.setVisibility(showControlsVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // videoLayoutTop follows isSpinnerVisible (bit 0x80).
            this.videoLayoutTop.setVisibility(spinnerVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // videoLayout follows isControlsVisible (bit 0x4).
            this.videoLayout.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // viewChild follows isOverlayVisible (bit 0x400).
            this.viewChild.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.vtxtStatus, videoStatusStatusTxt);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            // spinnerBar follows isMute (bit 0x10).
            this.spinnerBar.setVisibility(muteVisibility);
        }
    }

    // All three click sources forward to the same handler call.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // A local copy is read once, so a setUiHelper(null) that runs between the null
                // check and the call cannot cause a NullPointerException.
                ClickHandler uiHelper = mUiHelper;
                if (uiHelper != null) {
                    // sourceId is not passed on, so the handler can only tell which of the three
                    // views was clicked from the view argument.
                    uiHelper.dispatchClick(callbackArg_0, uiHelper.mTARGET, 1);
                }
                break;
            }
        }
    }
}
