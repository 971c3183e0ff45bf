/*
 * Holds process-wide static ad settings: the screen size, banner and icon offsets, flags for which
 * ad types are open, and two timing values. It also provides three static helpers: a network
 * check, string reversal and a numeric test.
 */
package renronix.adgs.model;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

public class ShareAd {
  /**
   * Default screen size. These are mutable statics shared by every caller.
   */
  public static int WIDTH = 480, HEIGHT = 800;
  public static float mDp = 0;
  public static String Age="0-0";
  public static boolean isApp = true;
  public static boolean openbannergold = false;
  public static boolean openicongold = false;
  public static boolean openwrapperbannergold = false;
  public static boolean openwrappericongold = false;
  public static boolean openexitbannergold = false;
  public static long T1 = 2000;
  public static long T2 = 3000;
  public static boolean autobanner = false;
  public static int mBannerLeft = 0;
  public static int mBannerTop = 0;
  public static int mIconLeft = 0;
  public static int mIconTop = 0;
  public static int mAdsExitLeft = 0;
  public static int mAdsExitTop = 0;
  public static int mWrapperBannerLeft = 0;
  public static int mWrapperBannerTop = 0;
  public static int mWrapperIconLeft = 0;
  public static int mWrapperIconTop = 0;
  /**
   * Returns true only when the wifi or the mobile network is both available and in the CONNECTED
   * state. Other network types are not checked, and a null info means the device lacks that radio.
   */
  @SuppressWarnings("deprecation")
  public static boolean checkConnect(Activity context) {

    NetworkInfo wifiInfo,
        mobileInfo;
    ConnectivityManager connect = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    wifiInfo = connect
        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    mobileInfo = connect
        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    // A device without a given radio reports no info for that network type
    if ((wifiInfo != null && wifiInfo.isAvailable() && wifiInfo.getDetailedState() == DetailedState.CONNECTED)
        || (mobileInfo != null && mobileInfo.isAvailable() && mobileInfo
            .getDetailedState() == DetailedState.CONNECTED)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Reverses the string, so "abc" gives "cba" and an empty string gives an empty one. Building the
   * result by concatenation makes the cost grow with the square of the length.
   */
  public static String getSt(String sname) {
    String tmp = "";
    char[] ld = sname.toCharArray();
    for (int j = ld.length - 1; j >= 0; j--) {
      tmp = tmp + ld[j];
    }
    return tmp;
  }
  /**
   * True only when Long.parseLong accepts the text, which allows an optional sign followed by
   * digits within the long range. For example "42" and "-7" are true, while "1.5", "", null and
   * values above Long.MAX_VALUE are false.
   */
  public static boolean isNumber(String numberString) {

    try {

      Long.parseLong(numberString);

    } catch (Exception e) {
      return false;
    }

    return true;
  }
}
