/*
 * Static helpers that format the current time in several patterns, reshape date and time strings,
 * check an email address, throttle repeated clicks and make random codes and tokens. Each
 * formatter is created per call; only isRapidClick reads and writes shared state, the start time
 * in ApplicationVariable.
 */
package com.tortavo.bims.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期工具
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

	/**
	 * 获取字体图标的 Typeface
	 *
	 * @return 字体图标的 Typeface
	 */
	public static Typeface loadIconTypeface(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "icons/iconfont.ttf");
	}

	/**
	 * 根据自定义的路径获取字体的 Typeface
	 *
	 * @param relativeFontPath 字体相对于assets的相对路径
	 * @return 字体的 Typeface
	 */
	public static Typeface loadTypeface(Context context, String relativeFontPath) {
		return Typeface.createFromAsset(context.getAssets(), relativeFontPath);
	}

	public static String currentYearMonth() {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM");
		return format.format(new Date());
	}

	public static String formatTimeSlot(int timeslot) {

		GregorianCalendar cal = new GregorianCalendar();
		Date date = new Date(0);
		DebugLog.logInfo("date"+date);
		cal.setTime(date);
		DebugLog.logInfo("cal" + cal.getTime());

		cal.add(GregorianCalendar.HOUR, -8);
		DebugLog.logInfo("cal====" + cal.getTime());
		// Each slot adds 15 minutes after midnight: slot 34 adds 510 minutes and formats as 0830,
		// and slot 96 wraps to 0000.
		if (timeslot != 0) {
			cal.add(GregorianCalendar.MINUTE, timeslot * 15);
		}

		SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
		// The slots count from midnight in UTC+8, the zone the -8 hours above is for.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		Date d = cal.getTime();
		return formatter.format(d);
	}

	public static String compactDate(String date) {
		// Needs at least two '-' separators, turning 'YYYY-MM-DD' into 'YYYYMMDD'; with fewer
		// parts this throws ArrayIndexOutOfBoundsException.
		String[] dates = date.split("-");
		return dates[0] + dates[1] + dates[2];
	}


	/**
	 * remove all line breaks
	 */
	public static String removeLineBreaks(String str, Context context) {
		String temp = "";
		if (!AppUtils.isEmpty(str)) {
			// split treats the resource string as a regular expression, so joining the pieces
			// drops every match; empty input returns an empty string.
			String[] arr = str.split(context.getString(R.string.line));
			for (int i = 0; i < arr.length; i++) {
				temp += arr[i];
			}
		}
		return temp;
	}

	/**
	 * <b>获取当前时间，格式：yyyyMMddHHmm</b>
	 *
	 * @return 当前字符串型时间
	 */
	public static String currentDateTimeCompact() {
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		return sdf.format(nowDate);
	}

	/**
	 * 日期
	 */
	public static String formatDate(String date) {
		// Reads an eight-character yyyyMMdd string and inserts dashes; blank input gives "", and a
		// shorter non-blank string throws StringIndexOutOfBoundsException.
		return !AppUtils.isBlank(date) ? date.substring(0, 4) + "-"
				+ date.substring(4, 6) + "-" + date.subSequence(6, 8) : "";
	}

	/**
	 * <b>获取当前日期，格式：yyyy-MM-dd</b>
	 *
	 * @return 当前字符串型日期
	 */
	public static String currentDate() {
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(nowDate);
	}

	/**
	 * 时间
	 */
	public static String formatTime(String time) {
		String strTime = "";
		try {
			// "0830" becomes "08:30"; null or text shorter than four characters is caught and
			// yields "".
			strTime = time.substring(0, 2) + ":" + time.substring(2, 4);
		} catch (Exception e) {
		}
		return strTime;
	}

	/**
	 * <b>获取当前时间，格式：HHmm</b>
	 *
	 * @return 当前字符串型时间
	 */
	public static String currentTimeCompact() {
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
		return sdf.format(nowDate);
	}

	/**
	 * <b>验证是否为有效的Email地址</b>
	 *
	 * @param strEmail email地址
	 */
	public static boolean isValidEmail(String strEmail) {
		String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.find(0);
	}

	/**
	 * 时间范围
	 */
	public static CharSequence formatTimeRange(String timeRange) {
		// "08001200" becomes "08:00~12:00"; empty input gives "", and input shorter than eight
		// characters throws.
		return !AppUtils.isEmpty(timeRange) ? timeRange.substring(0, 2) + ":"
				+ timeRange.substring(2, 4) + "~" + timeRange.substring(4, 6)
				+ ":" + timeRange.substring(6, 8) : "";
	}

	/**
	 * <b>获取当前时间，格式：HH:mm</b>
	 *
	 * @return 当前字符串型时间
	 */
	public static String currentTime() {
		Date nowDate = new Date();
		SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
		return timeSdf.format(nowDate);
	}

	/**
	 * <b>获取当前日期，格式：yyyyMMdd</b>
	 *
	 * @return 当前字符串型日期
	 */
	public static String currentDateCompact() {
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(nowDate);
	}

	public static String[] splitByPipe(String str) {

	    // Limit -1 keeps trailing empty fields, so "a||b|" gives a, "", b, "". Blank input returns
	    // null, not an empty array.
	    return !AppUtils.isBlank(str) ? str.split("\\|",-1) : null;
	}

	/**
	 * <b>以秒为单位获取当前时间</b>
	 *
	 * @return 当前字符串型时间
	 *
	 */
	public static String currentDateTimeSeconds() {
		Date nowDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(nowDate);
	}

	public static boolean isRapidClick() {
	    boolean flag = false;
	    long currentClickTime = System.currentTimeMillis();
	    long timeD = currentClickTime - ApplicationVariable.getInstance().getStartTime();
	    // A click within 800 ms of the last accepted one counts as rapid and does not update the
	    // stored time. With a click accepted at 0 ms, one at 500 is rapid and one at 900 becomes
	    // the new start; a gap of zero or less is not rapid.
	    if (0 < timeD && timeD < 800) {
	        flag = true;
	    } else {
	        ApplicationVariable.getInstance().setStartTime(currentClickTime);
		}
	    return flag;
	}


	public static String randomSixDigitCode() {
        // nextInt(1000000) gives 0 to 999999, and %06d pads it, so 42 becomes "000042".
        return String.format ("%06d", new SecureRandom().nextInt(1000000));
    }

	/**
	 * 随机生成token值
	 */
	public static byte[] generateToken() {
		byte[] token = null;
	    try{
			// Hashes the seconds-resolution timestamp followed by a random six-digit code; any
			// exception is logged and null is returned.
			token = Sha256Hasher.sha256((DateUtils.currentDateTimeSeconds()+ DateUtils.randomSixDigitCode()).getBytes());
		} catch (Exception e) {
			e.printStackTrace();
	    }
		return token;
	}
}
