package com.torrelia.framwork.bean;

/**
 * What propmt_dialog_layout shows: title (or the title image), message, the right button's text,
 * both button colours (ARGB), the loading bar in place of the confirm text, and the rename field
 * with its hint and the file name typed into it.
 */
public class DialogContentBean {

	private String title;

	private String content;

	private String rightBtnText;

	private int leftBtnTextColor;

	private int rightBtnTextColor;

	private boolean titleImageVisible;

	private boolean loadingVisible;

	private boolean renameEditVisible;

	private String editTextHint;

	private String fileName;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getRightBtnText() {
		return rightBtnText;
	}

	public int getLeftBtnTextColor() {
		return leftBtnTextColor;
	}

	public int getRightBtnTextColor() {
		return rightBtnTextColor;
	}

	public boolean isTitleImageVisible() {
		return titleImageVisible;
	}

	public boolean isLoadingVisible() {
		return loadingVisible;
	}

	public boolean isRenameEditVisible() {
		return renameEditVisible;
	}

	public String getEditTextHint() {
		return editTextHint;
	}

	public String getFileName() {
		return fileName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setRightBtnText(String rightBtnText) {
		this.rightBtnText = rightBtnText;
	}

	public void setLeftBtnTextColor(int leftBtnTextColor) {
		this.leftBtnTextColor = leftBtnTextColor;
	}

	public void setRightBtnTextColor(int rightBtnTextColor) {
		this.rightBtnTextColor = rightBtnTextColor;
	}

	public void setTitleImageVisible(boolean titleImageVisible) {
		this.titleImageVisible = titleImageVisible;
	}

	public void setLoadingVisible(boolean loadingVisible) {
		this.loadingVisible = loadingVisible;
	}

	public void setRenameEditVisible(boolean renameEditVisible) {
		this.renameEditVisible = renameEditVisible;
	}

	public void setEditTextHint(String editTextHint) {
		this.editTextHint = editTextHint;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
