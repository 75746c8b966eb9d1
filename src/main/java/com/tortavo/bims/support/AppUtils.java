/*
 * Static helpers with no state of their own: timestamp and date-string formatting, two-digit
 * padding, a device id cached in the ApplicationVariable singleton, toasts built from custom
 * layouts, emptiness checks, full-width conversion and a login form check. The methods are
 * independent, except that login reports problems through showShortToast and showIconToast takes
 * its typeface from DateUtils.
 */
package com.tortavo.bims.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class AppUtils {

  /**
   * Returns the current time stamp.
   * 
   * @return the timestamp in the format "yyyyMMddHHmm".
   */
  @SuppressLint("SimpleDateFormat")
  public static String currentTimestamp() {
    // A new formatter is made per call, using the default time zone and locale; the output is
    // twelve digits, down to the minute.
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
    return sdf.format(new Date());
  }

  /**
   * Returns the given number as a string, with a zero padding if it is less than 10.
   * 
   * @param value the number to pad.
   * @return the padded string.
   */
  public static String padTwoDigits(final int value) {
    // For example, 7 gives "07", 12 gives "12" and 123 stays "123".
    return ((value < 10) ? ("0" + value) : (value + ""));
  }

  /**
   * The first non-empty id found is stored as the device number, so later calls return it
   * unchanged. The lookup order is ANDROID_ID, then the telephony device id, then a random UUID.
   */
  public static String getDeviceId(Context context) {
    String devid = null;
    // An empty stored number counts as missing and starts a fresh lookup.
    if (ApplicationVariable.getInstance().getDeviceNo() != null
        && !ApplicationVariable.getInstance().getDeviceNo().equals("")) {
      devid = ApplicationVariable.getInstance().getDeviceNo();
    } else {
      devid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      // Only null falls through, so an empty ANDROID_ID is cached as it is.
      if (devid == null) {
        // Device doesn't has android_id. We'll use telephony IMEI as the alternative.
        final TelephonyManager telephonyManager = (TelephonyManager) context
            .getSystemService(Context.TELEPHONY_SERVICE);
        devid = telephonyManager.getDeviceId();
        if (devid == null) {
          devid = UUID.randomUUID().toString();
        }
      }

      // Saved only on the lookup path; later calls return this value without querying again.
      ApplicationVariable.getInstance().setDeviceNo(devid);
    }
    return devid;
  }

  public static String formatDateString(String value) {
    // Splits off four characters, then two, then the rest, so an eight-character yyyyMMdd value
    // becomes yyyy-MM-dd; fewer than six characters make substring throw.
    String y = value.substring(0, 4);
    String m = value.substring(4, 6);
    String d = value.substring(6);
    return y + "-" + m + "-" + d;
  }

  public static void showLongToast(final Context context, final String message) {
    // makeText supplies the duration, but setView below replaces its default view, so what shows
    // is the inflated toast layout.
    final Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
    final View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
    final TextView tv = (TextView) view.findViewById(R.id.Tmessage);
    tv.setText(message);
    // The toast is centered, keeping half of its default x and y offsets.
    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
    toast.setView(view);
    toast.show();
  }

  public static void showIconToast(final Context context, final String message, boolean flag) {
    final Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
    final View view = LayoutInflater.from(context).inflate(R.layout.toast_pic, null);

    // true reveals the tick view and false the x view; only the revealed one gets the icon
    // typeface.
    if (flag) {
      TextView tick = (TextView) view.findViewById(R.id.tick);
      tick.setVisibility(View.VISIBLE);
      tick.setTypeface(DateUtils.loadIconTypeface(context));
    } else {
      TextView x = (TextView) view.findViewById(R.id.x);
      x.setVisibility(View.VISIBLE);
      x.setTypeface(DateUtils.loadIconTypeface(context));
    }

    final TextView tv = (TextView) view.findViewById(R.id.Tmessage);
    tv.setText(message);
    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
    toast.setView(view);
    toast.show();
  }

  public static boolean isEmpty(Object obj) {
    // Trims the object's toString, so null, "" and "   " all count as empty.
    return ((obj == null) || (obj.toString().trim().equals("")));
  }

  public static void showShortToast(final Context context, final String message) {
    final Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
    final View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
    final TextView tv = (TextView) view.findViewById(R.id.Tmessage);
    tv.setText(message);
    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
    toast.setView(view);
    toast.show();
  }

  public static boolean isNotEmpty(Object obj) {
    return (!isEmpty(obj));
  }

  public static boolean isBlank(String str) {
    // No trimming here: "  " is not blank, though isEmpty calls it empty.
    if (null == str || "".equals(str)) {
      return true;
    } else {
      return false;
    }
  }

  public static String toFullWidth(String str) {
    char[] c = str.toCharArray();
    for (int i = 0; i < c.length; i++) {
      // A space becomes U+3000, and any other char below 0x7F shifts by 65248 (0xFEE0), e.g. 'A'
      // 0x41 becomes 0xFF21 'Ａ'; higher chars stay as they are.
      if (c[i] == ' ') {
        c[i] = '\u3000';
      } else if (c[i] < '\177') {
        c[i] = (char) (c[i] + 65248);

      }
    }
    return new String(c);
  }

  public static boolean login(final Context context, final String userName, final String password) {
    // Validates the form only: it returns true when both fields are non-blank. Otherwise it shows
    // the userNameInfo or passwordInfo string as a short toast and returns false, checking the
    // username first.
    boolean flag = false;

    if (isBlank(userName)) {
      showShortToast(context, context.getString(R.string.userNameInfo));
    } else if (isBlank(userName) && isBlank(password)) {
      showShortToast(context, context.getString(R.string.userNameAndPasswd));
    } else if (isBlank(password)) {
      showShortToast(context, context.getString(R.string.passwordInfo));
    } else {
      flag = true;
    }

    return flag;
  }

}
