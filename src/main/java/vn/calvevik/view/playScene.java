/*
 * Runs one round of a tile-pairing board game on AndEngine, from setting up the board to the win
 * or lose dialog. createScene resets the static state, entity layers and the bordered grids. The
 * constructor then loads the level, draws the board, and registers a one-second timer that
 * advances time or turns and decides the end of the round. The touch listener selects two cells,
 * and when XuLyAn.KiemTraAn accepts them it raises KTAn and lockAll. Each later actionScene step
 * removes the pair, runs the fall that XuLyRoiNew plans over ten steps in a Roi* method, then
 * calls Het1NuocDi to recount, reshuffle or end the round. Nearly all state is public static and
 * shared with the process, drawing and animation classes.
 */
package vn.calvevik.view;

import renronix.adgs.action.SubGoldAds;

import android.graphics.Point;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

import vn.calvevik.animation.Obj3ThamSo;
import vn.calvevik.animation.aniEffectEat;
import vn.calvevik.animation.aniHoanThanh;
import vn.calvevik.animation.aniPokemon;
import vn.calvevik.animation.aniQuaTia;
import vn.calvevik.animation.aniQuaTron;
import vn.calvevik.animation.ani_Combo;
import vn.calvevik.animation.ani_conBuom;
import vn.calvevik.animation.parButterfly;
import vn.calvevik.control.ResourcesManager;
import vn.calvevik.data.readDataMap;
import vn.calvevik.log.logClass;
import vn.calvevik.model.BaseScene;
import vn.calvevik.model.Share;
import vn.calvevik.process.KTQuaMap;
import vn.calvevik.process.KhoiTao;
import vn.calvevik.process.KiemTraNuocAn;
import vn.calvevik.process.XuLyAn;
import vn.calvevik.process.XuLyAnDacBiet;
import vn.calvevik.process.XuLyRoiNew;
import vn.calvevik.process.drawPlayScene;
import vn.calvevik.process.drawVienNen;

public class playScene extends BaseScene {
	/**
	 * Set by the constructor and returned by getInstance, so it always refers to the most recently
	 * constructed play scene.
	 */
	private static playScene INSTANCE;
	private PhysicsWorld mPhysicsWorld;
	/**
	 * Timestamps in milliseconds; lastTick limits the action step to once per 13 ms and also feeds
	 * the ten-second ad check, while lastBonusTick spaces automatic bonus eats 1200 ms apart.
	 */
	private long lastTick;
	private long currentTick;
	private long lastBonusTick;

	/**
	 * soBuomAn counts ani_conBuom instances removed because a matched cell lay under them; soNenAn
	 * counts eaten cells whose maTranMap value was 2 and was lowered to 1.
	 */
	public static int soBuomAn, soNenAn;
	/**
	 * Live ani_conBuom animations; Het1NuocDi appends one at a time and the touch handler removes
	 * those on a matched cell.
	 */
	public static ArrayList<ani_conBuom> listBuom;
	/**
	 * Incremented on each accepted touch match while fewer than three are live; Het1NuocDi spawns
	 * a new one once it is at least 1 and then zeroes it.
	 */
	public static int demBuom;
	/**
	 * Despite being compared with 0 and 1, soCapConLai fills this with the number of occupied
	 * cells (type above 0), not the number of pairs; 10 tiles left gives 10.
	 */
	public static int soCap;
	/**
	 * Each Obj3ThamSo holds a cell (getX, getY) and a distance (getValue) in cells that the tile
	 * there must slide; mangRoi2 holds the second group that moves the opposite way in gravity
	 * modes 5 to 8.
	 */
	public static ArrayList<Obj3ThamSo> mangRoi1, mangRoi2;
	/**
	 * Cells emptied by plain eats while Share.KTLapDay is set, added two at a time, one per tile
	 * of the pair.
	 */
	public static ArrayList<Point> listOTrong;
	/**
	 * Six random values from KhoiTao.getRandom(1, Share.soItem), redrawn when demBuocDi reaches 6.
	 */
	public static ArrayList<Integer> listItemRandom;
	public static ArrayList<Obj3ThamSo> listDacBiet;
	/**
	 * Item sprites, indexed by aniPokemon.indexVatPham; a tile carries one when its vatPham is
	 * above 0.
	 */
	public static ArrayList<Sprite> listVatPham;
	/**
	 * listEffectTron and listEffectTia are parallel: one indexEffect of a tile addresses both
	 * overlays, so the two lists must keep the same order and length.
	 */
	public static ArrayList<aniQuaTron> listEffectTron;
	public static ArrayList<aniQuaTia> listEffectTia;
	/**
	 * combo_current counts consecutive matches and combo_time the seconds since the last one; the
	 * timer resets both after 5 seconds unless bonus is running.
	 */
	public static int combo_current, combo_time;
	private int width, height;
	/**
	 * Code of the current dialog or result screen, compared with Share constants in
	 * onBackKeyPressed.
	 */
	public static int scene;
	/**
	 * The layers below are recreated in createScene and attached in draw; their attach order there
	 * fixes which layer draws on top.
	 */
	public static Entity etPokemon;
	public static Entity etNen;
	public static Entity etONen;
	public static Entity etNgoiSao;
	public static Entity etSo;
	public static Entity etProcessBar;
	public static Entity etEffectBg;
	public static Entity etParticle;
	public static Entity etConBuom;
	public static Entity etCombo;
	public static Entity etAn;
	public static Entity etdialog;
	/**
	 * Grid dimensions with a one-cell border on every side, so playable cells run from 1 to ngang
	 * and 1 to doc.
	 */
	public static int mtNgang, mtDoc;
	/**
	 * Step counter for a fall: each Roi* call below 10 moves the tiles one tenth of their
	 * distance, and the call at 10 commits the move into listPokemon.
	 */
	public static int countAction;
	/**
	 * Indexed [x][y] over the bordered grid; listNen holds a second sprite per cell that is
	 * detached together with the tile in listPokemon.
	 */
	public static aniPokemon[][] listPokemon, listNen;
	ArrayList<Sprite> listNenDuoi;
	/**
	 * anDB marks a special-effect eat in progress, lockAll blocks taps while an accepted eat is
	 * pending, and lockDialog pauses actionScene and the timer while a dialog is open.
	 */
	public static boolean anDB, lockAll, lockDialog;
	/**
	 * bonus enables the automatic phase, checkBonus marks that the completion banner has already
	 * been shown, batDauBonus permits one automatic eat, and checkBua makes that phase count down
	 * through vpBua.
	 */
	public static boolean bonus, checkBonus, batDauBonus, checkBua;
	/**
	 * Countdown in timer ticks before bonus starts; -1 means idle, and the timer sets it to 1 when
	 * the banner appears.
	 */
	public static int checkGoiLaiBonus;
	/**
	 * nhacX1..nhacY2 are read right after KiemTraNuocAn.KTraKoTrongLuc runs, with -1 meaning no
	 * pair; viTri_chung is a scratch index reused by every Roi* method; demBuocDi counts eats for
	 * the listItemRandom refresh.
	 */
	public static int nhacX1, nhacX2, nhacY1, nhacY2, viTri_chung, demBuocDi, demMucTieu;
	/**
	 * KTRoi asks actionScene to run a fall, KTAn marks an accepted pair waiting for removal, and
	 * chuaKiemTra is true until XuLyRoiNew has planned the current fall.
	 */
	public static boolean KTRoi, KTAn, chuaKiemTra;
	public static boolean touchArea;
	/**
	 * Selected cells in grid coordinates, -1 when no cell is chosen; x1,y1 is the first tap and
	 * x2,y2 the second.
	 */
	public static int x1, y1, x2, y2;
	public static int[][] mtRoiDacBiet;
	public parButterfly butterfly;
	public static int[] sample;
	/**
	 * Number of automatic eats left while checkBua is set; reaching 0 ends the bonus phase.
	 */
	public static int vpBua;
	public ani_Combo combo;
	/**
	 * checkAdCall makes the ten-second ad check in actionScene run at most once per scene, and
	 * only after checkAdLoad has been set.
	 */
	public boolean checkAdCall, checkAdLoad;

