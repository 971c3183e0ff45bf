/*
 * Plays whole levels through the Game harness to check that the three item buttons spend the saved
 * stock and that eaten tiles carrying a vatPham add to it. Counts are seeded through Share.save.
 * Level 61 then tests the item taps and the pickups, level 26 tests +time, and a classic board
 * tests the hammer. Board helpers read the grid, list matching pairs as {x1, y1, x2, y2} and eat
 * them. The saved counts are compared after every step.
 */
package vn.calvevik.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pritevia.sweetlinkpro.Game;

import vn.calvevik.animation.aniPokemon;
import vn.calvevik.control.SceneManager;
import vn.calvevik.data.readDataMap;
import vn.calvevik.model.Share;
import vn.calvevik.process.drawPlayScene;

/** Job 17: refresh, +time and hammer from the saved stock once per level, and items carried by eaten tiles added to it. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
	@Test
	public void itemsComeFromAndGoToTheStock() {
		Game.launchToMenu();
		// A rate of -1 makes later level starts show the goal dialog rather than the rating
		// dialog, as LevelStartTest shows, so the dialog cannot get in the way of the taps.
		Share.save.saveRate(-1);
		Share.save.readRate();
		Share.save.saveRefresh(2);
		Share.save.saveTime(2);
		Share.save.saveBua(2);
		Share.save.readRefresh();
		Share.save.readTime();
		Share.save.readBua();

		Game.play(61);
		// At the level's start, a +time tap is expected to leave the stock of 2 untouched.
		Game.tap(drawPlayScene.bg_item2);
		assertEquals(2, Share.save.readTime());
		// Each column's references are copied so that the refresh can be shown to put a new object
		// in every occupied cell while the list of types stays equal.
		aniPokemon[][] before = new aniPokemon[playScene.mtNgang][];
		for (int x = 0; x < before.length; x++)
			before[x] = playScene.listPokemon[x].clone();
		List<Integer> kinds = Board.types(Board.grid());
		Game.tap(drawPlayScene.bg_item1);
		assertEquals(1, Share.save.readRefresh());
		assertEquals(kinds, Board.types(Board.grid()));
		for (int x = 1; x <= Share.ngang; x++)
			for (int y = 1; y <= Share.doc; y++)
				if (before[x][y].getType() > 0)
					assertNotSame(before[x][y], playScene.listPokemon[x][y]);
		// A second refresh in the same level and the hammer tap here must both leave their counts
		// unchanged.
		Game.tap(drawPlayScene.bg_item1);
		Game.tap(drawPlayScene.bg_item3);
		assertEquals(1, Share.save.readRefresh());
		assertEquals(2, Share.save.readBua());

		// These are the expected counts indexed by vatPham: slot 0 absorbs tiles that carry
		// nothing, and slots 1 to 3 follow refresh, time and bua, starting from the 1, 2, 2 left
		// by the taps above.
		int[] stock = {0, 1, 2, 2};
		// The loop stops at 40 moves or at 8 items held in total, which is 3 more than the 5 held
		// now.
		for (int move = 0; move < 40 && stock[1] + stock[2] + stock[3] < 8; move++) {
			int[] p = null;
			for (int[] c : Board.pairs(Board.grid()))
				if (p == null || carries(c) || !carries(p) && onNen(p) && !onNen(c))
					p = c;
			stock[playScene.listPokemon[p[0]][p[1]].vatPham]++;
			stock[playScene.listPokemon[p[2]][p[3]].vatPham]++;
			Board.eat(p);
			assertTrue(Board.type(p[0], p[1]) <= 0);
			assertArrayEquals(new int[] {stock[1], stock[2], stock[3]}, new int[] {Share.save.readRefresh(), Share.save.readTime(), Share.save.readBua()});
		}
		// The expected 2, 3, 3 adds up to 8, so the loop has to end by reaching that total and not
		// by its move limit.
		assertArrayEquals(new int[] {2, 3, 3}, new int[] {stock[1], stock[2], stock[3]});

		// Five eats should put playTime at 5. The +time tap resets it to 0 and takes the stock
		// from 3 to 2.
		Game.play(26);
		for (int move = 0; move < 5; move++)
			Board.eat(Board.pairs(Board.grid()).get(0));
		assertEquals(5, Share.playTime);
		Game.tap(drawPlayScene.bg_item2);
		assertEquals(0, Share.playTime);
		assertEquals(2, Share.save.readTime());

		SceneManager.getInstance().createMenutoPlay(Share.coDien, 2);
		Game.frames(2);
		while (Board.types(Board.grid()).size() > 6)
			Board.eat(Board.pairs(Board.grid()).get(0));
		Game.tap(drawPlayScene.bg_item3);
		assertEquals(2, Share.save.readBua());
		// The board is expected to empty on its own and open the time_win dialog within 15 seconds
		// of wall time.
		for (long end = System.currentTimeMillis() + 15000; !playScene.lockDialog && System.currentTimeMillis() < end;)
			Game.frames(1);
		assertEquals(0, Board.types(Board.grid()).size());
		assertEquals(Share.time_win, playScene.scene);
	}

	/**
	 * The pair is true when either of its two tiles has a nonzero vatPham.
	 */
	private static boolean carries(int[] p) {
		return playScene.listPokemon[p[0]][p[1]].vatPham + playScene.listPokemon[p[2]][p[3]].vatPham > 0;
	}

	/**
	 * maTranMap is indexed from 0 and the board from 1, hence the -1. The pair is true when either
	 * of its cells has map value 2.
	 */
	private static boolean onNen(int[] p) {
		return readDataMap.maTranMap[p[0] - 1][p[1] - 1] == 2 || readDataMap.maTranMap[p[2] - 1][p[3] - 1] == 2;
	}
}
