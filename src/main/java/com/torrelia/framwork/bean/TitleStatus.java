package com.torrelia.framwork.bean;

import androidx.databinding.BaseObservable;

import com.torrelia.framwork.BindingVariables;

/**
 * What the shared title bar shows: the title, the right-hand text and its colour, and whether the
 * back and next areas are visible. Each change is reported as titleStatusField, so a bound title
 * bar redraws.
 */
public class TitleStatus extends BaseObservable {

	private String title;

	private String rightText;

	private int rightTextColor;

	private boolean backVisible;

	private boolean nextStepVisible;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		notifyPropertyChanged(BindingVariables.titleStatusField);
	}

	public String getRightText() {
		return rightText;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
		notifyPropertyChanged(BindingVariables.titleStatusField);
	}

	public int getRightTextColor() {
		return rightTextColor;
	}

	/**
	 * An ARGB colour, not a resource id.
	 */
	public void setRightTextColor(int rightTextColor) {
		this.rightTextColor = rightTextColor;
		notifyPropertyChanged(BindingVariables.titleStatusField);
	}

	public boolean isBackVisible() {
		return backVisible;
	}

	public void setBackVisible(boolean backVisible) {
		this.backVisible = backVisible;
		notifyPropertyChanged(BindingVariables.titleStatusField);
	}

	public boolean isNextStepVisible() {
		return nextStepVisible;
	}

	public void setNextStepVisible(boolean nextStepVisible) {
		this.nextStepVisible = nextStepVisible;
		notifyPropertyChanged(BindingVariables.titleStatusField);
	}
}
