/*
 * Drives four popup menus over one shared 360 media view: portrait and landscape each get a
 * mount-mode picker and a projection-shape picker. All four read and write the same mode index,
 * projection mode and cruise flag, so a choice made in one orientation is seen by the other once
 * its sync method runs. Call the constructor, then bindControls and usually setModeAndProjection,
 * then the create methods, before any show, hide, toggle or sync call. Every registered button
 * routes to the single onClick, which switches on the view id, pushes the new projection to the
 * media view, swaps button icons, closes the popup and turns auto cruise off. Hide methods and
 * dismiss listeners both rebuild the resting icon from the current state.
 */
package com.torrelia.care.viewer.cache;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixvevan.client.constant.VRProjectionMode;
import com.ixvevan.client.ui.HMMediaView360;
import com.torrelia.care.viewer.R;

public class ProjectionMenu implements View.OnClickListener {
    /**
     * Compared with modeIndex throughout; every if/else treats any value other than MODE_HEAD as
     * wall mode, so MODE_WALL is only ever written, never tested directly.
     */
    public static final int MODE_HEAD = 0;

    public static final int MODE_WALL = 1;

    // Context
    private Context context;

    // Menu states
    private boolean modeMenuShowing;
    private boolean shapeMenuShowing;
    private boolean landModeMenuShowing;
    private boolean landShapeMenuShowing;
    /**
     * One flag for both orientations; it starts false, and toggleCruise, toggleLandCruise and
     * disableCruise are the only writers.
     */
    private boolean cruiseEnabled;

    // Current mode/projection index (shared)
    private int modeIndex = 0;
    /**
     * Null until setModeAndProjection or a click assigns it. The icon chains below test six
     * values, so a null or any other value leaves the projection button image unchanged.
     */
    private VRProjectionMode projectionMode;

    // Portrait mode popup
    public PopupWindow modePopup;
    private ImageButton headModeButton;
    private ImageButton wallModeButton;
    /**
     * Natural size of the mode popup content, filled once by createModeMenu and read by
     * showModeMenu to center the popup over its anchor.
     */
    int modePopupWidth, modePopupHeight;

    // Portrait shape popup
    public PopupWindow shapePopup;
    private LinearLayout headModeLayout;
    private LinearLayout wallModeLayout;
    private ImageButton originalButton;
    private ImageButton cylinderButton;
    private ImageButton twoPlaneButton;
    private ImageButton fourOriginalButton;
    private ImageButton wallOriginalButton;
    private ImageButton wallPlaneButton;
    /**
     * Kept as a field so showShapeMenu can re-measure it after it switches which child layout is
     * visible.
     */
    View shapeView;

    // Landscape mode popup
    public PopupWindow landModePopup;
    private ImageButton landHeadModeButton;
    private ImageButton landWallModeButton;
    /**
     * Filled once by createLandModeMenu from the same unconstrained measure pass used for the
     * portrait popup.
     */
    int landModePopupWidth, landModePopupHeight;

    // Landscape shape popup
    public PopupWindow landShapePopup;
    private LinearLayout landHeadModeLayout;
    private LinearLayout landWallModeLayout;
    private ImageButton landOriginalButton;
    private ImageButton landCylinderButton;
    private ImageButton landTwoPlaneButton;
    private ImageButton landFourOriginalButton;
    private ImageButton landWallOriginalButton;
    private ImageButton landWallPlaneButton;
    View landShapeView;

    // Shared media view
    private HMMediaView360 mediaView;

    // Landscape main buttons (used for cruise/mode/projection state sync)
    private ImageButton landModeButton;
    private ImageButton landProjectionButton;
    private ImageButton landCruiseButton;

    // Portrait main buttons (used for cruise/mode/projection state sync)
    private ImageButton modeButton;
    private ImageButton projectionButton;
    private ImageButton cruiseButton;

    /**
     * Only stores the context used for inflating layouts; no view or popup exists until the create
     * methods run.
     */
    public ProjectionMenu(Context context) {
        this.context = context;
    }

