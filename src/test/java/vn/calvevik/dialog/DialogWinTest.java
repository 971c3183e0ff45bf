package vn.calvevik.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pritevia.sweetlinkpro.Game;
import com.pritevia.sweetlinkpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import vn.calvevik.model.BaseScene;
import vn.calvevik.view.menuScene;

/** Job 24: dialog_win shows the win_dialog layout; its menu button opens the menu and dismisses it. */
@RunWith(RobolectricTestRunner.class)
public class DialogWinTest {
	/** Job 24: shown at construction, closed by its menu button, which opens a new menu. */
	@Test
	public void menuButtonOpensTheMenu() {
		Game.launchToMenu();
		BaseScene before = Game.scene();
		new dialog_win(Game.app);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.bt_menu_timer).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertTrue(Game.scene() instanceof menuScene);
		assertNotSame(before, Game.scene());
	}
}
