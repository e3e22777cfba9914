package com.torrelia.framwork.network.model;

import java.util.List;

/**
 * The data plan service's answer about a SIM: its code (DataPlanManager's success code when the
 * query worked), whether the SIM's first plan is still to be bought, and its plans with the data
 * used and left, in bytes.
 */
public class DataPlanInformationResp {

	private String code;

	private String firstbuy;

	private List<Data> data;

	public String getCode() {
		return code;
	}

	public String getFirstbuy() {
		return firstbuy;
	}

	public List<Data> getData() {
		return data;
	}

	public static class Data {

		private double package_usage;

		private double surplus_usage;

		public double getPackage_usage() {
			return package_usage;
		}

		public double getSurplus_usage() {
			return surplus_usage;
		}
	}
}
