/*
 * Clears cells for two special pieces on the playScene board and then works out how far the
 * remaining pieces must slide. effectSameType and effectBom each pick which of the two swapped
 * cells (playScene.x1,y1 or x2,y2) holds the special piece, play an animation, and fill
 * listDacBiet with the cleared positions. They then strip effects, items, butterflies and ground
 * marks from those cells, lower the collection targets in Share.ThuThap, and call XuLyRoiDacBiet.
 * XuLyRoiDacBiet picks one DB* method by Share.trongLuc; that method reads listDacBiet, adds slide
 * distances to playScene.mangRoi1/mangRoi2 and mtRoiDacBiet, widens them with the demOTrong*
 * empty-cell counts, and sorts the lists. The board is indexed [column][row] from 1, with ngang
 * columns and doc rows, and the static fields carry state from the effect methods to the fall
 * methods.
 */
package vn.calvevik.process;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;

import vn.calvevik.animation.Obj3ThamSo;
import vn.calvevik.animation.ani_hieuUngDB;
import vn.calvevik.control.ResourcesManager;
import vn.calvevik.data.readDataMap;
import vn.calvevik.log.logClass;
import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class XuLyAnDacBiet {
	/**
	 * Written only by the constructor; no static method here reads it.
	 */
	static int effect;
	/**
	 * Static, so every instance and every call shares them; the effect methods overwrite x and y
	 * with the special cell's column and row, and effectSameType also overwrites type with that
	 * piece's type.
	 */
	static int type = 0, x, y;
	/**
	 * Positions cleared by the last effect call, as Point(column,row). A new list is created on
	 * each call and read by the DB* methods, so XuLyRoiDacBiet needs an effect method to have run
	 * first. Every add is either a distinct board cell or guarded by contains, so no position
	 * appears twice.
	 */
	public static ArrayList<Point> listDacBiet;
	/**
	 * Bomb candidates: occupied cells inside the blast square, excluding the two swapped cells.
	 */
	public static ArrayList<Point> mangTam;

	/**
	 * Only stores the arguments in the shared static fields; the effect comparisons that follow
	 * take no action.
	 */
	public XuLyAnDacBiet(int eff, int ty, int _x, int _y) {
		effect = eff;
		type = ty;
		x = _x;
		y = _y;
		if (effect == Share.effectSameType) {
		} else if (effect == Share.effectBom) {
		}
	}

	// Same type
	public static void effectSameType() {
		Log.e("", "bat dau same type: " + playScene.x1 + " " + playScene.y1
				+ "  va " + playScene.x2 + " " + playScene.y2);
		// The cell carrying the same-type effect is the source; if the first swapped cell does not
		// carry it, the second is used without a check.
		if (playScene.listPokemon[playScene.x1][playScene.y1].getEffect() == Share.effectSameType) {
			x = playScene.x1;
			y = playScene.y1;
			// The recorded type is the special piece's own type, and every board cell holding that
			// type is cleared below.
			type = playScene.listPokemon[playScene.x1][playScene.y1].getType();
		} else {
			x = playScene.x2;
			y = playScene.y2;
			type = playScene.listPokemon[playScene.x2][playScene.y2].getType();
		}
		Log.e("", "vi tri same: " + x + " " + y);
		// The 2x2-unit animation rectangle starts donVi/2 before the piece's position on both
		// axes, so its centre lies at position + donVi/2 on each axis.
		new ani_hieuUngDB(playScene.listPokemon[x][y].getX() - Share.donVi / 2f,
				playScene.listPokemon[x][y].getY() - Share.donVi / 2f,
				Share.donVi * 2f, Share.donVi * 2f,
				ResourcesManager.getInstance().hu_set,
				ResourcesManager.getInstance().vbom, playScene.etAn);
		listDacBiet = new ArrayList<Point>();
		// Rows 1..doc, then columns 1..ngang; because listPokemon is [column][row], Points are
		// stored as (column,row).
		for (int i = 1; i <= Share.doc; i++)
			for (int j = 1; j <= Share.ngang; j++) {
				if (playScene.listPokemon[j][i].getType() == type) {
					Log.e("", "vi tri sametype: " + j + " " + i);
					listDacBiet.add(new Point(j, i));
					// xoa thu pham
					if (playScene.listPokemon[j][i].getEffect() > 0) {
						playScene.listEffectTron
								.get(playScene.listPokemon[j][i].indexEffect)
								.removeQuaTron();
						playScene.listEffectTia
								.get(playScene.listPokemon[j][i].indexEffect)
								.removeQuaTia();
					}

					// xoa vat pham
					if (playScene.listPokemon[j][i].vatPham > 0) {
						playScene.etEffectBg
								.detachChild(playScene.listVatPham
										.get(playScene.listPokemon[j][i].indexVatPham));
						playScene
								.CongVatPham(playScene.listPokemon[j][i].vatPham);
					}
					// check buom
					for (int k = 0; k < playScene.listBuom.size(); k++) {
						if (playScene.listBuom.get(k).viTri.x == j
								&& playScene.listBuom.get(k).viTri.y == i) {
							playScene.soBuomAn++;
							playScene.listBuom.get(k).removeBuom();
							playScene.listBuom.remove(k);
						}
					}
					// check nen
					if (playScene.listPokemon[j][i].getType() != -1
							&& readDataMap.maTranMap[j - 1][i - 1] == 2) {
						playScene.soNenAn++;
						readDataMap.maTranMap[j - 1][i - 1] = 1;
					}
					// xoa di
					playScene.etPokemon.detachChild(playScene.listPokemon[j][i]);
					playScene.etNen.detachChild(playScene.listNen[j][i]);
					playScene.listPokemon[j][i].removePokemon();
				}
			}
		// The swapped cells are appended when the scan did not already include them; Point.equals
		// compares coordinates, so contains matches by position. This method lists them without
		// detaching them, yet they still start fall scans and count in the collection drop below.
		if (!listDacBiet.contains(new Point(playScene.x1, playScene.y1)))
			listDacBiet.add(new Point(playScene.x1, playScene.y1));

		if (!listDacBiet.contains(new Point(playScene.x2, playScene.y2)))
			listDacBiet.add(new Point(playScene.x2, playScene.y2));

		// xoa thu thap dac biet
		for (int i = 0; i < Share.ThuThap.size(); i++) {
			Log.e("", "log thu thap dac biet: " + type + " "
					+ Share.ThuThap.get(i).x);
			if (type == Share.ThuThap.get(i).x) {
				Share.ThuThap.get(i).y = Share.ThuThap.get(i).y
						- listDacBiet.size();
			}
			if (Share.ThuThap.get(i).y < 0)
				Share.ThuThap.get(i).y = 0;
			Log.e("", "thu thap dac biet: " + Share.ThuThap.get(i).y);
		}
		// xu ly roi
		XuLyRoiDacBiet();
	}

	public static void effectBom() {
		Log.e("", "bat dau bom: " + playScene.x1 + " " + playScene.y1 + "  va "
				+ playScene.x2 + " " + playScene.y2);
		// Same source choice as effectSameType: the first swapped cell if it carries the bomb
		// effect, otherwise the second.
		if (playScene.listPokemon[playScene.x1][playScene.y1].getEffect() == Share.effectBom) {
			x = playScene.x1;
			y = playScene.y1;
		} else {
			x = playScene.x2;
			y = playScene.y2;
		}
		// hieu ung bom
		new ani_hieuUngDB(playScene.listPokemon[x][y].getX() - Share.donVi / 2f,
				playScene.listPokemon[x][y].getY() - Share.donVi / 2f,
				Share.donVi * 2f, Share.donVi * 2f,
				ResourcesManager.getInstance().hu_lua,
				ResourcesManager.getInstance().vbom, playScene.etAn);
		// Both lists are rebuilt on every bomb, so nothing carries over from an earlier call.
		listDacBiet = new ArrayList<Point>();
		mangTam = new ArrayList<Point>();
		int X1, X2, Y1, Y2;
		// X1..X2 and Y1..Y2 bound a square reaching up to two cells each way, clipped to the
		// board. For example, x=2 with ngang=9 gives X1=1, X2=4, and x=9 gives X1=7, X2=9.
		if (x - 2 >= 1) {
			X1 = x - 2;
		} else if (x - 1 >= 1) {
			X1 = x - 1;
		} else
			X1 = x;
		if (x + 2 <= Share.ngang) {
			X2 = x + 2;
		} else if (x + 1 <= Share.ngang) {
			X2 = x + 1;
		} else
			X2 = x;

		if (y - 2 >= 1) {
			Y1 = y - 2;
		} else if (y - 1 >= 1) {
			Y1 = y - 1;
		} else
			Y1 = y;
		if (y + 2 <= Share.doc) {
			Y2 = y + 2;
		} else if (y + 1 <= Share.doc) {
			Y2 = y + 1;
		} else
			Y2 = y;
		Log.e("", "xy: " + x + " " + y + " i: " + X1 + " " + X2 + " j: " + Y1
				+ " " + Y2);
		// Only occupied cells (type > 0) inside the square become candidates, in row-major order;
		// the two swapped cells are skipped here because they are appended unconditionally later.
		for (int i = Y1; i <= Y2; i++)
			for (int j = X1; j <= X2; j++) {
				if (playScene.listPokemon[j][i].getType() > 0) {
					if ((j != playScene.x1 || i != playScene.y1)
							&& (j != playScene.x2 || i != playScene.y2))
						mangTam.add(new Point(j, i));
				}
			}

		// dac biet
		for (int i = 0; i < mangTam.size() - 1; i++) {
			if (playScene.listPokemon[mangTam.get(i).x][mangTam.get(i).y]
					.getType() != -1) {
				for (int j = i + 1; j < mangTam.size(); j++) {
					if (playScene.listPokemon[mangTam.get(i).x][mangTam.get(i).y]
							.getType() == playScene.listPokemon[mangTam.get(j).x][mangTam
							.get(j).y].getType()) {
						if (!listDacBiet.contains(mangTam.get(i))
								&& !listDacBiet.contains(mangTam.get(j))) {
							listDacBiet.add(mangTam.get(i));
							listDacBiet.add(mangTam.get(j));
							Log.e("", "dac biet 2: " + mangTam.get(i).x + " "
									+ mangTam.get(i).y);
							Log.e("", "dac biet 2: " + mangTam.get(j).x + " "
									+ mangTam.get(j).y);
						}
					}
				}
			}
		}

		// The swapped cells are always cleared, whatever their type.
		if (!listDacBiet.contains(new Point(playScene.x1, playScene.y1))) {
			Log.e("", "add x1 y1");
			listDacBiet.add(new Point(playScene.x1, playScene.y1));
		}
		if (!listDacBiet.contains(new Point(playScene.x2, playScene.y2))) {
			Log.e("", "add x2 y2");
			listDacBiet.add(new Point(playScene.x2, playScene.y2));
		}

		// This loop clears every listed cell, including the two swapped ones.
		for (int i = 0; i < listDacBiet.size(); i++) {
			// xoa effect
			if (playScene.listPokemon[listDacBiet.get(i).x][listDacBiet.get(i).y]
					.getEffect() > 0) {
				playScene.listEffectTron
						.get(playScene.listPokemon[listDacBiet.get(i).x][listDacBiet
								.get(i).y].indexEffect).removeQuaTron();
				playScene.listEffectTia
						.get(playScene.listPokemon[listDacBiet.get(i).x][listDacBiet
								.get(i).y].indexEffect).removeQuaTia();
			}
			// xoa vat pham
			if (playScene.listPokemon[listDacBiet.get(i).x][listDacBiet.get(i).y].vatPham > 0) {
				playScene.etEffectBg
						.detachChild(playScene.listVatPham
								.get(playScene.listPokemon[listDacBiet.get(i).x][listDacBiet
										.get(i).y].indexVatPham));
				playScene
						.CongVatPham(playScene.listPokemon[listDacBiet.get(i).x][listDacBiet
								.get(i).y].vatPham);
			}
			// check buom
			for (int k = 0; k < playScene.listBuom.size(); k++) {
				if (playScene.listBuom.get(k).viTri.x == listDacBiet.get(i).x
						&& playScene.listBuom.get(k).viTri.y == listDacBiet
								.get(i).y) {
					playScene.soBuomAn++;
					playScene.listBuom.get(k).removeBuom();
					playScene.listBuom.remove(k);
				}
			}
			// check nen
			if (playScene.listPokemon[listDacBiet.get(i).x][listDacBiet.get(i).y]
					.getType() != -1
					&& readDataMap.maTranMap[listDacBiet.get(i).x - 1][listDacBiet
							.get(i).y - 1] == 2) {
				playScene.soNenAn++;
				readDataMap.maTranMap[listDacBiet.get(i).x - 1][listDacBiet
						.get(i).y - 1] = 1;
			}
			// Each cleared cell lowers a matching target by one, never below 0; for example, four
			// cleared cells of a collected type take y=3 to 0.
			for (int k = 0; k < Share.ThuThap.size(); k++) {
				Log.e("", "kkkk: " + k);
				if (playScene.listPokemon[listDacBiet.get(i).x][listDacBiet
						.get(i).y].getType() == Share.ThuThap.get(k).x)
					if (Share.ThuThap.get(k).y > 0)
						Share.ThuThap.get(k).y--;
				if (Share.ThuThap.get(k).y < 0)
					Share.ThuThap.get(k).y = 0;
			}
			// xoa di
			playScene.etPokemon.detachChild(playScene.listPokemon[listDacBiet
					.get(i).x][listDacBiet.get(i).y]);
			playScene.etNen.detachChild(playScene.listNen[listDacBiet.get(i).x][listDacBiet
					.get(i).y]);
			playScene.listPokemon[listDacBiet.get(i).x][listDacBiet.get(i).y]
					.removePokemon();
		}

		// Runs the fall pass for the cells just cleared.
		XuLyRoiDacBiet();
	}

	/**
	 * Maps gravity modes 1 to 8 to the fall methods; any other value computes no fall at all.
	 */
	public static void XuLyRoiDacBiet() {
		switch (Share.trongLuc) {
		case 1:
			DBDown();
			break;
		case 2:
			DBUp();
			break;
		case 3:
			DBLeft();
			break;
		case 4:
			DBRight();
			break;
		case 5:
			DBColumnIn();
			break;
		case 6:
			DBRowIn();
			break;
		case 7:
			DBColumnOut();
			break;
		case 8:
			DBRowOut();
			break;
		default:
			break;
		}
	}

	/**
	 * Exchange sort: mangRoi1 by y descending then x descending, mangRoi2 by y ascending then x
	 * ascending. Entries i and j are exchanged through temp with ganBang rather than by swapping
	 * list references. In DBDown the mangRoi1 cells move toward larger y, so the one furthest
	 * along comes first.
	 */
	public static void sapXepMangRoiDown() {
		Obj3ThamSo temp = new Obj3ThamSo();
		// sap xep mang roi
		for (int i = 0; i < playScene.mangRoi1.size() - 1; i++) {
			for (int j = i + 1; j < playScene.mangRoi1.size(); j++) {
				if (playScene.mangRoi1.get(i).y < playScene.mangRoi1.get(j).y) {
					// hoan doi
					temp.ganBang(playScene.mangRoi1.get(i));
					playScene.mangRoi1.get(i).ganBang(playScene.mangRoi1.get(j));
					playScene.mangRoi1.get(j).ganBang(temp);
				} else if (playScene.mangRoi1.get(i).y == playScene.mangRoi1
						.get(j).y) {
					if (playScene.mangRoi1.get(i).x < playScene.mangRoi1.get(j).x) {
						// hoan doi
						temp.ganBang(playScene.mangRoi1.get(i));
						playScene.mangRoi1.get(i).ganBang(
								playScene.mangRoi1.get(j));
						playScene.mangRoi1.get(j).ganBang(temp);
					}
				}
			}
		}
		for (int i = 0; i < playScene.mangRoi2.size() - 1; i++) {
			for (int j = i + 1; j < playScene.mangRoi2.size(); j++) {
				if (playScene.mangRoi2.get(i).y > playScene.mangRoi2.get(j).y) {
					// hoan doi 2 phan tu
					temp.ganBang(playScene.mangRoi2.get(i));
					playScene.mangRoi2.get(i).ganBang(playScene.mangRoi2.get(j));
					playScene.mangRoi2.get(j).ganBang(temp);
				} else if (playScene.mangRoi2.get(i).y == playScene.mangRoi2
						.get(j).y) {
					if (playScene.mangRoi2.get(i).x > playScene.mangRoi2.get(j).x) {
						// hoan doi
						temp.ganBang(playScene.mangRoi2.get(i));
						playScene.mangRoi2.get(i).ganBang(
								playScene.mangRoi2.get(j));
						playScene.mangRoi2.get(j).ganBang(temp);
					}
				}
			}
		}
	}

	/**
	 * Mirror of sapXepMangRoiDown: mangRoi1 by y ascending then x ascending, mangRoi2 by y
	 * descending then x descending.
	 */
	public static void sapXepMangRoiUp() {
		Obj3ThamSo temp = new Obj3ThamSo();
		// sap xep mang roi
		for (int i = 0; i < playScene.mangRoi1.size() - 1; i++) {
			for (int j = i + 1; j < playScene.mangRoi1.size(); j++) {
				if (playScene.mangRoi1.get(i).y > playScene.mangRoi1.get(j).y) {
					// hoan doi
					temp.ganBang(playScene.mangRoi1.get(i));
					playScene.mangRoi1.get(i).ganBang(playScene.mangRoi1.get(j));
					playScene.mangRoi1.get(j).ganBang(temp);
				} else if (playScene.mangRoi1.get(i).y == playScene.mangRoi1
						.get(j).y) {
					if (playScene.mangRoi1.get(i).x > playScene.mangRoi1.get(j).x) {
						// hoan doi
						temp.ganBang(playScene.mangRoi1.get(i));
						playScene.mangRoi1.get(i).ganBang(
								playScene.mangRoi1.get(j));
						playScene.mangRoi1.get(j).ganBang(temp);
					}
				}
			}
		}
		for (int i = 0; i < playScene.mangRoi2.size() - 1; i++) {
			for (int j = i + 1; j < playScene.mangRoi2.size(); j++) {
				if (playScene.mangRoi2.get(i).y < playScene.mangRoi2.get(j).y) {
					// hoan doi 2 phan tu
					temp.ganBang(playScene.mangRoi2.get(i));
					playScene.mangRoi2.get(i).ganBang(playScene.mangRoi2.get(j));
					playScene.mangRoi2.get(j).ganBang(temp);
				} else if (playScene.mangRoi2.get(i).y == playScene.mangRoi2
						.get(j).y) {
					if (playScene.mangRoi2.get(i).x < playScene.mangRoi2.get(j).x) {
						// hoan doi
						temp.ganBang(playScene.mangRoi2.get(i));
						playScene.mangRoi2.get(i).ganBang(
								playScene.mangRoi2.get(j));
						playScene.mangRoi2.get(j).ganBang(temp);
					}
				}
			}
		}
	}

	/**
	 * Orders by column first: mangRoi1 by x ascending then y ascending, mangRoi2 by x descending
	 * then y descending.
	 */
	public static void sapXepMangRoiLeft() {
		Obj3ThamSo temp = new Obj3ThamSo();
		// sap xep mang roi
		for (int i = 0; i < playScene.mangRoi1.size() - 1; i++) {
			for (int j = i + 1; j < playScene.mangRoi1.size(); j++) {
				if (playScene.mangRoi1.get(i).x > playScene.mangRoi1.get(j).x) {
					// hoan doi
					temp.ganBang(playScene.mangRoi1.get(i));
					playScene.mangRoi1.get(i).ganBang(playScene.mangRoi1.get(j));
					playScene.mangRoi1.get(j).ganBang(temp);
				} else if (playScene.mangRoi1.get(i).x == playScene.mangRoi1
						.get(j).x) {
					if (playScene.mangRoi1.get(i).y > playScene.mangRoi1.get(j).y) {
						temp.ganBang(playScene.mangRoi1.get(i));
						playScene.mangRoi1.get(i).ganBang(
								playScene.mangRoi1.get(j));
						playScene.mangRoi1.get(j).ganBang(temp);
					}
				}
			}
		}
		for (int i = 0; i < playScene.mangRoi2.size() - 1; i++) {
			for (int j = i + 1; j < playScene.mangRoi2.size(); j++) {
				if (playScene.mangRoi2.get(i).x < playScene.mangRoi2.get(j).x) {
					// hoan doi 2 phan tu
					temp.ganBang(playScene.mangRoi2.get(i));
					playScene.mangRoi2.get(i).ganBang(playScene.mangRoi2.get(j));
					playScene.mangRoi2.get(j).ganBang(temp);
				} else if (playScene.mangRoi2.get(i).x == playScene.mangRoi2
						.get(j).x) {
					if (playScene.mangRoi2.get(i).y < playScene.mangRoi2.get(j).y) {
						// hoan doi
						temp.ganBang(playScene.mangRoi2.get(i));
						playScene.mangRoi2.get(i).ganBang(
								playScene.mangRoi2.get(j));
						playScene.mangRoi2.get(j).ganBang(temp);
					}
				}
			}
		}
	}

	/**
	 * Mirror of sapXepMangRoiLeft: mangRoi1 by x descending then y descending, mangRoi2 by x
	 * ascending then y ascending.
	 */
	public static void sapXepMangRoiRight() {
		Obj3ThamSo temp = new Obj3ThamSo();
		// sap xep mang roi
		for (int i = 0; i < playScene.mangRoi1.size() - 1; i++) {
			for (int j = i + 1; j < playScene.mangRoi1.size(); j++) {
				if (playScene.mangRoi1.get(i).x < playScene.mangRoi1.get(j).x) {
					// hoan doi
					temp.ganBang(playScene.mangRoi1.get(i));
					playScene.mangRoi1.get(i).ganBang(playScene.mangRoi1.get(j));
					playScene.mangRoi1.get(j).ganBang(temp);
				} else if (playScene.mangRoi1.get(i).x == playScene.mangRoi1
						.get(j).x) {
					if (playScene.mangRoi1.get(i).y < playScene.mangRoi1.get(j).y) {
						temp.ganBang(playScene.mangRoi1.get(i));
						playScene.mangRoi1.get(i).ganBang(
								playScene.mangRoi1.get(j));
						playScene.mangRoi1.get(j).ganBang(temp);
					}
				}
			}
		}
		for (int i = 0; i < playScene.mangRoi2.size() - 1; i++) {
			for (int j = i + 1; j < playScene.mangRoi2.size(); j++) {
				if (playScene.mangRoi2.get(i).x > playScene.mangRoi2.get(j).x) {
					// hoan doi 2 phan tu
					temp.ganBang(playScene.mangRoi2.get(i));
					playScene.mangRoi2.get(i).ganBang(playScene.mangRoi2.get(j));
					playScene.mangRoi2.get(j).ganBang(temp);
				} else if (playScene.mangRoi2.get(i).x == playScene.mangRoi2
						.get(j).x) {
					if (playScene.mangRoi2.get(i).y > playScene.mangRoi2.get(j).y) {
						// hoan doi
						temp.ganBang(playScene.mangRoi2.get(i));
						playScene.mangRoi2.get(i).ganBang(
								playScene.mangRoi2.get(j));
						playScene.mangRoi2.get(j).ganBang(temp);
					}
				}
			}
		}
	}

	/**
	 * Cells above a cleared cell (smaller row) slide toward larger rows. Counts are added onto
	 * whatever mangRoi1 and mtRoiDacBiet already hold; nothing here clears them. For example, with
	 * (4,6) and (4,8) cleared, an occupied (4,3) ends with value 2 before empty cells are added.
	 */
	public static void DBDown() {
		Log.e("", "dac biet roi down");
		// dac biet
		logClass.LogMangPokemon();
		for (int i = 0; i < listDacBiet.size(); i++) {
			// A cleared cell on row 1 has nothing above it to move.
			if (listDacBiet.get(i).y > 1) {
				int X = listDacBiet.get(i).x;
				for (int j = listDacBiet.get(i).y - 1; j >= 1; j--) {
					if (playScene.listPokemon[X][j].getType() > 0) {
						playScene.mtRoiDacBiet[X][j]++;
						// indexOfMangRoi1 keeps one entry per cell, so value counts the cleared
						// cells below it in the column.
						int index = indexOfMangRoi1(X, j);
						if (index >= 0) {
							playScene.mangRoi1.get(index).value++;
						} else
							playScene.mangRoi1.add(new Obj3ThamSo(X, j, 1));
					}
				}
			}
		}
		// dem o trong
		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			playScene.mangRoi1.get(i).value = playScene.mangRoi1.get(i).value
					+ demOTrongDown(playScene.mangRoi1.get(i));
		}

		// sap xep mang roi1
		sapXepMangRoiDown();

		// The log reads columns 0..11 and rows 0..doc+1, so mtRoiDacBiet needs at least 12 columns
		// and doc+2 rows.
		for (int i = 0; i <= Share.doc + 1; i++)
			// log ma tran roi
			Log.e("" + i, playScene.mtRoiDacBiet[0][i] + " "
					+ playScene.mtRoiDacBiet[1][i] + " "
					+ playScene.mtRoiDacBiet[2][i] + " "
					+ playScene.mtRoiDacBiet[3][i] + " "
					+ playScene.mtRoiDacBiet[4][i] + " "
					+ playScene.mtRoiDacBiet[5][i] + " "
					+ playScene.mtRoiDacBiet[6][i] + " "
					+ playScene.mtRoiDacBiet[7][i] + " "
					+ playScene.mtRoiDacBiet[8][i] + " "
					+ playScene.mtRoiDacBiet[9][i] + " "
					+ playScene.mtRoiDacBiet[10][i] + " "
					+ playScene.mtRoiDacBiet[11][i]);
		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			Log.e("", "mang roi 1: " + playScene.mangRoi1.get(i).x + " "
					+ playScene.mangRoi1.get(i).y + " : "
					+ playScene.mangRoi1.get(i).value);
		}
	}

	/**
	 * Mirror of DBDown: cells below a cleared cell (rows y+1..doc) slide toward row 1; a cleared
	 * cell on row doc moves nothing.
	 */
	public static void DBUp() {
		// dac biet
		for (int i = 0; i < listDacBiet.size(); i++) {
			if (listDacBiet.get(i).y < Share.doc) {
				int X = listDacBiet.get(i).x;
				for (int j = listDacBiet.get(i).y + 1; j <= Share.doc; j++) {
					if (playScene.listPokemon[X][j].getType() > 0) {
						playScene.mtRoiDacBiet[X][j]++;
						int index = indexOfMangRoi1(X, j);
						if (index >= 0) {
							playScene.mangRoi1.get(index).value++;
						} else
							playScene.mangRoi1.add(new Obj3ThamSo(X, j, 1));
					}
				}
			}
		}

		// dem o trong

		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			// demOTrongUp only reads the board, so calling it once for the log and again for the
			// sum gives the same number.
			Log.e("",
					"dem o trong: " + playScene.mangRoi1.get(i).x + " "
							+ playScene.mangRoi1.get(i).y + " :"
							+ demOTrongUp(playScene.mangRoi1.get(i)));
			playScene.mangRoi1.get(i).value = playScene.mangRoi1.get(i).value
					+ demOTrongUp(playScene.mangRoi1.get(i));
		}

		// sap xep mang roi1
		sapXepMangRoiUp();

		for (int i = 0; i <= Share.doc + 1; i++)
			// log ma tran roi
			Log.e("" + i, playScene.mtRoiDacBiet[0][i] + " "
					+ playScene.mtRoiDacBiet[1][i] + " "
					+ playScene.mtRoiDacBiet[2][i] + " "
					+ playScene.mtRoiDacBiet[3][i] + " "
					+ playScene.mtRoiDacBiet[4][i] + " "
					+ playScene.mtRoiDacBiet[5][i] + " "
					+ playScene.mtRoiDacBiet[6][i] + " "
					+ playScene.mtRoiDacBiet[7][i] + " "
					+ playScene.mtRoiDacBiet[8][i] + " "
					+ playScene.mtRoiDacBiet[9][i] + " "
					+ playScene.mtRoiDacBiet[10][i] + " "
					+ playScene.mtRoiDacBiet[11][i]);
	}

	/**
	 * Cells to the right of a cleared cell (columns x+1..ngang) slide toward column 1, and their
	 * counts go into mangRoi1.
	 */
	public static void DBLeft() {
		// dac biet
		for (int i = 0; i < listDacBiet.size(); i++) {
			if (listDacBiet.get(i).x < Share.ngang) {
				int Y = listDacBiet.get(i).y;
				for (int j = listDacBiet.get(i).x + 1; j <= Share.ngang; j++) {
					if (playScene.listPokemon[j][Y].getType() > 0) {
						playScene.mtRoiDacBiet[j][Y]++;
						int index = indexOfMangRoi1(j, Y);
						if (index >= 0) {
							playScene.mangRoi1.get(index).value++;
						} else
							playScene.mangRoi1.add(new Obj3ThamSo(j, Y, 1));
					}
				}
			}
		}
		// dem o trong
		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			playScene.mangRoi1.get(i).value = playScene.mangRoi1.get(i).value
					+ demOTrongLeft(playScene.mangRoi1.get(i));
		}

		// sap xep mang roi1
		sapXepMangRoiLeft();

		for (int i = 0; i <= Share.doc + 1; i++)
			// log ma tran roi
			Log.e("" + i, playScene.mtRoiDacBiet[0][i] + " "
					+ playScene.mtRoiDacBiet[1][i] + " "
					+ playScene.mtRoiDacBiet[2][i] + " "
					+ playScene.mtRoiDacBiet[3][i] + " "
					+ playScene.mtRoiDacBiet[4][i] + " "
					+ playScene.mtRoiDacBiet[5][i] + " "
					+ playScene.mtRoiDacBiet[6][i] + " "
					+ playScene.mtRoiDacBiet[7][i] + " "
					+ playScene.mtRoiDacBiet[8][i] + " "
					+ playScene.mtRoiDacBiet[9][i] + " "
					+ playScene.mtRoiDacBiet[10][i] + " "
					+ playScene.mtRoiDacBiet[11][i]);
	}

	/**
	 * Cells to the left of a cleared cell (columns x-1..1) slide toward larger columns; a cleared
	 * cell in column 1 moves nothing.
	 */
	public static void DBRight() {
		// dac biet
		for (int i = 0; i < listDacBiet.size(); i++) {
			if (listDacBiet.get(i).x > 1) {
				int Y = listDacBiet.get(i).y;
				for (int j = listDacBiet.get(i).x - 1; j >= 1; j--) {
					if (playScene.listPokemon[j][Y].getType() > 0) {
						playScene.mtRoiDacBiet[j][Y]++;
						int index = indexOfMangRoi1(j, Y);
						if (index >= 0) {
							playScene.mangRoi1.get(index).value++;
						} else
							playScene.mangRoi1.add(new Obj3ThamSo(j, Y, 1));
					}
				}
			}
		}
		// dem o trong
		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			playScene.mangRoi1.get(i).value = playScene.mangRoi1.get(i).value
					+ demOTrongRight(playScene.mangRoi1.get(i));
		}

		// sap xep mang roi1
		sapXepMangRoiRight();

		for (int i = 0; i <= Share.doc + 1; i++)
			// log ma tran roi
			Log.e("" + i, playScene.mtRoiDacBiet[0][i] + " "
					+ playScene.mtRoiDacBiet[1][i] + " "
					+ playScene.mtRoiDacBiet[2][i] + " "
					+ playScene.mtRoiDacBiet[3][i] + " "
					+ playScene.mtRoiDacBiet[4][i] + " "
					+ playScene.mtRoiDacBiet[5][i] + " "
					+ playScene.mtRoiDacBiet[6][i] + " "
					+ playScene.mtRoiDacBiet[7][i] + " "
					+ playScene.mtRoiDacBiet[8][i] + " "
					+ playScene.mtRoiDacBiet[9][i] + " "
					+ playScene.mtRoiDacBiet[10][i] + " "
					+ playScene.mtRoiDacBiet[11][i]);
	}

	/**
	 * Both halves slide toward the middle row. A cleared cell in the top half (y <= doc/2) moves
	 * the cells above it down through mangRoi1; one in the bottom half moves the cells below it up
	 * through mangRoi2. For example, with doc=9, doc/2 is 4, so rows 1..4 count as top and rows
	 * 5..9 as bottom.
	 */
	public static void DBColumnIn() {
		Log.e("", "bat dau 913");
		// dac biet
		for (int i = 0; i < listDacBiet.size(); i++) {
			// y > 1 skips row 1, which has no cells above it.
			if (listDacBiet.get(i).y <= Share.doc / 2 && listDacBiet.get(i).y > 1) {
				int X = listDacBiet.get(i).x;
				for (int j = listDacBiet.get(i).y - 1; j >= 1; j--) {
					if (playScene.listPokemon[X][j].getType() > 0) {
						playScene.mtRoiDacBiet[X][j]++;
						int index = indexOfMangRoi1(X, j);
						if (index >= 0) {
							playScene.mangRoi1.get(index).value++;
						} else
							playScene.mangRoi1.add(new Obj3ThamSo(X, j, 1));
					}
				}
			} else if (listDacBiet.get(i).y > Share.doc / 2 && listDacBiet.get(i).y < Share.doc) {
				int X = listDacBiet.get(i).x;
				for (int j = listDacBiet.get(i).y + 1; j <= Share.doc; j++) {
					if (playScene.listPokemon[X][j].getType() > 0) {
						playScene.mtRoiDacBiet[X][j]++;
						int index = indexOfMangRoi2(X, j);
						if (index >= 0) {
							playScene.mangRoi2.get(index).value++;
						} else
							playScene.mangRoi2.add(new Obj3ThamSo(X, j, 1));
					}
				}
			}
		}

		// dem o trong
		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			playScene.mangRoi1.get(i).value = playScene.mangRoi1.get(i).value
					+ demOTrongDown(playScene.mangRoi1.get(i));
		}
		for (int i = 0; i < playScene.mangRoi2.size(); i++) {
			playScene.mangRoi2.get(i).value = playScene.mangRoi2.get(i).value
					+ demOTrongUp(playScene.mangRoi2.get(i));
		}
		// sap xep mang roi1, 2
		sapXepMangRoiDown();

		for (int i = 0; i < playScene.mangRoi2.size(); i++) {
			Log.e("", "mang roi 2: " + playScene.mangRoi2.get(i).x + " "
					+ playScene.mangRoi2.get(i).y);
		}

		for (int i = 0; i <= Share.doc + 1; i++)
			// log ma tran roi
			Log.e("" + i, playScene.mtRoiDacBiet[0][i] + " "
					+ playScene.mtRoiDacBiet[1][i] + " "
					+ playScene.mtRoiDacBiet[2][i] + " "
					+ playScene.mtRoiDacBiet[3][i] + " "
					+ playScene.mtRoiDacBiet[4][i] + " "
					+ playScene.mtRoiDacBiet[5][i] + " "
					+ playScene.mtRoiDacBiet[6][i] + " "
					+ playScene.mtRoiDacBiet[7][i] + " "
					+ playScene.mtRoiDacBiet[8][i] + " "
					+ playScene.mtRoiDacBiet[9][i] + " "
					+ playScene.mtRoiDacBiet[10][i] + " "
					+ playScene.mtRoiDacBiet[11][i]);
	}

	/**
	 * Both halves slide away from the middle. Only cells between a cleared cell and the middle row
	 * are scanned. For example, with doc=9 (half 4), clearing row 2 scans rows 3..4 into mangRoi1,
	 * and clearing row 7 scans rows 6..5 into mangRoi2. Clearing row 4 matches neither branch and
	 * moves nothing.
	 */
	public static void DBColumnOut() {
		Log.e("", "bat dau 903");
		// dac biet
		for (int i = 0; i < listDacBiet.size(); i++) {
			if (listDacBiet.get(i).y < Share.doc / 2) {
				int X = listDacBiet.get(i).x;
				for (int j = listDacBiet.get(i).y + 1; j <= Share.doc / 2; j++) {
					if (playScene.listPokemon[X][j].getType() > 0) {
						playScene.mtRoiDacBiet[X][j]++;
						int index = indexOfMangRoi1(X, j);
						if (index >= 0) {
							playScene.mangRoi1.get(index).value++;
						} else
							playScene.mangRoi1.add(new Obj3ThamSo(X, j, 1));
					}
				}
			} else if (listDacBiet.get(i).y > Share.doc / 2) {
				int X = listDacBiet.get(i).x;
				for (int j = listDacBiet.get(i).y - 1; j > Share.doc / 2; j--) {
					if (playScene.listPokemon[X][j].getType() > 0) {
						playScene.mtRoiDacBiet[X][j]++;
						int index = indexOfMangRoi2(X, j);
						if (index >= 0) {
							playScene.mangRoi2.get(index).value++;
						} else
							playScene.mangRoi2.add(new Obj3ThamSo(X, j, 1));
					}
				}
			}
		}

		// dem o trong
		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			playScene.mangRoi1.get(i).value = playScene.mangRoi1.get(i).value
					+ demOTrongUp(playScene.mangRoi1.get(i));
		}
		for (int i = 0; i < playScene.mangRoi2.size(); i++) {
			playScene.mangRoi2.get(i).value = playScene.mangRoi2.get(i).value
					+ demOTrongDown(playScene.mangRoi2.get(i));
		}
		// sap xep mang roi1, 2
		sapXepMangRoiLeft();

		for (int i = 0; i <= Share.doc + 1; i++)
			// log ma tran roi
			Log.e("" + i, playScene.mtRoiDacBiet[0][i] + " "
					+ playScene.mtRoiDacBiet[1][i] + " "
					+ playScene.mtRoiDacBiet[2][i] + " "
					+ playScene.mtRoiDacBiet[3][i] + " "
					+ playScene.mtRoiDacBiet[4][i] + " "
					+ playScene.mtRoiDacBiet[5][i] + " "
					+ playScene.mtRoiDacBiet[6][i] + " "
					+ playScene.mtRoiDacBiet[7][i] + " "
					+ playScene.mtRoiDacBiet[8][i] + " "
					+ playScene.mtRoiDacBiet[9][i] + " "
					+ playScene.mtRoiDacBiet[10][i] + " "
					+ playScene.mtRoiDacBiet[11][i]);
	}

	/**
	 * Both halves slide toward the middle column. A cleared cell in the right half (x > ngang/2, x
	 * < ngang) moves the cells to its right through mangRoi2; one in the left half (x <= ngang/2,
	 * x > 1) moves the cells to its left through mangRoi1.
	 */
	public static void DBRowIn() {
		Log.e("", "bat dau 1216");
		// dac biet
		for (int i = 0; i < listDacBiet.size(); i++) {
			if (listDacBiet.get(i).x > Share.ngang / 2 && listDacBiet.get(i).x < Share.ngang) {
				int Y = listDacBiet.get(i).y;
				for (int j = listDacBiet.get(i).x + 1; j <= Share.ngang; j++) {
					if (playScene.listPokemon[j][Y].getType() > 0) {
						playScene.mtRoiDacBiet[j][Y]++;
						int index = indexOfMangRoi2(j, Y);
						if (index >= 0) {
							playScene.mangRoi2.get(index).value++;
						} else
							playScene.mangRoi2.add(new Obj3ThamSo(j, Y, 1));
					}
				}
			} else if (listDacBiet.get(i).x <= Share.ngang / 2 && listDacBiet.get(i).x > 1) {
				int Y = listDacBiet.get(i).y;
				for (int j = listDacBiet.get(i).x - 1; j >= 1; j--) {
					if (playScene.listPokemon[j][Y].getType() > 0) {
						playScene.mtRoiDacBiet[j][Y]++;
						int index = indexOfMangRoi1(j, Y);
						if (index >= 0) {
							playScene.mangRoi1.get(index).value++;
						} else
							playScene.mangRoi1.add(new Obj3ThamSo(j, Y, 1));
					}
				}
			}
		}

		// dem o trong

		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			playScene.mangRoi1.get(i).value = playScene.mangRoi1.get(i).value
					+ demOTrongRight(playScene.mangRoi1.get(i));
		}
		// mangRoi2 cells move toward column 1 (demOTrongLeft), and mangRoi1 cells move toward
		// column ngang (demOTrongRight).
		for (int i = 0; i < playScene.mangRoi2.size(); i++) {
			playScene.mangRoi2.get(i).value = playScene.mangRoi2.get(i).value
					+ demOTrongLeft(playScene.mangRoi2.get(i));
		}
		// sap xep mang roi1, 2
		sapXepMangRoiRight();

		for (int i = 0; i <= Share.doc + 1; i++)
			// log ma tran roi
			Log.e("" + i, playScene.mtRoiDacBiet[0][i] + " "
					+ playScene.mtRoiDacBiet[1][i] + " "
					+ playScene.mtRoiDacBiet[2][i] + " "
					+ playScene.mtRoiDacBiet[3][i] + " "
					+ playScene.mtRoiDacBiet[4][i] + " "
					+ playScene.mtRoiDacBiet[5][i] + " "
					+ playScene.mtRoiDacBiet[6][i] + " "
					+ playScene.mtRoiDacBiet[7][i] + " "
					+ playScene.mtRoiDacBiet[8][i] + " "
					+ playScene.mtRoiDacBiet[9][i] + " "
					+ playScene.mtRoiDacBiet[10][i] + " "
					+ playScene.mtRoiDacBiet[11][i]);
	}

	/**
	 * Both halves slide away from the middle column, scanning only the cells between a cleared
	 * cell and column ngang/2. A cleared cell exactly at ngang/2 matches neither branch. For
	 * example, with ngang=9 (half 4), clearing column 2 scans columns 3..4, and clearing column 7
	 * scans columns 6..5.
	 */
	public static void DBRowOut() {
		Log.e("", "bat dau 1206");
		// dac biet
		for (int i = 0; i < listDacBiet.size(); i++) {
			if (listDacBiet.get(i).x > Share.ngang / 2) {
				int Y = listDacBiet.get(i).y;
				for (int j = listDacBiet.get(i).x - 1; j > Share.ngang / 2; j--) {
					if (playScene.listPokemon[j][Y].getType() > 0) {
						Log.e("", "vi tri roi dac biet: " + j + " " + Y);
						playScene.mtRoiDacBiet[j][Y]++;
						int index = indexOfMangRoi2(j, Y);
						if (index >= 0) {
							playScene.mangRoi2.get(index).value++;
						} else
							playScene.mangRoi2.add(new Obj3ThamSo(j, Y, 1));
					}
				}
			} else if (listDacBiet.get(i).x < Share.ngang / 2 && listDacBiet.get(i).x >= 1) {
				Log.e("", "dac biet: " + listDacBiet.get(i).x + " "
						+ listDacBiet.get(i).y);
				int Y = listDacBiet.get(i).y;
				for (int j = listDacBiet.get(i).x + 1; j <= Share.ngang / 2; j++) {
					if (playScene.listPokemon[j][Y].getType() > 0) {
						Log.e("", "vi tri roi dac biet: " + j + " " + Y);
						playScene.mtRoiDacBiet[j][Y]++;
						int index = indexOfMangRoi1(j, Y);
						if (index >= 0) {
							playScene.mangRoi1.get(index).value++;
						} else
							playScene.mangRoi1.add(new Obj3ThamSo(j, Y, 1));
					}
				}
			}
		}
		// dem o trong
		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			playScene.mangRoi1.get(i).value = playScene.mangRoi1.get(i).value
					+ demOTrongLeft(playScene.mangRoi1.get(i));
		}
		for (int i = 0; i < playScene.mangRoi2.size(); i++) {
			playScene.mangRoi2.get(i).value = playScene.mangRoi2.get(i).value
					+ demOTrongRight(playScene.mangRoi2.get(i));
		}
		// sap xep mang roi1, 2
		sapXepMangRoiLeft();
		for (int i = 0; i <= Share.doc + 1; i++)
			// log ma tran roi
			Log.e("" + i, playScene.mtRoiDacBiet[0][i] + " "
					+ playScene.mtRoiDacBiet[1][i] + " "
					+ playScene.mtRoiDacBiet[2][i] + " "
					+ playScene.mtRoiDacBiet[3][i] + " "
					+ playScene.mtRoiDacBiet[4][i] + " "
					+ playScene.mtRoiDacBiet[5][i] + " "
					+ playScene.mtRoiDacBiet[6][i] + " "
					+ playScene.mtRoiDacBiet[7][i] + " "
					+ playScene.mtRoiDacBiet[8][i] + " "
					+ playScene.mtRoiDacBiet[9][i] + " "
					+ playScene.mtRoiDacBiet[10][i] + " "
					+ playScene.mtRoiDacBiet[11][i]);
	}

	/**
	 * Returns the extra distance for a downward mover. It counts empty cells (type -1) strictly
	 * between y and y+value, then the unbroken run of empty cells from y+value onward. For
	 * example, at y=2 with value=2: if row 3 is empty, rows 4 and 5 are empty and row 6 is not,
	 * the result is 1+2=3.
	 */
	public static int demOTrongDown(Obj3ThamSo obj) {
		int dem = 0;
		// dem o trong trong mang
		for (int i = obj.y + 1; i < obj.y + obj.value; i++) {
			if (playScene.listPokemon[obj.x][i].getType() == -1)
				dem++;
		}
		// dem o trong ngoai mang
		int dem1 = 0;
		// There is no bound check here, so the loop relies on reaching a cell whose type is not -1
		// before the array ends.
		while (playScene.listPokemon[obj.x][obj.y + obj.value + dem1]
				.getType() == -1)
			dem1++;
		// return tong
		return dem + dem1;
	}

	/**
	 * Mirror of demOTrongDown toward smaller rows: it checks rows y-1 down to y-value+1, then the
	 * empty run from y-value downward.
	 */
	public static int demOTrongUp(Obj3ThamSo obj) {
		int dem = 0;
		// dem o trong trong mang
		for (int i = obj.y - 1; i > obj.y - obj.value; i--) {
			if (playScene.listPokemon[obj.x][i].getType() == -1)
				dem++;
		}
		// dem o trong ngoai mang
		int dem1 = 0;
		while (playScene.listPokemon[obj.x][obj.y - obj.value - dem1]
				.getType() == -1)
			dem1++;
		// return tong
		return dem + dem1;
	}

	/**
	 * Mirror toward smaller columns: it checks columns x-1 down to x-value+1, then the empty run
	 * from x-value leftward, with the same unbounded loop.
	 */
	public static int demOTrongLeft(Obj3ThamSo obj) {
		int dem = 0;
		// dem o trong trong mang
		for (int i = obj.x - 1; i > obj.x - obj.value; i--) {
			if (playScene.listPokemon[i][obj.y].getType() == -1)
				dem++;
		}
		// dem o trong ngoai mang
		int dem1 = 0;
		while (playScene.listPokemon[obj.x - obj.value - dem1][obj.y].getType() == -1)
			dem1++;

		// return tong
		return dem + dem1;
	}

	/**
	 * Mirror toward larger columns: it checks columns x+1 to x+value-1, then the empty run from
	 * x+value rightward, with the same unbounded loop.
	 */
	public static int demOTrongRight(Obj3ThamSo obj) {
		int dem = 0;
		// dem o trong trong mang
		for (int i = obj.x + 1; i < obj.x + obj.value; i++) {
			if (playScene.listPokemon[i][obj.y].getType() == -1)
				dem++;
		}
		// dem o trong ngoai mang
		int dem1 = 0;
		while (playScene.listPokemon[obj.x + obj.value + dem1][obj.y].getType() == -1)
			dem1++;

		// return tong
		return dem + dem1;
	}

	/**
	 * Linear search of mangRoi1 by column a and row b. It returns the first match or -1, which
	 * lets the DB* methods keep a single entry per cell.
	 */
	public static int indexOfMangRoi1(int a, int b) {
		for (int i = 0; i < playScene.mangRoi1.size(); i++) {
			if (playScene.mangRoi1.get(i).x == a
					&& playScene.mangRoi1.get(i).y == b)
				return i;
		}
		return -1;
	}

	/**
	 * Same search over mangRoi2.
	 */
	public static int indexOfMangRoi2(int a, int b) {
		for (int i = 0; i < playScene.mangRoi2.size(); i++) {
			if (playScene.mangRoi2.get(i).x == a
					&& playScene.mangRoi2.get(i).y == b)
				return i;
		}
		return -1;
	}

}
