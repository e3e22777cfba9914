/*
 * Holds the inflated wifi_choose_dialog tree and its one required child, the wifi_password
 * EditText, so dialog code can read the entered text without its own lookup. Both inflate paths
 * end in bind, which confirms that the child exists before building the binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class WifiChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText wifiPassword;

  private WifiChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText wifiPassword) {
    this.rootView = rootView;
    this.wifiPassword = wifiPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView on the next lines, not by the inflater; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.wifi_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiChooseDialogBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the block is left early only when wifi_password is missing, and id
    // then still names it for the exception below.
    missingId: {
      id = R.id.wifi_password;
      EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the view given to bind has
      // another root type.
      return new WifiChooseDialogBinding((LinearLayout) rootView, wifiPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
