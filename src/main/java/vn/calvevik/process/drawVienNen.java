/*
 * Builds the board background, only when Share.mode equals Share.phieuLuu. It lays a two-shade
 * checker of sprites over every nonzero cell of readDataMap.maTranMap. addPhiaTrong collects each
 * side of those cells that borders the grid edge or a zero cell into listVien. A second pass turns
 * those entries into edge sprites kept in listSprite, and all sprites go onto playScene.etONen.
 */
package vn.calvevik.process;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;

import vn.calvevik.animation.Obj3ThamSo;
import vn.calvevik.control.ResourcesManager;
import vn.calvevik.data.readDataMap;
import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class drawVienNen {
/**
 * Edge entries hold a 1-based cell and a side code: 1 for the smaller-y side, 2 for larger x, 3
 * for larger y and 4 for smaller x.
 */
public static ArrayList<Obj3ThamSo> listVien;
public static ArrayList<Sprite> listSprite;
	public static void draw() {
		listVien = new ArrayList<Obj3ThamSo>();
		listSprite = new ArrayList<Sprite>();
		if (Share.mode == Share.phieuLuu) {
			
			boolean checkNen = true;
			
			//ve theo hang ngang - hang doc - x/y
			for (int y = 1; y <= Share.doc; y++) {
				// Flipped once per row and once per cell, so with an even Share.ngang each row
				// starts on the opposite shade from the row above.
				if (checkNen) {
					checkNen = false;
				} else {
					checkNen = true;
				}
				for (int x = 1; x <= Share.ngang; x++) {
					if (checkNen) {
						
						checkNen = false;
						//ve hinh o xanh
						if (readDataMap.maTranMap[x - 1][y - 1] != 0) {
							// Loop indices are 1-based while maTranMap is 0-based; the pixel
							// position is (index + Share.xDau or Share.yDau) times Share.donVi.
							playScene.etONen.attachChild(new Sprite((x + Share.xDau) * Share.donVi, (y + Share.yDau) * Share.donVi, Share.donVi, Share.donVi, playScene.resourcesManager.nen_dam_region, playScene.vbom));
							addPhiaTrong(x - 1, y - 1);
						}
						
					} else {
						checkNen = true;
						//ve hinh o trang
						if (readDataMap.maTranMap[x - 1][y - 1] != 0) {
							playScene.etONen.attachChild(new Sprite((x + Share.xDau) * Share.donVi, (y + Share.yDau) * Share.donVi, Share.donVi, Share.donVi, playScene.resourcesManager.nen_nhat_region, playScene.vbom));
							addPhiaTrong(x - 1, y - 1);
						}
						
					}

				}
			}
			
			// Strip thickness comes from the texture height, and the strip length is one cell.
			float vienHeight = ResourcesManager.getInstance().viensang.getHeight();
			
			for (int i=0;i<listVien.size();i++) {
				float x = (listVien.get(i).x + Share.xDau) * Share.donVi;
				float y = (listVien.get(i).y + Share.yDau) * Share.donVi;
				
				// Each side gets a strip rotated to face it (180 for 1, -90 for 2, 0 for 3, 90 for
				// 4), with offsets that place it along that side.
				switch(listVien.get(i).value) {
				//vien tren
				case 1:
					listSprite.add(new Sprite(x, y - vienHeight, Share.donVi, vienHeight, ResourcesManager.getInstance().viensang, ResourcesManager.getInstance().vbom));
					listSprite.get(listSprite.size() - 1).setRotation(180f);
					playScene.etONen.attachChild(listSprite.get(listSprite.size() - 1));
				break;
				case 2:
					//vien phai
					listSprite.add(new Sprite(x - vienHeight + Share.donVi - 7f, y + vienHeight + 7f, Share.donVi, vienHeight, ResourcesManager.getInstance().viensang, ResourcesManager.getInstance().vbom));
					listSprite.get(listSprite.size() - 1).setRotation(-90f);
					playScene.etONen.attachChild(listSprite.get(listSprite.size() - 1));
				break;
				case 3:
					listSprite.add(new Sprite(x, y + Share.donVi, Share.donVi, vienHeight, ResourcesManager.getInstance().viensang, ResourcesManager.getInstance().vbom));
					listSprite.get(listSprite.size() - 1).setRotation(0f);
					playScene.etONen.attachChild(listSprite.get(listSprite.size() - 1));
				break;
				case 4:
					listSprite.add(new Sprite(x - Share.donVi + vienHeight + 7f, y + vienHeight + 7f, Share.donVi, vienHeight, ResourcesManager.getInstance().viensang, ResourcesManager.getInstance().vbom));
					listSprite.get(listSprite.size() - 1).setRotation(90f);
					playScene.etONen.attachChild(listSprite.get(listSprite.size() - 1));
				break;
				
				
				}
				
			}
		}
	}
	
	/**
	 * Takes 0-based indices and adds an entry for each side whose neighbour is outside the
	 * Share.ngang by Share.doc grid or zero. Example: a cell at (0, 2) whose other neighbours are
	 * nonzero gets only side 4, stored at (1, 3).
	 */
	public static void addPhiaTrong(int x, int y) {
		if (x - 1 < 0) {
			listVien.add(new Obj3ThamSo(x + 1, y + 1, 4));
			
		} else if (readDataMap.maTranMap[x - 1][y] == 0) {
			listVien.add(new Obj3ThamSo(x + 1, y + 1, 4));
			
		}
		if (x + 1 > Share.ngang - 1) {
			listVien.add(new Obj3ThamSo(x + 1, y + 1, 2));
			
		} else if (readDataMap.maTranMap[x + 1][y] == 0) {
			listVien.add(new Obj3ThamSo(x + 1, y + 1, 2));
			
		}
		
		if (y - 1 < 0) {
			listVien.add(new Obj3ThamSo(x + 1, y + 1, 1));
			
		} else if (readDataMap.maTranMap[x][y - 1] == 0) {
			listVien.add(new Obj3ThamSo(x + 1, y + 1, 1));
			
		}
		if (y + 1 > Share.doc - 1) {
			listVien.add(new Obj3ThamSo(x + 1, y + 1, 3));
			
		} else if (readDataMap.maTranMap[x][y + 1] == 0) {
			listVien.add(new Obj3ThamSo(x + 1, y + 1, 3));
		}
	}
}
