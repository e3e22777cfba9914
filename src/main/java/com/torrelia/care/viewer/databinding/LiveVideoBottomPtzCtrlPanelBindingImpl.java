/*
 * Drives the visibility of the four direction arrows in the PTZ panel from one controller object.
 * Setting the controller, or invalidating everything, sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits under the lock, reads the four
 * show-arrow flags from the controller and applies them to the arrows. When hidden, the up and
 * right arrows become GONE, while the down and left arrows become INVISIBLE and keep their space.
 * No observable fields are tracked, so only setPtzController or invalidateAll trigger a rebind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

import ptz.PtzController;

/**
 * Binds the PTZ arrow panel. The visibility of the up, down, left and right arrows follows a
 * single PtzController variable.
 */
public class LiveVideoBottomPtzCtrlPanelBindingImpl extends LiveVideoBottomPtzCtrlPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 9 of the bindings array are filled by looking up these ids. Slots 0 to 4 (the
        // root and the four arrows) are found through tags set in the layout, which is why they
        // are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rocker_view, 5);
        sViewsWithIds.put(R.id.fish_zoom_layout, 6);
        sViewsWithIds.put(R.id.imageView23, 7);
        sViewsWithIds.put(R.id.direction_up_imgBtn, 8);
        sViewsWithIds.put(R.id.direction_down_imgBtn, 9);
    }

    public LiveVideoBottomPtzCtrlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveVideoBottomPtzCtrlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which agrees with onFieldChange never
        // reporting a change. The slot order must line up with the base constructor's parameter
        // order, or views are cast into the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.torrelia.care.view.RockerView) bindings[5]
            );
        // These five views were located through their layout tags. The tags are cleared once
        // mapping is done, and setRootTag then ties the root view to this binding.
        this.upArrow.setTag(null);
        this.downArrow.setTag(null);
        this.leftArrow.setTag(null);
        this.rightArrow.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies arrow visibility before
        // any controller is set. With a null controller the up and right arrows end up GONE and
        // the down and left arrows INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending controller bit is dropped. The result is
                // the same because the 0x3 mask in executeBindings treats both bits alike.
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
        // Any id other than the controller's leaves state untouched and returns false.
        boolean variableSet = true;
        // 32 is the id of the ptz controller variable
        if (32 == variableId) {
            setPtzController((PtzController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPtzController(@Nullable PtzController PtzController) {
        // The field is assigned before the bit is set, so the rebind that follows reads the new
        // controller. A null controller is accepted and hides all four arrows.
        this.ptzController = PtzController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 32 are notified first. The rebind is then scheduled rather than
        // run at once, so several changes before the next frame are handled in one executeBindings
        // pass.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is zero, so there is no registered field whose
        // change could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setPtzController call that arrives
        // mid-bind then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PtzController ptzController = this.ptzController;
        boolean ptzControllerShowDown = false;
        boolean ptzControllerShowLeft = false;
        boolean ptzControllerShowUp = false;
        int ptzControllerDownDirectionViewVISIBLEViewINVISIBLE = 0;
        int ptzControllerLeftDirectionViewVISIBLEViewINVISIBLE = 0;
        boolean ptzControllerShowRight = false;
        int ptzControllerRightDirectionViewVISIBLEViewGONE = 0;
        int ptzControllerUpDirectionViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the controller bit and the full-rebind bit, so either one
        // recomputes all four arrows.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no controller, all four flags keep their false defaults.
                if (ptzController != null) {
                    // read ptzController.showLeftArrow()
                    ptzControllerShowLeft = ptzController.showLeftArrow();
                    // read ptzController.showDownArrow()
                    ptzControllerShowDown = ptzController.showDownArrow();
                    // read ptzController.showUpArrow()
                    ptzControllerShowUp = ptzController.showUpArrow();
                    // read ptzController.showRightArrow()
                    ptzControllerShowRight = ptzController.showRightArrow();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ptzControllerShowLeft) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ptzControllerShowDown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ptzControllerShowUp) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ptzControllerShowRight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ptzController.showLeftArrow() ? View.VISIBLE : View.INVISIBLE
                ptzControllerLeftDirectionViewVISIBLEViewINVISIBLE = ptzControllerShowLeft ? View.VISIBLE : View.INVISIBLE;
                // read ptzController.showDownArrow() ? View.VISIBLE : View.INVISIBLE
                ptzControllerDownDirectionViewVISIBLEViewINVISIBLE = ptzControllerShowDown ? View.VISIBLE : View.INVISIBLE;
                // read ptzController.showUpArrow() ? View.VISIBLE : View.GONE
                ptzControllerUpDirectionViewVISIBLEViewGONE = ptzControllerShowUp ? View.VISIBLE : View.GONE;
                // read ptzController.showRightArrow() ? View.VISIBLE : View.GONE
                ptzControllerRightDirectionViewVISIBLEViewGONE = ptzControllerShowRight ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: showUpArrow true, showDownArrow false and showRightArrow false give up
            // VISIBLE, down INVISIBLE and right GONE. Only the down arrow's space is kept in the
            // layout.
            this.upArrow.setVisibility(ptzControllerUpDirectionViewVISIBLEViewGONE);
            this.downArrow.setVisibility(ptzControllerDownDirectionViewVISIBLEViewINVISIBLE);
            this.leftArrow.setVisibility(ptzControllerLeftDirectionViewVISIBLEViewINVISIBLE);
            this.rightArrow.setVisibility(ptzControllerRightDirectionViewVISIBLEViewGONE);
        }
    }
    // bit 0: ptz controller changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
