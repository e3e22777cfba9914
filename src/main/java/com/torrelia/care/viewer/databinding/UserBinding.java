/*
 * Holds typed references to the views of the user layout, so callers reach each child through a
 * field instead of repeated id lookups. Callers get an instance from one of the two inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind on a root they
 * already inflated. bind looks up every child in a fixed order and stops at the first one that is
 * absent, throwing with its id. A returned instance therefore never carries a null field. The root
 * must be a RelativeLayout; the ScrollView kept in userRoot is a child, not the root.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.RoundImageView;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.RoundRectLayout;

/**
 * All view references are final and set once in the private constructor, so bind is the only way
 * to build an instance. A binding stays tied to the view tree it was bound to, and re-inflating
 * the layout needs a new binding.
 */
public final class UserBinding implements ViewBinding {
  /**
   * The outermost view returned by getRoot; it is the very view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutArrow;

  @NonNull
  public final ImageView aboutImg;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final ImageView cacheArrow;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final ImageView clearCacheIv;

  @NonNull
  public final RelativeLayout clearCacheRl;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final ImageView closeAd1;

  @NonNull
  public final ImageView dataRechargeImg;

  @NonNull
  public final RelativeLayout dataRechargeLayout;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final ImageView followWeixinImg;

  @NonNull
  public final RelativeLayout followWeixinLayout;

  @NonNull
  public final ImageView helpImg;

  @NonNull
  public final RelativeLayout helpLayout;

  /**
   * line is an ImageView while line4g is a TextView, so the two are not interchangeable despite
   * their similar names.
   */
  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView line4g;

  @NonNull
  public final LinearLayout loacalAlbumLayout;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final RelativeLayout otherAdLayout;

  /**
   * otherAdLayout2 is a RoundRectLayout, unlike otherAdLayout, which is a plain RelativeLayout;
   * each is resolved by its own id and both must exist.
   */
  @NonNull
  public final RoundRectLayout otherAdLayout2;

  @NonNull
  public final RoundImageView profilePhotoIv;

  @NonNull
  public final ImageView smsArrow;

  @NonNull
  public final ImageView smsBuyImg;

  @NonNull
  public final RelativeLayout smsBuyLayout;

  @NonNull
  public final TextView taddarFindTips;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView trafficQueryImg;

  @NonNull
  public final RelativeLayout trafficQueryLayout;

  @NonNull
  public final ImageView transferImg;

  @NonNull
  public final RelativeLayout transferLayout;

  @NonNull
  public final ImageView userCellImgArrowLine1;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * userRoot is the ScrollView found under R.id.user_root below the root, and is separate from
   * rootView; code that needs the outermost view should use getRoot instead.
   */
  @NonNull
  public final ScrollView userRoot;

  @NonNull
  public final LinearLayout userStoreLl;

  @NonNull
  public final TextView version;

