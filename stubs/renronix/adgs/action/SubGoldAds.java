// Stand-in for the renronix.adgs ad library's SubGoldAds: its settings go to ShareAd, and its wrapper icon is a blank view; no ads are fetched.
package renronix.adgs.action;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import renronix.adgs.model.ShareAd;

public class SubGoldAds {
	private static View wrapperIcon;

	public SubGoldAds(Activity activity, String gameName) {
	}

	public void setAge(String age) {
		ShareAd.Age = age;
	}

	public void isApp(boolean isApp) {
		ShareAd.isApp = isApp;
	}

	/**
	 * Adds the icon, tagged with name, at ShareAd's wrapper icon position, replacing any earlier one.
	 * It starts shown only if show is true. The slot is not used here.
	 */
	public void OpenWrapperIcon(Activity activity, String name, int slot, boolean show) {
		if (wrapperIcon != null && wrapperIcon.getParent() != null)
			((ViewGroup) wrapperIcon.getParent()).removeView(wrapperIcon);
		wrapperIcon = new ImageView(activity);
		wrapperIcon.setTag(name);
		FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		at.leftMargin = ShareAd.mWrapperIconLeft;
		at.topMargin = ShareAd.mWrapperIconTop;
		activity.addContentView(wrapperIcon, at);
		showWrapperIconGold(show);
	}

	/** Does nothing before OpenWrapperIcon. */
	public static void showWrapperIconGold(boolean show) {
		if (wrapperIcon == null)
			return;
		ShareAd.openwrappericongold = show;
		wrapperIcon.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
