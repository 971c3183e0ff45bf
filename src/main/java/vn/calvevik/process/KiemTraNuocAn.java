/*
 * Finds pairs of same-type cells on playScene.listPokemon, with columns i from 1 to Share.ngang
 * and rows j from 1 to Share.doc, where a type above zero marks an occupied cell. KTraKhoiTao
 * collects every candidate pair into the parallel lists listAn1 and listAn2. KTraCoTrongLuc runs
 * the same search but stops at the first pair and stores it as the hint in playScene.nhacX1 to
 * nhacY2. KTraKoTrongLuc instead asks XuLyAn.KiemTraAn about every pair of cells. KTraKhoiTao must
 * run before KTraCoTrongLuc, which clears the lists it creates.
 */
package vn.calvevik.process;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;

import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class KiemTraNuocAn {
	public static boolean ketThuc;
	/**
	 * The lists run in parallel: listAn1.get(k) and listAn2.get(k) are the two cells of the k-th
	 * pair, each stored as Point(column, row).
	 */
	public static ArrayList<Point> listAn1;
	public static ArrayList<Point> listAn2;

	/**
	 * Both lists are replaced on each call, so earlier pairs are dropped before the border and
	 * interior scans append new ones.
	 */
	public static void KTraKhoiTao() {
		listAn1 = new ArrayList<Point>();
		listAn2 = new ArrayList<Point>();
		Log.e("", "bat dau kiem tra khoi tao");
		KTraPhiaNgoai();	KTraPhiaTrong();
	}

	/**
	 * Pairs every two same-type cells along the first column, the last column, the first row and
	 * the last row, without looking at the cells between them; a corner such as (1,1) lies on two
	 * lines and can be paired along both.
	 */
	public static void KTraPhiaNgoai() {

		for (int j = 1; j <= Share.doc; j++) {
			// Neu dang la mau sau tiep tuc so sanh
			if (playScene.listPokemon[1][j].getType() > 0) {
				// Starting jj at j+1 lists each pair on a line once, and the type-equality test
				// also implies the second cell is occupied.
				for (int jj = j + 1; jj <= Share.doc; jj++) {
					if (playScene.listPokemon[1][j].getType() == playScene.listPokemon[1][jj]
							.getType()) {
						listAn1.add(new Point(1, j));
						listAn2.add(new Point(1, jj));
					}
				}
			}
		}

		for (int j = 1; j <= Share.doc; j++) {
			// Neu dang la mau sau tiep tuc so sanh
			if (playScene.listPokemon[Share.ngang][j].getType() > 0) {
				for (int jj = j + 1; jj <= Share.doc; jj++) {
					if (playScene.listPokemon[Share.ngang][j].getType() == playScene.listPokemon[Share.ngang][jj].getType()) {
						listAn1.add(new Point(Share.ngang, j));
						listAn2.add(new Point(Share.ngang, jj));
					}
				}
			}
		}

		for (int i = 1; i <= Share.ngang; i++) {
			if (playScene.listPokemon[i][1].getType() > 0) {
				for (int ii = i + 1; ii <= Share.ngang; ii++) {
					if (playScene.listPokemon[i][1].getType() == playScene.listPokemon[ii][1]
							.getType()) {
						listAn1.add(new Point(i, 1));
						listAn2.add(new Point(ii, 1));
					}
				}
			}
		}

		for (int i = 1; i <= Share.ngang; i++) {
			if (playScene.listPokemon[i][Share.doc].getType() > 0) {
				for (int ii = i + 1; ii <= Share.ngang; ii++) {
					if (playScene.listPokemon[i][Share.doc].getType() == playScene.listPokemon[ii][Share.doc].getType()) {
						listAn1.add(new Point(i, Share.doc));
						listAn2.add(new Point(ii, Share.doc));
					}
				}
			}
		}


	}

	/**
	 * Scanning only interior cells keeps i±1 and j±1 within 1..ngang and 1..doc. A cell counts
	 * only when all four of its neighbours are occupied, and it is then paired with each neighbour
	 * of the same type.
	 */
	public static void KTraPhiaTrong() {
		for(int j=2; j<=Share.doc-1; j++){
			for(int i=2; i<=Share.ngang-1; i++){
				if(playScene.listPokemon[i][j].getType() <= 0) continue;
				if(playScene.listPokemon[i+1][j].getType() > 0 && playScene.listPokemon[i-1][j].getType() > 0)
					if(playScene.listPokemon[i][j+1].getType() > 0 && playScene.listPokemon[i][j-1].getType() > 0){
						// Both cells of an adjacent interior pair are visited, so the pair is
						// added twice: with (3,3) and (4,3) both of type 5 and fully surrounded,
						// (3,3) adds (3,3)-(4,3) and (4,3) adds (4,3)-(3,3).
						if(playScene.listPokemon[i][j].getType() == playScene.listPokemon[i+1][j].getType())
						{ listAn1.add(new Point(i,j));		listAn2.add(new Point(i+1,j));      }
						if(playScene.listPokemon[i][j].getType() == playScene.listPokemon[i-1][j].getType())
						{ listAn1.add(new Point(i,j));		listAn2.add(new Point(i-1,j));      }
						if(playScene.listPokemon[i][j].getType() == playScene.listPokemon[i][j+1].getType())
						{ listAn1.add(new Point(i,j));		listAn2.add(new Point(i,j+1));      }
						if(playScene.listPokemon[i][j].getType() == playScene.listPokemon[i][j-1].getType())
						{ listAn1.add(new Point(i,j));		listAn2.add(new Point(i,j-1));      }
					}
			}
		}
	}

	public static boolean KTraCoTrongLuc()// Kiểm tra khởi tạo + loại bỏ nước ăn trọng lực
	{
		// Needs the lists created by KTraKhoiTao; after this call they stay empty, because this
		// search writes only the hint fields.
		listAn1.clear();	listAn2.clear();
		// The order is the same as in KTraKhoiTao (first column, last column, first row, last row,
		// then interior), and the first match found is stored and returned at once.
		for (int j = 1; j <= Share.doc; j++) {// Neu dang la mau sau tiep tuc so sanh
			if (playScene.listPokemon[1][j].getType() > 0) {
				for (int jj = j + 1; jj <= Share.doc; jj++) {
					if (playScene.listPokemon[1][j].getType() == playScene.listPokemon[1][jj].getType()) {
						playScene.nhacX1 = 1;
						playScene.nhacY1 = j;
						playScene.nhacX2 = 1;
						playScene.nhacY2 = jj;
						Log.e("","nhac nuocccccccc: " + playScene.nhacX1+ " "+ playScene.nhacY1 + " ... "+ playScene.nhacX2 + " "+ playScene.nhacY2);
						return true;
					}
				}
			}
		}

		for (int j = 1; j <= Share.doc; j++) {
			// Neu dang la mau sau tiep tuc so sanh
			if (playScene.listPokemon[Share.ngang][j].getType() > 0) {
				for (int jj = j + 1; jj <= Share.doc; jj++) {
					if (playScene.listPokemon[Share.ngang][j].getType() == playScene.listPokemon[Share.ngang][jj].getType()) {
						playScene.nhacX1 = Share.ngang;
						playScene.nhacY1 = j;
						playScene.nhacX2 = Share.ngang;
						playScene.nhacY2 = jj; 
						Log.e("","nhac nuocccccccc: " + playScene.nhacX1+ " "+ playScene.nhacY1 + " ... "+ playScene.nhacX2 + " "+ playScene.nhacY2);
						return true;
					}
				}
			}
		}

		for (int i = 1; i <= Share.ngang; i++) {
			if (playScene.listPokemon[i][1].getType() > 0) {
				for (int ii = i + 1; ii <= Share.ngang; ii++) {
					if (playScene.listPokemon[i][1].getType() == playScene.listPokemon[ii][1].getType()) {
						playScene.nhacX1 = i;
						playScene.nhacY1 = 1;
						playScene.nhacX2 = ii;
						playScene.nhacY2 = 1;
						Log.e("","nhac nuocccccccc: " + playScene.nhacX1+ " "+ playScene.nhacY1 + " ... "+ playScene.nhacX2 + " "+ playScene.nhacY2);
						return true;
					}
				}
			}
		}

		for (int i = 1; i <= Share.ngang; i++) {
			if (playScene.listPokemon[i][Share.doc].getType() > 0) {
				for (int ii = i + 1; ii <= Share.ngang; ii++) {
					if (playScene.listPokemon[i][Share.doc].getType() == playScene.listPokemon[ii][Share.doc].getType()) {
						playScene.nhacX1 = i;
						playScene.nhacY1 = Share.doc;
						playScene.nhacX2 = ii;
						playScene.nhacY2 = Share.doc; 
						Log.e("","nhac nuocccccccc: " + playScene.nhacX1+ " "+ playScene.nhacY1 + " ... "+ playScene.nhacX2 + " "+ playScene.nhacY2);
						return true;
					}
				}
			}
		}

		for(int j=2; j<=Share.doc-1; j++){
			for(int i=2; i<=Share.ngang-1; i++){
				if(playScene.listPokemon[i][j].getType() <= 0) continue;
				if(playScene.listPokemon[i+1][j].getType() > 0 && playScene.listPokemon[i-1][j].getType() > 0)
					if(playScene.listPokemon[i][j+1].getType() > 0 && playScene.listPokemon[i][j-1].getType() > 0){
						if(playScene.listPokemon[i][j].getType() == playScene.listPokemon[i+1][j].getType())
						{
						// For interior pairs the neighbour becomes the first hint cell and the
						// checked cell the second.
						playScene.nhacX1 = i+1;
						playScene.nhacY1 = j;
						playScene.nhacX2 = i;
						playScene.nhacY2 = j; 
						Log.e("","nhac nuocccccccc: " + playScene.nhacX1+ " "+ playScene.nhacY1 + " ... "+ playScene.nhacX2 + " "+ playScene.nhacY2);
						return true;
						}
						if(playScene.listPokemon[i][j].getType() == playScene.listPokemon[i-1][j].getType())
						{
							playScene.nhacX1 = i-1;
							playScene.nhacY1 = j;
							playScene.nhacX2 = i;
							playScene.nhacY2 = j; 
							Log.e("","nhac nuocccccccc: " + playScene.nhacX1+ " "+ playScene.nhacY1 + " ... "+ playScene.nhacX2 + " "+ playScene.nhacY2);
							return true;
						}
						if(playScene.listPokemon[i][j].getType() == playScene.listPokemon[i][j+1].getType())
						{
							playScene.nhacX1 = i;
							playScene.nhacY1 = j+1;
							playScene.nhacX2 = i;
							playScene.nhacY2 = j; 
							Log.e("","nhac nuocccccccc: " + playScene.nhacX1+ " "+ playScene.nhacY1 + " ... "+ playScene.nhacX2 + " "+ playScene.nhacY2);
							return true;
						}
						if(playScene.listPokemon[i][j].getType() == playScene.listPokemon[i][j-1].getType())
						{
						playScene.nhacX1 = i;
						playScene.nhacY1 = j-1;
						playScene.nhacX2 = i;
						playScene.nhacY2 = j; 
						Log.e("","nhac nuocccccccc: " + playScene.nhacX1+ " "+ playScene.nhacY1 + " ... "+ playScene.nhacX2 + " "+ playScene.nhacY2);
						return true;
						}
					}
			}
		}

		return false;
	}

	public static boolean KTraKoTrongLuc() {
		Log.e("", "bat dau kiem tra ko trong luc");
		// With soCap at 1 or below, playScene.Het1NuocDi is called and the method returns false
		// without scanning.
		if(playScene.soCap <=1){
		playScene.Het1NuocDi();}
		else
		for (int j = 1; j <= Share.doc; j++) {
			for (int i = 1; i <= Share.ngang; i++) {
				if (playScene.listPokemon[i][j].getType() > 0) { 
					for (int jj = 1; jj <= Share.doc; jj++) {
						for (int ii = 1; ii <= Share.ngang; ii++) {
							if (playScene.listPokemon[ii][jj].getType() == 0 || (ii == i && jj == j)) continue;  

							if (XuLyAn.KiemTraAn(i, j, ii, jj) == true) {
								Log.e("","nhac nuocccccccc: " + i + " "+ j + " ... "+ ii + " "+ jj);
								// The first pair that KiemTraAn accepts becomes the hint, with
								// rows outer and columns inner for the first cell.
								playScene.nhacX1 = i;
								playScene.nhacY1 = j;
								playScene.nhacX2 = ii;
								playScene.nhacY2 = jj;
								return true;
							}
						}
					}
				}
			}
		}

			return false;
		} 

}
