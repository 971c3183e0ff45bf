/*
 * Collects the grid cells lying beyond two cleared cells at (playScene.x1, playScene.y1) and
 * (playScene.x2, playScene.y2), recording each as Obj3ThamSo(x, y, dem) in playScene.mangRoi1 or
 * playScene.mangRoi2. The four KiemTraRoi methods empty both cells and then scan one axis in one
 * direction within the bounds they are given. The four KTRoi methods split the board at its middle
 * row or column (Share.doc/2, Share.ngang/2) and choose a scan for each half. In their results,
 * mangRoi1 holds the upper or left half and mangRoi2 the lower or right half. The lists are only
 * appended to, and the caller reads them afterward.
 */
package vn.calvevik.process;

import android.util.Log;

import vn.calvevik.animation.Obj3ThamSo;
import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class XuLyRoi {

	
	/**
	 * Scans toward larger y, stopping at doc2, which is the only bound this method uses. vtRoi 0
	 * records both cells into mangRoi1, 1 only the first cell's column into mangRoi1, and 2 only
	 * the second cell's column into mangRoi2.
	 */
	public static void KiemTraRoiUp(int doc1, int doc2, int ngang1, int ngang2, int vtRoi){
		Log.e("", "bat dau kiem tra roi up");
		// Both cells are emptied first so that the same-column scan below meets the second cleared
		// cell as an empty (type 0) cell.
		playScene.listPokemon[playScene.x1][playScene.y1].setType(0);
		playScene.listPokemon[playScene.x2][playScene.y2].setType(0);
		
		// When both cells share a column, a single scan covers it, and dem grows once the scan
		// passes the other cleared cell.
		if(playScene.x1 == playScene.x2){
			boolean check = false;
			int dem=1;
			int y = -1;
			// For vtRoi 0 the scan starts just past whichever cell has the smaller y, so the other
			// cleared cell lies inside the scan.
			if(vtRoi == 0){
				if(playScene.y1 < playScene.y2)
					y = playScene.y1+1;
				else
					y = playScene.y2+1;
			}else if(vtRoi == 1){
				y = playScene.y1+1;
			}else if(vtRoi == 2){
				y = playScene.y2+1;
			}
			while(y <= doc2){
				// The first empty cell met raises dem from 1 to 2 and is not recorded. Example:
				// y1=2, y2=4, doc2=6 with cells 3, 5 and 6 filled gives (x1,3,1), (x1,5,2),
				// (x1,6,2).
				if(playScene.listPokemon[playScene.x1][y].getType() == 0 && !check){
					check = true;
					dem++;
					y++;
				}else{
					// A second empty cell ends the scan, so cells past it are not recorded.
					if(playScene.listPokemon[playScene.x1][y].getType() == 0 && check){
						return;
					}
					if(vtRoi == 1 || vtRoi == 0){
						playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, y, dem));
					}else if(vtRoi == 2){
						playScene.mangRoi2.add(new Obj3ThamSo(playScene.x1, y, dem));
					}
					y++;
				}
			}//het while
			return;
		}//het if xy1 = xy2
		
		
		// When the columns differ, each column is scanned on its own and every cell up to doc2 is
		// recorded with dem 1, whether it is empty or not.
		int dem = 1;
		// In this branch vtRoi is 0, so the inner tests always pick mangRoi1 for both columns.
		if(vtRoi == 0){
			for(int i=playScene.y1 + 1;i<= doc2;i++){
				if(vtRoi == 1 || vtRoi == 0){
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, i, dem));
				}else if(vtRoi == 2){
					playScene.mangRoi2.add(new Obj3ThamSo(playScene.x1, i, dem));
				}
			}
			for(int i=playScene.y2 + 1;i<= doc2;i++){
				if(vtRoi == 1 || vtRoi == 0){
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x2, i, dem));
				}else if(vtRoi == 2){
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x2, i, dem));
				}
			}
			return;
		}else if(vtRoi == 1){
			for(int i=playScene.y1 + 1;i<= doc2;i++){
				playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, i, dem));
			}
		}else if(vtRoi == 2){
			for(int i=playScene.y2 + 1;i<= doc2;i++){
				playScene.mangRoi2.add(new Obj3ThamSo(playScene.x2, i, dem));
			}
		}
		
	}

	/**
	 * Mirror of KiemTraRoiUp that scans toward smaller y down to doc1. For vtRoi 0, the
	 * same-column scan starts just before whichever cell has the larger y.
	 */
	public static void KiemTraRoiDown(int doc1, int doc2, int ngang1, int ngang2, int vtRoi){
		Log.e("", "bat dau kiem tra roi down");
		playScene.listPokemon[playScene.x1][playScene.y1].setType(0);
		playScene.listPokemon[playScene.x2][playScene.y2].setType(0);
		
		if(playScene.x1 == playScene.x2){
			boolean check = false;
			int dem=1;
			int y = -1;
			if(vtRoi == 0){
				if(playScene.y1 < playScene.y2)
					y = playScene.y2-1;
				else
					y = playScene.y1-1;
			}else if(vtRoi == 1){
				y = playScene.y2-1;
			}else if(vtRoi == 2){
				y = playScene.y1-1;
			}
			// Uses the same gap rule as KiemTraRoiUp: the first empty cell raises dem to 2, and a
			// second empty cell ends the scan.
			while(y >= doc1){
				if(playScene.listPokemon[playScene.x1][y].getType() == 0 && !check){
					check = true;
					dem++;
					y--;
				}else{
					if(playScene.listPokemon[playScene.x1][y].getType() == 0 && check){
						return;
					}
					if(vtRoi == 0 || vtRoi == 1){
						playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, y, dem));
					}else if(vtRoi == 2){
						playScene.mangRoi2.add(new Obj3ThamSo(playScene.x1, y, dem));
					}
					y--;
				}
			}//het while
			return;
		}//het if xy1 = xy2
		
		
		// When the columns differ, the cells from each cleared cell down to doc1 are recorded with
		// dem 1.
		int dem = 1;
		if(vtRoi == 0){
			for(int i=playScene.y1 - 1;i>= doc1;i--){
				if(vtRoi == 0 || vtRoi == 1){
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, i, dem));
				}else if(vtRoi == 2){
					playScene.mangRoi2.add(new Obj3ThamSo(playScene.x1, i, dem));
				}
			}
			for(int i=playScene.y2 - 1;i>= doc1;i--){
				if(vtRoi == 0 || vtRoi == 1){
					playScene.mangRoi1.add(new Obj3ThamSo(playScene.x2, i, dem));
				}else if(vtRoi == 2){
					playScene.mangRoi2.add(new Obj3ThamSo(playScene.x2, i, dem));
				}
			}
			return;
		}else if(vtRoi == 1){
			for(int i=playScene.y1 - 1;i>= doc1;i--){
				playScene.mangRoi1.add(new Obj3ThamSo(playScene.x1, i, dem));
			}
		}else if(vtRoi == 2){
			for(int i=playScene.y2 - 1;i>= doc1;i--){
				playScene.mangRoi2.add(new Obj3ThamSo(playScene.x2, i, dem));
			}
		}
		
	}

	/**
	 * Works like KiemTraRoiUp but along a row, scanning toward larger x up to ngang2. In the
	 * same-row case (y1 == y2), dem counts past the other cleared cell.
	 */
	public static void KiemTraRoiLeft(int doc1, int doc2, int ngang1, int ngang2, int vtRoi){
		Log.e("", "bat dau kiem tra roi left");
		playScene.listPokemon[playScene.x1][playScene.y1].setType(0);
		playScene.listPokemon[playScene.x2][playScene.y2].setType(0);
		
		if(playScene.y1 == playScene.y2){
			boolean check = false;
			int dem=1;
			int x = -1;
			if(vtRoi == 0){
				if(playScene.x1 < playScene.x2)
					x = playScene.x1+1;
				else
					x = playScene.x2+1;
			}else if(vtRoi == 1){
				x = playScene.x1+1;
			}else if(vtRoi == 2){
				x = playScene.x2+1;
			}
			while(x <= ngang2){
				if(playScene.listPokemon[x][playScene.y1].getType() == 0 && !check){
					check = true;
					dem++;
					x++;
				}else{
					if(playScene.listPokemon[x][playScene.y1].getType() == 0 && check){
						return;
					}
					if(vtRoi == 1 || vtRoi == 0){
						playScene.mangRoi1.add(new Obj3ThamSo(x, playScene.y1, dem));
					}else if(vtRoi == 2){
						playScene.mangRoi2.add(new Obj3ThamSo(x, playScene.y1, dem));
					}
					x++;
				}
			}//het while
			return;
		}//het if xy1 = xy2
		
		int dem = 1;
		if(vtRoi == 0){
			for(int i=playScene.x1 + 1;i<= ngang2;i++){
				if(vtRoi == 1 || vtRoi == 0){
					playScene.mangRoi1.add(new Obj3ThamSo(i, playScene.y1, dem));
				}else if(vtRoi == 2){
					playScene.mangRoi2.add(new Obj3ThamSo(i, playScene.y1, dem));
				}
			}
			for(int i=playScene.x2 + 1;i<= ngang2;i++){
				if(vtRoi == 1 || vtRoi == 0){
					playScene.mangRoi1.add(new Obj3ThamSo(i, playScene.y2, dem));
				}else if(vtRoi == 2){
					playScene.mangRoi2.add(new Obj3ThamSo(i, playScene.y2, dem));
				}
			}
			return;
		}else if(vtRoi == 1){
			for(int i=playScene.x1 + 1;i<= ngang2;i++){
				playScene.mangRoi1.add(new Obj3ThamSo(i, playScene.y1, dem));
			}
		}else if(vtRoi == 2){
			for(int i=playScene.x2 + 1;i<= ngang2;i++){
				playScene.mangRoi2.add(new Obj3ThamSo(i, playScene.y2, dem));
			}
		}
	
	}

	/**
	 * Mirror of KiemTraRoiLeft that scans toward smaller x down to ngang1. For vtRoi 0, the
	 * same-row scan starts just before the cell with the larger x.
	 */
	public static void KiemTraRoiRight(int doc1, int doc2, int ngang1, int ngang2, int vtRoi){
		Log.e("", "bat dau kiem tra roi left");
		playScene.listPokemon[playScene.x1][playScene.y1].setType(0);
		playScene.listPokemon[playScene.x2][playScene.y2].setType(0);
		
		if(playScene.y1 == playScene.y2){
			boolean check = false;
			int dem=1;
			int x = -1;
			if(vtRoi == 0){
				if(playScene.x1 < playScene.x2)
					x = playScene.x2-1;
				else
					x = playScene.x1-1;
			}else if(vtRoi == 1){
				x = playScene.x2-1;
			}else if(vtRoi == 2){
				x = playScene.x1-1;
			}
			while(x >= ngang1){
				if(playScene.listPokemon[x][playScene.y1].getType() == 0 && !check){
					check = true;
					dem++;
					x--;
				}else{
					if(playScene.listPokemon[x][playScene.y1].getType() == 0 && check){
						return;
					}
					if(vtRoi == 1 || vtRoi == 0){
						playScene.mangRoi1.add(new Obj3ThamSo(x, playScene.y1, dem));
					}else if(vtRoi == 2){
						playScene.mangRoi2.add(new Obj3ThamSo(x, playScene.y1, dem));
					}
					x--;
				}
			}//het while
			return;
		}//het if xy1 = xy2
		
		// When the rows differ, the cells from each cleared cell down to ngang1 are recorded with
		// dem 1.
		int dem = 1;
		if(vtRoi == 0){
			for(int i=playScene.x1 - 1;i>= ngang1;i--){
				if(vtRoi == 0 || vtRoi == 1){
					playScene.mangRoi1.add(new Obj3ThamSo(i, playScene.y1, dem));
				}else if(vtRoi == 2){
					playScene.mangRoi2.add(new Obj3ThamSo(i, playScene.y1, dem));
				}
			}
			for(int i=playScene.x2 - 1;i>= ngang1;i--){
				if(vtRoi == 0|| vtRoi == 1){
					playScene.mangRoi1.add(new Obj3ThamSo(i, playScene.y2, dem));
				}else if(vtRoi == 2){
					playScene.mangRoi2.add(new Obj3ThamSo(i, playScene.y2, dem));
				}
			}
			return;
		}else if(vtRoi == 1){
			for(int i=playScene.x1 - 1;i>= ngang1;i--){
				playScene.mangRoi1.add(new Obj3ThamSo(i, playScene.y1, dem));
			}
		}else if(vtRoi == 2){
			for(int i=playScene.x2 - 1;i>= ngang1;i--){
				playScene.mangRoi2.add(new Obj3ThamSo(i, playScene.y2, dem));
			}
		}
	
	}
	
	
	
	//Xu ly kiem tra roi theo doc
	public static void KTRoiDocNgoai(){
		// When both cells are in the upper half (y ≤ doc/2), the scan runs toward the middle row,
		// recording the cells between each cleared cell and row doc/2. Example: doc = 8 makes rows
		// 1..4 the upper half.
		if(playScene.y1 <= Share.doc/2  && playScene.y2 <= Share.doc/2){
			Log.e("", "o tren");
			KiemTraRoiUp(1, Share.doc/2 , 1, Share.ngang, 0);
		}else if(playScene.y1 > Share.doc/2 && playScene.y2 > Share.doc/2){
			Log.e("", "o duoi");
			// The lower half uses KiemTraRoiDown bounded at doc/2+1, which fills mangRoi1. The
			// loop then moves every entry to mangRoi2 and clears mangRoi1, so anything already in
			// mangRoi1 on entry moves as well.
			KiemTraRoiDown(Share.doc/2+1, Share.doc, 1, Share.ngang, 0);
			for(int i=0;i < playScene.mangRoi1.size();i++){
				playScene.mangRoi2.add(playScene.mangRoi1.get(i));
			}
			playScene.mangRoi1.clear();
		}else{
			// In this branch one cell is in each half, so y1 != y2, and the cell with the smaller
			// y becomes (a1, b1) in the upper half.
			int a1,b1,a2,b2;
			if(playScene.y1 < playScene.y2){
				Log.e("", "o tren duoi");
				a1 = playScene.x1;
				b1 = playScene.y1;
				a2 = playScene.x2;
				b2 = playScene.y2;
			}else{
				Log.e("", "o duoi tren");
				a1 = playScene.x2;
				b1 = playScene.y2;
				a2 = playScene.x1;
				b2 = playScene.y1;
			}
			// Each half is filled directly with dem 1, without the gap scan. Example: doc = 8 with
			// the upper cell at row 2 and the lower at row 6 gives mangRoi1 row 3 and row 4, and
			// mangRoi2 row 5.
			for(int i= b1+1 ;i <= Share.doc/2;i++){
				playScene.mangRoi1.add(new Obj3ThamSo(a1, i, 1));
			}
			for(int i= b2-1 ;i > Share.doc/2;i--){
				playScene.mangRoi2.add(new Obj3ThamSo(a2, i, 1));
			}
		}
	}
	
	/**
	 * Uses the same split as KTRoiDocNgoai, but each half scans toward its outer edge: the upper
	 * half down to row 1 and the lower half up to row doc.
	 */
	public static void KTRoiDocTrong(){
		if(playScene.y1 <= Share.doc/2  && playScene.y2 <= Share.doc/2){
			Log.e("", "o tren");
			KiemTraRoiDown(1, Share.doc/2 , 1, Share.ngang, 0);
			Log.e("", "so phan tu mang 1: " + playScene.mangRoi1.size());
		}else if(playScene.y1 > Share.doc/2 && playScene.y2 > Share.doc/2){
			Log.e("", "o duoi");
			// KiemTraRoiUp is bounded only by doc2, so here it runs from the cleared cell up to
			// row doc. Its results are then moved into mangRoi2.
			KiemTraRoiUp(Share.doc/2, Share.doc, 1, Share.ngang, 0);
			for(int i=0;i < playScene.mangRoi1.size();i++){
				playScene.mangRoi2.add(playScene.mangRoi1.get(i));
			}
			playScene.mangRoi1.clear();
		}else{
			int a1,b1,a2,b2;
			if(playScene.y1 < playScene.y2){
				Log.e("", "o tren duoi");
				a1 = playScene.x1;
				b1 = playScene.y1;
				a2 = playScene.x2;
				b2 = playScene.y2;
			}else{
				Log.e("", "o duoi tren");
				a1 = playScene.x2;
				b1 = playScene.y2;
				a2 = playScene.x1;
				b2 = playScene.y1;
			}
			// Example: doc = 8 with the upper cell at row 3 and the lower at row 6 gives mangRoi1
			// rows 2 and 1, and mangRoi2 rows 7 and 8.
			for(int i= b1-1 ;i >= 1 ;i--){
				playScene.mangRoi1.add(new Obj3ThamSo(a1, i, 1));
			}
			for(int i= b2+1 ;i <= Share.doc;i++){
				playScene.mangRoi2.add(new Obj3ThamSo(a2, i, 1));
			}
		}
	}
	
	
	/**
	 * Column counterpart of KTRoiDocNgoai: the left half (x ≤ ngang/2) goes to mangRoi1 and the
	 * right half to mangRoi2, each scanning from the cleared cell toward the middle column.
	 */
	public static void KTRoiNgangNgoai(){
		Log.e("", "bat dau ngang ngoai");
		if(playScene.x1 <= Share.ngang/2  && playScene.x2 <= Share.ngang/2){
			Log.e("", "o trai");
			KiemTraRoiLeft(1, Share.doc, 1, Share.ngang/2, 0);
			Log.e("", "so phan tu mang 1: " + playScene.mangRoi1.size());
		}else if(playScene.x1 > Share.ngang/2 && playScene.x2 > Share.ngang/2){
			Log.e("", "o phai");
			// Results for the right half land in mangRoi1 and are moved to mangRoi2 here.
			KiemTraRoiRight(1, Share.doc, Share.ngang/2 + 1, Share.ngang, 0);
			for(int i=0;i < playScene.mangRoi1.size();i++){
				playScene.mangRoi2.add(playScene.mangRoi1.get(i));
			}
			playScene.mangRoi1.clear();
		}else{
			int a1,b1,a2,b2;
			if(playScene.x1 < playScene.x2){
				Log.e("", "o trai phai");
				a1 = playScene.x1;
				b1 = playScene.y1;
				a2 = playScene.x2;
				b2 = playScene.y2;
			}else{
				Log.e("", "o phai trai");
				a1 = playScene.x2;
				b1 = playScene.y2;
				a2 = playScene.x1;
				b2 = playScene.y1;
			}
			// Example: ngang = 10 with the left cell at column 3 and the right at column 8 gives
			// mangRoi1 columns 4 and 5, and mangRoi2 columns 7 and 6.
			for(int i= a1+1 ;i <= Share.ngang/2 ;i++){
				playScene.mangRoi1.add(new Obj3ThamSo(i, b1, 1));
			}
			for(int i= a2-1 ;i > Share.ngang/2;i--){
				playScene.mangRoi2.add(new Obj3ThamSo(i, b2, 1));
			}
		}
	}


	/**
	 * Column counterpart of KTRoiDocTrong: each half scans from the cleared cell toward its outer
	 * column, column 1 on the left and column ngang on the right.
	 */
	public static void KTRoiNgangTrong(){
		Log.e("", "bat dau ngang trong");
		if(playScene.x1 <= Share.ngang/2  && playScene.x2 <= Share.ngang/2){
			Log.e("", "o trai");
			KiemTraRoiRight(1, Share.doc, 1, Share.ngang/2, 0);
			Log.e("", "so phan tu mang 1: " + playScene.mangRoi1.size());
		}else if(playScene.x1 > Share.ngang/2 && playScene.x2 > Share.ngang/2){
			Log.e("", "o phai");
			KiemTraRoiLeft(1, Share.doc, Share.ngang /2 +1, Share.ngang, 0);
			for(int i=0;i < playScene.mangRoi1.size();i++){
				playScene.mangRoi2.add(playScene.mangRoi1.get(i));
			}
			playScene.mangRoi1.clear();
		}else{
			int a1,b1,a2,b2;
			if(playScene.x1 < playScene.x2){
				Log.e("", "o trai phai");
				a1 = playScene.x1;
				b1 = playScene.y1;
				a2 = playScene.x2;
				b2 = playScene.y2;
			}else{
				Log.e("", "o phai trai");
				a1 = playScene.x2;
				b1 = playScene.y2;
				a2 = playScene.x1;
				b2 = playScene.y1;
			}
			// The split case fills both halves with dem 1 out to the board edges, putting the left
			// side into mangRoi1 and the right side into mangRoi2.
			for(int i= a1-1 ;i >= 1 ;i--){
				playScene.mangRoi1.add(new Obj3ThamSo(i, b1, 1));
			}
			for(int i= a2+1 ;i <= Share.ngang;i++){
				playScene.mangRoi2.add(new Obj3ThamSo(i, b2, 1));
			}
		}
	}
	
	
	
	
}
