/*
 * Plays classic levels 3 to 10, one per gravity mode 1 to 8, eats a pair in each and compares the
 * board with a model of where tiles should slide, built by fall and split. Tiles are told apart by
 * object: board gives each its type plus a hundred times a serial number, so a refilled or
 * reshuffled tile shows a new serial. Level 11 then checks refill, and level 7 is replayed up to
 * five times until the board runs out of pairs and must reshuffle. NAMES and named persist across
 * every call.
 */
package vn.calvevik.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pritevia.sweetlinkpro.Game;

import vn.calvevik.animation.aniPokemon;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;

/** Jobs 15 and 16: each gravity mode moves the tiles after a match, refill fills emptied cells, and a board left with no pair reshuffles. */
@RunWith(RobolectricTestRunner.class)
public class GravityTest {
	/**
	 * An identity map, so two tiles of the same type still get separate names; static so names
	 * last across boards.
	 */
	private static final Map<aniPokemon, Integer> NAMES = new IdentityHashMap<aniPokemon, Integer>();
	private static int named;

	@Test
	public void tilesFallRefillAndReshuffle() {
		Game.launchToMenu();
		Share.save.saveRate(-1);
		Share.save.readRate();
		// createMenutoPlay gets level + 1 and gravity is expected to be level - 1, so levels 3 to
		// 10 give modes 1 to 8.
		for (int level = 2; level <= 9; level++) {
			SceneManager.getInstance().createMenutoPlay(Share.coDien, level + 1);
			Game.frames(2);
			assertEquals(level - 1, Share.trongLuc);
			int[][] g = board();
			// The first cell must lie below row 1 so there is a tile above it to follow.
			int[] p = Board.pairs(g).stream().filter(c -> c[1] > 1).findFirst().get();
			aniPokemon above = playScene.listPokemon[p[0]][p[1] - 1];
			Game.tapCell(p[0], p[1]);
			Game.tapCell(p[2], p[3]);
			// Waits up to five seconds for the lock to lift and the fall flag to be set, then runs
			// one more frame.
			for (long end = System.currentTimeMillis() + 5000; (playScene.lockAll || !playScene.KTRoi) && System.currentTimeMillis() < end;)
				Game.frames(1);
			Game.frames(1);
			// Selects the tile that sat above the eaten cell; after the fall any selection must be
			// that same object, so the selection follows the tile as it moves.
			Game.tapCell(p[0], p[1] - 1);
			Board.eat();
			assertArrayEquals(fall(g, p), board());
			assertTrue(playScene.x1 == -1 || playScene.listPokemon[playScene.x1][playScene.y1] == above);
		}

		Game.play(9);
		assertEquals(Share.Up, Share.trongLuc);
		int[][] g = board();
		int[] p = Board.pairs(g).get(0);
		Board.eat(p);
		assertArrayEquals(fall(g, p), board());

		SceneManager.getInstance().createMenutoPlay(Share.coDien, 11);
		Game.frames(2);
		// board() runs once here so every tile already present is named before known is taken.
		assertTrue(Share.KTLapDay);
		board();
		int known = named;
		List<int[]> emptied = new ArrayList<int[]>();
		// With sign -1 pick takes the pair leaving the most pairs, so the six moves do not set off
		// a reshuffle that would rename tiles.
		for (int move = 1; move <= 6; move++) {
			g = board();
			p = pick(g, -1);
			Board.eat(p);
			emptied.add(p);
		}
		g = board();
		int refilled = 0;
		for (int x = 1; x <= Share.ngang; x++)
			for (int y = 1; y <= Share.doc; y++)
				if (g[x][y] / 100 > known) {
					refilled++;
					assertTrue(g[x][y] % 100 <= Share.soItem);
					assertTrue(emptied(emptied, x, y));
				}
		// Two of the twelve emptied cells are refilled, so the board holds 80 - 12 + 2 = 70 tiles.
		assertEquals(2, refilled);
		assertEquals(80 - 12 + 2, Board.types(g).size());

		boolean reshuffled = false;
		// A random board may empty without ever leaving no pair; the level then starts again.
		for (int attempt = 0; attempt < 5 && !reshuffled; attempt++) {
			SceneManager.getInstance().createMenutoPlay(Share.coDien, 7);
			Game.frames(2);
			// Up to 38 moves per attempt; sign 1 takes the pair leaving the fewest pairs, driving
			// the board toward a dead end.
			for (int move = 0; move < 38 && !reshuffled; move++) {
				g = board();
				p = pick(g, 1);
				assertNotNull(p);
				int[][] expected = fall(g, p);
				// Taken before eating, so names above it belong to tiles that a reshuffle
				// produced.
				known = named;
				Board.eat(p);
				int[][] now = board();
				// A reshuffle is expected when the predicted board still has tiles but no joinable
				// pair; otherwise the real board must equal the prediction.
				reshuffled = Board.pairs(expected).isEmpty() && !Board.types(expected).isEmpty();
				if (!reshuffled) {
					assertArrayEquals(expected, now);
					continue;
				}
				for (int x = 1; x <= Share.ngang; x++)
					for (int y = 1; y <= Share.doc; y++) {
						// After a reshuffle the same cells hold tiles, each tile is newly named,
						// the sorted types are unchanged and a pair exists again.
						assertEquals(expected[x][y] > 0, now[x][y] > 0);
						assertTrue(now[x][y] <= 0 || now[x][y] / 100 > known);
					}
				assertEquals(Board.types(expected), Board.types(now));
				assertFalse(Board.pairs(now).isEmpty());
			}
		}
		assertTrue(reshuffled);
	}

