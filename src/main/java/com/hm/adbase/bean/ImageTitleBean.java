/*
 * Serializable holder for one ad item: its image, title, click link, source codes, display flags
 * and timeout. Every field has a plain getter and setter, and nothing in the class checks or links
 * their values. Fields start at zero, null or false, except req_ad_timeout. toString prints most
 * fields for logging.
 */
package com.hm.adbase.bean;

import java.io.Serializable;

public class ImageTitleBean implements Serializable {

  /**
   * Starts at 10 rather than zero, so a bean whose setter is never called still carries a timeout
   * of 10.
   */
  private int req_ad_timeout = 10;
  private String imageUrl;
  private String title;
  private int skip_type;
  private int imageId; //图片id
  private String clickUrl;  //点击跳转链接
  private String adsource;   //来源
  private String adsourcecode;   //来源code
  /**
   * Held as an int rather than a boolean, and this class puts no limit on its value, so any int
   * set here comes back unchanged. The same holds for click below.
   */
  private int skip;   //是否可以跳过
  private int click;   //是否可以点击
  private int show_time_length;   //展示时长
  private String adcode;   //广告code
  private boolean isDowload;   //是否需要下载
  private String jumpType;   //类型
  public String getJumpType() {
    return jumpType;
  }

  public void setJumpType(String jumpType) {
    this.jumpType = jumpType;
  }
  public int getReq_ad_timeout() {return req_ad_timeout;}

  public void setReq_ad_timeout(int req_ad_timeout) {this.req_ad_timeout = req_ad_timeout;}
  public int getSkip_type() {return skip_type;}

  public void setSkip_type(int skip_type) {this.skip_type = skip_type;}

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public int getImageId() {
    return imageId;
  }

  public void setImageId(int imageId) {
    this.imageId = imageId;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  public void setClickUrl(String clickUrl) {
    this.clickUrl = clickUrl;
  }

  public String getAdsource() {
    return adsource;
  }

  public void setAdsource(String adsource) {
    this.adsource = adsource;
  }

  public String getAdsourcecode() {
    return adsourcecode;
  }

  public void setAdsourcecode(String adsourcecode) {
    this.adsourcecode = adsourcecode;
  }

  public int getSkip() {
    return skip;
  }

  public void setSkip(int skip) {
    this.skip = skip;
  }

  public int getClick() {
    return click;
  }

  public void setClick(int click) {
    this.click = click;
  }

  public int getShow_time_length() {
    return show_time_length;
  }

  public void setShow_time_length(int show_time_length) {
    this.show_time_length = show_time_length;
  }

  public String getAdcode() {
    return adcode;
  }

  public void setAdcode(String adcode) {
    this.adcode = adcode;
  }

  /**
   * Because the getter is isDowload and the setter is setDowload, JavaBean-style introspection
   * sees a boolean property named "dowload", not "isDowload".
   */
  public boolean isDowload() {
    return isDowload;
  }

  public void setDowload(boolean dowload) {
    isDowload = dowload;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Leaves out req_ad_timeout, skip_type and jumpType, so two beans differing only in those fields
   * print the same string.
   */
  @Override
  public String toString() {
    return "ImageTitleBean{" +
        "imageUrl='" + imageUrl + '\'' +
        ", title='" + title + '\'' +
        ", imageId=" + imageId +
        ", clickUrl='" + clickUrl + '\'' +
        ", adsource='" + adsource + '\'' +
        ", adsourcecode='" + adsourcecode + '\'' +
        ", skip=" + skip +
        ", click=" + click +
        ", show_time_length=" + show_time_length +
        ", adcode='" + adcode + '\'' +
        ", isDowload=" + isDowload +
        '}';
  }
}
