/*
 * Decides whether two board cells can be cleared as a pair and records the route between them in
 * the shared static list duongDi. KiemTraAn is the entry point: once the two cells hold the same
 * type, it tries a straight route, then an L-shaped route with one corner, then a three-segment
 * route, and stops at the first that is open. A cell counts as blocked when playScene.listPokemon
 * reports a type above zero. KiemTra1Duong tests a single segment and addDuongDi appends that
 * segment's cells, so routes are built piece by piece. The helpers only append to duongDi, so
 * KiemTraAn must reset it before calling them.
 */
package vn.calvevik.process;

import android.graphics.Point;

import java.util.ArrayList;

import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class XuLyAn {
	
	/**
	 * Route cells in order from the first cell to the second, read after KiemTraAn returns true;
	 * it is replaced on each call and emptied when no route exists.
	 */
	public static ArrayList<Point> duongDi;
	public static boolean ketThuc;
	
	/**
	 * Returns true only when the types match and one of the three route shapes is open; cells of
	 * different types return false and leave duongDi untouched.
	 */
	public static boolean KiemTraAn(int x1,int y1,int x2,int y2){
		if(playScene.listPokemon[x1][y1].getType()==playScene.listPokemon[x2][y2].getType()){
			duongDi=new ArrayList<Point>();
			ketThuc=false;
			if(An1Duong(x1,y1,x2,y2)){
				// A straight path already holds both ends; neighbours add none of their own.
				if(duongDi.isEmpty()){
					duongDi.add(new Point(playScene.x1, playScene.y1));
					duongDi.add(new Point(playScene.x2, playScene.y2));
				}
				return true;
			}else if(An2Duong(x1,y1,x2,y2)){
				return true;
			}else{
				// The three-segment helper adds neither end, so both ends are added here around
				// it; duongDi is empty at this point because An2Duong clears it when it fails.
				duongDi.add(new Point(x1, y1));
				if(An3DuongNew(x1,y1,x2,y2)){
					duongDi.add(new Point(x2,y2));
					return true;
				}else{
					duongDi.clear();
				}
			}
		}
		return false;
	}

	// Straight path on one row or column; adjacent cells always match
	public static boolean An1Duong(int x1, int y1, int x2, int y2) {
		if(x1-x2==1&&y1==y2 || x1-x2==-1&&y1==y2 || x1==x2&&y1-y2==1 || x1==x2&&y1-y2==-1){
			return true;
		}else if(x1==x2){
			if(y1<y2){
				duongDi.add(new Point(x1, y1));
				for(int i=y1+1;i<y2;i++){
					if(playScene.listPokemon[x1][i].getType()>0){
						// A blocked cell discards the partial route, so the later shapes start
						// from an empty list.
						duongDi.clear();
						return false;
					}
					duongDi.add(new Point(x1, i));
				}
				duongDi.add(new Point(x2, y2));
				return true;
			}else{
				duongDi.add(new Point(x1, y1));
				for(int i=y1-1;i>y2;i--){
					if(playScene.listPokemon[x1][i].getType()>0){
						duongDi.clear();
						return false;
					}
					duongDi.add(new Point(x1, i));
				}
				duongDi.add(new Point(x2, y2));
				return true;
			}
		}else if(y1==y2){
			if(x1<x2){
				duongDi.add(new Point(x1, y1));
				for(int i=x1+1;i<x2;i++){
					if(playScene.listPokemon[i][y1].getType()>0){
						duongDi.clear();
						return false;
					}
					duongDi.add(new Point(i, y1));
				}
				duongDi.add(new Point(x2, y2));
				return true;
			}else{
				duongDi.add(new Point(x1, y1));
				for(int i=x1-1;i>x2;i--){
					if(playScene.listPokemon[i][y1].getType()>0){
						duongDi.clear();
						return false;
					}
					duongDi.add(new Point(i, y1));
				}
				duongDi.add(new Point(x2, y2));
				return true;
			}
		}
		// Cells that share neither a row nor a column cannot form a straight route.
		return false;
	}
	
	public static boolean An2Duong(int x1, int y1, int x2, int y2) {
		
		/**
		 * Kiem tra xem 2 duong
		 * x1,y1 -> x1,y2
		 * x1,y2 -> x2,y2
		 */
		if(playScene.listPokemon[x1][y2].getType()<=0){
			// The corner (x1,y2) was checked as empty just above, because KiemTra1Duong only looks
			// at the cells strictly between a segment's ends.
			boolean ktra1=KiemTra1Duong(x1, y1, x1, y2);
			boolean ktra2=KiemTra1Duong(x1, y2, x2, y2);
			if(ktra1&&ktra2){
				// The ends come from playScene.x1/y1 and x2/y2, while addDuongDi fills the cells
				// between them: false leaves out the start tile and true adds the corner.
				duongDi.add(new Point(playScene.x1, playScene.y1));
				addDuongDi(x1, y1, x1, y2,false);
				addDuongDi(x1, y2, x2, y2,true);
				duongDi.add(new Point(playScene.x2, playScene.y2));
				return true;
			}
		}
		
		/**
		 * Kiem tra xem 2 duong
		 * x1,y1 -> x2,y1
		 * x2,y1 -> x2,y2
		 */
		if(playScene.listPokemon[x2][y1].getType()<=0){
			boolean ktra1=KiemTra1Duong(x1, y1, x2, y1);
			boolean ktra2=KiemTra1Duong(x2, y1, x2, y2);
			if(ktra1&&ktra2){
				duongDi.add(new Point(playScene.x1, playScene.y1));
				addDuongDi(x1, y1, x2, y1,false);
				addDuongDi(x2, y1, x2, y2,true);
				duongDi.add(new Point(playScene.x2, playScene.y2));
				return true;
			}
		}
		duongDi.clear();
		return false;
	}
	
	// Three-segment path through an empty row i or column i
	public static boolean An3DuongNew(int x1,int y1,int x2,int y2) {
			
		// xn/xl and yn/yl hold the smaller and larger of each coordinate, which split the search
		// for the middle segment into ranges below, between and beyond the two cells.
		int xn,xl,yn,yl;
		if(x1<x2){
			xn=x1;
			xl=x2;
		}else{
			xn=x2;
			xl=x1;
		}
		if(y1<y2){
			yn=y1;
			yl=y2;
		}else{
			yn=y2;
			yl=y1;
		}
		
		// Each candidate i puts the middle segment at second index i: both turning cells (x1,i)
		// and (x2,i) must be empty, then both legs and the segment joining them are checked. i
		// equal to yn or yl is never tried, since at that index one turning cell is a tile.
		for(int i=0;i<yn;i++){
			if(playScene.listPokemon[x1][i].getType()>0 || playScene.listPokemon[x2][i].getType()>0){
				continue;
			}
			boolean check1=KiemTra1Duong(x1, y1, x1, i);
			boolean check2=KiemTra1Duong(x2, y2, x2, i);
			if(check1 && check2 && KiemTra1Duong(x1, i, x2, i)){
				// The start tile is already in duongDi, so the first leg leaves it out; the later
				// legs include their turning cell, and KiemTraAn appends the end.
				addDuongDi(x1, y1, x1, i, false);
				addDuongDi(x1, i, x2, i, true);
				addDuongDi(x2, i, x2, y2, true);
				return true;
			}
		}
		for(int i=yn+1;i<yl;i++){
			if(playScene.listPokemon[x1][i].getType()>0 || playScene.listPokemon[x2][i].getType()>0){
				continue;
			}
			boolean check1=KiemTra1Duong(x1, y1, x1, i);
			boolean check2=KiemTra1Duong(x2, y2, x2, i);
			if(check1 && check2 && KiemTra1Duong(x1, i, x2, i)){
				addDuongDi(x1, y1, x1, i, false);
				addDuongDi(x1, i, x2, i, true);
				addDuongDi(x2, i, x2, y2, true);
				return true;
			}
		}
		// This loop reads index Share.doc+1, so listPokemon must have at least Share.doc+2 entries
		// in that dimension.
		for(int i=yl+1;i<=Share.doc+1;i++){
			if(playScene.listPokemon[x1][i].getType()>0|| playScene.listPokemon[x2][i].getType()>0){
				continue;
			}
			boolean check1=KiemTra1Duong(x1, y1, x1, i);
			boolean check2=KiemTra1Duong(x2, y2, x2, i);
			if(check1 && check2 && KiemTra1Duong(x1, i, x2, i)){
				addDuongDi(x1, y1, x1, i, false);
				addDuongDi(x1, i, x2, i,true);
				addDuongDi(x2, i, x2, y2,true);
				return true;
			}
		}
		
		for(int i=0;i<yn;i++){
			if(playScene.listPokemon[x1][i].getType()>0|| playScene.listPokemon[x2][i].getType()>0){
				continue;
			}
			boolean check1=KiemTra1Duong(x1, y1, x1, i);
			boolean check2=KiemTra1Duong(x2, y2, x2, i);
			if(check1 && check2 && KiemTra1Duong(x1, i, x2, i)){
				
				addDuongDi(x1, y1, x1, i, false);
				addDuongDi(x1, i, x2, i,true);
				addDuongDi(x2, i, x2, y2,true);
				return true;
			}
		}
		// If no second index works, the same search runs over first indices, with the middle
		// segment joining (i,y1) and (i,y2).
		for(int i=0;i<xn;i++){
			if(playScene.listPokemon[i][y1].getType()>0|| playScene.listPokemon[i][y2].getType()>0){
				continue;
			}
			boolean check1=KiemTra1Duong(x1, y1, i, y1);
			boolean check2=KiemTra1Duong(x2, y2, i, y2);
			if(check1 && check2 && KiemTra1Duong(i, y1, i, y2)){
				addDuongDi(x1, y1, i, y1,false);
				addDuongDi(i, y1, i, y2,true);
				addDuongDi(i, y2, x2, y2,true);
				return true;
			}
		}
		for(int i=xn+1;i<xl;i++){
			if(playScene.listPokemon[i][y1].getType()>0 || playScene.listPokemon[i][y2].getType()>0){
				continue;
			}
			boolean check1=KiemTra1Duong(x1, y1, i, y1);
			boolean check2=KiemTra1Duong(x2, y2, i, y2);
			if(check1 && check2 && KiemTra1Duong(i, y1, i, y2)){
				addDuongDi(x1, y1, i, y1,false);
				addDuongDi(i, y1, i, y2,true);
				addDuongDi(i, y2, x2, y2,true);
				return true;
			}
		}
		// This loop reads index Share.ngang+1, so the first dimension must be that large.
		for(int i=xl+1;i<=Share.ngang+1;i++){
			if(playScene.listPokemon[i][y1].getType()>0 || playScene.listPokemon[i][y2].getType()>0){
				continue;
			}
			boolean check1=KiemTra1Duong(x1, y1, i, y1);
			boolean check2=KiemTra1Duong(x2, y2, i, y2);
			if(check1 && check2 && KiemTra1Duong(i, y1, i, y2)){
				addDuongDi(x1, y1, i, y1,false);
				addDuongDi(i, y1, i, y2,true);
				addDuongDi(i, y2, x2, y2,true);
				return true;
			}
		}
		// The first open route in scan order is taken, not the shortest.
		return false;
	}
	
	/**
	 * True when the two points share a row or column and every cell strictly between them is
	 * empty. The end cells are not examined, so identical or neighbouring points return true
	 * because the loop runs zero times; diagonal pairs return false.
	 */
	public static boolean KiemTra1Duong(int x1,int y1,int x2,int y2){
		if(x1==x2 ||y1==y2){
			if(x1==x2){
				if(y1>y2){
					for(int i=y2+1;i<y1;i++){
						if(playScene.listPokemon[x1][i].getType()>0){
							return false;
						}
					}
				}else{
					for(int i=y1+1;i<y2;i++){
						if(playScene.listPokemon[x1][i].getType()>0){
							return false;
						}
					}
				}
			}else if(y1==y2){
				if(x1>x2){
					for(int i=x2+1;i<x1;i++){
						if(playScene.listPokemon[i][y1].getType()>0){
							return false;
						}
					}
				}else{
					for(int i=x1+1;i<x2;i++){
						if(playScene.listPokemon[i][y1].getType()>0){
							return false;
						}
					}
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Maps each of the four Share direction constants to its opposite; any other value yields -1.
	 */
	public static int suKienNguoc(int suKien){
		return suKien==Share.Up?Share.Down:suKien==Share.Down?Share.Up:
			suKien==Share.Left?Share.Right:suKien==Share.Right?Share.Left:-1;
	}
	
	/**
	 * Appends the cells from (a1,b1) toward (a2,b2), leaving out (a2,b2) and adding (a1,b1) only
	 * when check is true. When a1 differs from a2 it walks the first index along b1, so the two
	 * points must share b. Example: (2,5) to (2,1) with check true adds (2,5),(2,4),(2,3),(2,2).
	 */
	public static void addDuongDi(int a1,int b1,int a2,int b2,boolean check){
		if(check){
			duongDi.add(new Point(a1, b1));
		}
		if(a1==a2){
			if(b1>b2){
				for(int i=b1-1;i>b2;i=i-1){
					duongDi.add(new Point(a1, i));
				}
			}else{
				for(int i=b1+1;i<b2;i++){
					duongDi.add(new Point(a1, i));
				}
			}
		}else{
			if(a1>a2){
				for(int i=a1-1;i>a2;i=i-1){
					duongDi.add(new Point(i, b1));
				}
			}else{
				for(int i=a1+1;i<a2;i++){
					duongDi.add(new Point(i, b1));
				}
			}
		}
	}
}
