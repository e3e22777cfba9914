/*
 * Binds zone_code_layout, a LinearLayout holding four area_cede text views and four RelativeLayout
 * rows for the chinese_mainland, chinese_hongkong, chinese_macao and chinese_taiwan ids. Both
 * inflate paths pass the new tree to bind, which finds all eight children by id in a fixed order.
 * bind builds the binding only when every one exists, and otherwise throws an exception naming the
 * first missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ZoneCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four areaCedeText fields map by suffix to area_cede_tv, area_cede_tv1, area_cede_tv2 and
   * area_cede_tv3; the unsuffixed field takes the unsuffixed id.
   */
  @NonNull
  public final TextView areaCedeText;

  @NonNull
  public final TextView areaCedeText1;

  @NonNull
  public final TextView areaCedeText2;

  @NonNull
  public final TextView areaCedeText3;

  /**
   * The four RelativeLayout fields are found by id beneath the root, not taken from the root, so
   * each must appear as a descendant in the layout.
   */
  @NonNull
  public final RelativeLayout chineseHongkongLayout;

  @NonNull
  public final RelativeLayout chineseMacaoLayout;

  @NonNull
  public final RelativeLayout chineseMainlandLayout;

  @NonNull
  public final RelativeLayout chineseTaiwanLayout;

  private ZoneCodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView areaCedeText,
      @NonNull TextView areaCedeText1, @NonNull TextView areaCedeText2,
      @NonNull TextView areaCedeText3, @NonNull RelativeLayout chineseHongkongLayout,
      @NonNull RelativeLayout chineseMacaoLayout, @NonNull RelativeLayout chineseMainlandLayout,
      @NonNull RelativeLayout chineseTaiwanLayout) {
    this.rootView = rootView;
    this.areaCedeText = areaCedeText;
    this.areaCedeText1 = areaCedeText1;
    this.areaCedeText2 = areaCedeText2;
    this.areaCedeText3 = areaCedeText3;
    this.chineseHongkongLayout = chineseHongkongLayout;
    this.chineseMacaoLayout = chineseMacaoLayout;
    this.chineseMainlandLayout = chineseMainlandLayout;
    this.chineseTaiwanLayout = chineseTaiwanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for a container and the root stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ZoneCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.zone_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneCodeLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // The eight lookups run in the order of the id assignments. If the four text views and
    // chinese_hongkong_layout are found but chinese_macao_layout is not, id holds
    // R.id.chinese_macao_layout on exit, and the mainland and taiwan layouts are never checked.
    missingId: {
      id = R.id.area_cede_tv;
      TextView areaCedeText = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeText == null) {
        break missingId;
      }

      id = R.id.area_cede_tv1;
      TextView areaCedeText1 = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeText1 == null) {
        break missingId;
      }

      id = R.id.area_cede_tv2;
      TextView areaCedeText2 = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeText2 == null) {
        break missingId;
      }

      id = R.id.area_cede_tv3;
      TextView areaCedeText3 = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeText3 == null) {
        break missingId;
      }

      id = R.id.chinese_hongkong_layout;
      RelativeLayout chineseHongkongLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseHongkongLayout == null) {
        break missingId;
      }

      id = R.id.chinese_macao_layout;
      RelativeLayout chineseMacaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseMacaoLayout == null) {
        break missingId;
      }

      id = R.id.chinese_mainland_layout;
      RelativeLayout chineseMainlandLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseMainlandLayout == null) {
        break missingId;
      }

      id = R.id.chinese_taiwan_layout;
      RelativeLayout chineseTaiwanLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseTaiwanLayout == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so a different root type throws
      // ClassCastException even after all eight lookups succeed.
      return new ZoneCodeLayoutBinding((LinearLayout) rootView, areaCedeText, areaCedeText1,
          areaCedeText2, areaCedeText3, chineseHongkongLayout, chineseMacaoLayout,
          chineseMainlandLayout, chineseTaiwanLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in
    // id/chinese_macao_layout in the example above, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
