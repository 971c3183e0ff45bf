/*
 * Checks what a level start shows. The rating dialog comes from the saved rate on every fifth
 * start; otherwise the goal dialog shows with its targets, the item stock and the level's digit
 * tiles. It also checks that each area's first level gets its area's background and that item
 * counts reach the play bar. start() opens adventure level 23 and runs one frame, so the dialog is
 * attached before anything is checked.
 */
package vn.calvevik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.pritevia.sweetlinkpro.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;
import vn.calvevik.process.drawPlayScene;

/** Job 12: the goal dialog at level start, the rating dialog instead on every fifth start, the area's background. */
@RunWith(RobolectricTestRunner.class)
public class LevelStartTest {
	private static void start() {
		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, 23);
		Game.frames(1);
	}

	/** Job 12: targets, stock and level on the goal dialog; the rating dialog every fifth start, like and unlike. */
	@Test
	public void goalAndRatingDialogs() {
		Game.launchToMenu();
		Share.save.saveTime(2);
		Share.save.saveRefresh(5);
		Share.save.saveBua(7);
		// With 5 saved as the rate, the next start shows the rating dialog. The four starts after
		// it show the goal dialog, and the fifth shows the rating dialog again.
		Share.save.saveRate(5);
		SceneManager.getInstance().createMenu();
		start();
		assertEquals(Share.danhGia, playScene.scene);
		assertSame(playScene.etdialog, danhGiaDialog.unlike.getParent());
		Game.tap(danhGiaDialog.unlike);
		// Unlike detaches the rating dialog, and the goal dialog is expected after one frame.
		Game.frames(1);
		assertNull(danhGiaDialog.unlike.getParent());
		assertEquals(Share.mucTieu, playScene.scene);
		assertEquals("- Achieve 900 scores.\n- Collection:", mucTieuDialog.text_mucTieu.getText().toString());
		assertSame(playScene.etdialog, mucTieuDialog.thuthap1.getParent());
		// The saved stock shows in the order time, refresh, bua.
		assertEquals("x 2 x 5 x 7", mucTieuDialog.text_time.getText() + " " + mucTieuDialog.text_refresh.getText() + " "
				+ mucTieuDialog.text_bua.getText());
		assertEquals(3, mucTieuDialog.cuaTram.getCurrentTileIndex());
		assertEquals(4, mucTieuDialog.cuaChuc.getCurrentTileIndex());

		for (int i = 0; i < 4; i++) {
			start();
			assertEquals(Share.mucTieu, playScene.scene);
		}
		start();
		assertEquals(Share.danhGia, playScene.scene);
		Game.tap(danhGiaDialog.like);
		// Robolectric's shadow of the activity returns the intent that Like started. Like must
		// also store -1 as the rate.
		Intent market = Shadows.shadowOf(Game.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + Game.app.getPackageName(), market.getDataString());
		assertEquals(-1, Share.save.readRate());
		assertEquals(Share.mucTieu, playScene.scene);
		// Six starts go past the five-start cycle, so a rating dialog would have appeared if the
		// rate were still counting.
		for (int i = 0; i < 6; i++) {
			start();
			assertEquals("rated: never again", Share.mucTieu, playScene.scene);
		}

		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, 1);
		// setBg returns the background sprite the scene chose for its level.
		assertSame(ResourcesManager.getInstance().bg_map1, ((playScene) Game.scene()).setBg());
		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, 11);
		assertSame("the first level of area 2 has its area's background", ResourcesManager.getInstance().bg_map2,
				((playScene) Game.scene()).setBg());

		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, 88);
		// The messages say a count of 6 shows as tile index 7 on each units digit.
		assertEquals("the first item's count, 6, in its own slot", 7, drawPlayScene.tt1_dv.getCurrentTileIndex());
		assertEquals("the second item's count, 6, in its own slot", 7, drawPlayScene.tt2_dv.getCurrentTileIndex());
	}
}
