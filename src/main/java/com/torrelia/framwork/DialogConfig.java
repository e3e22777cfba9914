package com.torrelia.framwork;

import android.view.View;

/**
 * What root_dialog_layout shows: title, message, the cancel and confirm texts with their colours,
 * which of these parts are visible, and the listener both buttons call with the clicked view.
 * Title and message are shown unless switched off; the buttons only when switched on. The
 * two-word setters (setShowCancel, setOnClickListener …) and the longer ones
 * (setShowCancelButton, setClickListener …) set the same values.
 */
public class DialogConfig {

	private String title;

	private String content;

	private String cancelText;

	private String confirmText;

	private int cancelTextColor;

	private int confirmTextColor;

	private boolean showTitle = true;

	private boolean showContent = true;

	private boolean showCancel;

	private boolean showConfirm;

	private View.OnClickListener clickListener;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCancelText() {
		return cancelText;
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	public String getConfirmText() {
		return confirmText;
	}

	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
	}

	/**
	 * An ARGB colour, not a resource id.
	 */
	public int getCancelTextColor() {
		return cancelTextColor;
	}

	public void setCancelTextColor(int cancelTextColor) {
		this.cancelTextColor = cancelTextColor;
	}

	public int getConfirmTextColor() {
		return confirmTextColor;
	}

	public void setConfirmTextColor(int confirmTextColor) {
		this.confirmTextColor = confirmTextColor;
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}

	public boolean isShowContent() {
		return showContent;
	}

	public void setShowContent(boolean showContent) {
		this.showContent = showContent;
	}

	public boolean isShowCancel() {
		return showCancel;
	}

	public void setShowCancel(boolean showCancel) {
		this.showCancel = showCancel;
	}

	public void setShowCancelButton(boolean showCancel) {
		setShowCancel(showCancel);
	}

	public boolean isShowConfirm() {
		return showConfirm;
	}

	public void setShowConfirm(boolean showConfirm) {
		this.showConfirm = showConfirm;
	}

	public void setShowConfirmButton(boolean showConfirm) {
		setShowConfirm(showConfirm);
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setOnClickListener(View.OnClickListener clickListener) {
		setClickListener(clickListener);
	}
}
