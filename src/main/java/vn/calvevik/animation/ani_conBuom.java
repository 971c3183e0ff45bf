package vn.calvevik.animation;

import android.graphics.Point;
import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.AnimateMySprite;
import vn.calvevik.model.Share;
import vn.calvevik.process.KhoiTao;
import vn.calvevik.view.playScene;

/**
 * Butterfly that flaps between tiles 0 and 1 every 200 ms. Each randomBuom moves it to a chosen
 * grid cell in 20-step moves, one step every 30 ms.
 */
public class ani_conBuom extends AnimateMySprite {
	
	
	public int countTurn;	// -- so luot
	
		// -- thoi gian cho
		long currentMoveTime;
		long lastMoveTime;
		long currentActionTime;
		long lastActionTime;
		// -- index so hinh se su dung
		int countAction;
		int countMove;
		
		// -- su ly tia se chi toi buom se chat chin hon
		// -- toa do hien tai dang nam o vi tri nao
		public Point viTri;
		// -- random hien tai va diem dat buom hien tai
		int random;
		private float startX, endX;
		private float startY, endY;
		private float aDuongThang, bDuongThang;
		// -- check xem vi tri buom moi vs buom cu co cung x khong, de di doc hoac theo duong thang
		boolean check;
		// -- buom nay la so may ghi luon (getIndex)
		public int getIndex;	
		
		
		// -- entity se quong ve
		Entity entity;

		public ani_conBuom(float pX, float pY, float pWidth, float pHeight,
				ITiledTextureRegion pTiledTextureRegion,
				VertexBufferObjectManager pVertexBufferObjectManager, Entity et, int index) {
			super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
					pVertexBufferObjectManager);
			
			this.check = false;
			this.getIndex = index;
			this.entity = et;
			this.countAction = 0;
			this.countMove = 0;
			countTurn = 0;
			// -- ve ngoai luc dau
			this.endX = Share.width;
			this.startX = Share.width;
			this.endY = 0;
			this.startY = 0;
			viTri = new Point(-1,-1);
			
			// -- thoi gian
			lastMoveTime = currentMoveTime = System.currentTimeMillis();
			lastActionTime = currentActionTime = System.currentTimeMillis();

			// -- cho entity ve trong 1 singleton
			ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					entity.attachChild(ani_conBuom.this);
				}
			});
			
			Log.e("", "sinh buom xong");
		}
		
		@Override
		public void action() {
			currentActionTime = System.currentTimeMillis();
			if (currentActionTime - lastActionTime > 200) {
				lastActionTime = currentActionTime;

					if (countAction == 0)
						countAction = 1;
					else countAction = 0;

					// -- set lai
					setCurrentTileIndex(countAction);
			}
			
			// -- di chuyen
			currentMoveTime = System.currentTimeMillis();
			if (currentMoveTime - lastMoveTime > 30) {
				lastMoveTime = currentMoveTime;
				
				// countMove starts at 0, so this runs once with zero displacement and then sits at
				// -1 until randomBuom sets 20.
				if (countMove >= 0) {
					
					if (!check) { // -- di theo duong thang
						// Each step covers 1/20 of the x distance, so 20 steps reach endX. y is
						// read off the line.
						setPosition(getX() - (startX - endX) / 20, aDuongThang
								* (getX() - (startX - endX) / 20) + bDuongThang);
					} else { // -- di theo duong doc

						Log.e("", "buom di chuyen = nhau: " + viTri.x + " " + viTri.y + " :" + countMove);
						setPosition(getX(), getY() - (startY - endY) / 20);
					}
					
					countMove--;

					// Setting start to the end makes the extra step at countMove 0 move by zero.
					if (countMove == 0) {
						this.startX = this.endX;
						this.startY = this.endY;
					}
				}
			}
			
		}
		
		// -- xoa
		public void removeBuom() {
			ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					dispose();
					clearUpdateHandlers();
					detachSelf();
					entity.detachChild(ani_conBuom.this);
				}
			});
		}

		// -- random vi tri cho bo phan dich chuyen 
		public void randomBuom() {

			boolean checkBreak = false; 
			// Scans row j by column i and counts down on cells whose type is above 0. The cell
			// where the count reaches 0 is the target. If the grid holds fewer such cells than
			// random, nothing changes.
			random = KhoiTao.getRandom(1, playScene.soCap);

			Log.e("", "bat dau random buom: " + random);
			
			// -- tim buom toi lui
			for (int j = 1; j <= Share.doc; j++) {
				if (checkBreak)
					break;
				for (int i = 1; i <= Share.ngang; i++) {
					if (checkBreak)
						break;
					// -- con ngoc thi do 1
					if (playScene.listPokemon[i][j].getType() > 0) 
						random--;

					if (random == 0) {
						// -- dat buom den
						if (i != viTri.x || j != viTri.y) {
							
							
							// Same column means the slope would divide by zero, so check switches
							// to a straight vertical move.
							if (i == viTri.x) {
								Log.e("", "x = nhau");
								check = true;
								countMove = 20;
							}
							else check = false;
							
							startX = getX();
							startY = getY();
							// -- +15:di chinh giua lai dung voi ngoc
							endX = (i + Share.xDau) * Share.donVi - 5 + 15;
							endY = (j + Share.yDau) * Share.donVi - 5 - 5 - 10;
							
							// -- xong
							viTri.x = i;
							viTri.y = j;
							
							countMove = 20;
							Log.e("", "vi tri buom: dau: " + startX + " " + startY + "  sau: " + i + " " + j + ": " + endX + " " + endY + " :" + countMove);
							
							// -- tinh duong thang
							sinhDuongThang();
						}
					
						checkBreak = true;
						break;
					}
				}
			}
		}

		/**
		 * For example, start (800,0) and end (100,70) give a = -70/700 = -0.1 and b = 80. At x =
		 * 100 that yields y = 70.
		 */
		public void sinhDuongThang() {
			aDuongThang = (startY - endY) / (startX - endX);
			bDuongThang = startY - aDuongThang * startX;
		}

}
