package com.torrelia.framwork.utiles;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and times of the phone's clock and zone, formatted with SimpleDateFormat patterns in the
 * phone's locale.
 */
public class DateUtils {

	private static final String DAY_PATTERN = "yyyy-MM-dd";

	/**
	 * The form a camera takes when its clock is set: date and time joined by '-'.
	 */
	private static final String DEVICE_TIME_PATTERN = "yyyy-MM-dd-HH:mm:ss";

	public static String formatDate(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	public static String formatCurrentDate(String pattern) {
		return formatDate(pattern, new Date());
	}

	public static String getCurrentTime(String pattern) {
		return formatDate(pattern, new Date());
	}

	/**
	 * Now as a camera's clock is set ("2024-05-01-13:45:10").
	 */
	public static String getCurrentTime() {
		return formatDate(DEVICE_TIME_PATTERN, new Date());
	}

	/**
	 * Today as yyyy-MM-dd.
	 */
	public static String getToday() {
		return formatDate(DAY_PATTERN, new Date());
	}

	public static String getTodayDate() {
		return formatDate(DAY_PATTERN, new Date());
	}

	public static String getCurrentDate() {
		return formatDate(DAY_PATTERN, new Date());
	}

	/**
	 * Seconds since midnight, local time.
	 */
	public static int getSecondOfDay() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
				+ calendar.get(Calendar.SECOND);
	}

	/**
	 * The phone's time zone id, e.g. "Asia/Shanghai".
	 */
	public static String getTimeZoneId() {
		return TimeZone.getDefault().getID();
	}

	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * date, written in fromPattern, rewritten in toPattern; "" when it does not parse.
	 */
	public static String convertFormat(String date, String fromPattern, String toPattern) {
		try {
			Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
			return formatDate(toPattern, parsed);
		} catch (ParseException | NullPointerException e) {
			return "";
		}
	}

	/**
	 * date (in pattern) moved by days, which may be negative; "" when it does not parse.
	 */
	public static String addDays(String date, String pattern, int days) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date));
			calendar.add(Calendar.DAY_OF_MONTH, days);
			return formatDate(pattern, calendar.getTime());
		} catch (ParseException | NullPointerException e) {
			return "";
		}
	}
}
