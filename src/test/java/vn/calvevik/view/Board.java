package vn.calvevik.view;

import com.pritevia.sweetlinkpro.Game;

import java.util.ArrayList;
import java.util.List;

import vn.calvevik.model.Share;

/**
 * The play board as the tests read it, cell (x, y) of the padded grid: a tile's type is above 0 (in a
 * grid a test may add hundreds to tell tiles apart), and a pair is joinable when a path of at most
 * three straight segments through empty cells links it.
 */
final class Board {
	static int type(int x, int y) {
		return playScene.listPokemon[x][y].getType();
	}

	static int[][] grid() {
		int[][] g = new int[playScene.mtNgang][playScene.mtDoc];
		for (int x = 0; x < g.length; x++)
			for (int y = 0; y < g[0].length; y++)
				g[x][y] = type(x, y);
		return g;
	}

	static List<Integer> types(int[][] g) {
		List<Integer> l = new ArrayList<Integer>();
		for (int[] column : g)
			for (int v : column)
				if (v > 0)
					l.add(v % 100);
		l.sort(null);
		return l;
	}

	static List<int[]> pairs(int[][] g) {
		List<int[]> l = new ArrayList<int[]>();
		for (int a = 0; a < Share.ngang * Share.doc; a++)
			for (int b = a + 1; b < Share.ngang * Share.doc; b++) {
				int[] p = {a % Share.ngang + 1, a / Share.ngang + 1, b % Share.ngang + 1, b / Share.ngang + 1};
				if (g[p[0]][p[1]] > 0 && g[p[0]][p[1]] % 100 == g[p[2]][p[3]] % 100 && joinable(g, p))
					l.add(p);
			}
		return l;
	}

	private static boolean joinable(int[][] g, int[] p) {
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

	static void tap(int[] c) {
		Game.tapCell(c[0], c[1]);
	}

	/** Taps the cells (x, y, x, y...) and runs frames until the eat and its fall are over. */
	static int[] eat(int... cells) {
		for (int i = 0; i < cells.length; i += 2)
			Game.tapCell(cells[i], cells[i + 1]);
		for (long end = System.currentTimeMillis() + 10000; (playScene.lockAll || playScene.KTAn || playScene.KTRoi) && System.currentTimeMillis() < end;)
			Game.frames(1);
		Game.frames(2);
		return cells;
	}
}