	/**
	 * Resets every static field and list for a fresh round; the constructor body adds to
	 * listItemRandom and indexes the new arrays, so this must already have run when it starts.
	 */
	@Override
	public void createScene() {
		Log.e("", "bat dau createScene");
		// The ads helper is called from the Android UI thread, since view changes must happen
		// there and scene code runs on the engine thread.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				SubGoldAds.showWrapperIconGold(false);
			}
		});
		// All three timestamps start together, so the ten-second ad check and the 1200 ms bonus
		// spacing count from scene creation.
		lastBonusTick = System.currentTimeMillis();
		currentTick = lastBonusTick;
		lastTick = lastBonusTick;
		width = Share.width;
		height = Share.height;
		camera.setCenter(width / 2, height / 2);

		etPokemon = new Entity();
		etNen = new Entity();
		etAn = new Entity();
		etONen = new Entity();
		etNgoiSao = new Entity();
		etSo = new Entity();
		etParticle = new Entity();
		etProcessBar = new Entity();
		etEffectBg = new Entity();
		etConBuom = new Entity();
		etCombo = new Entity();
		etdialog = new Entity();

		// soCap starts as every cell of the board; in adventure mode the constructor then
		// subtracts the cells the map leaves empty.
		Share.soItemConLai = Share.soItem;
		soCap = Share.doc * Share.ngang;

		bonus = false;
		batDauBonus = false;
		checkBonus = false;
		checkGoiLaiBonus = -1;
		checkBua = false;
		vpBua = 0;
		demMucTieu = 0;

		checkAdLoad = false;
		checkAdCall = false;

		scene = Share.map_play;

		// Two extra columns and rows form the border around the board, so valid indexes are 0 to
		// ngang+1 and 0 to doc+1.
		mtNgang = Share.ngang + 2;
		mtDoc = Share.doc + 2;
		touchArea = false;
		lockAll = false;
		lockDialog = false;
		KTAn = false;
		KTRoi = false;
		Share.KTLapDay = false;
		countAction = 0;
		// -1 is the no-selection and no-pair sentinel that the touch handler and actionScene test
		// for.
		y1 = y2 = x1 = x2 = nhacY1 = nhacY2 = nhacX1 = nhacX2 = -1;

		chuaKiemTra = true;
		demBuocDi = 0;
		anDB = false;
		demBuom = 0;
		soBuomAn = 0;
		soNenAn = 0;
		combo_current = 0;
		combo_time = 0;
		// The combo animation sits at screen center, shifted right by the width of the progress
		// bar background plus 50 pixels, and draws into etCombo.
		combo = new ani_Combo((width - resourcesManager.combo.getWidth())/2 + resourcesManager.process_bg.getWidth() + 50,
				(height - resourcesManager.combo.getHeight())/2 + 10, resourcesManager.combo.getWidth(),
				resourcesManager.combo.getHeight(), resourcesManager.combo, vbom, etCombo);

		mangRoi1 = new ArrayList<Obj3ThamSo>();
		mangRoi2 = new ArrayList<Obj3ThamSo>();
		listOTrong = new ArrayList<Point>();
		listItemRandom = new ArrayList<Integer>();
		listDacBiet = new ArrayList<Obj3ThamSo>();
		listNenDuoi = new ArrayList<Sprite>();
		listEffectTron = new ArrayList<aniQuaTron>();
		listEffectTia = new ArrayList<aniQuaTia>();
		listVatPham = new ArrayList<Sprite>();
		listBuom = new ArrayList<ani_conBuom>();

		sample = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0,
				0, 8, 11, 12, 13, 14, 15, 3, 16, 11, 17, 0,
				0, 18, 19, 20, 1, 21, 22, 13, 23, 24, 14, 0,
				0, 6, 15, 24, 0, 18, 7, 19, 0, 0, 4, 0,
				0, 14, 8, 14, 0, 5, 6, 0, 0, 0, 5, 0,
				0, 16, 0, 0, 7, 2, 19, 15, 0, 12, 8, 0,
				0, 7, 21, 0, 0, 10, 17, 6, 22, 7, 0, 0,
				0, 15, 9, 23, 20, 0, 7, 5, 19, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

		// The fixed-step Box2D world runs 30 steps per second with zero gravity, sleeping
		// disabled, 8 velocity and 1 position iterations, and is stepped with the scene once
		// registered.
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
		registerUpdateHandler(mPhysicsWorld);

		// Both grids start with null entries; soCapConLai and the Roi* methods index them
		// directly, so every cell they touch must be filled before they run.
		listPokemon = new aniPokemon[mtNgang][mtDoc];
		listNen = new aniPokemon[mtNgang][mtDoc];

		mtRoiDacBiet = new int[mtNgang][mtDoc];
		for (int y = 0; y < mtDoc; y++) {
			for (int x = 0; x < mtNgang; x++) {
				mtRoiDacBiet[x][y] = 0;
			}
		}

		// Logs the frame rate periodically.
		registerUpdateHandler(new FPSLogger());
		Log.e("", "khoi tao scene xong");

	}

	/**
	 * Called repeatedly by the engine loop; runs at most one step per 13 ms. Each step removes a
	 * pending pair, plays one automatic bonus eat, and advances the current fall by one tenth.
	 */
	@Override
	public void actionScene() {
		currentTick = System.currentTimeMillis();
		// lastTick is advanced on every step below, so this only holds after 10 seconds in which
		// no step ran, such as while lockDialog stayed true; checkAdCall then stops it from firing
		// twice.
		if(currentTick - lastTick >= 10000 && checkAdLoad &&  !checkAdCall){
			checkAdCall =true;
			// Counts these checks in the saved InnerAd value: 0, 1 and 2 become 1, 2 and 3, and a
			// value of 3 or more resets to 0 and calls initInner on the UI thread.
			if(Share.save.InnerAd >= 3){
				Share.save.InnerAd = 0;
				Share.save.saveInnerAd(Share.save.InnerAd);
				Share.save.readInnerAd();
				ResourcesManager.activity.runOnUiThread(new Runnable() {
				    @Override
				    public void run() {
				    	resourcesManager.gold.initInner();
				    }
				});
			}else{
				Share.save.InnerAd ++;
				Share.save.saveInnerAd(Share.save.InnerAd);
				Share.save.readInnerAd();
			}

		}
		// Skipped entirely while a dialog is open, so falls and bonus eats freeze with the game.
		if (currentTick - lastTick > 13 && !lockDialog){
			lastTick = currentTick;
			// A pending eat runs only when all four coordinates are set; the -1 sentinel fails the
			// test.
			if (KTAn && x1 > 0 & y1 > 0 & x2 > 0 & y2 > 0) {
				Log.e("", "vao action an: " + x1 + " " + y1 + " " + x2 + " " + y2);
				if (anDB == false) {
					// maTranMap has no border row or column, so grid cell (x, y) maps to
					// [x-1][y-1]; a value of 2 is lowered to 1 and counted once in soNenAn.
					if (readDataMap.maTranMap[x1 - 1][y1 - 1] == 2) {
						soNenAn++;
						readDataMap.maTranMap[x1 - 1][y1 - 1] = 1;
					}
					if (readDataMap.maTranMap[x2 - 1][y2 - 1] == 2) {
						soNenAn++;
						readDataMap.maTranMap[x2 - 1][y2 - 1] = 1;
					}
					// Both layers lose the pair's sprites before removePokemon, and any item
					// sprite on the cell is detached and credited to the player's save through
					// CongVatPham.
					etPokemon.detachChild(listPokemon[x1][y1]);
					etPokemon.detachChild(listPokemon[x2][y2]);
					etNen.detachChild(listNen[x1][y1]);
					etNen.detachChild(listNen[x2][y2]);
					listPokemon[x1][y1].removePokemon();
					listPokemon[x2][y2].removePokemon();

					if (listPokemon[x1][y1].vatPham > 0) {
						etEffectBg.detachChild(listVatPham.get(listPokemon[x1][y1].indexVatPham));
						CongVatPham(listPokemon[x1][y1].vatPham);
					}
					if (listPokemon[x2][y2].vatPham > 0) {
						etEffectBg.detachChild(listVatPham.get(listPokemon[x2][y2].indexVatPham));
						CongVatPham(listPokemon[x2][y2].vatPham);
					}

				}else{
					// In a special eat, the tiles themselves are cleared, and their items credited, by
					// XuLyAnDacBiet. Here only the overlays and item sprites of the selected pair go.
					Log.e("", "an dac biet xoa tat ca");
					if(listPokemon[x1][y1].getEffect() > Share.effectNo){
						listEffectTron.get(listPokemon[x1][y1].indexEffect).removeQuaTron();
						listEffectTia.get(listPokemon[x1][y1].indexEffect).removeQuaTia();
					}
					if(listPokemon[x2][y2].getEffect() > Share.effectNo){
						listEffectTron.get(listPokemon[x2][y2].indexEffect).removeQuaTron();
						listEffectTia.get(listPokemon[x2][y2].indexEffect).removeQuaTia();
					}
					if (listPokemon[x1][y1].vatPham > 0) {
						etEffectBg.detachChild(listVatPham.get(listPokemon[x1][y1].indexVatPham));
					}
					if (listPokemon[x2][y2].vatPham > 0) {
						etEffectBg.detachChild(listVatPham.get(listPokemon[x2][y2].indexVatPham));
					}
				}
				// Cleared here so the same pair is not removed again on the next step.
				KTAn = false;

				Log.e("", "2ffect 2 diem dau: " + x1 + " " + y1 + " - " + x2 + " " + y2);

				// Each effect is placed at the cell's screen corner, (x + xDau) * donVi; with
				// donVi 60, xDau 1 and x1 3 it starts at 240.
				new aniEffectEat(((x1 + Share.xDau) * Share.donVi),
						((y1 + Share.yDau) * Share.donVi), Share.donVi, Share.donVi,
						resourcesManager.effect_eat_region, vbom, etAn, 0, 5, true);
				new aniEffectEat(((x2 + Share.xDau) * Share.donVi),
						((y2 + Share.yDau) * Share.donVi), Share.donVi, Share.donVi,
						resourcesManager.effect_eat_region, vbom, etAn, 0, 5, false);

			}
			// The automatic phase runs while both flags are set, at least 5 time units remain or
			// turns are still left, and tiles remain; soCap is recounted first so the checks below
			// see the current board.
			if (batDauBonus && bonus && (Share.totalTime - Share.playTime >= 5 || Share.soLuot > Share.playTime) && soCap > 0) {
				soCapConLai();
				// One automatic eat every 1200 ms while at least two tiles remain; with one or
				// none left the round ends through Het1NuocDi.
				if (currentTick - lastBonusTick >= 1200 && soCap >= 2) {

					// With checkBua, each automatic eat uses one vpBua; at 0 the phase switches
					// off, but the eat below still runs this time.
					if(checkBua){
						vpBua--;
						if(vpBua == 0){
							bonus = false;
							batDauBonus = false;
							checkBua = false;
							Share.goiHet1Nuoc = false;
						}
					}
					lastBonusTick = currentTick;

					// The found pair becomes the current selection; while none exists and more
					// than one tile is left, KhoiTao.KhoiTaoLai reshuffles and the search repeats.
					KiemTraNuocAn.KTraKoTrongLuc();
					Log.e("", "bonussss: " + Share.playTime + " - " + x1 + " " + y1 + " " + x2 + " " + y2);
					x1 = nhacX1;
					y1 = nhacY1;
					x2 = nhacX2;
					y2 = nhacY2;
					Log.e("", "bonus x y: " + x1 + " " + y1 + "...." + x2 + " " + y2);
					while (x1 == -1 && soCap > 1) {
						KhoiTao.KhoiTaoLai();
						KiemTraNuocAn.KTraKoTrongLuc();
						Log.e("", "bonussss: " + Share.playTime + " - " + x1 + " " + y1 + " " + x2 + " " + y2);
						x1 = nhacX1;
						y1 = nhacY1;
						x2 = nhacX2;
						y2 = nhacY2;
					}
					// An automatic eat costs 5 time units in timed levels or one turn in
					// turn-limited ones.
					if (Share.totalTime > 0)
						Share.playTime += 5;
					else if (Share.soLuot > 0)
						Share.playTime++;

					// Raising KTAn and lockAll hands the pair to the removal code at the top of
					// the next step, exactly as a touch match does.
					KTAn = true;
					lockAll = true;
					// Every pair gives 60 points, and from the second in a row CongDiemCombo adds
					// more; combo_current 3 gives 60 + 90 = 150 points, and the animation shows at
					// most level 7.
					combo_current++;
					Share.Score += 60;
					if (combo_current >= 2) {
						if (combo_current >= 7)
							combo.startCombo(7);
						else
							combo.startCombo(combo_current);
						CongDiemCombo(combo_current);
						drawPlayScene.setTextDiem(Share.Score);
					}
					// Tiles without an effect are a plain eat; without gravity (KhongRoi) they are
					// also detached here.
					if (listPokemon[x1][y1].getEffect() == Share.effectNo
							&& listPokemon[x2][y2].getEffect() == Share.effectNo) {
						if (Share.trongLuc == Share.KhongRoi) {
							etPokemon.detachChild(listPokemon[x1][y1]);
							etPokemon.detachChild(listPokemon[x2][y2]);
							etNen.detachChild(listNen[x1][y1]);
							etNen.detachChild(listNen[x2][y2]);
							listPokemon[x1][y1].removePokemon();
							listPokemon[x2][y2].removePokemon();
						}

						// While KTLapDay is set, the emptied cells are recorded and every time
						// demBuocDi reaches 6 the six random items are redrawn; resetting to 1
						// means later redraws come every five eats.
						if (Share.KTLapDay) {
							demBuocDi++;
							listOTrong.add(new Point(x1, y1));
							listOTrong.add(new Point(x2, y2));
							if (demBuocDi >= 6) {
								demBuocDi = 1;
								Log.e("", "lay lai mang item");
								listItemRandom.clear();
								for (int i = 0; i < 6; i++) {
									listItemRandom.add(KhoiTao.getRandom(1, Share.soItem));
									Log.e("", "log item: " + String.valueOf(listItemRandom.get(i)));
								}
							}
						}

					}
					else{
						// Unlike the touch path, both handlers can run here if one tile has each
						// effect; the score grows by 30 per pair in XuLyAnDacBiet.listDacBiet, so
						// 7 entries give 3 * 30 = 90.
						Log.e("", "co vien dac biet");
						anDB = true;

						if (listPokemon[x1][y1].getEffect() == Share.effectSameType|| listPokemon[x2][y2].getEffect() == Share.effectSameType)
							XuLyAnDacBiet.effectSameType();
						if (listPokemon[x1][y1].getEffect() == Share.effectBom || listPokemon[x2][y2].getEffect() == Share.effectBom)
							XuLyAnDacBiet.effectBom();

						Log.e("", "tru an DB");
						Share.Score += (XuLyAnDacBiet.listDacBiet.size() / 2) * 30;
						drawPlayScene.setTextDiem(Share.Score);
						Log.e("", "aaaaaaaaaaaaaaaaaaa: " + x1 + " " + x2 + " " + x2 + " " + y2);
						for (int i = 0; i < XuLyAnDacBiet.listDacBiet.size(); i++) {
							if ((XuLyAnDacBiet.listDacBiet.get(i).x == x1 && XuLyAnDacBiet.listDacBiet.get(i).y == y1)
									|| (XuLyAnDacBiet.listDacBiet.get(i).x == x2
											&& XuLyAnDacBiet.listDacBiet.get(i).y == y2)) {
								Log.e("", "loai truuuuuu");
							}
						}
					}
					// One automatic eat per enabled batDauBonus; the pair sentinels are reset so
					// the next search starts fresh.
					batDauBonus = false;
					nhacY1 = nhacY2 = nhacX1 = nhacX2 = -1;
				} else if (soCap <= 1)
					Het1NuocDi();
			}
			// Tien hanh hoan vi pokemon
			if (Share.trongLuc == Share.KhongRoi && KTRoi) {
				// With no gravity there is nothing to animate, so the fall ends at once; outside
				// bonus the selection is cleared, and inside bonus an empty board ends the round.
				Log.e("", "action scene gan tat ca = -1" );
				if (bonus == false) {
					y1 = y2 = x1 = x2 = -1;
				} else if (soCap <= 0)
					Het1NuocDi();
				KTRoi = false;

			} else if (Share.trongLuc != Share.KhongRoi && KTRoi) {

				// On the first step of a fall XuLyRoiNew plans the moves for gravity codes 1 to 8
				// into mangRoi1 and mangRoi2; chuaKiemTra keeps it from planning twice, and a
				// special eat skips planning.
				if (chuaKiemTra && anDB == false) {
					Log.e("", "switch case");
					chuaKiemTra = false;
					switch (Share.trongLuc) {
					case 1:
						XuLyRoiNew.KiemTraRoiDown(1, Share.doc, 1, Share.ngang, 0);
						break;

					case 2:
						XuLyRoiNew.KiemTraRoiUp(1, Share.doc, 1, Share.ngang, 0);
						break;

					case 3:
						XuLyRoiNew.KiemTraRoiLeft(1, Share.doc, 1, Share.ngang, 0);
						break;

					case 4:
						XuLyRoiNew.KiemTraRoiRight(1, Share.doc, 1, Share.ngang, 0);
						break;

					case 5:
						XuLyRoiNew.KTRoiDocTrong();
						break;

					case 6:
						XuLyRoiNew.KTRoiNgangTrong();
						break;

					case 7:
						XuLyRoiNew.KTRoiDocNgoai();
						break;

					case 8:
						XuLyRoiNew.KTRoiNgangNgoai();
						break;

					default:
						break;
					}
				}
				// The animation chosen here must match the direction planned above, since each
				// Roi* method reads the distances in its own sign and axis.
				switch (Share.trongLuc) {
				case 1:
					RoiDown();
					break;

				case 2:
					RoiUp();
					break;

				case 3:
					RoiLeft();
					break;

				case 4:
					RoiRight();
					break;

				case 5:
					RoiDocTrong();
					break;

				case 6:
					RoiNgangTrong();
					break;

				case 7:
					RoiDocNgoai();
					break;

				case 8:
					RoiNgangNgoai();
					break;

				default:
					break;
				}
			}

		}

	}

	/**
	 * Settles the board after an eat or fall: recounts tiles, clears the fall lists and
	 * special-eat state, moves and spawns butterflies, and refreshes the adventure score bar. It
	 * then either ends the round or reshuffles until a pair exists.
	 */
	public static void Het1NuocDi() {

		soCapConLai();

		// A single tile can never be paired, so one left counts as an empty board.
		if (soCap <= 1)
			soCap = 0;

		Log.e("", "het 1 nuoc di: " + soCap + checkGoiLaiBonus);
		Log.e("", "so buom: " + soBuomAn);
		Log.e("", "so nen: " + soNenAn);
		// The fall has been committed, so the planned moves are dropped before anything plans a
		// new one.
		mangRoi1.clear();
		mangRoi2.clear();
		if (anDB) {
			anDB = false;
			XuLyAnDacBiet.listDacBiet.clear();
		}
		// Each live butterfly gets a new random position through randomBuom.
		for(int i =0; i < listBuom.size(); i++){
			Log.e("","turn buom " + i + ": " + listBuom.get(i).countTurn);
			listBuom.get(i).randomBuom();
		}

		// Spawns at most one butterfly per call when the level has any, live plus collected is
		// still below Share.soBuom and demBuom reached 1; with soBuom 3, one live and one
		// collected, 2 < 3 so one spawns at (width, 0).
		if(Share.soBuom > 0 && listBuom.size() + soBuomAn < Share.soBuom && demBuom >= 1){
			Log.e("","sinh buom");
			demBuom = 0;
			listBuom.add(new ani_conBuom(Share.width, 0, resourcesManager.ani_buom.getWidth(),
					resourcesManager.ani_buom.getHeight(),resourcesManager.ani_buom,vbom,etConBuom,listBuom.size()));
			listBuom.get(listBuom.size()-1).randomBuom();
		}
		if (Share.mode == Share.phieuLuu) {
			VeDiemSao();
		}
		// An empty board wins classic mode outright, and wins adventure mode only when
		// KTQuaMap.KTQua() accepts the goals; otherwise the lose dialog opens.
		if (soCap <= 0) {
			// thang cuoc
			if (Share.mode == Share.coDien && soCap <= 0) {
				scene = Share.time_win;
				Log.e("", "winmap 6");
				winMapDialog.DrawDialogThangCuoc();
			} else if (Share.mode == Share.phieuLuu && KTQuaMap.KTQua()){
				scene = Share.map_win;
				Log.e("", "winmap 7");
				winMapDialog.DrawDialogThangCuoc();
			// thua cuoc
			} else {
				scene = Share.map_lose;
				Log.e("", "thua het cap");
				loseDialog.DrawDialogThuaCuoc();
			}
		} else {
			// With no pair and at most one tile, soCap is forced to 0 and the recursive call lands
			// in the end-of-round branch above.
			if (KiemTraNuocAn.KTraKoTrongLuc() == false && soCap <= 1) {
				soCap = 0;
				Het1NuocDi();
			}

			
			// Otherwise KhoiTao.KhoiTaoLai reshuffles, after a recount, until KTraKoTrongLuc
			// reports a pair.
			while (KiemTraNuocAn.KTraKoTrongLuc() == false && soCap > 1) {
				Log.e("", "het nuoc3: " +  soCap);
				soCapConLai();
				KhoiTao.KhoiTaoLai();
			}
		}

		logClass.LogMangPokemon();
	}

	/**
	 * Slides the tiles in mangRoi1 down by their distance over ten calls, then swaps them into
	 * place in listPokemon and settles the board through Het1NuocDi.
	 */
	public void RoiDown() {
		// Each call moves the tile, its effect overlays and its item sprite by value * donVi / 10
		// pixels; with value 2 and donVi 60 that is 12 pixels per call and 120 after ten.
		if (countAction < 10) {
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setViTri(
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getX(),
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getY()
								+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setPosition(
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getX(),
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getY()
								+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].indexEffect;
					listEffectTia.get(viTri_chung).setPosition(listEffectTia.get(viTri_chung).getX(),
							listEffectTia.get(viTri_chung).getY() + ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
					listEffectTron.get(viTri_chung).setPosition(listEffectTron.get(viTri_chung).getX(),
							listEffectTron.get(viTri_chung).getY() + ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				}
				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].vatPham > 0) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].indexVatPham;
					listVatPham.get(viTri_chung).setPosition(listVatPham.get(viTri_chung).getX(),
							listVatPham.get(viTri_chung).getY() + ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				}

			}
			countAction++;
		} else {
			// chuaKiemTra is reset so the next fall is planned again, and setNhun receives the
			// gravity code for the landing.
			chuaKiemTra = true;
			KTRoi = false;
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setNhun(Share.trongLuc);
			}
			// Swapping (x, y) with (x, y + value) moves the tile to its landing cell and the empty
			// entry to its old one; entries must be ordered so each landing cell is already empty
			// when it is swapped, or two tiles exchange places.
			for (int i = 0; i < mangRoi1.size(); i++) {
				aniPokemon cuoi = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY() + mangRoi1.get(i).getValue()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY() + mangRoi1.get(i).getValue()] = listPokemon[mangRoi1
						.get(i).getX()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()] = cuoi;
			}
			// kiem tra lai cap can an
			Het1NuocDi();
		}
	}

	/**
	 * Same two phases as RoiDown, moving tiles up: y decreases by value and the swap partner is
	 * (x, y - value).
	 */
	public void RoiUp() {
		if (countAction < 10) {
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setViTri(
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getX(),
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getY()
								- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setPosition(
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getX(),
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getY()
								- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].indexEffect;
					listEffectTia.get(viTri_chung).setPosition(listEffectTia.get(viTri_chung).getX(),
							listEffectTia.get(viTri_chung).getY() - ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
					listEffectTron.get(viTri_chung).setPosition(listEffectTron.get(viTri_chung).getX(),
							listEffectTron.get(viTri_chung).getY() - ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				}
				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].vatPham > 0) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].indexVatPham;
					listVatPham.get(viTri_chung).setPosition(listVatPham.get(viTri_chung).getX(),
							listVatPham.get(viTri_chung).getY() - ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				}

			}
			countAction++;
		} else {
			// The fall is over, so the next one must be planned again and KTRoi stops actionScene
			// from calling this method.
			chuaKiemTra = true;
			KTRoi = false;

			// reset lai nhan, dung viTri trung
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setNhun(Share.trongLuc);
			}
			// tien hanh hoan vi
			for (int i = 0; i < mangRoi1.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY() - mangRoi1.get(i).getValue()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY() - mangRoi1.get(i).getValue()] = listPokemon[mangRoi1
						.get(i).getX()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()] = dau;

			}

			// kiem tra lai cap can an
			Het1NuocDi();
		}
	}

	/**
	 * Same two phases as RoiDown along x, moving tiles left: x decreases and the swap partner is
	 * (x - value, y).
	 */
	public void RoiLeft() {
		if (countAction < 10) {
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setViTri(
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getX()
								- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getY());
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setPosition(
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getX()
								- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getY());

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].indexEffect;
					listEffectTia.get(viTri_chung).setPosition(
							listEffectTia.get(viTri_chung).getX() - ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
							listEffectTia.get(viTri_chung).getY());
					listEffectTron.get(viTri_chung).setPosition(
							listEffectTron.get(viTri_chung).getX() - ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
							listEffectTron.get(viTri_chung).getY());
				}

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].vatPham > 0) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].indexVatPham;
					listVatPham.get(viTri_chung).setPosition(
							listVatPham.get(viTri_chung).getX() - ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
							listVatPham.get(viTri_chung).getY());
				}

			}
			countAction++;
		} else {
			chuaKiemTra = true;

			KTRoi = false;
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setNhun(Share.trongLuc);
			}
			// Entries must be ordered so each target cell to the left is already empty when its
			// swap happens.
			for (int i = 0; i < mangRoi1.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi1.get(i).getX() - mangRoi1.get(i).getValue()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX() - mangRoi1.get(i).getValue()][mangRoi1.get(i).getY()] = listPokemon[mangRoi1
						.get(i).getX()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()] = dau;
			}
			// kiem tra lai cap can an
			Het1NuocDi();
		}
	}

	/**
	 * Same two phases as RoiDown along x, moving tiles right: x increases and the swap partner is
	 * (x + value, y).
	 */
	public void RoiRight() {
		if (countAction < 10) {
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setViTri(
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getX()
								+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getY());
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setPosition(
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getX()
								+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
						listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getY());

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].indexEffect;
					listEffectTia.get(viTri_chung).setPosition(
							listEffectTia.get(viTri_chung).getX() + ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
							listEffectTia.get(viTri_chung).getY());
					listEffectTron.get(viTri_chung).setPosition(
							listEffectTron.get(viTri_chung).getX() + ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
							listEffectTron.get(viTri_chung).getY());
				}
				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].vatPham > 0) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].indexVatPham;
					listVatPham.get(viTri_chung).setPosition(
							listVatPham.get(viTri_chung).getX() + ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
							listVatPham.get(viTri_chung).getY());
				}

			}
			countAction++;
		} else {
			if (checkBonus == true)
				Log.e("", "roi right xong");
			chuaKiemTra = true;
			KTRoi = false;
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()].setNhun(Share.trongLuc);
			}
			// Entries must be ordered so each target cell to the right is already empty when its
			// swap happens.
			for (int i = 0; i < mangRoi1.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi1.get(i).getX() + mangRoi1.get(i).getValue()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX() + mangRoi1.get(i).getValue()][mangRoi1.get(i).getY()] = listPokemon[mangRoi1
						.get(i).getX()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()] = dau;
			}
			Het1NuocDi();
		}

	}

	/**
	 * Gravity code 7: the tiles in mangRoi1 slide up and those in mangRoi2 slide down, each group
	 * moving by value * donVi / 10 pixels per call for ten calls.
	 */
	public void RoiDocNgoai() {
		if (countAction < 10) {
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setViTri(
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getX(),
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getY()
										- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setPosition(
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getX(),
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getY()
										- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1
							.get(i).getY()].indexEffect;
					listEffectTia
							.get(viTri_chung)
							.setPosition(
									listEffectTia.get(viTri_chung).getX(),
									listEffectTia.get(viTri_chung).getY()
											- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
					listEffectTron
							.get(viTri_chung)
							.setPosition(
									listEffectTron.get(viTri_chung).getX(),
									listEffectTron.get(viTri_chung).getY()
											- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				}
				
				if(listPokemon[mangRoi1.get(i).getX()][mangRoi1
				               			.get(i).getY()].vatPham > 0){
				               		viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1
				               			.get(i).getY()].indexVatPham;
				               		listVatPham.get(viTri_chung).setPosition(
				               				listVatPham.get(viTri_chung).getX(),
				               				listVatPham.get(viTri_chung).getY()
				               				- ((mangRoi1.get(i).getValue() * Share.donVi)/10f) );
				               	}
			}

			// The second group moves opposite to the first, and its effect overlays and item
			// sprites move with it.
			for (int i = 0; i < mangRoi2.size(); i++) {
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setViTri(listPokemon[mangRoi2.get(i).getX()][mangRoi2
								.get(i).getY()].getX(),
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getY()
										+ ((mangRoi2.get(i).getValue() * Share.donVi) / 10f));
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setPosition(
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getX(),
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getY()
										+ ((mangRoi2.get(i).getValue() * Share.donVi) / 10f));

				if (listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi2.get(i).getX()][mangRoi2
							.get(i).getY()].indexEffect;
					listEffectTia
							.get(viTri_chung)
							.setPosition(
									listEffectTia.get(viTri_chung).getX(),
									listEffectTia.get(viTri_chung).getY()
											+ ((mangRoi2.get(i).getValue() * Share.donVi) / 10f));
					listEffectTron
							.get(viTri_chung)
							.setPosition(
									listEffectTron.get(viTri_chung).getX(),
									listEffectTron.get(viTri_chung).getY()
											+ ((mangRoi2.get(i).getValue() * Share.donVi) / 10f));
				}
				
				if(listPokemon[mangRoi2.get(i).getX()][mangRoi2
				               			.get(i).getY()].vatPham > 0){
				               		viTri_chung = listPokemon[mangRoi2.get(i).getX()][mangRoi2
				               			.get(i).getY()].indexVatPham;
				               		listVatPham.get(viTri_chung).setPosition(
				               				listVatPham.get(viTri_chung).getX(),
				               				listVatPham.get(viTri_chung).getY()
				               				+ ((mangRoi2.get(i).getValue() * Share.donVi)/10f) );
				               	}
			}
			countAction++;
		} else {

			chuaKiemTra = true;
			KTRoi = false;

			// reset lai nhan, dung viTri trung
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setNhun(Share.Up);
			}
			for (int i = 0; i < mangRoi2.size(); i++) {
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setNhun(Share.Down);
			}

			// mangRoi1 is swapped and cleared before mangRoi2 is applied; Het1NuocDi clears both
			// lists afterwards as well.
			for (int i = 0; i < mangRoi1.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()
						- mangRoi1.get(i).getValue()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()
						- mangRoi1.get(i).getValue()] = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()] = dau;
			}
			mangRoi1.clear();

			for (int i = 0; i < mangRoi2.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()
						+ mangRoi2.get(i).getValue()];
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()
						+ mangRoi2.get(i).getValue()] = listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()];
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()] = dau;
			}

			Het1NuocDi();

		}

	}

	/**
	 * Gravity code 5: mangRoi1 slides down and mangRoi2 slides up, the reverse of RoiDocNgoai,
	 * each over ten calls before the swaps.
	 */
	public void RoiDocTrong() {
		if (countAction < 10) {
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setViTri(
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getX(),
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getY()
										+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setPosition(
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getX(),
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getY()
										+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1
							.get(i).getY()].indexEffect;
					listEffectTia
							.get(viTri_chung)
							.setPosition(
									listEffectTia.get(viTri_chung).getX(),
									listEffectTia.get(viTri_chung).getY()
											+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
					listEffectTron
							.get(viTri_chung)
							.setPosition(
									listEffectTron.get(viTri_chung).getX(),
									listEffectTron.get(viTri_chung).getY()
											+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f));
				}
				
				if(listPokemon[mangRoi1.get(i).getX()][mangRoi1
				               			.get(i).getY()].vatPham > 0){
				               		viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1
				               			.get(i).getY()].indexVatPham;
				               		listVatPham.get(viTri_chung).setPosition(
				               				listVatPham.get(viTri_chung).getX(),
				               				listVatPham.get(viTri_chung).getY()
				               				+ ((mangRoi1.get(i).getValue() * Share.donVi)/10f) );
				               	}
			}

			for (int i = 0; i < mangRoi2.size(); i++) {
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setViTri(listPokemon[mangRoi2.get(i).getX()][mangRoi2
								.get(i).getY()].getX(),
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getY()
										- ((mangRoi2.get(i).getValue() * Share.donVi) / 10f));
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setPosition(
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getX(),
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getY()
										- ((mangRoi2.get(i).getValue() * Share.donVi) / 10f));

				if (listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi2.get(i).getX()][mangRoi2
							.get(i).getY()].indexEffect;
					listEffectTia
							.get(viTri_chung)
							.setPosition(
									listEffectTia.get(viTri_chung).getX(),
									listEffectTia.get(viTri_chung).getY()
											- ((mangRoi2.get(i).getValue() * Share.donVi) / 10f));
					listEffectTron
							.get(viTri_chung)
							.setPosition(
									listEffectTron.get(viTri_chung).getX(),
									listEffectTron.get(viTri_chung).getY()
											- ((mangRoi2.get(i).getValue() * Share.donVi) / 10f));
				}
				if(listPokemon[mangRoi2.get(i).getX()][mangRoi2
				               			.get(i).getY()].vatPham > 0){
				               		viTri_chung = listPokemon[mangRoi2.get(i).getX()][mangRoi2
				               			.get(i).getY()].indexVatPham;
				               		listVatPham.get(viTri_chung).setPosition(
				               				listVatPham.get(viTri_chung).getX(),
				               				listVatPham.get(viTri_chung).getY()
				               				- ((mangRoi2.get(i).getValue() * Share.donVi)/10f) );
				               	}
			}
			countAction++;
		} else {

			chuaKiemTra = true;
			KTRoi = false;

			Log.e("", "bat dau set nhun");
			// reset lai nhan, dung viTri trung
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setNhun(Share.Down);
			}
			for (int i = 0; i < mangRoi2.size(); i++) {
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setNhun(Share.Up);
			}

			// tien hanh roi

			for (int i = 0; i < mangRoi1.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()
						+ mangRoi1.get(i).getValue()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()
						+ mangRoi1.get(i).getValue()] = listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()] = dau;
			}
			mangRoi1.clear();

			for (int i = 0; i < mangRoi2.size(); i++) {
				Log.e("","doi cho: " + mangRoi2.get(i).getX() + " " + mangRoi2.get(i).getY() + " va " +  mangRoi2.get(i).getX() + " " + ( mangRoi2.get(i).getY()  - mangRoi2.get(i).getValue() ));
				aniPokemon dau = listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()
						- mangRoi2.get(i).getValue()];
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()
						- mangRoi2.get(i).getValue()] = listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()];
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()] = dau;
			}
			mangRoi2.clear();

			Het1NuocDi();

		}

	}

	/**
	 * Gravity code 6: mangRoi1 slides right and mangRoi2 slides left, each over ten calls before
	 * the swaps.
	 */
	public void RoiNgangTrong() {
		if (countAction < 10) {
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setViTri(
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getX()
										+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getY());
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setPosition(
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getX()
										+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getY());

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1
							.get(i).getY()].indexEffect;
					listEffectTia
							.get(viTri_chung)
							.setPosition(
									listEffectTia.get(viTri_chung).getX()
											+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
									listEffectTia.get(viTri_chung).getY());
					listEffectTron
							.get(viTri_chung)
							.setPosition(
									listEffectTron.get(viTri_chung).getX()
											+ ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
									listEffectTron.get(viTri_chung).getY());
				}
				
				if(listPokemon[mangRoi1.get(i).getX()][mangRoi1
				               			.get(i).getY()].vatPham > 0){
				               		viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1
				               			.get(i).getY()].indexVatPham;
				               		listVatPham.get(viTri_chung).setPosition(
				               				listVatPham.get(viTri_chung).getX() + ((mangRoi1.get(i).getValue() * Share.donVi)/10f) ,
				               				listVatPham.get(viTri_chung).getY());
				               	}

			}

			for (int i = 0; i < mangRoi2.size(); i++) {
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setViTri(listPokemon[mangRoi2.get(i).getX()][mangRoi2
								.get(i).getY()].getX()
								- ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getY());
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setPosition(
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getX()
										- ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getY());

				if (listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi2.get(i).getX()][mangRoi2
							.get(i).getY()].indexEffect;
					listEffectTia
							.get(viTri_chung)
							.setPosition(
									listEffectTia.get(viTri_chung).getX()
											- ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
									listEffectTia.get(viTri_chung).getY());
					listEffectTron
							.get(viTri_chung)
							.setPosition(
									listEffectTron.get(viTri_chung).getX()
											- ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
									listEffectTron.get(viTri_chung).getY());
				}
				
				if(listPokemon[mangRoi2.get(i).getX()][mangRoi2
				               			.get(i).getY()].vatPham > 0){
				               		viTri_chung = listPokemon[mangRoi2.get(i).getX()][mangRoi2
				               			.get(i).getY()].indexVatPham;
				               		listVatPham.get(viTri_chung).setPosition(
				               				listVatPham.get(viTri_chung).getX() - ((mangRoi2.get(i).getValue() * Share.donVi)/10f) ,
				               				listVatPham.get(viTri_chung).getY());
				               	}
			}
			countAction++;
		} else {
			chuaKiemTra = true;
			KTRoi = false;

			// reset lai nhan, dung viTri trung
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setNhun(Share.Right);
			}
			for (int i = 0; i < mangRoi2.size(); i++) {
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setNhun(Share.Left);
			}

			// tien hanh roi

			for (int i = 0; i < mangRoi1.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi1.get(i).getX()
						+ mangRoi1.get(i).getValue()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX() + mangRoi1.get(i).getValue()][mangRoi1
						.get(i).getY()] = listPokemon[mangRoi1.get(i).getX()][mangRoi1
						.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()] = dau;
			}
			mangRoi1.clear();

			for (int i = 0; i < mangRoi2.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi2.get(i).getX()
						- mangRoi2.get(i).getValue()][mangRoi2.get(i).getY()];
				listPokemon[mangRoi2.get(i).getX() - mangRoi2.get(i).getValue()][mangRoi2
						.get(i).getY()] = listPokemon[mangRoi2.get(i).getX()][mangRoi2
						.get(i).getY()];
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()] = dau;
			}

			Het1NuocDi();

		}
	}

	/**
	 * Gravity code 8: mangRoi1 slides left and mangRoi2 slides right, the reverse of
	 * RoiNgangTrong.
	 */
	public void RoiNgangNgoai() {
		if (countAction < 10) {
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setViTri(
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getX()
										- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getY());
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setPosition(
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getX()
										- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
								listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
										.getY());

				if (listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1
							.get(i).getY()].indexEffect;
					listEffectTia
							.get(viTri_chung)
							.setPosition(
									listEffectTia.get(viTri_chung).getX()
											- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
									listEffectTia.get(viTri_chung).getY());
					listEffectTron
							.get(viTri_chung)
							.setPosition(
									listEffectTron.get(viTri_chung).getX()
											- ((mangRoi1.get(i).getValue() * Share.donVi) / 10f),
									listEffectTron.get(viTri_chung).getY());
				}
				
				if(listPokemon[mangRoi1.get(i).getX()][mangRoi1
				               			.get(i).getY()].vatPham > 0){
				               		viTri_chung = listPokemon[mangRoi1.get(i).getX()][mangRoi1
				               			.get(i).getY()].indexVatPham;
				               		listVatPham.get(viTri_chung).setPosition(
				               				listVatPham.get(viTri_chung).getX() - ((mangRoi1.get(i).getValue() * Share.donVi)/10f) ,
				               				listVatPham.get(viTri_chung).getY());
				               	}

			}

			for (int i = 0; i < mangRoi2.size(); i++) {
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setViTri(listPokemon[mangRoi2.get(i).getX()][mangRoi2
								.get(i).getY()].getX()
								+ ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getY());
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setPosition(
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getX()
										+ ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
								listPokemon[mangRoi2.get(i).getX()][mangRoi2
										.get(i).getY()].getY());

				if (listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.getEffect() != Share.effectNo) {
					viTri_chung = listPokemon[mangRoi2.get(i).getX()][mangRoi2
							.get(i).getY()].indexEffect;
					listEffectTia
							.get(viTri_chung)
							.setPosition(
									listEffectTia.get(viTri_chung).getX()
											+ ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
									listEffectTia.get(viTri_chung).getY());
					listEffectTron
							.get(viTri_chung)
							.setPosition(
									listEffectTron.get(viTri_chung).getX()
											+ ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
									listEffectTron.get(viTri_chung).getY());
				}
				
				if(listPokemon[mangRoi2.get(i).getX()][mangRoi2
				               			.get(i).getY()].vatPham > 0){
				               		viTri_chung = listPokemon[mangRoi2.get(i).getX()][mangRoi2
				               			.get(i).getY()].indexVatPham;
				               		listVatPham.get(viTri_chung).setPosition(
				               				listVatPham.get(viTri_chung).getX() + ((mangRoi2.get(i).getValue() * Share.donVi) / 10f),
				               				listVatPham.get(viTri_chung).getY());
				               	}
			}
			countAction++;
		} else {
			chuaKiemTra = true;
			KTRoi = false;

			// reset lai nhan, dung viTri trung
			for (int i = 0; i < mangRoi1.size(); i++) {
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()]
						.setNhun(Share.Left);
			}
			for (int i = 0; i < mangRoi2.size(); i++) {
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()]
						.setNhun(Share.Right);
			}

			// tien hanh roi

			for (int i = 0; i < mangRoi1.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi1.get(i).getX()
						- mangRoi1.get(i).getValue()][mangRoi1.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX() - mangRoi1.get(i).getValue()][mangRoi1
						.get(i).getY()] = listPokemon[mangRoi1.get(i).getX()][mangRoi1
						.get(i).getY()];
				listPokemon[mangRoi1.get(i).getX()][mangRoi1.get(i).getY()] = dau;
			}
			mangRoi1.clear();

			for (int i = 0; i < mangRoi2.size(); i++) {
				aniPokemon dau = listPokemon[mangRoi2.get(i).getX()
						+ mangRoi2.get(i).getValue()][mangRoi2.get(i).getY()];
				listPokemon[mangRoi2.get(i).getX() + mangRoi2.get(i).getValue()][mangRoi2
						.get(i).getY()] = listPokemon[mangRoi2.get(i).getX()][mangRoi2
						.get(i).getY()];
				listPokemon[mangRoi2.get(i).getX()][mangRoi2.get(i).getY()] = dau;
			}

			Het1NuocDi();

		}
	}

	/**
	 * With no dialog open, Back opens the pause dialog; inside one of the two item-purchase
	 * dialogs it returns to the dialog that opened it and restores its scene code.
	 */
	@Override
	public void onBackKeyPressed() {
		
		if(!lockDialog){
			pauseDialog.drawPause();
		}
		if(lockDialog && scene == Share.muaVP_mucTieu){
			scene = Share.mucTieu;
			mucTieuDialog.removeMuaVP();
		}
		if(lockDialog && scene == Share.muaVP_thuaCuoc){
			scene = Share.map_lose;
			loseDialog.removeMuaVP();
		}
	}

	public static playScene getInstance() {
		return INSTANCE;
	}

	/**
	 * Pauses the menu music and stops the whole engine, which halts actionScene and the timer
	 * until onResume starts it again.
	 */
	@Override
	public void onPause() {
		menuScene.mBg.pause();
		resourcesManager.engine.stop();
	}

	/**
	 * Restarts only the engine; music paused in onPause is not resumed here.
	 */
	@Override
	public void onResume() {
		resourcesManager.engine.start();
	}

	/**
	 * Stores the mode and level in Share before Share.GanMap(level) loads the map, then counts
	 * empty map cells, draws the board and starts the one-second timer.
	 */
	public playScene(int mode, int level) {
		Log.e("","vao khoi tao co tham so: " + mode + " " + level);
		Log.e("","vat pham cac loai2: " + Share.save.soRefresh + " " + Share.save.soTime + " " + Share.save.soBua);
		INSTANCE = this;
		Share.level = level;
		Share.mode = mode;
		Log.e("", "mode + level: " + Share.mode + " " + Share.level);
		Share.GanMap(level);
		menuScene.mSound.BatDauGame();

		// When the map flag is set, six random items from 1 to Share.soItem are prepared before
		// the first eat.
		if (Share.KTLapDay == true) {
			for (int i = 0; i < 6; i++) {
				listItemRandom.add(KhoiTao.getRandom(1, Share.soItem));
			}
		}
		// dem so o trong tren ban do
		int demOTrong = 0;
		// Counts map cells with value 0; in adventure mode these are removed from soCap, so a 9 by
		// 8 board with 6 such cells starts at 66.
		for (int y = 0; y < Share.doc; y++) {
			for (int x = 0; x < Share.ngang; x++) {
				if (readDataMap.maTranMap[x][y] == 0) {
					demOTrong++;
				}
			}
		}
		if (Share.mode == Share.phieuLuu) {
			soCap = soCap - demOTrong;

		}
		draw();
		
		// Fires every second, repeating, on the engine thread; it handles combo expiry, the
		// classic win, the adventure bonus, and the time or turn progress bar.
		this.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!lockDialog){
					// Five seconds without a match reset the combo, except during bonus, where
					// automatic eats keep it going.
					combo_time++;
					if (combo_time >= 5 && bonus == false) {
						combo_time = 0;
						combo_current = 0;
					}
						// Classic mode is won as soon as at most one tile remains.
						if (Share.mode == Share.coDien && soCap <= 1) {
							scene = Share.time_win;
							Log.e("", "winmap 1");
							winMapDialog.DrawDialogThangCuoc();

						}

					// The low-time sound plays on every tick once 10 or fewer time units remain.
					if (Share.totalTime > 0 && (Share.totalTime - Share.playTime) <= 10)
						menuScene.mSound.HetThoiGian();

					if (KTQuaMap.KTQua() && Share.mode == Share.phieuLuu) {
						// win

						if ((((Share.totalTime - Share.playTime) < 5 && Share.soLuot <= Share.playTime))
								|| soCap <= 0) {
							scene = Share.map_win;
							Log.e("", "winmap 2");
							winMapDialog.DrawDialogThangCuoc();
							return;
						} else {
							Log.e("", "bat dau bonus: " + checkGoiLaiBonus +" " + batDauBonus);
							// The countdown is checked before the banner, so the tick that shows
							// the banner sets it to 1 and the next tick drops it to 0 and starts
							// bonus.
							if(checkGoiLaiBonus > 0){
								checkGoiLaiBonus--;
								if(checkGoiLaiBonus == 0){
									bonus = true;
									checkBonus = true;
								}
							}
							if (checkBonus == false) {
								Log.e("", "hoan thanhhhhh");
								checkGoiLaiBonus = 1;
								checkBonus = true;
								new aniHoanThanh((width / 2) - (resourcesManager.hoanthanh.getWidth()/2)
										+ drawPlayScene.bg_process.getWidth() + 50,
										((height / 2) - resourcesManager.hoanthanh.getHeight() / 2),
										resourcesManager.hoanthanh.getWidth()-20, resourcesManager.hoanthanh.getHeight()-20,
										resourcesManager.hoanthanh, resourcesManager.vbom, etCombo);

							}
						}
					}
					// The bar grows with playTime * (bar height - 20) / totalTime; with a
					// 420-pixel background, totalTime 120 and playTime 60 the body is 200 pixels
					// and the candy sits at 268.
					if (Share.playTime < Share.totalTime) {
						Share.playTime++;
						drawPlayScene.body_process.setHeight(((Share.playTime * (drawPlayScene.bg_process.getHeight()-20)) 
								/ Share.totalTime));
						drawPlayScene.candy_process.setPosition(drawPlayScene.candy_process.getX(),
								((Share.playTime * (drawPlayScene.bg_process.getHeight()-20)) / Share.totalTime) + 68);
						
					}else if (Share.totalTime > 0){
						if(Share.mode == Share.phieuLuu){
							if(KTQuaMap.KTQua()){
								scene = Share.map_win;
								Log.e("", "winmap 3");
								winMapDialog.DrawDialogThangCuoc();
							}else{
								Log.e("", "thua cuoc het time");
								scene = Share.map_lose;
								loseDialog.DrawDialogThuaCuoc();
							}
						}else if(Share.mode == Share.coDien){
							if(soCap > 0){
								scene = Share.map_lose;
								Log.e("", "thua co dien");
								loseDialog.DrawDialogThuaCuoc();
							}else{
								scene = Share.time_win;
								Log.e("", "winmap 4");
								winMapDialog.DrawDialogThangCuoc();
							}
							
						}
					}
					// Turn-limited levels use the same bar with soLuot; playTime counts turns and
					// is raised by each accepted touch match.
					if(Share.playTime < Share.soLuot){
						drawPlayScene.body_process.setHeight(((Share.playTime * (drawPlayScene.bg_process.getHeight()-20)) 
								/ Share.soLuot));
						drawPlayScene.candy_process.setPosition(drawPlayScene.candy_process.getX(),
								((Share.playTime * (drawPlayScene.bg_process.getHeight()-20)) / Share.soLuot) + 68);
					}else if(Share.soLuot > 0){
						if (KTQuaMap.KTQua()) {
							scene = Share.map_win;
							Log.e("", "winmap 5");
							winMapDialog.DrawDialogThangCuoc();
						}else{
							Log.e("", "thua cuoc het luot");
							scene = Share.map_lose;
							loseDialog.DrawDialogThuaCuoc();
						}
					}
				}

			}
		}));

	}

	/**
	 * Builds the visible board and input: backgrounds, cell tiles by mode, the starting board, the
	 * touch listener, the layer order and the rating or goal dialog.
	 */
	private void draw() {
		drawPlayScene.drawScene();
		Sprite bg = new Sprite(0, 0, resourcesManager.bg_diem_region, vbom);

		attachChild(bg);
		// The level background sits to the right of the score panel; setBg picks it, and dithering
		// is enabled for this sprite only.
		Sprite sp = new Sprite(bg.getWidth(), 0,
				setBg(), vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);

				pGLState.enableDither();
			}
		};
		attachChild(sp);

		drawVienNen.draw();

		// Adventure mode builds its board through KhoiTao.KhoiTaoPhanBo; classic mode lays a
		// checkerboard of cell sprites first.
		if (Share.mode == Share.phieuLuu)
			KhoiTao.KhoiTaoPhanBo();
		else if (Share.mode == Share.coDien) {

			boolean checkNen = true;
			// checkNen flips at each row start and after each cell; with ngang 8, row 1 starts
			// with nen_nhat_region and row 2 with nen_dam_region, so colors alternate in both
			// directions.
			for (int y = 1; y <= Share.doc; y++) {
				if (checkNen == true)
					checkNen = false;
				else
					checkNen = true;
				for (int x = 1; x <= Share.ngang; x++) {
					if (checkNen == true) {
						checkNen = false;
						etONen.attachChild(new Sprite((x + Share.xDau) * Share.donVi, (y + Share.yDau) * Share.donVi, Share.donVi, Share.donVi,
								resourcesManager.nen_dam_region, vbom));
					}else{
						checkNen = true;
						etONen.attachChild(new Sprite((x + Share.xDau) * Share.donVi, (y + Share.yDau) * Share.donVi,
								Share.donVi, Share.donVi, resourcesManager.nen_nhat_region, vbom));
					}
				}
			}

			// Four glow strips frame the board: the top one rotated 180 degrees above row 1, and
			// the side ones rotated by plus and minus 90 degrees.
			Sprite vienSang_tren = new Sprite((1 + Share.xDau)* Share.donVi, (1 + Share.yDau)* Share.donVi  - resourcesManager.viensang.getHeight(), Share.donVi* Share.ngang, resourcesManager.viensang.getHeight(),
					resourcesManager.viensang, vbom);
			vienSang_tren.setRotation(180);
			Sprite vienSang_duoi = new Sprite((1 + Share.xDau)* Share.donVi, (9 + Share.yDau)* Share.donVi - 1, Share.donVi* Share.ngang, resourcesManager.viensang.getHeight(),
					resourcesManager.viensang, vbom);
			Sprite vienSang_trai = new Sprite((-3 + Share.xDau)* Share.donVi - 5, (5 + Share.yDau)* Share.donVi  - resourcesManager.viensang.getHeight() + 5, Share.donVi*(Share.ngang - 2), resourcesManager.viensang.getHeight(),
					resourcesManager.viensang, vbom);
			vienSang_trai.setRotation(90);
			Sprite vienSang_phai = new Sprite((7 + Share.xDau)* Share.donVi + 5, (5 + Share.yDau)* Share.donVi  - resourcesManager.viensang.getHeight() + 5, Share.donVi*(Share.ngang - 2), resourcesManager.viensang.getHeight(),
					resourcesManager.viensang, vbom);
			vienSang_phai.setRotation(-90);

			etONen.attachChild(vienSang_tren);
			etONen.attachChild(vienSang_duoi);
			etONen.attachChild(vienSang_trai);
			etONen.attachChild(vienSang_phai);

			KhoiTao.KhoiTaoBanDau();
		}
		
		// Runs the pair search once so nhacX1..nhacY2 are set before the first tap or bonus.
		KiemTraNuocAn.KTraKoTrongLuc();
		Log.e("", " khoi tao ban dau xong");

		// Only ACTION_DOWN is handled, and every event is reported as consumed.
		setTouchAreaBindingOnActionMoveEnabled(true);
		this.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (lockAll == false && !lockDialog && !bonus && !KTRoi) {
						// A new selection clears goiHet1Nuoc. Taps are ignored while an eat or its
						// fall is running, while a dialog is open, or during bonus.
						if (x1 == -1 && y1 == -1) {
							Share.goiHet1Nuoc = false;
							// A touch maps to a cell by removing the board offset and dividing by
							// donVi, with 2 pixels added on y; with donVi 60, xDau 1 and touch x
							// 250, (250 - 60) / 60 truncates to 3.
							x1 = (int) ((pSceneTouchEvent.getX() - Share.xDau * Share.donVi) / Share.donVi);
							y1 = (int) ((pSceneTouchEvent.getY() - Share.yDau * Share.donVi + 2) / Share.donVi);
							Log.e("", "x1 y1: " + x1 + " " + y1);
							
							// A first tap outside the playable cells or on a cell with type 0 or
							// less is ignored and the selection stays empty.
							if(x1 < 1 || x1 > Share.ngang  || y1 < 1 ||  y1 > Share.doc || listPokemon[x1][y1].getType() <=0){
								y1 = x1 = -1;
								return true;
							}
									

							Log.e("", "diem dau: " + pSceneTouchEvent.getX() + " " + pSceneTouchEvent.getY() + " -- "
								 + x1 + " " + y1);
						
							
								// Highlights the first chosen tile.
								listPokemon[x1][y1].setTouch(true);
								if(listPokemon[x1][y1].getEffect() != Share.effectNo)
										Log.e("", "co hieu ung");

						} else if (x2 == -1 && y2 == -1) {
							x2 = (int) ((pSceneTouchEvent.getX() - Share.xDau * Share.donVi) / Share.donVi);
							y2 = (int) ((pSceneTouchEvent.getY() - Share.yDau * Share.donVi + 2) / Share.donVi);
							Log.e("", "x2 y2: " + x2 + " " + y2);
							
							// The second tap gets the same range and empty-cell checks.
							if(x2 < 1 || x2 > Share.ngang  || y2 < 1 ||  y2 > Share.doc){
								y2 = x2 = -1;
								return true;
							}

							if(listPokemon[x2][y2].getType() <= 0){
								y2 = x2 = -1;
								return true;
							}
							
							// Tapping the same cell again deselects it and clears both selections.
							if (x2 == x1 && y2 == y1) {
								Log.e("", "cung vi tri");
								listPokemon[x1][y1].setTouch(false);
								Log.e("", "touch gan tat ca = -1");
								
								listPokemon[x1][y1].setTouch(false);
								listPokemon[x2][y2].setTouch(false);
									
									y2 = x2 = y1 = x1 = -1;
									return true;
							}

							Log.e("", "diem sau: " + x2 + " " + y2);
							listPokemon[x2][y2].setTouch(true);
							listPokemon[x1][y1].setTouch(false);

							// A tile of another type becomes the new first selection, so the
							// player can switch tiles without deselecting first.
							if (listPokemon[x1][y1].getType() != listPokemon[x2][y2].getType()) {
								Log.e("", "sai loai, ko an: " + listPokemon[x1][y1].getType() + " " + listPokemon[x2][y2].getType());
								
								menuScene.mSound.SaiCap();
									listPokemon[x1][y1].setTouch(false);
								// diem x,y lan 1 bang diem x,y lan 2
								x1 = x2;
								y1 = y2;
								y2 = x2 = -1;
								return true;
							}
							
								// XuLyAn.KiemTraAn decides whether the two same-type tiles may be
								// eaten; on success the combo grows, combo_time restarts, and a
								// turn-limited level uses one turn.
								if (XuLyAn.KiemTraAn(x1, y1, x2, y2)) {
									Log.e("", "co an: " + x1 + " " + y1 + " " + x2 + " " + y2);
									
									menuScene.mSound.AnMotCap();
									combo_current++;
									combo_time = 0;
									if (combo_current >= 2) {
										if (combo_current >= 7)
											combo.startCombo(7);
										else
											combo.startCombo(combo_current);
										CongDiemCombo(combo_current);
										drawPlayScene.setTextDiem(Share.Score);
									}
									
										if(Share.soLuot > 0)
											Share.playTime++;
									// Butterflies on either chosen cell are removed and counted; i
									// is decremented after a removal so the next one is not
									// skipped, and every other butterfly has countTurn raised.
									if (Share.soBuom > 0) {										
										if(listBuom.size() < 3)
											demBuom ++;																	
										for(int i = 0; i < listBuom.size(); i++){
											Log.e("","buommmm: " + listBuom.get(i).viTri.x + " " + listBuom.get(i).viTri.y);
											if( (listBuom.get(i).viTri.x == x1 && listBuom.get(i).viTri.y == y1) ||
													listBuom.get(i).viTri.x == x2 && listBuom.get(i).viTri.y == y2){
												listBuom.get(i).removeBuom();
												listBuom.remove(i);
												i--;
												soBuomAn ++;	
												menuScene.mSound.ThuThapBuom();
											}else{
												listBuom.get(i).countTurn ++;
											}
										}									
									}

									
									// A plain eat scores 60 and lowers every collection goal whose
									// type matches the tile by 2, only when at least 2 remain.
									if (listPokemon[x1][y1].getEffect() == Share.effectNo && listPokemon[x2][y2].getEffect() == Share.effectNo){
										Share.Score += 60;
										drawPlayScene.setTextDiem(Share.Score);
										Log.e("", "an binh thuong: "+ soCap);
										for (int i = 0; i < Share.ThuThap.size(); i++) {
											if (listPokemon[x1][y1].getType() == Share.ThuThap.get(i).x) {
												if (Share.ThuThap.get(i).y >= 2)
													Share.ThuThap.get(i).y -= 2;
											}
												Log.e("", "thu thapppp: " + Share.ThuThap.get(i).y);
										}
										// From here actionScene takes over the removal; lockAll
										// blocks further taps until the selection is cleared.
										KTAn = true;
										lockAll = true;
										if (Share.trongLuc == Share.KhongRoi) {
											etPokemon.detachChild(listPokemon[x1][y1]);
											etPokemon.detachChild(listPokemon[x2][y2]);										
											etNen.detachChild(listNen[x1][y1]);
											etNen.detachChild(listNen[x2][y2]);
											listPokemon[x1][y1].removePokemon();
											listPokemon[x2][y2].removePokemon();
										}

										if (Share.KTLapDay == true) {
											demBuocDi++;
											Log.e("", "add them o trong");
											listOTrong.add(new Point(x1, y1));
											listOTrong.add(new Point(x2, y2));
											if (demBuocDi >= 6) {
												demBuocDi = 1;
												Log.e("", "lay lai mang item");
												listItemRandom.clear();
												for (int i = 0; i < 6; i++) {
													listItemRandom.add(KhoiTao.getRandom(1, Share.soItem));
													Log.e("", "log item: " + String.valueOf(listItemRandom.get(i)));
												}
											}
										}
									}else{
										// In this path a same-type effect takes precedence over a
										// bomb, and either plays the bomb sound.
										KTAn = true;
										lockAll = true;
										anDB = true;
										
										if (listPokemon[x1][y1].getEffect() == Share.effectSameType
												|| listPokemon[x2][y2].getEffect() == Share.effectSameType) {
											XuLyAnDacBiet.effectSameType();
											menuScene.mSound.AnBom();
										}
										else if (listPokemon[x1][y1].getEffect() == Share.effectBom || listPokemon[x2][y2].getEffect() == Share.effectBom) {
											XuLyAnDacBiet.effectBom();
											menuScene.mSound.AnBom();
										}
	
										Log.e("", "tru an DB");
										Share.Score += (XuLyAnDacBiet.listDacBiet.size() / 2) * 30;
										drawPlayScene.setTextDiem(Share.Score);
										
										
											// Each cell caught by the effect gets its own eat
											// animation except the chosen pair, whose animations
											// are started by actionScene.
											for (int i = 0; i < XuLyAnDacBiet.listDacBiet.size(); i++) {
												if ((XuLyAnDacBiet.listDacBiet.get(i).x == x1 && XuLyAnDacBiet.listDacBiet.get(i).y == y1)
														|| (XuLyAnDacBiet.listDacBiet.get(i).x == x2
																&& XuLyAnDacBiet.listDacBiet.get(i).y == y2)) {
													Log.e("", "loai truuuuuu");
												}else{
													Log.e("", "list dac biet - so cap: " + soCap);
													new aniEffectEat(((XuLyAnDacBiet.listDacBiet.get(i).x + Share.xDau) * Share.donVi),
															((XuLyAnDacBiet.listDacBiet.get(i).y + Share.yDau) * Share.donVi), Share.donVi, Share.donVi,
															resourcesManager.effect_eat_region, vbom, etAn, 0, 5, false);
												}
											}
										
									}
								} else {
									// Same type but XuLyAn.KiemTraAn refused: both highlights go
									// off and the selection is cleared.
									Log.e("", "ko an ko co duong");
									menuScene.mSound.SaiCap();

									listPokemon[x1][y1].setTouch(false);
									listPokemon[x2][y2].setTouch(false);
									
									y2 = y1 = x2 = x1 = -1;
									
									
								}
							
						}
					}
				}
				return true;
			}
		});

		// Children draw in attach order, so etONen is at the bottom and etdialog on top of every
		// other layer.
		attachChild(etONen);
		attachChild(etNen);

		attachChild(etPokemon);
		attachChild(etEffectBg);
		attachChild(etConBuom);
		attachChild(etNgoiSao);
		attachChild(etSo);
		attachChild(etCombo);
		attachChild(etProcessBar);
		attachChild(etAn);
		attachChild(etParticle);
		attachChild(etdialog);

		Log.e("", "log draw");
		
		// The saved rate counter shows the rating dialog when it reaches 5 and then restarts; in
		// adventure mode the goal dialog shows otherwise.
		if (Share.save.rate == 5) {
			Share.save.rate = 0;
			Share.save.saveRate(0);
			danhGiaDialog.drawDanhGia();
		}
		else if (Share.mode == Share.phieuLuu) {
			mucTieuDialog.drawMucTieu();
			
			
		}
		// Counts played rounds from 0 to 5, so the rating dialog appears once every fifth round; a
		// negative value never changes and never reaches 5.
		if (Share.save.rate >= 0 && Share.save.rate < 5) {
			Share.save.rate++;
			Share.save.saveRate(Share.save.rate);
		}
		

	}

	/**
	 * In classic mode, level n uses background n+1, and level 10 and above use map10. Adventure
	 * levels share backgrounds by area (Share.khuVuc), counted here from the 0-based level. Any
	 * other mode returns null.
	 */
	public ITextureRegion setBg() {
		
		if(Share.mode == Share.coDien){
			return Share.level == 1 ? resourcesManager.bg_map2 : Share.level == 2 ? resourcesManager.bg_map3 
					: Share.level == 3 ? resourcesManager.bg_map4 : Share.level == 4 ? resourcesManager.bg_map5
					:Share.level == 5 ? resourcesManager.bg_map6 : Share.level == 6 ? resourcesManager.bg_map7
					:Share.level == 7 ? resourcesManager.bg_map8 :Share.level == 8 ? resourcesManager.bg_map9
					:Share.level == 9 ? resourcesManager.bg_map10 :  resourcesManager.map10;
		}else if(Share.mode == Share.phieuLuu){
			// The adventure bands are uneven; levels 40 to 47 use bg_map5, 48 to 60 use bg_map6,
			// and 50 therefore gets bg_map6, while anything above 88 gets bg_map10.
			return Share.level >= 0 && Share.level <= 9 ? resourcesManager.bg_map1 : 
					Share.level >= 10 && Share.level <= 19 ? resourcesManager.bg_map2 :
						Share.level >= 20 && Share.level <= 29 ? resourcesManager.bg_map3 :
							Share.level >= 30 && Share.level <= 39 ? resourcesManager.bg_map4 :
								Share.level >= 40 && Share.level <= 47 ? resourcesManager.bg_map5 :
									Share.level >= 48 && Share.level <= 60 ? resourcesManager.bg_map6 :
										Share.level >= 61 && Share.level <= 69 ? resourcesManager.bg_map7 :
											Share.level >= 70 && Share.level <= 78 ? resourcesManager.bg_map8 :
												Share.level >= 79 && Share.level <= 88 ? resourcesManager.bg_map9 :
													resourcesManager.bg_map10;
					
		}else{
			return null;
		}
		
	}

	/**
	 * Extra points for a combo of cb matches, from 40 at 2 up to 400 at 7; any other value,
	 * including higher combos, gets 400. With cb 4 the score grows by 150.
	 */
	public void CongDiemCombo(int cb) {
		switch (cb) {
		case 2:
			Share.Score += 40;
			break;
		case 3:
			Share.Score += 90;
			break;
		case 4:
			Share.Score += 150;
			break;
		case 5:
			Share.Score += 220;
			break;
		case 6:
			Share.Score += 300;
			break;
		case 7:
			Share.Score += 400;
			break;

		default:
			Share.Score += 400;
			break;
		}

	}

	/**
	 * Item types 1 to 3 add one to the matching saved counter, update its HUD text, save it and
	 * play the item sound; other values do nothing.
	 */
	public static void CongVatPham(int vp) {
		switch (vp) {
		case 1:
			Share.save.soRefresh++;
			drawPlayScene.setTextRefresh(Share.save.soRefresh);
			Share.save.saveRefresh(Share.save.soRefresh);
			Share.save.readRefresh();
			menuScene.mSound.AnVatPham();
			break;
		case 2:
			Share.save.soTime++;
			drawPlayScene.setTextTime(Share.save.soTime);
			Share.save.saveTime(Share.save.soTime);
			Share.save.readTime();
			menuScene.mSound.AnVatPham();
			break;
		case 3:
			Share.save.soBua++;
			drawPlayScene.setTextBua(Share.save.soBua);
			Share.save.saveBua(Share.save.soBua);
			menuScene.mSound.AnVatPham();
			break;

		default:
			break;
		}

	}

	/**
	 * Only pauses the menu music; the engine keeps running, unlike onPause.
	 */
	@Override
	public void onHomeKeyPressed() {
		Log.e("", "play home press");
		menuScene.mBg.pause();
	}

	/**
	 * Rebuilds soCap by counting tiles with type above 0 over indexes 0 to doc and 0 to ngang, so
	 * every listPokemon entry in that range must be non-null.
	 */
	public static void soCapConLai() {
		soCap = 0;
		for (int j = 0; j <= Share.doc; j++) {
			for (int i = 0; i <= Share.ngang; i++) {
				if (listPokemon[i][j].getType() > 0)
					soCap++;
			}
		}
	}

	/**
	 * Refreshes the adventure score bar, the three stars and the remaining-goal texts from
	 * Share.Score and the collection counters.
	 */
	public static void VeDiemSao() {
		
		//So sanh diem hien tai voi 3 moc diem, ve so diem con lai theo ti le
		if(Share.Score < Share.MocDiem3){
			// Below the third mark the gap shrinks as the score rises; with a 213-pixel background
			// (200 usable), MocDiem3 1000 and a score of 250, the gap is 150 wide and starts 57
			// pixels in.
			drawPlayScene.diem_giua.setWidth(resourcesManager.diem_bg.getWidth() - 13 -
					(Share.Score*(resourcesManager.diem_bg.getWidth() - 13)/Share.MocDiem3));
			drawPlayScene.diem_giua.setPosition(drawPlayScene.diem_bg.getX() + 7 + 
					(Share.Score*(resourcesManager.diem_bg.getWidth() - 13)/Share.MocDiem3) , drawPlayScene.diem_giua.getY());
			drawPlayScene.diem_dau.setX(drawPlayScene.diem_giua.getX() - drawPlayScene.diem_dau.getWidth());
		}else{
			// At or above the third mark the gap gets zero width at the far end of the bar.
			drawPlayScene.diem_giua.setWidth(resourcesManager.diem_bg.getWidth() - 13 - 
					(resourcesManager.diem_bg.getWidth() - 13));
			drawPlayScene.diem_giua.setPosition(drawPlayScene.diem_bg.getX() + 7 +
					(resourcesManager.diem_bg.getWidth() - 13), drawPlayScene.diem_giua.getY());
			drawPlayScene.diem_dau.setX(drawPlayScene.diem_giua.getX() - drawPlayScene.diem_dau.getWidth());
		}
		// Each star whose mark is reached switches to tile 0; stars are only ever switched on
		// here.
		if(Share.Score >= Share.MocDiem1){
			drawPlayScene.diem_sao1.setCurrentTileIndex(0);
		}
		if(Share.Score >= Share.MocDiem2){
			drawPlayScene.diem_sao2.setCurrentTileIndex(0);
		}
		if(Share.Score >= Share.MocDiem3){
			Log.e("","set 3 sao");
			drawPlayScene.diem_sao3.setCurrentTileIndex(0);
		}
		
		
		
		Log.e("","size thu thap: " + Share.ThuThap.size());
		// Up to two collection goals are shown; a missing goal is passed as 0, the butterfly and
		// cell counts are shown as what remains, and more than two goals leave the text unchanged.
		if(Share.ThuThap.size() == 2)
			drawPlayScene.setTextThuThap(Share.ThuThap.get(0).y, Share.ThuThap.get(1).y, Share.soBuom - soBuomAn, Share.PhaNen - soNenAn);
		else if(Share.ThuThap.size() == 1)
			drawPlayScene.setTextThuThap(Share.ThuThap.get(0).y, 0, Share.soBuom - soBuomAn, Share.PhaNen - soNenAn);
		else if(Share.ThuThap.size() == 0)
			drawPlayScene.setTextThuThap(0, 0, Share.soBuom - soBuomAn, Share.PhaNen - soNenAn);
	}

}
