/*
 * Checks the two tile effects. eatSpecial plays a level until a pair holding a tile with the
 * wanted effect can be eaten. It records every occupied cell, the item stock, the collection
 * targets, the soNenAn and soBuomAn counters and the score, eats the pair, and recomputes each
 * value from the cells that emptied. The test then checks that effectSameType on level 100 removes
 * a single type completely. It also checks that effectBom on level 76 removes tiles in pairs
 * within two cells of the special. The static before and pair are set by eatSpecial and read by
 * selected.
 */
package vn.calvevik.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pritevia.sweetlinkpro.Game;

import vn.calvevik.animation.aniPokemon;
import vn.calvevik.animation.ani_conBuom;
import vn.calvevik.data.readDataMap;
import vn.calvevik.model.Share;

/** Job 14: a special tile clears every tile of its type (effect 1) or the pairs around it (effect 2), counting what those cells held. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTilesTest {
	@Test
	public void specialTilesClearAndCount() {
		Game.launchToMenu();
		Share.save.saveRate(-1);
		Share.save.readRate();

		List<int[]> removed = eatSpecial(100, Share.effectSameType);
		for (int[] c : removed)
			assertEquals(removed.get(0)[2], c[2]);
		for (int x = 1; x <= Share.ngang; x++)
			for (int y = 1; y <= Share.doc; y++)
				assertTrue(Board.type(x, y) != removed.get(0)[2]);

		removed = eatSpecial(76, Share.effectBom);
		int[] bomb = removed.get(0);
		// For each type, count the cells in the 5 by 5 box around the special, leaving out the two
		// selected cells. They go in pairs, so 5 such cells mean 4 removed (5 / 2 * 2).
		for (int t = 1; t <= 24; t++) {
			int inBox = 0;
			int gone = 0;
			for (int[] c : before)
				if (c[2] == t && Math.abs(c[0] - bomb[0]) <= 2 && Math.abs(c[1] - bomb[1]) <= 2 && !selected(c))
					inBox++;
			for (int[] c : removed)
				if (c[2] == t && !selected(c)) {
					assertTrue(Math.abs(c[0] - bomb[0]) <= 2 && Math.abs(c[1] - bomb[1]) <= 2);
					gone++;
				}
			assertEquals(inBox / 2 * 2, gone);
		}
	}

	/**
	 * Each row of before holds x, y, type, vatPham, map value and effect.
	 */
	private static List<int[]> before;
	private static int[] pair;

	private static List<int[]> eatSpecial(int level, int effect) {
		pair = null;
		// A random board may bury the special tile or lose it to another special; the level then starts again.
		for (int attempt = 0; attempt < 5 && pair == null; attempt++) {
			Game.play(level);
			for (int move = 0; move < 30 && pair == null; move++) {
				int[] other = null;
				for (int[] c : Board.pairs(Board.grid())) {
					// A pair with the wanted effect is kept, and a later one replaces it only if
					// it carries an item. For other, a pair with no effect whose type has no
					// special tile anywhere is preferred, so eating it cannot remove a special.
					int e = Math.max(tile(c[0], c[1]).getEffect(), tile(c[2], c[3]).getEffect());
					if ((tile(c[0], c[1]).getEffect() == effect || tile(c[2], c[3]).getEffect() == effect)
							&& (pair == null || tile(c[0], c[1]).vatPham + tile(c[2], c[3]).vatPham > 0))
						pair = c;
					else if (other == null || e == 0 && !specialType(Board.type(c[0], c[1])))
						other = c;
				}
				if (pair == null)
					Board.eat(other);
			}
		}
		assertNotNull(pair);
		Game.run(6000);
		before = new ArrayList<int[]>();
		List<int[]> buom = new ArrayList<int[]>();
		// Butterfly cells are recorded before the eat, so a cell that empties under one counts as
		// caught.
		for (ani_conBuom b : playScene.listBuom)
			buom.add(new int[] {b.viTri.x, b.viTri.y});
		int[] vatPham = new int[4];
		for (int x = 1; x <= Share.ngang; x++)
			for (int y = 1; y <= Share.doc; y++)
				if (Board.type(x, y) > 0)
					before.add(new int[] {x, y, Board.type(x, y), tile(x, y).vatPham, readDataMap.maTranMap[x - 1][y - 1], tile(x, y).getEffect()});
		// The stock is indexed by vatPham, with slot 0 absorbing tiles that carry nothing.
		int[] stock = {0, Share.save.soRefresh, Share.save.soTime, Share.save.soBua};
		int[] thuThap = new int[Share.ThuThap.size()];
		for (int k = 0; k < thuThap.length; k++)
			thuThap[k] = Share.ThuThap.get(k).y;
		int nen = playScene.soNenAn, caught = playScene.soBuomAn, score = Share.Score;

		Board.eat(pair);
		List<int[]> removed = new ArrayList<int[]>();
		for (int[] c : before)
			if (Board.type(c[0], c[1]) <= 0) {
				// A cell with the effect goes to the front and the others go to the end. If
				// several cells have the effect, the last one found is first.
				removed.add(c[5] == effect ? 0 : removed.size(), c);
				stock[c[3]]++;
				nen += c[4] == 2 ? 1 : 0;
				for (int[] b : buom)
					caught += b[0] == c[0] && b[1] == c[1] ? 1 : 0;
				for (int k = 0; k < thuThap.length; k++)
					thuThap[k] -= c[2] == Share.ThuThap.get(k).x && thuThap[k] > 0 ? 1 : 0;
			}
		assertTrue(removed.size() >= 2);
		assertArrayEquals(new int[] {stock[1], stock[2], stock[3]}, new int[] {Share.save.soRefresh, Share.save.soTime, Share.save.soBua});
		assertEquals(nen, playScene.soNenAn);
		assertEquals(caught, playScene.soBuomAn);
		for (int k = 0; k < thuThap.length; k++)
			assertEquals(thuThap[k], Share.ThuThap.get(k).y);
		// Each removed pair is worth 30, using integer division: 7 removed cells add 90.
		assertEquals(score + removed.size() / 2 * 30, Share.Score);
		return removed;
	}

	private static boolean selected(int[] c) {
		// The cell is one of the two cells of the eaten pair.
		return c[0] == pair[0] && c[1] == pair[1] || c[0] == pair[2] && c[1] == pair[3];
	}

	/**
	 * True when any tile of type t on the board has an effect.
	 */
	private static boolean specialType(int t) {
		for (int x = 1; x <= Share.ngang; x++)
			for (int y = 1; y <= Share.doc; y++)
				if (Board.type(x, y) == t && tile(x, y).getEffect() > 0)
					return true;
		return false;
	}

	private static aniPokemon tile(int x, int y) {
		return playScene.listPokemon[x][y];
	}
}
