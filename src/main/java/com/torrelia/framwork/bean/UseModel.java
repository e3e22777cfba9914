package com.torrelia.framwork.bean;

/**
 * One choice of what a camera is used for (its name and icon), as the add-device screen lists
 * them: a preset or a name the user added (custom), with the package it belongs to and whether it
 * is the selected one.
 */
public class UseModel {

	private String uuid;

	private String name;

	private String icon;

	private boolean custom;

	private boolean select;

	private String package_id;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The icon's URL.
	 */
	public String getIcon() {
		return icon;
	}

	public boolean isCustom() {
		return custom;
	}

	public void setCustom(boolean custom) {
		this.custom = custom;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public String getPackage_id() {
		return package_id;
	}

	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}
}
