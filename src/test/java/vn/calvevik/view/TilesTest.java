/*
 * Opens classic mode from the menu and taps cells through Board to check the selection kept in
 * playScene.x1, y1 and x2, where -1 means nothing is selected. The test selects, deselects and
 * switches cells, checks that a chosen same-type pair is refused without scoring, then eats pairs
 * and checks the score. The first pair scores 60 and the second adds 100, shown as 60 + 40.
 */
package vn.calvevik.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pritevia.sweetlinkpro.Game;

import vn.calvevik.model.Share;

/** Job 13: selecting, deselecting, switching, pairing and scoring tiles on the classic board. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {
	@Test
	public void tilesAreSelectedAndPaired() {
		Game.launchToMenu();
		Share.save.saveLanDau(true);
		Share.save.readLanDau();
		// The classic icon is tapped every 5 frames for up to 20 seconds until a playScene shows.
		for (long end = System.currentTimeMillis() + 20000; !(Game.scene() instanceof playScene) && System.currentTimeMillis() < end;) {
			Game.tap(menuScene.sprite_codien);
			Game.frames(5);
		}
		assertEquals(Share.coDien, Share.mode);
		int[][] g = Board.grid();
		int[] a = {1, 1};
		int[] b = {2, 1};
		// b ends on the first cell of row 1 whose type differs from (1, 1), so tapping it switches
		// the selection.
		for (int x = 1; g[x][1] == g[1][1]; x++)
			b = new int[] {x + 1, 1};

		Board.tap(a);
		assertArrayEquals(a, new int[] {playScene.x1, playScene.y1});
		Board.tap(a);
		assertEquals(-1, playScene.x1);
		Board.tap(a);
		Board.tap(b);
		assertArrayEquals(b, new int[] {playScene.x1, playScene.y1});
		assertEquals(-1, playScene.x2);
		Board.tap(b);
		// (0, 0) lies outside the tile cells, and tapping it clears the selection.
		Board.tap(new int[] {0, 0});
		assertEquals(-1, playScene.x1);

		int[] shut = enclosedPair(g);
		assertNotNull(shut);
		Board.tap(shut);
		Board.tap(new int[] {shut[2], shut[3]});
		Game.frames(3);
		assertEquals(-1, playScene.x1);
		assertEquals(0, Share.Score);
		assertArrayEquals(g[shut[0]], Board.grid()[shut[0]]);
		assertArrayEquals(g[shut[2]], Board.grid()[shut[2]]);

		// The saved grid g is still current here, because the refused pair changed nothing.
		int[] p = Board.eat(Board.pairs(g).get(0));
		assertEquals(0, Board.type(p[0], p[1]) + Board.type(p[2], p[3]));
		assertEquals(60, Share.Score);
		Board.eat(Board.pairs(Board.grid()).get(0));
		assertEquals(60 + 60 + 40, Share.Score);

		int[] q = Board.pairs(Board.grid()).get(0);
		// p is empty now, so tapping it selects nothing.
		Board.tap(p);
		assertEquals(-1, playScene.x1);
		Board.tap(q);
		Board.tap(p);
		assertArrayEquals(new int[] {q[0], q[1], -1}, new int[] {playScene.x1, playScene.y1, playScene.x2});
		Board.tap(q);
		Game.run(6000);
		Board.tap(q);
		Board.tap(new int[] {q[2], q[3]});
		Board.tap(b);
		// After these taps, q's first cell is expected to be selected. The eat with no arguments
		// then adds 60.
		assertArrayEquals(new int[] {q[0], q[1]}, new int[] {playScene.x1, playScene.y1});
		Board.eat();
		assertEquals(160 + 60, Share.Score);
	}

	/**
	 * The indexes 0 to 47 map to columns 2 to 9 and rows 2 to 7: for example, 9 maps to (3, 3).
	 * The first same-type pair that is not side by side is returned.
	 */
	private static int[] enclosedPair(int[][] g) {
		for (int a = 0; a < 48; a++)
			for (int b = a + 1; b < 48; b++) {
				int[] p = {a % 8 + 2, a / 8 + 2, b % 8 + 2, b / 8 + 2};
				if (g[p[0]][p[1]] == g[p[2]][p[3]] && Math.abs(p[0] - p[2]) + Math.abs(p[1] - p[3]) > 1)
					return p;
			}
		return null;
	}
}
