/*
 * Binds the activity_capture_two layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up six child views by id. It then either wraps
 * them with the root in a new instance or throws, naming the first id it could not find. Every
 * reference is final and set once, so callers read the views straight from the public fields and
 * get the top view from getRoot.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.SimpLifiedRececlerView;
import com.torrelia.care.viewer.R;

public final class ActivityCaptureTwoBinding implements ViewBinding {
    /**
     * Top view of the layout, typed as RelativeLayout because bind casts the view it receives to
     * that class before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addDeviceByAp;

    @NonNull
    public final RelativeLayout addDeviceByQrcode;

    @NonNull
    public final ImageView callback;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout manualByLocal;

    /**
     * Typed as the app's SimpLifiedRececlerView, so the view with id recycler_view in the layout
     * must be of that class.
     */
    @NonNull
    public final SimpLifiedRececlerView recyclerView;

    /**
     * Private, so instances come only from bind after every lookup has succeeded, which is what
     * keeps each field non-null.
     */
    private ActivityCaptureTwoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout addDeviceByAp, @NonNull RelativeLayout addDeviceByQrcode,
            @NonNull ImageView callback, @NonNull ImageView image,
            @NonNull LinearLayout manualByLocal, @NonNull SimpLifiedRececlerView recyclerView) {
        this.rootView = rootView;
        this.addDeviceByAp = addDeviceByAp;
        this.addDeviceByQrcode = addDeviceByQrcode;
        this.callback = callback;
        this.image = image;
        this.manualByLocal = manualByLocal;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptureTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptureTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, which is the view bind needs; the parent is still passed so its layout
        // params are applied to that root.
        View root = inflater.inflate(R.layout.activity_capture_two, parent, false);
        // Attaching requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaptureTwoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Example: if the layout lacks the image view, the first three lookups succeed and id
        // holds R.id.image when the break runs; manual_by_local and recycler_view are then never
        // looked up.
        missingId: {
            id = R.id.add_device_by_ap;
            LinearLayout addDeviceByAp = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceByAp == null) {
                break missingId;
            }

            id = R.id.add_device_by_qrcode;
            RelativeLayout addDeviceByQrcode = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceByQrcode == null) {
                break missingId;
            }

            id = R.id.callback;
            ImageView callback = ViewBindings.findChildViewById(rootView, id);
            if (callback == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.manual_by_local;
            LinearLayout manualByLocal = ViewBindings.findChildViewById(rootView, id);
            if (manualByLocal == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SimpLifiedRececlerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // RelativeLayout.
            return new ActivityCaptureTwoBinding((RelativeLayout) rootView, addDeviceByAp,
                    addDeviceByQrcode, callback, image, manualByLocal, recyclerView);
        }
        // getResourceName turns the numeric id into its full resource name so the message
        // identifies the view; no partially filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
