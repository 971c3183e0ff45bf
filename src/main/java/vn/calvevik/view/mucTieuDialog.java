/*
 * Builds and tears down the goal dialog on playScene.etdialog, a modal panel that shows the next
 * level number as three digit sprites, the score and collection goals, owned counts of three items
 * with buy buttons, and a play button. drawMucTieu creates every node, attaches it, registers the
 * buttons as touch areas and sets playScene.lockDialog and playScene.scene. removeMucTieu undoes
 * all of it and returns the scene to Share.map_play. Each buy button opens a small purchase panel
 * through MuaVP, and removeMuaVP closes it. All nodes live in static fields, so the remove methods
 * detach the same instances the draw methods created.
 */
package vn.calvevik.view;

import android.util.Log;

import com.pritevia.sweetlinkpro.MainApp;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;

public class mucTieuDialog {
	public mucTieuDialog() {
	}

	/**
	 * Screen size copied from Share at each draw, so the layout always follows the current Share
	 * values.
	 */
	public static float w, h;
	/**
	 * Static references are what let removeMucTieu and removeMuaVP detach and unregister exactly
	 * what was attached; every new draw overwrites them.
	 */
	public static Sprite nenTrong, muctieu_bg, cuaBg, thuthap1, thuthap2,
			textCua, play, time_buy, refresh_buy, bua_buy;
	public static AnimatedSprite cuaTram, cuaChuc, cuaDv, time_icon,
			refresh_icon, bua_icon;
	public static ITextureRegion tt1, tt2;
	public static Text title_yeucau, title_vatpham, text_mucTieu, text_time,
			text_refresh, text_bua;
	public static String str;