	/** The pair whose eating leaves the fewest pairs on board g, or with sign -1 the most (so no reshuffle comes). */
	private static int[] pick(int[][] g, int sign) {
		// Each candidate is scored by the pairs left after fall, times sign, and only a strictly
		// lower score replaces the best, so ties keep the earliest pair and null comes back when g
		// has no pair. For example, counts 3 and 5 with sign -1 score -3 and -5, so the pair
		// leaving 5 wins.
		int[] p = null;
		int best = Integer.MAX_VALUE;
		for (int[] c : Board.pairs(g)) {
			int left = sign * Board.pairs(fall(g, c)).size();
			if (left < best) {
				best = left;
				p = c;
			}
		}
		return p;
	}

	/**
	 * True when (x, y) was the first or the second cell of any eaten pair.
	 */
	private static boolean emptied(List<int[]> pairs, int x, int y) {
		for (int[] e : pairs)
			if (e[0] == x && e[1] == y || e[2] == x && e[3] == y)
				return true;
		return false;
	}

	/**
	 * Values of 0 or less are copied as they are; computeIfAbsent names a tile only once, so the
	 * object keeps its name as it moves. For example, a type 4 tile named seventh reads 704.
	 */
	private static int[][] board() {
		int[][] g = new int[playScene.mtNgang][playScene.mtDoc];
		for (int x = 0; x < g.length; x++)
			for (int y = 0; y < g[0].length; y++) {
				int t = playScene.listPokemon[x][y].getType();
				g[x][y] = t <= 0 ? t : NAMES.computeIfAbsent(playScene.listPokemon[x][y], a -> t + 100 * ++named);
			}
		return g;
	}

	/**
	 * Copies g, empties the pair, then compacts each line that split returns for the current mode:
	 * the line's cells of 0 or above, in order, receive its tiles in order and the rest become 0.
	 * Negative cells are skipped, so tiles move past them.
	 */
	private static int[][] fall(int[][] g, int[] p) {
		int[][] r = new int[g.length][];
		for (int x = 0; x < g.length; x++)
			r[x] = g[x].clone();
		r[p[0]][p[1]] = r[p[2]][p[3]] = 0;
		int n = Share.ngang, d = Share.doc, m = Share.trongLuc;
		List<int[][]> lines = new ArrayList<int[][]>();
		for (int x = 1; x <= n; x++)
			lines.addAll(split(x, 1, 0, 1, d, m == 1 ? "end" : m == 2 ? "start" : m == 5 ? "in" : m == 7 ? "out" : ""));
		for (int y = 1; y <= d; y++)
			lines.addAll(split(1, y, 1, 0, n, m == 4 ? "end" : m == 3 ? "start" : m == 6 ? "in" : m == 8 ? "out" : ""));
		for (int[][] line : lines) {
			List<Integer> tiles = new ArrayList<Integer>();
			List<int[]> cells = new ArrayList<int[]>();
			for (int[] c : line)
				if (r[c[0]][c[1]] >= 0) {
					cells.add(c);
					if (r[c[0]][c[1]] > 0)
						tiles.add(r[c[0]][c[1]]);
				}
			for (int i = 0; i < cells.size(); i++)
				r[cells.get(i)[0]][cells.get(i)[1]] = i < tiles.size() ? tiles.get(i) : 0;
		}
		return r;
	}

	/**
	 * Cuts the run of length cells from (x, y) with step (dx, dy) into lines ordered so fall fills
	 * each from index 0. An end or start sink gives one whole line, in or out gives two halves,
	 * and an empty sink gives none. For in, the first half is reversed so both halves fill toward
	 * the middle; for out, the second is reversed so they fill toward the ends. For example,
	 * length 8 with in gives offsets 3,2,1,0 and 4,5,6,7.
	 */
	private static List<int[][]> split(int x, int y, int dx, int dy, int length, String sink) {
		List<int[][]> lines = new ArrayList<int[][]>();
		int half = sink.equals("in") || sink.equals("out") ? length / 2 : length;
		for (int from = 0; from < length && !sink.isEmpty(); from += half) {
			int[][] line = new int[half][];
			for (int i = 0; i < half; i++)
				line[i] = new int[] {x + dx * (from + i), y + dy * (from + i)};
			if (sink.equals("end") || sink.equals("in") == (from == 0) && half < length)
				Collections.reverse(Arrays.asList(line));
			lines.add(line);
		}
		return lines;
	}
}
