/*
 * Works out, after the two cells at (playScene.x1, playScene.y1) and (playScene.x2, playScene.y2)
 * are set to type 0, which cells along their columns or rows shift and by how far. Each such cell
 * is appended as Obj3ThamSo(x, y, distance) to playScene.mangRoi1 or mangRoi2. The four KT methods
 * split the board at Share.doc / 2 or Share.ngang / 2 and choose a scan direction for each half.
 * The four KiemTraRoi helpers each run one directional scan into mangRoi1. Type -1 cells are
 * passed over and lengthen the next recorded distance, and the counters are static fields shared
 * across calls and reset for each scan.
 */
package vn.calvevik.process;

import android.util.Log;

import vn.calvevik.animation.Obj3ThamSo;
import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class XuLyRoiNew {
	/**
	 * Copy of the cleared pair in the split branches, ordered so (a1, b1) has the smaller y in the
	 * vertical methods or the smaller x in KTRoiNgangNgoai.
	 */
	public static int a1,a2,b1,b2;
	/**
	 * Scan cursors for the same-column and same-row branches; the other branches declare a local x
	 * or y that hides these fields.
	 */
	public static int x,y;
	/**
	 * dem is the base shift (1 plus each type 0 cell passed in a shared line), nho counts type -1
	 * cells passed since the last reset, and demTam is how many more non -1 cells keep nho alive.
	 */
	public static int dem=0,nho=0,demTam=0;
	/**
	 * Scans toward smaller y from the cleared cells, stopping after row doc1, and records each
	 * cell it meets with its shift.
	 */
	public static void KiemTraRoiDown(int doc1, int doc2, int ngang1, int ngang2, int vtRoi) {
		Log.e("","bat dau kiem tra roi down" + playScene.x1 + " " + playScene.y1);
		// Both cleared cells become type 0 first, so the same-column scan counts the other cleared
		// cell as a gap when it passes it.
		playScene.listPokemon[playScene.x1][playScene.y1].setType(0);
		playScene.listPokemon[playScene.x2][playScene.y2].setType(0);
		dem=0;
		nho=0;
		demTam=0;
		// Both cells in one column: a single scan starts just above the one with the larger y, so
		// gaps accumulate in dem.
		if (playScene.x1 == playScene.x2) {
			dem=1;
			nho=0;
			if (playScene.y1 < playScene.y2) {
				y = playScene.y2 - 1;
			} else {
				y = playScene.y1 - 1;
			}
			while(y>=doc1) {
				Log.e("","yyyy: " + y);
				// An empty cell widens the gap for every cell further on; it also uses one step of
				// demTam, and when that reaches 0 the -1 count is dropped.
				if (playScene.listPokemon[playScene.x1][y].getType() == 0) {
				if (demTam>0) {
					demTam--;
				}
				if (demTam==0) {
					nho=0;
				}
				dem++;
				} else if (playScene.listPokemon[playScene.x1][y].getType() == -1) {
					// Setting demTam to 2 keeps these -1 cells counted only through the next two
					// non -1 cells.
					nho++;
					demTam=2;
				} else {
					// The cell dem rows back is where this tile lands without the -1 bonus; if it
					// holds a tile, the bonus is dropped. Example: y1 = 5, y2 = 6, tile at y = 4:
					// y = 5 is type 0 so dem = 2, cell 6 is type 0, so (x1, 4, 2) is added.
					if (playScene.listPokemon[playScene.x1][y+dem].getType()>0) {
						nho=0;
					}
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, y, dem+nho));
					Log.e("","KT mang roi 1: " + playScene.x1 + " " + y + " :" + (dem+nho));
					if (demTam>0) {
						demTam--;
					}
					if (demTam==0) {
						nho=0;
					}
				}
				y--;
			}
		} else {
			//cot trong tam thu nhat
			dem=1;
			nho=0;
			int y = playScene.y1 - 1;
			while (y >= doc1) {
				if (playScene.listPokemon[playScene.x1][y].getType() == -1) {
					nho++;
				} else {
					Log.e("","KT mang roi 1: " + playScene.x1 + " " + y + " :" + (dem+nho));
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, y, dem+nho));
					nho=0;
				}
				
				y--;
			}
			//cot trong tam thu hai
			dem=1;
			nho=0;
			y = playScene.y2 - 1;
			while(y>=doc1) {
				if (playScene.listPokemon[playScene.x2][y].getType() == -1) {
					nho++;
				} else {
					Log.e("","KT mang roi 1: " + playScene.x2 + " " + y + " :" + (dem+nho));
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x2, y, dem+nho));
					nho=0;
				}
				
				y--;
			}
		}
	}
	/**
	 * Mirror of KiemTraRoiDown that scans toward larger y from the cleared cells up to row doc2.
	 */
	public static void KiemTraRoiUp(int doc1, int doc2, int ngang1, int ngang2, int vtRoi) {
		Log.e("","bat dau kiem tra roi up");
		playScene.listPokemon[playScene.x1][playScene.y1].setType(0);
		playScene.listPokemon[playScene.x2][playScene.y2].setType(0);
		dem=0;
		nho=0;
		demTam=0;
		if (playScene.x1 == playScene.x2) {
			dem=1;
			nho=0;
			if (playScene.y1 < playScene.y2) {
				y = playScene.y1 + 1;
			} else {
				y = playScene.y2 + 1;
			}
			while(y<=doc2) {
				Log.e("","yyyy: " + y);
				if (playScene.listPokemon[playScene.x1][y].getType() == 0) {
				if (demTam>0) {
					demTam--;
				}
				if (demTam==0) {
					nho=0;
				}
				dem++;
				} else if (playScene.listPokemon[playScene.x1][y].getType() == -1) {
					nho++;
					demTam=2;
				} else {
					// Mirror of the y + dem landing test in KiemTraRoiDown.
					if (playScene.listPokemon[playScene.x1][y-dem].getType()>0) {
						nho=0;
					}
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, y, dem+nho));
					if (demTam>0) {
						demTam--;
					}
					if (demTam==0) {
						nho=0;
					}
				}
				y++;
			}
		} else {
			//cot trong tam thu nhat
			dem=1;
			nho=0;
			int y = playScene.y1 + 1;
			while(y<=doc2) {
				Log.e("","type: " + playScene.listPokemon[playScene.x1][y].getType());
				if (playScene.listPokemon[playScene.x1][y].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, y, dem+nho));
					nho=0;
				}
				
				y++;
			}
		
			//cot trong tam thu hai
			dem=1;
			nho=0;
			y = playScene.y2 + 1;
			while(y<=doc2) {
				if (playScene.listPokemon[playScene.x2][y].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x2, y, dem+nho));
					nho=0;
				}
				
				y++;
			}
		}
	}
	/**
	 * Row-wise version that scans toward larger x up to column ngang2, with the same shared and
	 * split branches as the column scans.
	 */
	public static void KiemTraRoiLeft(int doc1, int doc2, int ngang1, int ngang2, int vtRoi) {
		Log.e("","bat dau kiem tra roi left");
		playScene.listPokemon[playScene.x1][playScene.y1].setType(0);
		playScene.listPokemon[playScene.x2][playScene.y2].setType(0);
		dem=0;
		nho=0;
		demTam=0;
		if (playScene.y1 == playScene.y2) {
			dem=1;
			nho=0;
			if (playScene.x1 < playScene.x2) {
				x = playScene.x1 + 1;
			} else {
				x = playScene.x2 + 1;
			}
			while(x<=ngang2) {
				if (playScene.listPokemon[x][playScene.y1].getType() == 0) {
				if (demTam>0) {
					demTam--;
				}
				if (demTam==0) {
					nho=0;
				}
				dem++;
				} else if (playScene.listPokemon[x][playScene.y1].getType() == -1) {
					nho++;
					demTam=2;
				} else {
					if (playScene.listPokemon[x-dem][playScene.y1].getType()>0) {
						nho=0;
					}
					playScene.mangRoi1.add(new Obj3ThamSo(x, playScene.y1, dem+nho));
					if (demTam>0) {
						demTam--;
					}
					if (demTam==0) {
						nho=0;
					}
				}
				x++;
			}
		} else {
			//hang trong tam thu nhat
			dem=1;
			nho=0;
			int x = playScene.x1 + 1;
			while(x<=ngang2) {
				if (playScene.listPokemon[x][playScene.y1].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(x, playScene.y1, dem+nho));
					nho=0;
				}
				
				x++;
			}
		
			//hang trong tam thu hai
			dem=1;
			nho=0;
			x = playScene.x2 + 1;
			while(x<=ngang2) {
				if (playScene.listPokemon[x][playScene.y2].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(x, playScene.y2, dem+nho));
					nho=0;
				}
				
				x++;
			}
		}
	}
	/**
	 * Scans toward smaller x from the cleared cells down to column ngang1.
	 */
	public static void KiemTraRoiRight(int doc1, int doc2, int ngang1, int ngang2, int vtRoi) {
		Log.e("","bat dau kiem tra roi right");
		playScene.listPokemon[playScene.x1][playScene.y1].setType(0);
		playScene.listPokemon[playScene.x2][playScene.y2].setType(0);
		dem=0;
		nho=0;
		demTam=0;
		if (playScene.y1 == playScene.y2) {
			dem=1;
			nho=0;
			if (playScene.x1 < playScene.x2) {
				x = playScene.x2 - 1;
			} else {
				x = playScene.x1 - 1;
			}
			while(x>=ngang1) {
				Log.e("","xxxx: " + x);
				if (playScene.listPokemon[x][playScene.y1].getType() == 0) {
				if (demTam>0) {
					demTam--;
				}
				if (demTam==0) {
					nho=0;
				}
				dem++;
				} else if (playScene.listPokemon[x][playScene.y1].getType() == -1) {
					nho++;
					demTam=2;
				} else {
					if (playScene.listPokemon[x+dem][playScene.y1].getType()>0) {
						nho=0;
					}
					playScene.mangRoi1.add(new Obj3ThamSo(x, playScene.y1, dem+nho));
					if (demTam>0) {
						demTam--;
					}
					if (demTam==0) {
						nho=0;
					}
				}
				x--;
			}
		} else {
			//hang trong tam thu nhat
			dem=1;
			nho=0;
			int x = playScene.x1 - 1;
			while(x>=ngang1) {
				if (playScene.listPokemon[x][playScene.y1].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(x, playScene.y1, dem+nho));
					nho=0;
				}
				
				x--;
			}
		
			//hang trong tam thu hai
			dem=1;
			nho=0;
			x = playScene.x2 - 1;
			while(x>=ngang1) {
				if (playScene.listPokemon[x][playScene.y2].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(x, playScene.y2, dem+nho));
					nho=0;
				}
				
				x--;
			}
		}
	}
	/**
	 * Vertical pair, halves split at row Share.doc / 2: each cleared cell scans toward that middle
	 * row, upper results in mangRoi1 and lower in mangRoi2. Example: doc = 8, y1 = 3, y2 = 6
	 * splits, so row 4 is scanned for the upper cell and row 5 for the lower.
	 */
	public static void KTRoiDocNgoai() {
		Log.e("","bat dau doc ngoai 903");
		if (playScene.y1 > Share.doc / 2 && playScene.y2 > Share.doc / 2) {
			Log.e("","o duoi");
			KiemTraRoiDown(Share.doc / 2 + 1, Share.doc, 1, Share.ngang, 0);
			// KiemTraRoiDown writes only mangRoi1, so its entries move to mangRoi2 and mangRoi1 is
			// emptied to keep the halves apart.
			for (int i=0;i<playScene.mangRoi1.size();i++) {
				playScene.mangRoi2.add(playScene.mangRoi1.get(i));
			}
			playScene.mangRoi1.clear();
		} else if (playScene.y1 > Share.doc / 2 || playScene.y2 > Share.doc / 2) {
			// Order the pair so (a1, b1) is the cell with the smaller y.
			if (playScene.y1 < playScene.y2) {
				Log.e("","o tren duoi");
				a1=playScene.x1;
				b1=playScene.y1;
				a2=playScene.x2;
				b2=playScene.y2;
			} else {
				Log.e("","o duoi tren");
				a1=playScene.x2;
				b1=playScene.y2;
				a2=playScene.x1;
				b2=playScene.y1;
			}
			dem=1;
			nho=0;
			int y = b1 + 1;
			while(y<=Share.doc / 2) {
				if (playScene.listPokemon[a1][y].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(a1, y, dem+nho));
					nho=0;
				}
				
				y++;
			}
			
			dem=1;
			nho=0;
			// The lower cell scans toward smaller y and stops before the middle row.
			y = b2 - 1;
			while(y>Share.doc / 2) {
				if (playScene.listPokemon[a2][y].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi2.add(new Obj3ThamSo(a2, y, dem+nho));
					nho=0;
				}
				
				y--;
			}
			
		} else {
			Log.e("","o tren");
			// Both at or above the middle: rows 1 to doc / 2 are scanned toward larger y, leaving
			// results in mangRoi1.
			KiemTraRoiUp(1, Share.doc / 2, 1, Share.ngang, 0);
		}
	}
	/**
	 * Opposite of KTRoiDocNgoai: each cleared cell scans away from the middle row toward its own
	 * board edge, with lower-half results again in mangRoi2.
	 */
	public static void KTRoiDocTrong() {
		Log.e("","bat dau doc trong");
		if (playScene.y1 > Share.doc / 2 && playScene.y2 > Share.doc / 2) {
			Log.e("","o duoi");
			KiemTraRoiUp(Share.doc / 2, Share.doc, 1, Share.ngang, 0);
			for (int i=0;i<playScene.mangRoi1.size();i++) {
				playScene.mangRoi2.add(playScene.mangRoi1.get(i));
			}
			playScene.mangRoi1.clear();
		} else if (playScene.y1 > Share.doc / 2 || playScene.y2 > Share.doc / 2) {
			if (playScene.y1 < playScene.y2) {
				Log.e("","o tren duoi");
				a1=playScene.x1;
				b1=playScene.y1;
				a2=playScene.x2;
				b2=playScene.y2;
			} else {
				Log.e("","o duoi tren");
				a1=playScene.x2;
				b1=playScene.y2;
				a2=playScene.x1;
				b2=playScene.y1;
			}
			
			dem=1;
			nho=0;
			// The upper cell scans toward row 1, and the lower cell toward row Share.doc.
			int y = b1 - 1;
			while(y>=1) {
				if (playScene.listPokemon[a1][y].getType() == -1) {
					nho++;
					Log.e("","nho1: " + nho);
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(a1, y, dem+nho));
					nho=0;
				}
				
				y--;
			}
			
			dem=1;
			nho=0;
			y = b2 + 1;
			while(y<=Share.doc) {
				if (playScene.listPokemon[a2][y].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi2.add(new Obj3ThamSo(a2, y, dem+nho));
					nho=0;
				}
				
				y++;
			}
			
		} else {
			Log.e("","o tren");
			KiemTraRoiDown(1, Share.doc / 2, 1, Share.ngang, 0);
			Log.e("","so phan tu mang 1: " + playScene.mangRoi1.size());
		}
	}
	/**
	 * Horizontal counterpart of KTRoiDocNgoai split at column Share.ngang / 2: each cleared cell
	 * scans toward the middle column, with right-half results in mangRoi2.
	 */
	public static void KTRoiNgangNgoai() {
		Log.e("","bat dau ngang ngoai");
		if (playScene.x1 > Share.ngang / 2 && playScene.x2 > Share.ngang / 2) {
			Log.e("","o phai");
			KiemTraRoiRight(1, Share.doc, Share.ngang/2+1, Share.ngang, 0);
			for (int i=0;i<playScene.mangRoi1.size();i++) {
				playScene.mangRoi2.add(playScene.mangRoi1.get(i));
			}
			playScene.mangRoi1.clear();
		}
		else if (playScene.x1 > Share.ngang / 2 || playScene.x2 > Share.ngang / 2) {
			if (playScene.x1 < playScene.x2) {
				Log.e("","o trai phai");
				a1=playScene.x1;
				b1=playScene.y1;
				a2=playScene.x2;
				b2=playScene.y2;
			} else {
				Log.e("","o phai trai");
				a1=playScene.x2;
				b1=playScene.y2;
				a2=playScene.x1;
				b2=playScene.y1;
			}
			
			dem=1;
			nho=0;
			int x = a1 + 1;
			while(x<=Share.ngang / 2) {
				if (playScene.listPokemon[x][b1].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(x, b1, dem+nho));
					nho=0;
				}
				
				x++;
			}
			
			dem=1;
			nho=0;
			x = a2 - 1;
			while(x>Share.ngang / 2) {
				if (playScene.listPokemon[x][b2].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi2.add(new Obj3ThamSo(x, b2, dem+nho));
					nho=0;
				}
				
				x--;
			}
			
		} else {
			Log.e("","o trai");
			KiemTraRoiLeft(1, Share.doc, 1, Share.ngang/2, 0);
			Log.e("","so phan tu mang 1: " + playScene.mangRoi1.size());
		}
	}
	/**
	 * Horizontal counterpart of KTRoiDocTrong: each cleared cell scans outward to column 1 or
	 * Share.ngang.
	 */
	public static void KTRoiNgangTrong() {
		Log.e("","bat dau ngang trong");
		if (playScene.x1 > Share.ngang / 2 && playScene.x2 > Share.ngang / 2) {
			Log.e("","o phai");
			KiemTraRoiLeft(1, Share.doc, Share.ngang/2+1, Share.ngang, 0);
			for (int i=0;i<playScene.mangRoi1.size();i++) {
				playScene.mangRoi2.add(playScene.mangRoi1.get(i));
			}
			playScene.mangRoi1.clear();
		}
		else if (playScene.x1 > Share.ngang / 2 || playScene.x2 > Share.ngang / 2) {
			// The ordered pair is held in locals here, so the static a1..b2 keep whatever an
			// earlier call stored.
			int firstX,firstY,secondX,secondY;
			if (playScene.x1 < playScene.x2) {
				Log.e("","o trai phai");
				firstX=playScene.x1;
				firstY=playScene.y1;
				secondX=playScene.x2;
				secondY=playScene.y2;
			} else {
				firstX=playScene.x2;
				firstY=playScene.y2;
				secondX=playScene.x1;
				secondY=playScene.y1;
				Log.e("","o phai trai: " + firstX + " " + firstY + " - " + secondX + " " + secondY);
			}
			
			dem=1;
			nho=0;
			int x = firstX - 1;
			while(x>=1) {
				if (playScene.listPokemon[x][firstY].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi1.add(new Obj3ThamSo(x, firstY, dem+nho));
					nho=0;
				}
				
				x--;
			}
			
			dem=1;
			nho=0;
			x = secondX + 1;
			while(x<=Share.ngang) {
				if (playScene.listPokemon[x][secondY].getType() == -1) {
					nho++;
				} else {
					playScene.mangRoi2.add(new Obj3ThamSo(x, secondY, dem+nho));
					nho=0;
				}
				
				x++;
			}
			
		} else {
			Log.e("","o trai");
			KiemTraRoiRight(1, Share.doc, 1, Share.ngang/2, 0);
			Log.e("","so phan tu mang 1: " + playScene.mangRoi1.size());
		}
	}
}
