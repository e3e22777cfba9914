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

	/**
	 * date moved by days, which may be negative.
	 */
	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/**
	 * Calendar days from day (written in pattern) to date: 0 for the same day, 1 for the day
	 * before, negative for a later day; -1 when day does not parse.
	 */
	public static int daysBetween(Date date, String day, String pattern) {
		try {
			Date from = new SimpleDateFormat(pattern, Locale.getDefault()).parse(day);
			return (int) (localDayNumber(date) - localDayNumber(from));
		} catch (ParseException | NullPointerException e) {
			return -1;
		}
	}

	/**
	 * Days since 1970-01-01 of the local calendar day that holds date.
	 */
	private static long localDayNumber(Date date) {
		long millis = date.getTime() + TimeZone.getDefault().getOffset(date.getTime());
		return millis / (24L * 3600 * 1000);
	}

	/**
	 * A length of time in milliseconds as HH:mm:ss.
	 */
	public static String formatDuration(long millis) {
		long seconds = millis / 1000;
		return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/**
	 * Now as yyyyMMddHHmmss, for file names.
	 */
	public static String getTimeStamp() {
		return formatDate("yyyyMMddHHmmss", new Date());
	}

	/**
	 * A time of day "HH:mm" (anything after the minutes is ignored) as milliseconds since midnight.
	 */
	public static long timeToMillis(String time) {
		int hour = Integer.parseInt(time.substring(0, 2));
		int minute = Integer.parseInt(time.substring(3, 5));
		return (hour * 60L + minute) * 60 * 1000;
	}

	/**
	 * Milliseconds since midnight as a time of day "HH:mm".
	 */
	public static String millisToTime(long millis) {
		long minutes = millis / (60 * 1000);
		return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
	}

	/**
	 * A time in seconds since the epoch as the local time of day HH:mm:ss.
	 */
	public static String stampToTime(long seconds) {
		return formatDate("HH:mm:ss", new Date(seconds * 1000));
	}
}
