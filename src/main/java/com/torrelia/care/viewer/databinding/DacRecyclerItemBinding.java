/*
 * Holds typed references to the dac_recycler_item layout: a ConstraintLayout root with dacName,
 * dacStatus and dacType text views and a dacType image. inflate creates the root without attaching
 * it, and bind finds the four children by id in a fixed order, throwing on the first one that is
 * absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DacRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dacNameTv;

    @NonNull
    public final TextView dacStatusTv;

    @NonNull
    public final ImageView dacTypeIv;

    @NonNull
    public final TextView dacTypeTv;

    /**
     * Private; instances exist only through bind, with all four child views present.
     */
    private DacRecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dacNameTv,
            @NonNull TextView dacStatusTv, @NonNull ImageView dacTypeIv,
            @NonNull TextView dacTypeTv) {
        this.rootView = rootView;
        this.dacNameTv = dacNameTv;
        this.dacStatusTv = dacStatusTv;
        this.dacTypeIv = dacTypeIv;
        this.dacTypeTv = dacTypeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DacRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DacRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is this layout's root. If attachToParent is true,
        // it is added to parent explicitly afterward.
        View root = inflater.inflate(R.layout.dac_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DacRecyclerItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup for the error message after the block.
        int id;
        // A null lookup breaks here; only a full set of views reaches the return.
        missingId: {
            id = R.id.dacName_tv;
            // The order of the lookups decides which absent id is reported; dacName_tv is checked
            // first.
            TextView dacNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dacNameTv == null) {
                break missingId;
            }

            id = R.id.dacStatus_tv;
            TextView dacStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (dacStatusTv == null) {
                break missingId;
            }

            id = R.id.dacType_iv;
            ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (dacTypeIv == null) {
                break missingId;
            }

            id = R.id.dacType_tv;
            TextView dacTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (dacTypeTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new DacRecyclerItemBinding((ConstraintLayout) rootView, dacNameTv, dacStatusTv,
                    dacTypeIv, dacTypeTv);
        }
        // Turns the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
