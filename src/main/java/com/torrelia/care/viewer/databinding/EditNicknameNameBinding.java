/*
 * Binds the edit_nickname_name layout, whose LinearLayout root holds an EditText and a Button.
 * Callers get an instance from inflate, which inflates and then calls bind, or from bind directly
 * on an existing tree. bind throws rather than return a partly filled binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class EditNicknameNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final Button updateNicknameBtn;

  private EditNicknameNameBinding(@NonNull LinearLayout rootView, @NonNull EditText nicknameEt,
      @NonNull Button updateNicknameBtn) {
    this.rootView = rootView;
    this.nicknameEt = nicknameEt;
    this.updateNicknameBtn = updateNicknameBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNicknameNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNicknameNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the layout root. A true attachToParent
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.edit_nickname_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNicknameNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If nickname_et is missing, update_nickname_btn is not checked, so the exception always
      // names nickname_et first.
      id = R.id.nickname_et;
      EditText nicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.update_nickname_btn;
      Button updateNicknameBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new EditNicknameNameBinding((LinearLayout) rootView, nicknameEt, updateNicknameBtn);
    }
    // id names the failed lookup, for example com.torrelia.care.viewer:id/nickname_et once
    // rendered by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
