/*
 * Keeps the views of a three-video layout in step with one observable VideoStatus and sends their
 * clicks to a ClickHandler. Setters and property-change events only OR bits into mDirtyFlags under
 * a lock and then request a rebind. executeBindings later takes and clears those bits in one step,
 * reads just the VideoStatus properties whose bits are set, and pushes the results into view
 * visibilities and texts. Each boolean property becomes View.VISIBLE when true, and View.GONE when
 * false or when no VideoStatus is set. The three click listeners are attached only on a full
 * refresh, and each click reads the current layoutHelper when it fires.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.ClickCallback;

/**
 * Implements ClickListener so the three ClickCallback objects built in the constructor can hand
 * every click back here with their source id.
 */
public class ThreeVideoLayoutBindingImpl extends ThreeVideoLayoutBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the two views found by id rather than by binding tag: mapBindings puts online_image_bg
     * in slot 11 and recording_red_iv in slot 12 of its 13-slot array, and the constructor passes
     * both on as ImageViews.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_image_bg, 11);
        sViewsWithIds.put(R.id.recording_red_iv, 12);
    }

    /**
     * The three listeners carry source ids 2, 3 and 1, and executeBindings attaches id 1 to
     * firstLayout, id 2 to firstImageView and id 3 to the root layout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits of pending work: 0x1 means the VideoStatus object was replaced, 0x2 the ClickHandler,
     * 0x4 through 0x800 one VideoStatus property each, and 0x1000 a full refresh. The -1 start
     * marks everything dirty until the constructor's invalidateAll narrows it to 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ThreeVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 13 slots: 0 to 10 from the views tagged
        // for binding, and 11 and 12 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ThreeVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and only field 0, the VideoStatus, is
        // ever registered. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // These eleven views were located by their binding tags, which are cleared now that the
        // views are held in fields.
        this.root.setTag(null);
        this.firstLayout.setTag(null);
        this.firstImageView.setTag(null);
        this.firstTextView.setTag(null);
        this.firstProgressBar.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.thirdRelativeLayout.setTag(null);
        this.thirdTextView.setTag(null);
        this.thirdProgressBar.setTag(null);
        this.fourthRelativeLayout.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first pass with only 0x1000 set, which reads every property and attaches
        // the click listeners; until then the views keep their inflated state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x1000 appears in every mask in executeBindings, so
            // it covers any partial bits already pending.
            mDirtyFlags = 4096L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // made before the pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including 0x2 from setLayoutHelper, which the next pass clears
            // without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 40 and 13 are the generated ids of layoutHelper and videoStatus. An object of the
        // wrong type throws ClassCastException at the cast, and any other id returns false to tell
        // the caller this layout has no such variable.
        if (40 == variableId) {
            setLayoutHelper((com.torrelia.grouping.uihelp.ClickHandler) variable);
        } else if (13 == variableId) {
            setVideoStatus((com.torrelia.grouping.status.VideoStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLayoutHelper(@Nullable com.torrelia.grouping.uihelp.ClickHandler LayoutHelper) {
        // Bit 0x2 is outside the 0x1ffd mask in executeBindings, so a new handler updates no view.
        // The clicks read layoutHelper at the moment they happen.
        this.layoutHelper = LayoutHelper;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 keeps hasPendingBindings true until the next pass clears it.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setVideoStatus(@Nullable com.torrelia.grouping.status.VideoStatus VideoStatus) {
        // Moves the change listener for local field 0 from the previous VideoStatus to this one,
        // so its later property changes arrive through onFieldChange.
        updateRegistration(0, VideoStatus);
        this.videoStatus = VideoStatus;
        synchronized (this) {
            // 0x1 is in every property mask, so the next pass rereads all ten properties; with a
            // null VideoStatus all eight visibilities become GONE and both texts are set to null.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding's own videoStatus property; the view refresh is
        // requested separately on the next line.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, and returning false for anything else means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoStatus((com.torrelia.grouping.status.VideoStatus) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated binding property ids
    private boolean onChangeVideoStatus(com.torrelia.grouping.status.VideoStatus VideoStatus, int fieldId) {
        // fieldId 0 means all properties changed, so it sets 0x1, the bit shared by every mask.
        // Every other id below sets one bit that selects one property read and one view update.
        // For example, 9 sets 0x4, which matches mask 0x1005 and refreshes the visibility of
        // thirdLayout.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // This id and the ones below map the same way: 8 deviceName, 38 muted, 27
            // showControls, 44 landscape, 15 ready, 33 loading, 3 connected, 41 audioOn and 45
            // statusText, each through the mask that holds its bit.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown property ids leave the flags unchanged and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change that arrives while the
            // views are being updated sets fresh bits and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoStatusPlaying = false;
        int videoStatusPlayingViewVISIBLEViewGONE = 0;
        boolean videoStatusConnected = false;
        boolean videoStatusControlsVisible = false;
        boolean videoStatusLoading = false;
        boolean videoStatusAudioOn = false;
        // Read once into a local so the whole pass works on one object even if setVideoStatus
        // replaces it in the meantime.
        com.torrelia.grouping.status.VideoStatus videoStatus = this.videoStatus;
        int videoStatusConnectedViewVISIBLEViewGONE = 0;
        int videoStatusAudioOnViewVISIBLEViewGONE = 0;
        int videoStatusMutedViewVISIBLEViewGONE = 0;
        int videoStatusControlsVisibleViewVISIBLEViewGONE = 0;
        boolean videoStatusLandscape = false;
        int videoStatusLoadingViewVISIBLEViewGONE = 0;
        int videoStatusLandscapeViewVISIBLEViewGONE = 0;
        boolean videoStatusMuted = false;
        boolean videoStatusReady = false;
        java.lang.String videoStatusStatusText = null;
        int videoStatusReadyViewVISIBLEViewGONE = 0;
        java.lang.String videoStatusDeviceName = null;

        // Each inner mask is 0x1000 plus 0x1 plus one property bit, so a property is read on a
        // full refresh, on a new object, or on its own change. After invalidateAll the flags are
        // 0x1000 and all ten reads run.
        if ((dirtyFlags & 0x1ffdL) != 0) {

            if((dirtyFlags & 0x1005L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.playing
                    videoStatusPlaying = videoStatus.isPlaying();
                }
                if(videoStatusPlaying) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }


                // read videoStatus.playing ? View.VISIBLE : View.GONE
                videoStatusPlayingViewVISIBLEViewGONE = ((videoStatusPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Example: connected changes with fieldId 3, giving flags 0x200. Then 0x200 & 0x1201
            // is nonzero while every other mask misses, so only isConnected is read and only the
            // root visibility is updated below.
            if((dirtyFlags & 0x1201L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.connected
                    videoStatusConnected = videoStatus.isConnected();
                }
                if(videoStatusConnected) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }


                // read videoStatus.connected ? View.VISIBLE : View.GONE
                videoStatusConnectedViewVISIBLEViewGONE = ((videoStatusConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x1021L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.showControls
                    videoStatusControlsVisible = videoStatus.isShowControls();
                }
                if(videoStatusControlsVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }


                // read videoStatus.showControls ? View.VISIBLE : View.GONE
                videoStatusControlsVisibleViewVISIBLEViewGONE = ((videoStatusControlsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x1101L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.loading
                    videoStatusLoading = videoStatus.isLoading();
                }
                if(videoStatusLoading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }


                // read videoStatus.loading ? View.VISIBLE : View.GONE
                videoStatusLoadingViewVISIBLEViewGONE = ((videoStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x1401L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.audioOn
                    videoStatusAudioOn = videoStatus.isAudioOn();
                }
                if(videoStatusAudioOn) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }


                // read videoStatus.audioOn ? View.VISIBLE : View.GONE
                videoStatusAudioOnViewVISIBLEViewGONE = ((videoStatusAudioOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x1011L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.muted
                    videoStatusMuted = videoStatus.isMuted();
                }
                if(videoStatusMuted) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }


                // read videoStatus.muted ? View.VISIBLE : View.GONE
                videoStatusMutedViewVISIBLEViewGONE = ((videoStatusMuted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x1041L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.landscape
                    videoStatusLandscape = videoStatus.isLandscape();
                }
                if(videoStatusLandscape) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }


                // read videoStatus.landscape ? View.VISIBLE : View.GONE
                videoStatusLandscapeViewVISIBLEViewGONE = ((videoStatusLandscape) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x1081L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.ready
                    videoStatusReady = videoStatus.isReady();
                }
                if(videoStatusReady) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }


                // read videoStatus.ready ? View.VISIBLE : View.GONE
                videoStatusReadyViewVISIBLEViewGONE = ((videoStatusReady) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x1801L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.statusText
                    videoStatusStatusText = videoStatus.getStatusText();
                }
            }

            if((dirtyFlags & 0x1009L) != 0) {

                if (videoStatus != null) {
                    // read videoStatus.deviceName
                    videoStatusDeviceName = videoStatus.getDeviceName();
                }
            }
        }

        if ((dirtyFlags & 0x1201L) != 0) {

            // Setting the root to GONE when not connected hides the whole layout, including every
            // view updated after it.
            this.root.setVisibility(videoStatusConnectedViewVISIBLEViewGONE);
        }
        // Only a full refresh attaches the listeners, since the ClickCallback objects never
        // change; 0x1 from setVideoStatus does not match this mask.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.root.setOnClickListener(mCallback3);
            this.firstLayout.setOnClickListener(mCallback1);
            this.firstImageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            this.firstLayout.setVisibility(videoStatusLandscapeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.firstImageView.setVisibility(videoStatusLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged name is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, videoStatusDeviceName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            this.firstProgressBar.setVisibility(videoStatusControlsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            this.secondLayout.setVisibility(videoStatusReadyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            this.thirdLayout.setVisibility(videoStatusPlayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.thirdRelativeLayout.setVisibility(videoStatusAudioOnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, videoStatusStatusText);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.thirdProgressBar.setVisibility(videoStatusMutedViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three source ids share one branch, so clicks on the root, firstLayout and
        // firstImageView produce the same call, with the clicked view first and 3 last.
        switch(sourceId) {
            case 2:
            case 3:
            case 1: {
                // localize variables for thread safety
                // layoutHelper
                com.torrelia.grouping.uihelp.ClickHandler layoutHelper = this.layoutHelper;
                // layoutHelper != null
                boolean layoutHelperJavaLangObjectNull = (layoutHelper) != (null);
                // A click while no ClickHandler is set is ignored.
                if (layoutHelperJavaLangObjectNull) {



                    layoutHelper.onVideoLayoutClick(callbackArg_0, layoutHelper.layoutData, 3);
                }
                break;
            }
        }
    }
}
