/*
 * Builds a SubPay on a plain Robolectric activity and records every payment it reports through
 * setPay. One test enters codes that must fail the check and expects the refusal toast each time,
 * with no payment and the listPlay preference unchanged. The other presses Cancel and inspects the
 * SMS intent it starts.
 */
package elranix.gs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 25: the SMS code dialog refuses every code that fails its check, and cancel opens the SMS app. */
@RunWith(RobolectricTestRunner.class)
public class SubPayTest {
	/**
	 * The key and game id that the check-digit examples in the refusal test are built from.
	 */
	private static final int KEY = 7, ID_GAME = 42;
	private Activity activity;
	private SubPay pay;
	/**
	 * Stays empty unless a code is accepted, so its emptiness shows every code was refused.
	 */
	private final List<Integer> paid = new ArrayList<Integer>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		pay = new SubPay(activity, KEY, "5678", "CODE ", ID_GAME);
		pay.setPay(i -> paid.add(i));
	}

	private AlertDialog open() {
		pay.init("Title", "Enter your code", "OK", "Cancel");
		// init shows the dialog itself, so the latest shown dialog is taken as the one it built.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void enter(String code) {
		AlertDialog dialog = open();
		// The dialog's custom view is the code input, so setting its text stands in for typing.
		EditText input = (EditText) shadowOf(dialog).getView();
		input.setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Drains the main looper so the toast from the OK handler has been posted before it is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals(code, "Mã code không đúng", ShadowToast.getTextOfLatestToast());
		// Reset so the next call cannot pass on this call's toast.
		ShadowToast.reset();
	}

	private static ShadowAlertDialog shadowOf(AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog);
	}

	@Test
	public void refusesEveryCodeThatFailsTheCheck() {
		enter("");
		enter("12a4");
		enter("1");
		// flag 1, 5 and 7^5 = 2 as the check digits, but game 99 instead of 42
		enter("152993");
		// game 42, but check digit 3 where 7^5 = 2
		enter("153423");
		assertTrue(paid.isEmpty());
		// The default given equals the expected value, so this passes whether listPlay was never
		// written or still holds that value.
		assertEquals("0;1", activity.getSharedPreferences("rcPay", 0).getString("listPlay", "0;1"));
	}

	@Test
	public void cancelOpensTheSmsApp() {
		open().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The activity Robolectric recorded as started, which the Cancel press should have fired.
		Intent sms = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:8765", sms.getDataString());
		assertEquals(" EDOC24", sms.getStringExtra("sms_body"));
	}
}