  @NonNull
  public final ImageView wxLine;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order matches the field
   * order, so adding a view means changing the field, the parameter list, the assignment and the
   * call in bind together.
   */
  private UserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutArrow,
      @NonNull ImageView aboutImg, @NonNull RelativeLayout aboutLayout,
      @NonNull ImageView cacheArrow, @NonNull TextView cacheSizeTv,
      @NonNull ImageView clearCacheIv, @NonNull RelativeLayout clearCacheRl,
      @NonNull ImageView closeAd, @NonNull ImageView closeAd1, @NonNull ImageView dataRechargeImg,
      @NonNull RelativeLayout dataRechargeLayout, @NonNull ImageView feedbackImg,
      @NonNull RelativeLayout feedbackLayout, @NonNull ImageView followWeixinImg,
      @NonNull RelativeLayout followWeixinLayout, @NonNull ImageView helpImg,
      @NonNull RelativeLayout helpLayout, @NonNull ImageView line, @NonNull TextView line4g,
      @NonNull LinearLayout loacalAlbumLayout, @NonNull Button logoutBtn,
      @NonNull TextView nicknameTv, @NonNull RelativeLayout otherAdLayout,
      @NonNull RoundRectLayout otherAdLayout2, @NonNull RoundImageView profilePhotoIv,
      @NonNull ImageView smsArrow, @NonNull ImageView smsBuyImg,
      @NonNull RelativeLayout smsBuyLayout, @NonNull TextView taddarFindTips,
      @NonNull ImageView titleImg, @NonNull RelativeLayout topLayout,
      @NonNull ImageView trafficQueryImg, @NonNull RelativeLayout trafficQueryLayout,
      @NonNull ImageView transferImg, @NonNull RelativeLayout transferLayout,
      @NonNull ImageView userCellImgArrowLine1, @NonNull LinearLayout userInfoLayout,
      @NonNull ScrollView userRoot, @NonNull LinearLayout userStoreLl, @NonNull TextView version,
      @NonNull ImageView wxLine) {
    this.rootView = rootView;
    this.aboutArrow = aboutArrow;
    this.aboutImg = aboutImg;
    this.aboutLayout = aboutLayout;
    this.cacheArrow = cacheArrow;
    this.cacheSizeTv = cacheSizeTv;
    this.clearCacheIv = clearCacheIv;
    this.clearCacheRl = clearCacheRl;
    this.closeAd = closeAd;
    this.closeAd1 = closeAd1;
    this.dataRechargeImg = dataRechargeImg;
    this.dataRechargeLayout = dataRechargeLayout;
    this.feedbackImg = feedbackImg;
    this.feedbackLayout = feedbackLayout;
    this.followWeixinImg = followWeixinImg;
    this.followWeixinLayout = followWeixinLayout;
    this.helpImg = helpImg;
    this.helpLayout = helpLayout;
    this.line = line;
    this.line4g = line4g;
    this.loacalAlbumLayout = loacalAlbumLayout;
    this.logoutBtn = logoutBtn;
    this.nicknameTv = nicknameTv;
    this.otherAdLayout = otherAdLayout;
    this.otherAdLayout2 = otherAdLayout2;
    this.profilePhotoIv = profilePhotoIv;
    this.smsArrow = smsArrow;
    this.smsBuyImg = smsBuyImg;
    this.smsBuyLayout = smsBuyLayout;
    this.taddarFindTips = taddarFindTips;
    this.titleImg = titleImg;
    this.topLayout = topLayout;
    this.trafficQueryImg = trafficQueryImg;
    this.trafficQueryLayout = trafficQueryLayout;
    this.transferImg = transferImg;
    this.transferLayout = transferLayout;
    this.userCellImgArrowLine1 = userCellImgArrowLine1;
    this.userInfoLayout = userInfoLayout;
    this.userRoot = userRoot;
    this.userStoreLl = userStoreLl;
    this.version = version;
    this.wxLine = wxLine;
  }

  /**
   * Returns the same RelativeLayout that bind received, meeting the ViewBinding contract; this is
   * the outermost view of the layout, not userRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container,
   * and the view is left detached for the caller to attach.
   */
  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by hand. Inflating against parent with false lets the root pick up
    // layout params from parent, and addView then attaches it only when asked. Passing true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflate throws the same missing-view exception that bind
    // does.
    return bind(root);
  }

  /**
   * Resolves all forty-one child views by id and returns a binding holding them. rootView must be
   * the root of the user layout or an equivalent tree, and it must be a RelativeLayout for the
   * final cast.
   */
  @NonNull
  public static UserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed check jump past the constructor call to the shared error
    // code below, so id is always assigned before it is read there. The only normal exit from the
    // block is the return.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself. Its generic result is cast at the assignment, so a view with the right id but a
      // different class fails with ClassCastException rather than the missing-view error.
      ImageView aboutArrow = ViewBindings.findChildViewById(rootView, R.id.about_arrow);
      if (aboutArrow == null) {
        id = R.id.about_arrow;
        break missingId;
      }

      ImageView aboutImg = ViewBindings.findChildViewById(rootView, R.id.about_img);
      if (aboutImg == null) {
        id = R.id.about_img;
        break missingId;
      }

      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, R.id.about_layout);
      if (aboutLayout == null) {
        id = R.id.about_layout;
        break missingId;
      }

      // The check order decides which id is reported. For example, if both cache_arrow and wx_line
      // are absent, the message names cache_arrow, because it is checked earlier and the block
      // exits there.
      ImageView cacheArrow = ViewBindings.findChildViewById(rootView, R.id.cache_arrow);
      if (cacheArrow == null) {
        id = R.id.cache_arrow;
        break missingId;
      }

      TextView cacheSizeTv = ViewBindings.findChildViewById(rootView, R.id.cache_size_tv);
      if (cacheSizeTv == null) {
        id = R.id.cache_size_tv;
        break missingId;
      }

      ImageView clearCacheIv = ViewBindings.findChildViewById(rootView, R.id.clear_cache_iv);
      if (clearCacheIv == null) {
        id = R.id.clear_cache_iv;
        break missingId;
      }

      RelativeLayout clearCacheRl = ViewBindings.findChildViewById(rootView, R.id.clear_cache_rl);
      if (clearCacheRl == null) {
        id = R.id.clear_cache_rl;
        break missingId;
      }

      ImageView closeAd = ViewBindings.findChildViewById(rootView, R.id.close_ad);
      if (closeAd == null) {
        id = R.id.close_ad;
        break missingId;
      }

      ImageView closeAd1 = ViewBindings.findChildViewById(rootView, R.id.close_ad1);
      if (closeAd1 == null) {
        id = R.id.close_ad1;
        break missingId;
      }

      ImageView dataRechargeImg = ViewBindings.findChildViewById(rootView, R.id.data_recharge_img);
      if (dataRechargeImg == null) {
        id = R.id.data_recharge_img;
        break missingId;
      }

      RelativeLayout dataRechargeLayout = ViewBindings.findChildViewById(rootView, R.id.data_recharge_layout);
      if (dataRechargeLayout == null) {
        id = R.id.data_recharge_layout;
        break missingId;
      }

      ImageView feedbackImg = ViewBindings.findChildViewById(rootView, R.id.feedback_img);
      if (feedbackImg == null) {
        id = R.id.feedback_img;
        break missingId;
      }

      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, R.id.feedback_layout);
      if (feedbackLayout == null) {
        id = R.id.feedback_layout;
        break missingId;
      }

      ImageView followWeixinImg = ViewBindings.findChildViewById(rootView, R.id.follow_weixin_img);
      if (followWeixinImg == null) {
        id = R.id.follow_weixin_img;
        break missingId;
      }

      RelativeLayout followWeixinLayout = ViewBindings.findChildViewById(rootView, R.id.follow_weixin_layout);
      if (followWeixinLayout == null) {
        id = R.id.follow_weixin_layout;
        break missingId;
      }

      ImageView helpImg = ViewBindings.findChildViewById(rootView, R.id.help_img);
      if (helpImg == null) {
        id = R.id.help_img;
        break missingId;
      }

      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, R.id.help_layout);
      if (helpLayout == null) {
        id = R.id.help_layout;
        break missingId;
      }

      ImageView line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      TextView line4g = ViewBindings.findChildViewById(rootView, R.id.line4g);
      if (line4g == null) {
        id = R.id.line4g;
        break missingId;
      }

      LinearLayout loacalAlbumLayout = ViewBindings.findChildViewById(rootView, R.id.loacal_album_layout);
      if (loacalAlbumLayout == null) {
        id = R.id.loacal_album_layout;
        break missingId;
      }

      Button logoutBtn = ViewBindings.findChildViewById(rootView, R.id.logout_btn);
      if (logoutBtn == null) {
        id = R.id.logout_btn;
        break missingId;
      }

      TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
      if (nicknameTv == null) {
        id = R.id.nickname_tv;
        break missingId;
      }

      RelativeLayout otherAdLayout = ViewBindings.findChildViewById(rootView, R.id.other_ad_layout);
      if (otherAdLayout == null) {
        id = R.id.other_ad_layout;
        break missingId;
      }

      RoundRectLayout otherAdLayout2 = ViewBindings.findChildViewById(rootView, R.id.other_ad_layout2);
      if (otherAdLayout2 == null) {
        id = R.id.other_ad_layout2;
        break missingId;
      }

      RoundImageView profilePhotoIv = ViewBindings.findChildViewById(rootView, R.id.profile_photo_iv);
      if (profilePhotoIv == null) {
        id = R.id.profile_photo_iv;
        break missingId;
      }

      ImageView smsArrow = ViewBindings.findChildViewById(rootView, R.id.sms_arrow);
      if (smsArrow == null) {
        id = R.id.sms_arrow;
        break missingId;
      }

      ImageView smsBuyImg = ViewBindings.findChildViewById(rootView, R.id.sms_buy_img);
      if (smsBuyImg == null) {
        id = R.id.sms_buy_img;
        break missingId;
      }

      RelativeLayout smsBuyLayout = ViewBindings.findChildViewById(rootView, R.id.sms_buy_layout);
      if (smsBuyLayout == null) {
        id = R.id.sms_buy_layout;
        break missingId;
      }

      TextView taddarFindTips = ViewBindings.findChildViewById(rootView, R.id.taddar_find_tips);
      if (taddarFindTips == null) {
        id = R.id.taddar_find_tips;
        break missingId;
      }

      ImageView titleImg = ViewBindings.findChildViewById(rootView, R.id.title_img);
      if (titleImg == null) {
        id = R.id.title_img;
        break missingId;
      }

      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top_layout);
      if (topLayout == null) {
        id = R.id.top_layout;
        break missingId;
      }

      ImageView trafficQueryImg = ViewBindings.findChildViewById(rootView, R.id.traffic_query_img);
      if (trafficQueryImg == null) {
        id = R.id.traffic_query_img;
        break missingId;
      }

      RelativeLayout trafficQueryLayout = ViewBindings.findChildViewById(rootView, R.id.traffic_query_layout);
      if (trafficQueryLayout == null) {
        id = R.id.traffic_query_layout;
        break missingId;
      }

      ImageView transferImg = ViewBindings.findChildViewById(rootView, R.id.transfer_img);
      if (transferImg == null) {
        id = R.id.transfer_img;
        break missingId;
      }

      RelativeLayout transferLayout = ViewBindings.findChildViewById(rootView, R.id.transfer_layout);
      if (transferLayout == null) {
        id = R.id.transfer_layout;
        break missingId;
      }

      ImageView userCellImgArrowLine1 = ViewBindings.findChildViewById(rootView, R.id.user_cell_img_arrow_line1);
      if (userCellImgArrowLine1 == null) {
        id = R.id.user_cell_img_arrow_line1;
        break missingId;
      }

      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, R.id.user_info_layout);
      if (userInfoLayout == null) {
        id = R.id.user_info_layout;
        break missingId;
      }

      ScrollView userRoot = ViewBindings.findChildViewById(rootView, R.id.user_root);
      if (userRoot == null) {
        id = R.id.user_root;
        break missingId;
      }

      LinearLayout userStoreLl = ViewBindings.findChildViewById(rootView, R.id.user_store_ll);
      if (userStoreLl == null) {
        id = R.id.user_store_ll;
        break missingId;
      }

      TextView version = ViewBindings.findChildViewById(rootView, R.id.version);
      if (version == null) {
        id = R.id.version;
        break missingId;
      }

      // This is the last check, so reaching the return means all forty-one lookups succeeded.
      ImageView wxLine = ViewBindings.findChildViewById(rootView, R.id.wx_line);
      if (wxLine == null) {
        id = R.id.wx_line;
        break missingId;
      }

      // The cast runs only after all lookups pass. A root of the wrong type that also lacks a
      // child reports the missing id first; with every child present, it fails here with
      // ClassCastException.
      return new UserBinding((RelativeLayout) rootView, aboutArrow, aboutImg, aboutLayout,
          cacheArrow, cacheSizeTv, clearCacheIv, clearCacheRl, closeAd, closeAd1, dataRechargeImg,
          dataRechargeLayout, feedbackImg, feedbackLayout, followWeixinImg, followWeixinLayout,
          helpImg, helpLayout, line, line4g, loacalAlbumLayout, logoutBtn, nicknameTv,
          otherAdLayout, otherAdLayout2, profilePhotoIv, smsArrow, smsBuyImg, smsBuyLayout,
          taddarFindTips, titleImg, topLayout, trafficQueryImg, trafficQueryLayout, transferImg,
          transferLayout, userCellImgArrowLine1, userInfoLayout, userRoot, userStoreLl, version,
          wxLine);
    }
    // Converts the numeric id into its package-qualified resource name, such as one ending in
    // id/wx_line, so the message is readable. getResourceName itself throws if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view and later ones are never checked, so
    // correcting one layout error may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
