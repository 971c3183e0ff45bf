package vn.calvevik.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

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
		for (long end = System.currentTimeMillis() + 20000; !(Game.scene() instanceof playScene) && System.currentTimeMillis() < end;) {
			Game.tap(menuScene.sprite_codien);
			Game.frames(5);
		}
		assertEquals(Share.coDien, Share.mode);
		int[][] g = grid();
		int[] a = {1, 1};
		int[] b = {2, 1};
		for (int x = 1; g[x][1] == g[1][1]; x++)
			b = new int[] {x + 1, 1};

		tapCell(a);
		assertArrayEquals(a, new int[] {playScene.x1, playScene.y1});
		tapCell(a);
		assertEquals(-1, playScene.x1);
		tapCell(a);
		tapCell(b);
		assertArrayEquals(b, new int[] {playScene.x1, playScene.y1});
		assertEquals(-1, playScene.x2);
		tapCell(b);
		tapCell(new int[] {0, 0});
		assertEquals(-1, playScene.x1);

		int[] shut = enclosedPair(g);
		assertNotNull(shut);
		tapCell(shut);
		tapCell(new int[] {shut[2], shut[3]});
		Game.frames(3);
		assertEquals(-1, playScene.x1);
		assertEquals(0, Share.Score);
		assertArrayEquals(g[shut[0]], grid()[shut[0]]);
		assertArrayEquals(g[shut[2]], grid()[shut[2]]);

		int[] p = eat(pairs(g).get(0));
		assertEquals(0, type(p[0], p[1]) + type(p[2], p[3]));
		assertEquals(60, Share.Score);
		eat(pairs(grid()).get(0));
		assertEquals(60 + 60 + 40, Share.Score);

		int[] q = pairs(grid()).get(0);
		tapCell(p);
		assertEquals(-1, playScene.x1);
		tapCell(q);
		tapCell(p);
		assertArrayEquals(new int[] {q[0], q[1], -1}, new int[] {playScene.x1, playScene.y1, playScene.x2});
		tapCell(q);
		Game.run(6000);
		tapCell(q);
		tapCell(new int[] {q[2], q[3]});
		tapCell(b);
		assertArrayEquals(new int[] {q[0], q[1]}, new int[] {playScene.x1, playScene.y1});
		settle();
		assertEquals(160 + 60, Share.Score);
	}

	private static int type(int x, int y) {
		return playScene.listPokemon[x][y].getType();
	}

	private static void tapCell(int[] c) {
		Game.tap((c[0] + Share.xDau + 0.5f) * Share.donVi, (c[1] + Share.yDau + 0.5f) * Share.donVi);
	}

	private static int[] eat(int[] p) {
		tapCell(p);
		tapCell(new int[] {p[2], p[3]});
		settle();
		return p;
	}

	private static void settle() {
		for (long end = System.currentTimeMillis() + 10000; (playScene.lockAll || playScene.KTAn || playScene.KTRoi) && System.currentTimeMillis() < end;)
			Game.frames(1);
		Game.frames(2);
	}

	private static int[][] grid() {
		int[][] g = new int[playScene.mtNgang][playScene.mtDoc];
		for (int x = 0; x < g.length; x++)
			for (int y = 0; y < g[0].length; y++)
				g[x][y] = type(x, y);
		return g;
	}

	private static int[] enclosedPair(int[][] g) {
		for (int a = 0; a < 48; a++)
			for (int b = a + 1; b < 48; b++) {
				int[] p = {a % 8 + 2, a / 8 + 2, b % 8 + 2, b / 8 + 2};
				if (g[p[0]][p[1]] == g[p[2]][p[3]] && Math.abs(p[0] - p[2]) + Math.abs(p[1] - p[3]) > 1)
					return p;
			}
		return null;
	}

	private static List<int[]> pairs(int[][] g) {
		List<int[]> l = new ArrayList<int[]>();
		for (int a = 0; a < Share.ngang * Share.doc; a++)
			for (int b = a + 1; b < Share.ngang * Share.doc; b++) {
				int[] p = {a % Share.ngang + 1, a / Share.ngang + 1, b % Share.ngang + 1, b / Share.ngang + 1};
				if (joinable(g, p))
					l.add(p);
			}
		return l;
	}

	private static boolean joinable(int[][] g, int[] p) {
		if (g[p[0]][p[1]] <= 0 || g[p[0]][p[1]] != g[p[2]][p[3]])
			return false;
		for (int r = 0; r < g[0].length; r++)
			if (clear(g, p, p[0], p[1], p[0], r) && clear(g, p, p[0], r, p[2], r) && clear(g, p, p[2], r, p[2], p[3]))
				return true;
		for (int c = 0; c < g.length; c++)
			if (clear(g, p, p[0], p[1], c, p[1]) && clear(g, p, c, p[1], c, p[3]) && clear(g, p, c, p[3], p[2], p[3]))
				return true;
		return false;
	}

	private static boolean clear(int[][] g, int[] p, int x1, int y1, int x2, int y2) {
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
				if (g[x][y] > 0 && !(x == p[0] && y == p[1]) && !(x == p[2] && y == p[3]))
					return false;
		return true;
	}
}