	/**
	 * Sets playScene.lockDialog and the scene before building anything, then lays out each node
	 * relative to muctieu_bg or an earlier sibling. Because of that, nodes must be created in this
	 * order, since later positions read earlier getX/getY values.
	 */
	public static void drawMucTieu() {
		playScene.lockDialog = true;
		playScene.scene = Share.mucTieu;
		playScene.demMucTieu = 5;
		w = Share.width;
		h = Share.height;
		// setImgThuThap only ever raises dem, so it must start at zero here or a previous dialog's
		// icon count would carry over.
		dem = 0;
		// Full-screen backdrop sized to w by h and attached first so it sits behind the panel.
		nenTrong = new Sprite(0, 0, w, h,
				ResourcesManager.getInstance().dialog_nentrong,
				ResourcesManager.getInstance().vbom);
		// Centred on screen: for example, with w = 800 and a 600-wide texture, x = 400 - 300 =
		// 100.
		muctieu_bg = new Sprite(w / 2
				- ResourcesManager.getInstance().muctieu_bg.getWidth() / 2,
				h / 2
						- ResourcesManager.getInstance().muctieu_bg.getHeight()
						/ 2, ResourcesManager.getInstance().muctieu_bg,
				ResourcesManager.getInstance().vbom);
		// Centred on the left quarter of the panel, then nudged 10 px right and placed 45 px below
		// the panel's top.
		cuaBg = new Sprite(muctieu_bg.getX() + muctieu_bg.getWidth()
				/ 4
				- ResourcesManager.getInstance().muctieu_button.getWidth() / 2
				+ 10, muctieu_bg.getY() + 45,
				ResourcesManager.getInstance().muctieu_button,
				ResourcesManager.getInstance().vbom);
		textCua = new Sprite(cuaBg.getX() + 7, cuaBg.getY() + 5,
				ResourcesManager.getInstance().muctieu_cua,
				ResourcesManager.getInstance().vbom);
		// Hundreds, tens and units slots are chained left to right, each 20 by 25, starting right
		// after the textCua label.
		cuaTram = new AnimatedSprite(textCua.getX() + textCua.getWidth(),
				textCua.getY() + 2, 20, 25,
				ResourcesManager.getInstance().socuaqua_region,
				ResourcesManager.getInstance().vbom);
		cuaChuc = new AnimatedSprite(cuaTram.getX() + cuaTram.getWidth(),
				cuaTram.getY(), 20, 25,
				ResourcesManager.getInstance().socuaqua_region,
				ResourcesManager.getInstance().vbom);
		cuaDv = new AnimatedSprite(cuaChuc.getX() + cuaChuc.getWidth(),
				cuaChuc.getY(), 20, 25,
				ResourcesManager.getInstance().socuaqua_region,
				ResourcesManager.getInstance().vbom);
		// Shows the level after Share.level, so a stored level of 0 displays as 1.
		setTextCua(Share.level+1);
		title_yeucau = new Text(muctieu_bg.getX() + 105,
				cuaBg.getY() + 60,
				ResourcesManager.getInstance().font_muctieu_title, "Target",
				10, ResourcesManager.getInstance().vbom);
		// Starts empty with room for 50 characters; the goal text built at the end of drawMucTieu
		// must fit within that capacity.
		text_mucTieu = new Text(muctieu_bg.getX() + 15,
				cuaBg.getY() + 120,
				ResourcesManager.getInstance().font_muctieu, "", 50,
				ResourcesManager.getInstance().vbom);
		// Play button, centred on the left quarter and 85 px above the panel's bottom edge.
		play = new Sprite(muctieu_bg.getX() + muctieu_bg.getWidth()
				/ 4
				- ResourcesManager.getInstance().muctieu_play.getWidth() / 2,
				muctieu_bg.getY() + muctieu_bg.getHeight() - 85,
				ResourcesManager.getInstance().muctieu_play,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Scaling to 1.2 on press and back to 1 on release or move gives press
					// feedback only; the action itself runs on ACTION_UP.
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1f);
						menuScene.mSound.ClickButton();
						// Closes any open purchase panel first, so dismissing the dialog leaves no
						// shop rows attached or registered.
						removeMuaVP();
						removeMucTieu();
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch)
						setScale(1f);
					break;
				}
				return true;
			}
		};
		title_vatpham = new Text(muctieu_bg.getX()
				+ muctieu_bg.getWidth() / 2 + 120, muctieu_bg.getY() + 35,
				ResourcesManager.getInstance().font_muctieu_title, "Item", 10,
				ResourcesManager.getInstance().vbom);

		// Item icons share one tiled region; tiles 0, 1 and 2 select the time, refresh and bua
		// pictures.
		time_icon = new AnimatedSprite(muctieu_bg.getX()
				+ muctieu_bg.getWidth() / 2 + 50,
				title_vatpham.getY() + 50,
				ResourcesManager.getInstance().yeucau_vatpham,
				ResourcesManager.getInstance().vbom);
		time_icon.setCurrentTileIndex(0);
		text_time = new Text(time_icon.getX() + time_icon.getWidth() + 10,
				time_icon.getY() + time_icon.getWidth() / 2 - 15,
				ResourcesManager.getInstance().font_muctieu, "", 10,
				ResourcesManager.getInstance().vbom);
		// Counts come from Share.save when the dialog opens and are not refreshed while it stays
		// open; each label holds at most 10 characters.
		text_time.setText("x " + Share.save.soTime);
		// Buy buttons are right-aligned 30 px inside the panel's right edge and vertically centred
		// on their icon row.
		time_buy = new Sprite(muctieu_bg.getX() + muctieu_bg.getWidth() - 30
				- ResourcesManager.getInstance().mua_item.getWidth(),
				time_icon.getY() + time_icon.getWidth() / 2
						- ResourcesManager.getInstance().mua_item.getHeight()
						/ 2 + 5,
				ResourcesManager.getInstance().mua_item,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1f);
						menuScene.mSound.ClickButton();
						Log.e("", "mua time");
						// Records which item the shop panel is for and switches the scene to the
						// purchase state before the panel is drawn.
						Share.muaVP = Share.muaTime;
						playScene.scene = Share.muaVP_mucTieu;
						// Removes any panel opened from another buy button, so repeated taps
						// replace the panel instead of stacking copies.
						removeMuaVP();
						MuaVP(this.getX(), this.getY());
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch)
						setScale(1f);
					break;
				}
				return true;
			}
		};

		// Each icon row sits one icon width plus 20 px below the previous row.
		refresh_icon = new AnimatedSprite(
				muctieu_bg.getX() + muctieu_bg.getWidth() / 2 + 50,
				time_icon.getY() + time_icon.getWidth() + 20,
				ResourcesManager.getInstance().yeucau_vatpham,
				ResourcesManager.getInstance().vbom);
		refresh_icon.setCurrentTileIndex(1);
		text_refresh = new Text(refresh_icon.getX() + refresh_icon.getWidth()
				+ 10, refresh_icon.getY() + refresh_icon.getWidth() / 2 - 15,
				ResourcesManager.getInstance().font_muctieu, "", 10,
				ResourcesManager.getInstance().vbom);
		text_refresh.setText("x " + Share.save.soRefresh);

		refresh_buy = new Sprite(
				muctieu_bg.getX() + muctieu_bg.getWidth() - 30
						- ResourcesManager.getInstance().mua_item.getWidth(),
				refresh_icon.getY() + refresh_icon.getWidth() / 2
						- ResourcesManager.getInstance().mua_item.getHeight()
						/ 2 + 5, ResourcesManager.getInstance().mua_item,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1f);
						menuScene.mSound.ClickButton();
						Share.muaVP = Share.muaRefresh;
						playScene.scene = Share.muaVP_mucTieu;
						removeMuaVP();
						MuaVP(this.getX(), this.getY());
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch)
						setScale(1f);
					break;
				}
				return true;
			}
		};

		bua_icon = new AnimatedSprite(
				muctieu_bg.getX() + muctieu_bg.getWidth() / 2 + 50,
				refresh_icon.getY() + refresh_icon.getWidth() + 20,
				ResourcesManager.getInstance().yeucau_vatpham,
				ResourcesManager.getInstance().vbom);
		bua_icon.setCurrentTileIndex(2);
		text_bua = new Text(bua_icon.getX() + bua_icon.getWidth() + 10,
				bua_icon.getY() + bua_icon.getWidth() / 2 - 15,
				ResourcesManager.getInstance().font_muctieu, "", 10,
				ResourcesManager.getInstance().vbom);
		text_bua.setText("x " + Share.save.soBua);

		bua_buy = new Sprite(
				muctieu_bg.getX() + muctieu_bg.getWidth() - 30
						- ResourcesManager.getInstance().mua_item.getWidth(),
				bua_icon.getY() + bua_icon.getWidth() / 2
						- ResourcesManager.getInstance().mua_item.getHeight()
						/ 2 + 5, ResourcesManager.getInstance().mua_item,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1f);
						menuScene.mSound.ClickButton();
						Share.muaVP = Share.muaBua;
						playScene.scene = Share.muaVP_mucTieu;
						removeMuaVP();
						MuaVP(this.getX(), this.getY());
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch)
						setScale(1f);
					break;
				}
				return true;
			}
		};

		// Attach order sets drawing order: backdrop first, then panel, so every later node draws
		// on top of it.
		playScene.etdialog.attachChild(nenTrong);
		playScene.etdialog.attachChild(muctieu_bg);
		playScene.etdialog.attachChild(cuaBg);
		playScene.etdialog.attachChild(textCua);
		playScene.etdialog.attachChild(cuaTram);
		playScene.etdialog.attachChild(cuaChuc);
		playScene.etdialog.attachChild(cuaDv);
		playScene.etdialog.attachChild(title_yeucau);
		playScene.etdialog.attachChild(text_mucTieu);
		playScene.etdialog.attachChild(title_vatpham);

		playScene.etdialog.attachChild(play);

		playScene.etdialog.attachChild(time_icon);
		playScene.etdialog.attachChild(text_time);
		playScene.etdialog.attachChild(time_buy);

		playScene.etdialog.attachChild(refresh_icon);
		playScene.etdialog.attachChild(text_refresh);
		playScene.etdialog.attachChild(refresh_buy);

		playScene.etdialog.attachChild(bua_icon);
		playScene.etdialog.attachChild(text_bua);
		playScene.etdialog.attachChild(bua_buy);

		// Only the four buttons are registered; the other nodes are display only and receive no
		// touches.
		playScene.getInstance().registerTouchArea(time_buy);
		playScene.getInstance().registerTouchArea(refresh_buy);
		playScene.getInstance().registerTouchArea(bua_buy);
		playScene.getInstance().registerTouchArea(play);

		// The score goal is always listed; the collection line is appended only when one of the
		// three collection goals is set.
		str = "- Achieve " + Share.MocDiem1 + " scores.";
		setImgThuThap();
		// These are the same three inputs setImgThuThap reads, so dem is non-zero inside this
		// block unless ThuThap has more than two entries.
		if (Share.PhaNen > 0 || Share.soBuom > 0 || Share.ThuThap.size() > 0) {
			str = str + "\n- Collection:";
			// Icon slots sit 40 px below text_mucTieu: the first left of cuaBg's centre and the
			// second right of it, each 40 by 40.
			if (dem >= 1) {
				thuthap1 = new Sprite(
						cuaBg.getX() + cuaBg.getWidth() / 2 - 60,
						text_mucTieu.getY() + text_mucTieu.getHeight() + 40, 40,
						40, tt1, ResourcesManager.getInstance().vbom);
				playScene.etdialog.attachChild(thuthap1);
				Log.e("", "add hinh vp 1");
			}
			if (dem == 2) {
				thuthap2 = new Sprite(
						cuaBg.getX() + cuaBg.getWidth() / 2 + 10,
						text_mucTieu.getY() + text_mucTieu.getHeight() + 40, 40,
						40, tt2, ResourcesManager.getInstance().vbom);
				playScene.etdialog.attachChild(thuthap2);
				Log.e("", "add hinh vp 1");
			}
		}
		Log.e("", "muc tieu: " + str);
		// The text is set last, after all optional parts of str are appended.
		text_mucTieu.setText(str);
	}

	/**
	 * Number of filled collection icon slots, from 0 to 2, written by setImgThuThap and read by
	 * drawMucTieu.
	 */
	public static int dem = 0;
	public static Sprite bg_item, x3Item, x8Item, x12Item;
	public static Text x3Text, x8Text, x12Text;

	/**
	 * Draws a three-row purchase panel anchored to the tapped buy button's position (x, y).
	 * Offsets subtract cuaBg's size, so drawMucTieu must have run first.
	 */
	public static void MuaVP(final float x, final float y) {
		Log.e("", "bat dau ve mua VP");
		// Backdrop 180 by 210, placed up and to the left of the button so the rows stacked below
		// it stay within its area.
		bg_item = new Sprite(x - 15 - cuaBg.getWidth() - 10, y - 5
				- cuaBg.getHeight() - 20, 180, 210,
				ResourcesManager.getInstance().bg_vp,
				ResourcesManager.getInstance().vbom);
		playScene.etdialog.attachChild(bg_item);

		x3Item = new Sprite(x - 5 - cuaBg.getWidth() - 5, y - 3
				- cuaBg.getHeight(), 150, ResourcesManager.getInstance().muctieu_button.getHeight(),
				ResourcesManager.getInstance().muctieu_button,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1f);
						menuScene.mSound.ClickButton();
						// The purchase call is posted to the Android UI thread instead of running
						// on the thread that delivers the touch event.
						ResourcesManager.activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								MainApp.purchaseItem(MainApp.SKUX3);
							}
						});

					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch)
						setScale(1f);
					break;
				}
				return true;
			}
		};
		// Price labels are fixed strings, 30 px in from the row's left edge.
		x3Text = new Text(x3Item.getX() + 30, x3Item.getY() + 6,
				ResourcesManager.getInstance().font_muaItem, "x3/0.99$",
				ResourcesManager.getInstance().vbom);
		playScene.etdialog.attachChild(x3Item);
		playScene.etdialog.attachChild(x3Text);
		// Each row is 150 wide and as tall as muctieu_button, placed 7 px below the row above;
		// this second row requests SKUX9 and shows an x9 label.
		x8Item = new Sprite(x - 5 - cuaBg.getWidth() - 5, x3Item.getY()
				+ x3Item.getHeight() + 7, 150, ResourcesManager.getInstance().muctieu_button.getHeight(),
				ResourcesManager.getInstance().muctieu_button,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1f);
						menuScene.mSound.ClickButton();
						ResourcesManager.activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								MainApp.purchaseItem(MainApp.SKUX9);
							}
						});

					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch)
						setScale(1f);
					break;
				}
				return true;
			}
		};
		x8Text = new Text(x8Item.getX() + 30, x8Item.getY() + 6,
				ResourcesManager.getInstance().font_muaItem, "x9/1.99$",
				ResourcesManager.getInstance().vbom);
		playScene.etdialog.attachChild(x8Item);
		playScene.etdialog.attachChild(x8Text);
		// Third row, which requests SKUX15.
		x12Item = new Sprite(x - 5 - cuaBg.getWidth() - 5, x8Item.getY()
				+ x8Item.getHeight() + 7, 150, ResourcesManager.getInstance().muctieu_button.getHeight(),
				ResourcesManager.getInstance().muctieu_button,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1f);
						menuScene.mSound.ClickButton();
						ResourcesManager.activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								MainApp.purchaseItem(MainApp.SKUX15);
							}
						});

					}
					break;
				case TouchEvent.ACTION_MOVE:
					if (istouch)
						setScale(1f);
					break;
				}
				return true;
			}
		};
		x12Text = new Text(x12Item.getX() + 30, x12Item.getY() + 6,
				ResourcesManager.getInstance().font_muaItem, "x15/2.99$",
				ResourcesManager.getInstance().vbom);
		playScene.etdialog.attachChild(x12Item);
		playScene.etdialog.attachChild(x12Text);

		// The rows respond to touches only after they are registered here; removeMuaVP unregisters
		// the same three.
		playScene.getInstance().registerTouchArea(x3Item);
		playScene.getInstance().registerTouchArea(x8Item);
		playScene.getInstance().registerTouchArea(x12Item);
	}

	/**
	 * Detaches and unregisters the purchase panel but leaves playScene.scene unchanged; callers
	 * set the scene themselves.
	 */
	public static void removeMuaVP() {
		playScene.etdialog.detachChild(bg_item);
		playScene.etdialog.detachChild(x3Item);
		playScene.etdialog.detachChild(x3Text);
		playScene.etdialog.detachChild(x8Item);
		playScene.etdialog.detachChild(x8Text);
		playScene.etdialog.detachChild(x12Item);
		playScene.etdialog.detachChild(x12Text);

		playScene.getInstance().unregisterTouchArea(x3Item);
		playScene.getInstance().unregisterTouchArea(x8Item);
		playScene.getInstance().unregisterTouchArea(x12Item);

	}

	/**
	 * Releases the dialog lock first, then detaches every node drawMucTieu may have attached,
	 * including both collection icons.
	 */
	public static void removeMucTieu() {
		playScene.lockDialog = false;
		playScene.etdialog.detachChild(nenTrong);
		playScene.etdialog.detachChild(muctieu_bg);
		playScene.etdialog.detachChild(cuaBg);
		playScene.etdialog.detachChild(textCua);
		playScene.etdialog.detachChild(cuaTram);
		playScene.etdialog.detachChild(cuaChuc);
		playScene.etdialog.detachChild(cuaDv);
		playScene.etdialog.detachChild(title_yeucau);
		playScene.etdialog.detachChild(text_mucTieu);
		playScene.etdialog.detachChild(thuthap1);
		playScene.etdialog.detachChild(thuthap2);
		playScene.etdialog.detachChild(title_vatpham);
		playScene.etdialog.detachChild(play);
		playScene.etdialog.detachChild(time_icon);
		playScene.etdialog.detachChild(text_time);
		playScene.etdialog.detachChild(time_buy);
		playScene.etdialog.detachChild(refresh_icon);
		playScene.etdialog.detachChild(text_refresh);
		playScene.etdialog.detachChild(refresh_buy);
		playScene.etdialog.detachChild(bua_icon);
		playScene.etdialog.detachChild(text_bua);
		playScene.etdialog.detachChild(bua_buy);
		// Unregistering stops the detached buttons from still catching touches through the scene.
		playScene.getInstance().unregisterTouchArea(time_buy);
		playScene.getInstance().unregisterTouchArea(refresh_buy);
		playScene.getInstance().unregisterTouchArea(bua_buy);
		playScene.getInstance().unregisterTouchArea(play);

		// Hands control back to the map state once the dialog is gone.
		playScene.scene = Share.map_play;
	}

	// Digit tiles: tile 0 is blank, digit d sits at tile d + 1.
	public static void setTextCua(int cua) {
		Log.e("", "muc tieu text: " + cua);
		// For example, 27 gives the hundreds slot tile 3 and the tens slot tile 8, with units
		// blank. A single digit such as 5 goes in the middle slot with both sides blank. Values
		// below 0 or above 100 leave the tiles unchanged.
		if (cua >= 0 && cua <= 9) {
			cuaTram.setCurrentTileIndex(0);
			cuaChuc.setCurrentTileIndex(cua + 1);
			cuaDv.setCurrentTileIndex(0);
		} else if (cua >= 10 && cua <= 99) {
			cuaTram.setCurrentTileIndex(cua / 10 + 1);
			cuaChuc.setCurrentTileIndex(cua % 10 + 1);
			cuaDv.setCurrentTileIndex(0);
		} else if (cua == 100) {
			cuaTram.setCurrentTileIndex(2);
			cuaChuc.setCurrentTileIndex(1);
			cuaDv.setCurrentTileIndex(1);
		}
	}

	/**
	 * Fills up to two icon slots in priority order: soBuom, then PhaNen, then ThuThap. It relies
	 * on dem being 0 at entry. For example, with soBuom 3, PhaNen 1 and an empty ThuThap, it sets
	 * dem = 2, tt1 = buom_o and tt2 = nen2.
	 */
	public static void setImgThuThap() {
		tt2 = null;
		tt1 = null;
		if (Share.soBuom > 0) {
			dem = 1;
			tt1 = ResourcesManager.getInstance().buom_o;
		}
		if (Share.PhaNen > 0) {
			if (dem == 0) {
				dem = 1;
				tt1 = ResourcesManager.getInstance().nen2;
			} else {
				dem = 2;
				tt2 = ResourcesManager.getInstance().nen2;
			}
		}
		// A single collected entry takes the first free slot and is dropped when both slots are
		// already used; its x field is 1-based, hence the minus one when indexing itemsPokemon.
		if (Share.ThuThap.size() == 1) {
			if (dem == 0) {
				dem = 1;
				tt1 = ResourcesManager.getInstance().itemsPokemon[Share.ThuThap.get(0).x - 1];
			} else if (dem == 1) {
				dem = 2;
				tt2 = ResourcesManager.getInstance().itemsPokemon[Share.ThuThap.get(0).x - 1];
			}
		}
		// Two entries take both slots and replace any butterfly or background icon chosen above;
		// lists longer than two match no branch.
		if (Share.ThuThap.size() == 2) {
			dem = 2;
			tt1 = ResourcesManager.getInstance().itemsPokemon[Share.ThuThap
					.get(0).x - 1];
			tt2 = ResourcesManager.getInstance().itemsPokemon[Share.ThuThap
					.get(1).x - 1];
		}
	}
}
