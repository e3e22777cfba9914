package com.torrelia.framwork.utiles;

import java.text.DecimalFormat;

/**
 * Writes a data amount given in bytes as KB, MB or GB with at most two decimals ("512KB",
 * "1.5MB"). One shared instance, reached as DataSizeFormatter.Companion.getInstance().
 */
public class DataSizeFormatter {

	public static final Companion Companion = new Companion();

	private static final DataSizeFormatter INSTANCE = new DataSizeFormatter();

	private static final double KB = 1024;

	private static final double MB = KB * 1024;

	private static final double GB = MB * 1024;

	public String format(double bytes) {
		DecimalFormat decimalFormat = new DecimalFormat("0.##");
		if (bytes < MB) {
			return decimalFormat.format(bytes / KB) + "KB";
		} else if (bytes < GB) {
			return decimalFormat.format(bytes / MB) + "MB";
		}
		return decimalFormat.format(bytes / GB) + "GB";
	}

	public static final class Companion {

		private Companion() {
		}

		public DataSizeFormatter getInstance() {
			return INSTANCE;
		}
	}
}