    /**
     * Set the current mode index and projection mode values.
     */
    public void setModeAndProjection(int modeIndex, VRProjectionMode projectionMode) {
        // Only updates the fields: icons are not refreshed and the media view is not told. Call
        // syncModeState or syncLandModeState afterwards to show the new values.
        this.modeIndex = modeIndex;
        this.projectionMode = projectionMode;
    }

    /**
     * Bind shared media view and control buttons.
     */
    public void bindControls(HMMediaView360 mediaView,
                             ImageButton landModeButton, ImageButton landProjectionButton,
                             ImageButton landCruiseButton,
                             ImageButton modeButton, ImageButton projectionButton,
                             ImageButton cruiseButton) {
        // Must run before any show, hide, toggle, sync or click, because those dereference these
        // buttons and mediaView. Both orientations' buttons are needed even if only one is on
        // screen, since disableCruise writes to both cruise buttons.
        this.mediaView = mediaView;
        this.landModeButton = landModeButton;
        this.landProjectionButton = landProjectionButton;
        this.landCruiseButton = landCruiseButton;
        this.modeButton = modeButton;
        this.projectionButton = projectionButton;
        this.cruiseButton = cruiseButton;
    }

    // ==================== Portrait Methods ====================

    public void createModeMenu() {
        // Inflated with a null parent, so the popup's WRAP_CONTENT size, not a parent, governs the
        // content's layout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.steup_mode_view, null);
        headModeButton = contentView.findViewById(R.id.headModeBtn);
        wallModeButton = contentView.findViewById(R.id.wallModeBtn);
        headModeButton.setOnClickListener(this);
        wallModeButton.setOnClickListener(this);

        // The constructor's focusable argument is true, but setFocusable(false) just below
        // overrides it, so the popup does not take input focus from the window beneath it.
        modePopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        modePopup.setTouchable(true);
        modePopup.setFocusable(false);
        // Restores the unselected mode icon whenever the popup closes, including closings that do
        // not go through hideModeMenu. dismiss() calls this listener, so it reads modeIndex at
        // that moment.
        modePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (modeIndex == MODE_HEAD) {
                    modeButton.setImageResource(R.drawable.head_mode);
                } else {
                    modeButton.setImageResource(R.drawable.wall_mode);
                }
            }
        });

        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes (mode bits and size are both
        // zero), so the view reports its natural size. This is done once here because the mode
        // popup's content never changes.
        contentView.measure(0, 0);
        modePopupWidth = contentView.getMeasuredWidth();
        modePopupHeight = contentView.getMeasuredHeight();
    }

    /**
     * Requires createModeMenu and bindControls first. It sets the open flag and the selected-state
     * icon, then places the popup centered horizontally above the anchor with a 10-pixel gap.
     */
    public void showModeMenu(View anchorView) {
        modeMenuShowing = true;
        if (modeIndex == MODE_HEAD) {
            modeButton.setImageResource(R.drawable.head_mode_selected);
        } else {
            modeButton.setImageResource(R.drawable.wall_mode_selected);
        }

        int[] loc = new int[2];
        anchorView.getLocationOnScreen(loc);
        // Example: anchor left at x=300, width 100, popup width 200 gives 300 + 50 - 100 = 250, so
        // the popup spans 250 to 450 around the anchor's center at 350. With the anchor top at
        // y=1000 and popup height 150, y = 1000 - 150 - 10 = 840.
        int xOffset = loc[0] + anchorView.getWidth()/2 - modePopupWidth/2;
        int yOffset = loc[1] - modePopupHeight - 10;
        // With NO_GRAVITY the offsets are taken as absolute screen coordinates from the top-left,
        // which matches the getLocationOnScreen values used above.
        modePopup.showAtLocation(anchorView, android.view.Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * The null check lets this run before createModeMenu, but modeButton is still dereferenced, so
     * bindControls must already have run. The flag is cleared even when the popup was not showing.
     */
    public void hideModeMenu() {
        modeMenuShowing = false;
        if (modePopup != null && modePopup.isShowing()) {
            modePopup.dismiss();
        }
        if (modeIndex == MODE_HEAD) {
            modeButton.setImageResource(R.drawable.head_mode);
        } else {
            modeButton.setImageResource(R.drawable.wall_mode);
        }
    }

    /**
     * Unlike createModeMenu, nothing is measured here, because showShapeMenu changes child
     * visibility and so the size before every show.
     */
    public void createShapeMenu() {
        shapeView = LayoutInflater.from(context).inflate(R.layout.shape_mode_view, null);
        headModeLayout = shapeView.findViewById(R.id.headMode);
        wallModeLayout = shapeView.findViewById(R.id.wallMode);
        originalButton = shapeView.findViewById(R.id.originalBtn);
        cylinderButton = shapeView.findViewById(R.id.cylinderBtn);
        twoPlaneButton = shapeView.findViewById(R.id.twoPlaneBtn);
        fourOriginalButton = shapeView.findViewById(R.id.fourOriginalBtn);
        wallOriginalButton = shapeView.findViewById(R.id.wallOriginalBtn);
        wallPlaneButton = shapeView.findViewById(R.id.wallPlaneBtn);

        originalButton.setOnClickListener(this);
        cylinderButton.setOnClickListener(this);
        twoPlaneButton.setOnClickListener(this);
        fourOriginalButton.setOnClickListener(this);
        wallOriginalButton.setOnClickListener(this);
        wallPlaneButton.setOnClickListener(this);

        shapePopup = new PopupWindow(shapeView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        shapePopup.setTouchable(true);
        shapePopup.setFocusable(false);
        // Puts back the unselected icon for the current projection. Both Dome180 and
        // SideHemisphere use the same "original" drawable.
        shapePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (projectionMode == VRProjectionMode.VRProjectionModeDome180) {
                    projectionButton.setImageResource(R.drawable.original);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180Cylinder) {
                    projectionButton.setImageResource(R.drawable.cylinder);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180TwoPlan) {
                    projectionButton.setImageResource(R.drawable.two_plane);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180FourScreen) {
                    projectionButton.setImageResource(R.drawable.four_original);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphere) {
                    projectionButton.setImageResource(R.drawable.original);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphereSquare) {
                    projectionButton.setImageResource(R.drawable.wall_plane);
                }
            }
        });
    }

    /**
     * Requires createShapeMenu and bindControls. It shows only the option group for the current
     * mount mode, marks the current projection's icon as selected, then positions the popup the
     * same way showModeMenu does.
     */
    public void showShapeMenu(View anchorView) {
        shapeMenuShowing = true;

        // Toggle layout based on mode
        if (modeIndex == MODE_HEAD) {
            headModeLayout.setVisibility(View.VISIBLE);
            wallModeLayout.setVisibility(View.GONE);
        } else {
            headModeLayout.setVisibility(View.GONE);
            wallModeLayout.setVisibility(View.VISIBLE);
        }

        // Set selected drawable
        if (projectionMode == VRProjectionMode.VRProjectionModeDome180) {
            projectionButton.setImageResource(R.drawable.original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180Cylinder) {
            projectionButton.setImageResource(R.drawable.cylinder_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180TwoPlan) {
            projectionButton.setImageResource(R.drawable.two_plane_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180FourScreen) {
            projectionButton.setImageResource(R.drawable.four_original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphere) {
            projectionButton.setImageResource(R.drawable.original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphereSquare) {
            projectionButton.setImageResource(R.drawable.wall_plane_selected);
        }

        // Measure for positioning
        shapeView.measure(0, 0);
        int shapepopupWidth = shapeView.getMeasuredWidth();
        int shapepopupHeight = shapeView.getMeasuredHeight();

        int[] loc = new int[2];
        anchorView.getLocationOnScreen(loc);
        // The same centering formula as the mode menu: anchor center minus half the popup width,
        // and popup height plus a 10-pixel gap above the anchor top.
        int xOffset = loc[0] + anchorView.getWidth()/2 - shapepopupWidth/2;
        int yOffset =  loc[1] - shapepopupHeight - 10;
        shapePopup.showAtLocation(anchorView, android.view.Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * This is the closing path for the select helpers. The icon chain here reads projectionMode,
     * so the helpers must assign the new mode before calling it.
     */
    public void hideShapeMenu() {
        shapeMenuShowing = false;
        if (shapePopup != null && shapePopup.isShowing()) {
            shapePopup.dismiss();
        }
        // Reset projection button to default
        if (projectionMode == VRProjectionMode.VRProjectionModeDome180) {
            projectionButton.setImageResource(R.drawable.original);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180Cylinder) {
            projectionButton.setImageResource(R.drawable.cylinder);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180TwoPlan) {
            projectionButton.setImageResource(R.drawable.two_plane);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180FourScreen) {
            projectionButton.setImageResource(R.drawable.four_original);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphere) {
            projectionButton.setImageResource(R.drawable.original);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphereSquare) {
            projectionButton.setImageResource(R.drawable.wall_plane);
        }
    }

    /**
     * Flips the shared cruise flag and the media view's auto cruise, but updates only the portrait
     * cruise icon. The landscape icon catches up through syncLandModeState.
     */
    public void toggleCruise() {
        if (cruiseEnabled) {
            cruiseButton.setImageResource(R.drawable.cruise_off);
            mediaView.enableAutoCruise(false);
            cruiseEnabled = false;
        } else {
            cruiseButton.setImageResource(R.drawable.cruise_on);
            mediaView.enableAutoCruise(true);
            cruiseEnabled = true;
        }
    }

    // ==================== Getters ====================

    public boolean isModeMenuShowing() {
        // Each flag is set by its show method and cleared by its hide method; the dismiss
        // listeners do not touch these flags.
        return modeMenuShowing;
    }

    public boolean isShapeMenuShowing() {
        return shapeMenuShowing;
    }

    public boolean isLandModeMenuShowing() {
        return landModeMenuShowing;
    }

    public boolean isLandShapeMenuShowing() {
        return landShapeMenuShowing;
    }

    public boolean isCruiseEnabled() {
        return cruiseEnabled;
    }

    // ==================== Private Helper Methods ====================

    private void disableCruise() {
        if (cruiseEnabled) {
            cruiseButton.setImageResource(R.drawable.cruise_off);
            landCruiseButton.setImageResource(R.drawable.land_cruise_off);
            mediaView.enableAutoCruise(false);
            cruiseEnabled = false;
        }
    }

    /**
     * Each portrait select helper follows the same order: assign the field, apply it to the media
     * view, set the plain icon, then hide. hideShapeMenu sets the icon again from the updated
     * field, with the same result.
     */
    private void selectOriginalProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeDome180;
        mediaView.setProjectionMode(projectionMode);
        projectionButton.setImageResource(R.drawable.original);
        hideShapeMenu();
    }

    private void selectCylinderProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeDome180Cylinder;
        mediaView.setProjectionMode(projectionMode);
        projectionButton.setImageResource(R.drawable.cylinder);
        hideShapeMenu();
    }

    private void selectTwoPlaneProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeDome180TwoPlan;
        mediaView.setProjectionMode(projectionMode);
        projectionButton.setImageResource(R.drawable.two_plane);
        hideShapeMenu();
    }

    private void selectFourScreenProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeDome180FourScreen;
        mediaView.setProjectionMode(projectionMode);
        projectionButton.setImageResource(R.drawable.four_original);
        hideShapeMenu();
    }

    /**
     * Uses the same "original" drawable as the Dome180 helper, so the projection button alone does
     * not tell these two modes apart.
     */
    private void selectSideHemisphereProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeSideHemisphere;
        mediaView.setProjectionMode(projectionMode);
        projectionButton.setImageResource(R.drawable.original);
        hideShapeMenu();
    }

    private void selectWallPlaneProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeSideHemisphereSquare;
        mediaView.setProjectionMode(projectionMode);
        projectionButton.setImageResource(R.drawable.wall_plane);
        hideShapeMenu();
    }

    /**
     * Sync portrait UI with current mode/projection state.
     */
    public void syncModeState() {
        // Sync mode icon
        if (modeIndex == MODE_HEAD) {
            modeButton.setImageResource(R.drawable.head_mode);
        } else {
            modeButton.setImageResource(R.drawable.wall_mode);
        }
        // Sync projection icon
        if (projectionMode == VRProjectionMode.VRProjectionModeDome180) {
            projectionButton.setImageResource(R.drawable.original);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180Cylinder) {
            projectionButton.setImageResource(R.drawable.cylinder);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180TwoPlan) {
            projectionButton.setImageResource(R.drawable.two_plane);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180FourScreen) {
            projectionButton.setImageResource(R.drawable.four_original);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphere) {
            projectionButton.setImageResource(R.drawable.original);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphereSquare) {
            projectionButton.setImageResource(R.drawable.wall_plane);
        }
        // Sync cruise icon
        if (cruiseEnabled) {
            cruiseButton.setImageResource(R.drawable.cruise_on);
        } else {
            cruiseButton.setImageResource(R.drawable.cruise_off);
        }
    }

    // ==================== Landscape Methods ====================

    public void createLandModeMenu() {
        // The landscape counterpart of createModeMenu, with its own layout and the h_-prefixed
        // button ids that onClick tells apart from the portrait ones.
        View contentView = LayoutInflater.from(context).inflate(R.layout.land_setupmode_live_view, null);
        landHeadModeButton = contentView.findViewById(R.id.h_headModeBtn);
        landWallModeButton = contentView.findViewById(R.id.h_wallModeBtn);
        landHeadModeButton.setOnClickListener(this);
        landWallModeButton.setOnClickListener(this);

        landModePopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        landModePopup.setTouchable(true);
        landModePopup.setFocusable(false);
        // In landscape the resting icon is the "selected" drawable, and "pressed" marks the open
        // menu. This listener, hideLandModeMenu and syncLandModeState all return to the "selected"
        // variant.
        landModePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (modeIndex == MODE_HEAD) {
                    landModeButton.setImageResource(R.drawable.land_head_mode_selected);
                } else {
                    landModeButton.setImageResource(R.drawable.land_wall_mode_selected);
                }
            }
        });

        contentView.measure(0, 0);
        landModePopupWidth = contentView.getMeasuredWidth();
        landModePopupHeight = contentView.getMeasuredHeight();
    }

    /**
     * Shows the "pressed" icon while open. The popup goes to the right of the anchor rather than
     * above it.
     */
    public void showLandModeMenu(View anchorView) {
        landModeMenuShowing = true;
        if (modeIndex == MODE_HEAD) {
            landModeButton.setImageResource(R.drawable.land_head_mode_pressed);
        } else {
            landModeButton.setImageResource(R.drawable.land_wall_mode_pressed);
        }

        int[] loc = new int[2];
        anchorView.getLocationOnScreen(loc);
        // Example: an anchor at x=20 with width 80 gives x = 20 + 80 + 10 = 110, a 10-pixel gap to
        // its right, with the popup's top aligned to the anchor's top.
        int xOffset = loc[0] + anchorView.getWidth() + 10;
        int yOffset = loc[1];
        landModePopup.showAtLocation(anchorView, android.view.Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * Like hideModeMenu, this tolerates a popup that was never created or is already closed, but
     * it needs landModeButton from bindControls.
     */
    public void hideLandModeMenu() {
        landModeMenuShowing = false;
        if (landModePopup != null && landModePopup.isShowing()) {
            landModePopup.dismiss();
        }
        if (modeIndex == MODE_HEAD) {
            landModeButton.setImageResource(R.drawable.land_head_mode_selected);
        } else {
            landModeButton.setImageResource(R.drawable.land_wall_mode_selected);
        }
    }

    /**
     * Mirrors createShapeMenu for the landscape layout; sizing is again left to the show method.
     */
    public void createLandShapeMenu() {
        landShapeView = LayoutInflater.from(context).inflate(R.layout.land_shapemode_live_view, null);
        landHeadModeLayout = landShapeView.findViewById(R.id.h_headMode);
        landWallModeLayout = landShapeView.findViewById(R.id.h_wallMode);
        landOriginalButton = landShapeView.findViewById(R.id.h_originalBtn);
        landCylinderButton = landShapeView.findViewById(R.id.h_cylinderBtn);
        landTwoPlaneButton = landShapeView.findViewById(R.id.h_twoPlaneBtn);
        landFourOriginalButton = landShapeView.findViewById(R.id.h_fourOriginalBtn);
        landWallOriginalButton = landShapeView.findViewById(R.id.h_wallOriginalBtn);
        landWallPlaneButton = landShapeView.findViewById(R.id.h_wallPlaneBtn);

        landOriginalButton.setOnClickListener(this);
        landCylinderButton.setOnClickListener(this);
        landTwoPlaneButton.setOnClickListener(this);
        landFourOriginalButton.setOnClickListener(this);
        landWallOriginalButton.setOnClickListener(this);
        landWallPlaneButton.setOnClickListener(this);

        landShapePopup = new PopupWindow(landShapeView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        landShapePopup.setTouchable(true);
        landShapePopup.setFocusable(false);
        // Maps both side-hemisphere modes, including SideHemisphereSquare, to the land_original
        // drawable; the portrait listener uses wall_plane for the square mode.
        landShapePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (projectionMode == VRProjectionMode.VRProjectionModeDome180) {
                    landProjectionButton.setImageResource(R.drawable.land_original_selected);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180Cylinder) {
                    landProjectionButton.setImageResource(R.drawable.land_cylinder_selected);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180TwoPlan) {
                    landProjectionButton.setImageResource(R.drawable.land_two_plane_selected);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180FourScreen) {
                    landProjectionButton.setImageResource(R.drawable.land_four_original_selected);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphere) {
                    landProjectionButton.setImageResource(R.drawable.land_original_selected);
                } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphereSquare) {
                    landProjectionButton.setImageResource(R.drawable.land_original_selected);
                }
            }
        });
    }

    /**
     * Requires createLandShapeMenu and bindControls. It toggles the option groups by mount mode
     * just as in portrait, shows the "pressed" projection icon, then places the popup to the right
     * of the anchor.
     */
    public void showLandShapeMenu(View anchorView) {
        landShapeMenuShowing = true;

        // Toggle layout based on mode
        if (modeIndex == MODE_HEAD) {
            landHeadModeLayout.setVisibility(View.VISIBLE);
            landWallModeLayout.setVisibility(View.GONE);
        } else {
            landHeadModeLayout.setVisibility(View.GONE);
            landWallModeLayout.setVisibility(View.VISIBLE);
        }

        // Set selected drawable
        if (projectionMode == VRProjectionMode.VRProjectionModeDome180) {
            landProjectionButton.setImageResource(R.drawable.land_original_pressed);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180Cylinder) {
            landProjectionButton.setImageResource(R.drawable.land_cylinder_pressed);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180TwoPlan) {
            landProjectionButton.setImageResource(R.drawable.land_two_plane_pressed);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180FourScreen) {
            landProjectionButton.setImageResource(R.drawable.land_four_original_pressed);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphere) {
            landProjectionButton.setImageResource(R.drawable.land_original_pressed);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphereSquare) {
            landProjectionButton.setImageResource(R.drawable.land_original_pressed);
        }

        // Measure for positioning
        landShapeView.measure(0, 0);
        int landshapepopupWidth = landShapeView.getMeasuredWidth();
        int landshapepopupHeight = landShapeView.getMeasuredHeight();

        int[] loc = new int[2];
        anchorView.getLocationOnScreen(loc);
        // As in showLandModeMenu: right of the anchor with a 10-pixel gap, tops aligned.
        int xOffset = loc[0] + anchorView.getWidth() + 10;
        int yOffset = loc[1];
        landShapePopup.showAtLocation(anchorView, android.view.Gravity.NO_GRAVITY, xOffset, yOffset);
    }

    /**
     * The landscape select helpers close through here, so projectionMode must already hold the new
     * value for the icon chain to match.
     */
    public void hideLandShapeMenu() {
        landShapeMenuShowing = false;
        if (landShapePopup != null && landShapePopup.isShowing()) {
            landShapePopup.dismiss();
        }
        // Reset projection button to default selected state
        if (projectionMode == VRProjectionMode.VRProjectionModeDome180) {
            landProjectionButton.setImageResource(R.drawable.land_original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180Cylinder) {
            landProjectionButton.setImageResource(R.drawable.land_cylinder_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180TwoPlan) {
            landProjectionButton.setImageResource(R.drawable.land_two_plane_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180FourScreen) {
            landProjectionButton.setImageResource(R.drawable.land_four_original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphere) {
            landProjectionButton.setImageResource(R.drawable.land_original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphereSquare) {
            landProjectionButton.setImageResource(R.drawable.land_original_selected);
        }
    }

    /**
     * The landscape select helpers use the same sequence as the portrait ones, but set the
     * "selected" drawables, which are the resting look in landscape.
     */
    private void selectLandOriginalProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeDome180;
        mediaView.setProjectionMode(projectionMode);
        landProjectionButton.setImageResource(R.drawable.land_original_selected);
        hideLandShapeMenu();
    }

    private void selectLandCylinderProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeDome180Cylinder;
        mediaView.setProjectionMode(projectionMode);
        landProjectionButton.setImageResource(R.drawable.land_cylinder_selected);
        hideLandShapeMenu();
    }

    private void selectLandTwoPlaneProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeDome180TwoPlan;
        mediaView.setProjectionMode(projectionMode);
        landProjectionButton.setImageResource(R.drawable.land_two_plane_selected);
        hideLandShapeMenu();
    }

    private void selectLandFourScreenProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeDome180FourScreen;
        mediaView.setProjectionMode(projectionMode);
        landProjectionButton.setImageResource(R.drawable.land_four_original_selected);
        hideLandShapeMenu();
    }

    private void selectLandSideHemisphereProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeSideHemisphere;
        mediaView.setProjectionMode(projectionMode);
        landProjectionButton.setImageResource(R.drawable.land_original_selected);
        hideLandShapeMenu();
    }

    /**
     * Sets land_original_selected for the square side-hemisphere mode, which matches the chains in
     * hideLandShapeMenu and syncLandModeState.
     */
    private void selectLandWallPlaneProjection() {
        projectionMode = VRProjectionMode.VRProjectionModeSideHemisphereSquare;
        mediaView.setProjectionMode(projectionMode);
        landProjectionButton.setImageResource(R.drawable.land_original_selected);
        hideLandShapeMenu();
    }

    /**
     * The landscape counterpart of syncModeState. It rebuilds the mode, projection and cruise
     * icons from the shared fields without opening or reading any popup.
     */
    public void syncLandModeState() {
        // Sync mode icon
        if (modeIndex == MODE_HEAD) {
            landModeButton.setImageResource(R.drawable.land_head_mode_selected);
        } else {
            landModeButton.setImageResource(R.drawable.land_wall_mode_selected);
        }
        // Sync projection icon
        if (projectionMode == VRProjectionMode.VRProjectionModeDome180) {
            landProjectionButton.setImageResource(R.drawable.land_original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180Cylinder) {
            landProjectionButton.setImageResource(R.drawable.land_cylinder_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180TwoPlan) {
            landProjectionButton.setImageResource(R.drawable.land_two_plane_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeDome180FourScreen) {
            landProjectionButton.setImageResource(R.drawable.land_four_original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphere) {
            landProjectionButton.setImageResource(R.drawable.land_original_selected);
        } else if (projectionMode == VRProjectionMode.VRProjectionModeSideHemisphereSquare) {
            landProjectionButton.setImageResource(R.drawable.land_original_selected);
        }
        // Sync cruise icon
        if (cruiseEnabled) {
            landCruiseButton.setImageResource(R.drawable.land_cruise_on);
        } else {
            landCruiseButton.setImageResource(R.drawable.land_cruise_off);
        }
    }

    /**
     * Shares cruiseEnabled with toggleCruise but updates only the landscape cruise icon. The
     * portrait icon catches up through syncModeState or disableCruise.
     */
    public void toggleLandCruise() {
        if (cruiseEnabled) {
            landCruiseButton.setImageResource(R.drawable.land_cruise_off);
            mediaView.enableAutoCruise(false);
            cruiseEnabled = false;
        } else {
            landCruiseButton.setImageResource(R.drawable.land_cruise_on);
            mediaView.enableAutoCruise(true);
            cruiseEnabled = true;
        }
    }

    // ==================== OnClickListener (Portrait + Landscape) ====================

    @Override
    public void onClick(View v) {
        // The single listener for all sixteen registered buttons. The portrait cases update only
        // portrait buttons and the landscape cases only landscape buttons, so the other
        // orientation needs its sync method to match.
        switch (v.getId()) {
            // Portrait mount mode
            case R.id.headModeBtn:
                // Choosing a mount mode resets the projection to that mode's base: Dome180 for
                // head here, SideHemisphere for wall below.
                modeButton.setImageResource(R.drawable.head_mode);
                projectionMode = VRProjectionMode.VRProjectionModeDome180;
                projectionButton.setImageResource(R.drawable.original);
                mediaView.setProjectionMode(projectionMode);
                // modeIndex is assigned before hideModeMenu because dismiss() fires the dismiss
                // listener, and both read modeIndex to pick the icon. Assigning it afterwards
                // would briefly show the previous mode's icon.
                modeIndex = MODE_HEAD;
                hideModeMenu();
                // Every case ends with disableCruise, so any mode or projection change stops auto
                // cruise and resets both cruise icons.
                disableCruise();
                break;

            case R.id.wallModeBtn:
                modeButton.setImageResource(R.drawable.wall_mode);
                projectionMode = VRProjectionMode.VRProjectionModeSideHemisphere;
                projectionButton.setImageResource(R.drawable.original);
                mediaView.setProjectionMode(projectionMode);
                modeIndex = MODE_WALL;
                hideModeMenu();
                disableCruise();
                break;

            // Portrait projection type
            case R.id.originalBtn:
                // The select helper closes the shape popup itself, so no separate hide is needed
                // here.
                selectOriginalProjection();
                disableCruise();
                break;

            case R.id.cylinderBtn:
                selectCylinderProjection();
                disableCruise();
                break;

            case R.id.twoPlaneBtn:
                selectTwoPlaneProjection();
                disableCruise();
                break;

            case R.id.fourOriginalBtn:
                selectFourScreenProjection();
                disableCruise();
                break;

            case R.id.wallOriginalBtn:
                selectSideHemisphereProjection();
                disableCruise();
                break;

            case R.id.wallPlaneBtn:
                selectWallPlaneProjection();
                disableCruise();
                break;

            // Landscape mount mode
            case R.id.h_headModeBtn:
                // The landscape mount-mode cases follow the portrait ones, but set the "selected"
                // drawables, since those are the resting landscape icons.
                landModeButton.setImageResource(R.drawable.land_head_mode_selected);
                landProjectionButton.setImageResource(R.drawable.land_original_selected);
                projectionMode = VRProjectionMode.VRProjectionModeDome180;
                mediaView.setProjectionMode(projectionMode);
                // Assigned before hideLandModeMenu for the same reason as in the portrait case:
                // the dismiss listener and the hide method read modeIndex.
                modeIndex = MODE_HEAD;
                hideLandModeMenu();
                disableCruise();
                break;

            case R.id.h_wallModeBtn:
                landModeButton.setImageResource(R.drawable.land_wall_mode_selected);
                landProjectionButton.setImageResource(R.drawable.land_original_selected);
                projectionMode = VRProjectionMode.VRProjectionModeSideHemisphere;
                mediaView.setProjectionMode(projectionMode);
                modeIndex = MODE_WALL;
                hideLandModeMenu();
                disableCruise();
                break;

            // Landscape projection type
            case R.id.h_originalBtn:
                // Each landscape projection case delegates to its select helper, which updates the
                // media view and closes the landscape shape popup before cruise is turned off.
                selectLandOriginalProjection();
                disableCruise();
                break;

            case R.id.h_cylinderBtn:
                selectLandCylinderProjection();
                disableCruise();
                break;

            case R.id.h_twoPlaneBtn:
                selectLandTwoPlaneProjection();
                disableCruise();
                break;

            case R.id.h_fourOriginalBtn:
                selectLandFourScreenProjection();
                disableCruise();
                break;

            case R.id.h_wallOriginalBtn:
                selectLandSideHemisphereProjection();
                disableCruise();
                break;

            case R.id.h_wallPlaneBtn:
                selectLandWallPlaneProjection();
                disableCruise();
                break;

            // Ids not matched above fall through without any change to state, icons or popups.
            default:
                break;
        }
    }
}
