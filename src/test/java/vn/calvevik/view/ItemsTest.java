package vn.calvevik.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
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
		Share.save.saveRate(-1);
		Share.save.readRate();
		Share.save.saveRefresh(2);
		Share.save.saveTime(2);
		Share.save.saveBua(2);
		Share.save.readRefresh();
		Share.save.readTime();
		Share.save.readBua();

		start(61);
		Game.tap(drawPlayScene.bg_item2);
		assertEquals(2, Share.save.readTime());
		aniPokemon[][] before = new aniPokemon[playScene.mtNgang][];
		for (int x = 0; x < before.length; x++)
			before[x] = playScene.listPokemon[x].clone();
		List<Integer> kinds = types();
		Game.tap(drawPlayScene.bg_item1);
		assertEquals(1, Share.save.readRefresh());
		assertEquals(kinds, types());
		for (int x = 1; x <= Share.ngang; x++)
			for (int y = 1; y <= Share.doc; y++)
				if (before[x][y].getType() > 0)
					assertNotSame(before[x][y], playScene.listPokemon[x][y]);
		Game.tap(drawPlayScene.bg_item1);
		Game.tap(drawPlayScene.bg_item3);
		assertEquals(1, Share.save.readRefresh());
		assertEquals(2, Share.save.readBua());

		int[] stock = {0, 1, 2, 2};
		for (int move = 0; move < 40 && stock[1] + stock[2] + stock[3] < 8; move++) {
			int[] p = null;
			for (int[] c : pairs())
				if (p == null || carries(c) || !carries(p) && onNen(p) && !onNen(c))
					p = c;
			stock[playScene.listPokemon[p[0]][p[1]].vatPham]++;
			stock[playScene.listPokemon[p[2]][p[3]].vatPham]++;
			eat(p);
			assertTrue(type(p[0], p[1]) <= 0);
			assertArrayEquals(new int[] {stock[1], stock[2], stock[3]}, new int[] {Share.save.readRefresh(), Share.save.readTime(), Share.save.readBua()});
		}
		assertArrayEquals(new int[] {2, 3, 3}, new int[] {stock[1], stock[2], stock[3]});

		start(26);
		for (int move = 0; move < 5; move++)
			eat(pairs().get(0));
		assertEquals(5, Share.playTime);
		Game.tap(drawPlayScene.bg_item2);
		assertEquals(0, Share.playTime);
		assertEquals(2, Share.save.readTime());

		SceneManager.getInstance().createMenutoPlay(Share.coDien, 2);
		Game.frames(2);
		while (types().size() > 6)
			eat(pairs().get(0));
		Game.tap(drawPlayScene.bg_item3);
		assertEquals(2, Share.save.readBua());
		for (long end = System.currentTimeMillis() + 15000; !playScene.lockDialog && System.currentTimeMillis() < end;)
			Game.frames(1);
		assertEquals(0, types().size());
		assertEquals(Share.time_win, playScene.scene);
	}

	private static boolean carries(int[] p) {
		return playScene.listPokemon[p[0]][p[1]].vatPham + playScene.listPokemon[p[2]][p[3]].vatPham > 0;
	}

	private static boolean onNen(int[] p) {
		return readDataMap.maTranMap[p[0] - 1][p[1] - 1] == 2 || readDataMap.maTranMap[p[2] - 1][p[3] - 1] == 2;
	}

	private static void start(int level) {
		SceneManager.getInstance().createMenutoPlay(Share.phieuLuu, level);
		Game.frames(2);
		Game.tap(mucTieuDialog.play);
	}

	private static void eat(int[] p) {
		for (int[] c : new int[][] {{p[0], p[1]}, {p[2], p[3]}})
			Game.tap((c[0] + Share.xDau + 0.5f) * Share.donVi, (c[1] + Share.yDau + 0.5f) * Share.donVi);
		for (long end = System.currentTimeMillis() + 10000; (playScene.lockAll || playScene.KTAn || playScene.KTRoi) && System.currentTimeMillis() < end;)
			Game.frames(1);
		Game.frames(2);
	}

	private static int type(int x, int y) {
		return playScene.listPokemon[x][y].getType();
	}

	private static List<Integer> types() {
		List<Integer> l = new ArrayList<Integer>();
		for (int x = 1; x <= Share.ngang; x++)
			for (int y = 1; y <= Share.doc; y++)
				if (type(x, y) > 0)
					l.add(type(x, y));
		l.sort(null);
		return l;
	}

	private static List<int[]> pairs() {
		List<int[]> l = new ArrayList<int[]>();
		for (int a = 0; a < Share.ngang * Share.doc; a++)
			for (int b = a + 1; b < Share.ngang * Share.doc; b++) {
				int[] p = {a % Share.ngang + 1, a / Share.ngang + 1, b % Share.ngang + 1, b / Share.ngang + 1};
				if (type(p[0], p[1]) > 0 && type(p[0], p[1]) == type(p[2], p[3]) && joinable(p))
					l.add(p);
			}
		return l;
	}

	private static boolean joinable(int[] p) {
		for (int r = 0; r <= Share.doc + 1; r++)
			if (clear(p, p[0], p[1], p[0], r) && clear(p, p[0], r, p[2], r) && clear(p, p[2], r, p[2], p[3]))
				return true;
		for (int c = 0; c <= Share.ngang + 1; c++)
			if (clear(p, p[0], p[1], c, p[1]) && clear(p, c, p[1], c, p[3]) && clear(p, c, p[3], p[2], p[3]))
				return true;
		return false;
	}

	private static boolean clear(int[] p, int x1, int y1, int x2, int y2) {
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
				if (type(x, y) > 0 && !(x == p[0] && y == p[1]) && !(x == p[2] && y == p[3]))
					return false;
		return true;
	}
}
