/*
 * Drives mapScene, the area screen. The test saves a star array, opens the map, checks door
 * positions, star tiles and the avatar, then swipes across all areas and taps doors. swipe() sends
 * a move, a move and an up, then runs frames until lockTime is back to 0, so each page change
 * finishes before the next check. The bounds of each loop are measured in wall-clock time.
 */
package vn.calvevik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.pritevia.sweetlinkpro.Game;

import java.util.Arrays;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;

/** Job 11, and job 3's map part: the area screen's doors, stars, swipes and taps; back goes to the menu. */
@RunWith(RobolectricTestRunner.class)
public class MapSceneTest {
	private static mapScene map() {
		return (mapScene) Game.scene();
	}

	private static void swipe(float dx) {
		Game.touch(400, 460, TouchEvent.ACTION_MOVE);
		Game.touch(400 + dx, 460, TouchEvent.ACTION_MOVE);
		Game.touch(400 + dx, 460, TouchEvent.ACTION_UP);
		// The loop gives up after 10 seconds so a page that never settles cannot hang the test.
		for (long end = System.currentTimeMillis() + 10000; map().lockTime > 0 && System.currentTimeMillis() < end;) {
			Game.frames(1);
		}
	}

	private static void assertDoor(int index, float x, float y) {
		// A delta of 0 means the positions must match exactly.
		assertEquals(x, map().listMap.get(index).getX(), 0);
		assertEquals(y, map().listMap.get(index).getY(), 0);
	}

	private static int[] tiles() {
		int[] tiles = new int[map().mangSao.size()];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = map().mangSao.get(i).getCurrentTileIndex();
		}
		return tiles;
	}

	/** Job 11 and job 3: doors per area from the area file, stars from MangSao, swipes 1-10, taps, back. */
	@Test
	public void areasDoorsAndTaps() {
		Game.launchToMenu();
		int[] stars = new int[100];
		// Every level is -1 except levels 1 to 4, which get 3, 2, 1 and 0, and level 100, which
		// gets 0. The expected mangSao tiles follow from this array.
		Arrays.fill(stars, -1);
		stars[0] = 3;
		stars[1] = 2;
		stars[2] = 1;
		stars[3] = 0;
		stars[99] = 0;
		Share.save.saveMangSao(stars);
		SceneManager.getInstance().createMenu();
		SceneManager.getInstance().createMap();
		Game.frames(2);

		assertEquals(10, map().listMap.size());
		assertDoor(0, 90, 155);
		assertDoor(9, 90, 295);
		assertEquals("[0, 0, 0, 0, 0, 1, 0, 1, 1]", Arrays.toString(tiles()));
		assertEquals(495 - 18, map().avata.getX(), 0);
		assertEquals(134 - 36, map().avata.getY(), 0);

		// The key goes through the activity's onKeyDown, as a real back press would.
		Game.app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Game.scene() instanceof menuScene);
		SceneManager.getInstance().createMap();
		Game.frames(2);

		// A right swipe on the first area keeps the doors in place. Nine left swipes then reach
		// the last area, which has 11 doors, and a further left swipe changes nothing.
		swipe(100);
		assertDoor(0, 90, 155);
		for (int area = 2; area <= 10; area++) {
			swipe(-100);
		}
		assertEquals(11, map().listMap.size());
		assertDoor(10, 520, 365);
		swipe(-100);
		assertDoor(10, 520, 365);
		// A right swipe from the last area brings back a ten-door area with its first door at
		// (120, 340).
		swipe(100);
		assertEquals(10, map().listMap.size());
		assertDoor(0, 120, 340);
		swipe(-100);

		mapScene shown = map();
		Game.tap(map().listMap.get(9));
		assertSame("a locked door does nothing", shown, Game.scene());
		// A 10-pixel drag that ends on the open door must not count as a tap.
		Game.touch(530, 380, TouchEvent.ACTION_DOWN);
		Game.touch(540, 380, TouchEvent.ACTION_UP);
		assertSame("a drag on an open door does nothing", shown, Game.scene());
		Game.tap(map().listMap.get(10));
		assertTrue(Game.scene() instanceof playScene);
		assertEquals(Share.phieuLuu, Share.mode);
		// The open door is expected to start adventure mode with Share.level 99.
		assertEquals(99, Share.level);
	}
}
