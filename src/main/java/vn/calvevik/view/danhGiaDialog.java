/*
 * Shows a rating dialog over the play scene and closes it again. drawDanhGia puts the play scene
 * into a locked dialog state and brings up the ad banner. It then builds a full-screen backdrop, a
 * centered panel, a title, a frame and two touch buttons, and attaches them to playScene.etdialog.
 * The like button saves a rate of -1 and opens the store page for this package. Both buttons end
 * in removeDialog, which undoes the attaching and touch registration and clears lockDialog. The
 * sprites live in static fields so that removeDialog can reach the ones the last drawDanhGia made.
 */
package vn.calvevik.view;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;

public class danhGiaDialog {
	public static float w;
	public static float h;
	public static Sprite dialog_bg,nentrong, danhgia, vienkeo,like,unlike;
	public static void drawDanhGia(){
		ResourcesManager.activity.runOnUiThread(new Runnable(){
			public void run() {
				// On the first call the banner is created through gold.initBanner and the flag is
				// set. Every later call only shows the existing banner. Both paths run on the UI
				// thread.
				if(!Share.khoiTaoQC){
					Share.khoiTaoQC=true;
					ResourcesManager.getInstance().gold.initBanner();
				}else{
					Log.e("", "show banner");
					ResourcesManager.getInstance().ShowBanner();
				}
			}
		});
		playScene.lockDialog=true;
		playScene.scene=Share.danhGia;
		w=Share.width;
		h=Share.height;
		// The backdrop spans the whole screen, from (0,0) to (w,h).
		nentrong = new Sprite(0,0, w,h, ResourcesManager.getInstance().dialog_nentrong, ResourcesManager.getInstance().vbom);
		// The panel is centered by subtracting half its size from the screen center, e.g. w=800
		// and a 400-wide panel give x=200.
		dialog_bg = new Sprite(w/2 -ResourcesManager.getInstance().dialog_bg.getWidth()/2, h/2 -ResourcesManager.getInstance().dialog_bg.getHeight()/2, ResourcesManager.getInstance().dialog_bg, ResourcesManager.getInstance().vbom);
		danhgia = new Sprite(w/2 -ResourcesManager.getInstance().danhgia.getWidth()/2, dialog_bg.getY()+40, ResourcesManager.getInstance().danhgia, ResourcesManager.getInstance().vbom);
		vienkeo = new Sprite(w/2 -ResourcesManager.getInstance().dialog_keo.getWidth()/2, danhgia.getY()+40, ResourcesManager.getInstance().dialog_keo, ResourcesManager.getInstance().vbom);
		// Like sits two button widths left of center and unlike sits one width right of it, both
		// at h/2+55. With w=800 and 60-wide buttons, that gives x=280 and x=460.
		like = new Sprite(w/2 -ResourcesManager.getInstance().like.getWidth()*2, h/2+55, ResourcesManager.getInstance().like, ResourcesManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch=true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// The button grows while pressed and returns to normal size on release or on a
					// drag.
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if(istouch){
						setScale(1f);
						// The -1 is kept in memory and also written through saveRate.
						Share.save.rate=-1;
						Share.save.saveRate(Share.save.rate);
						ResourcesManager.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Log.e("", "hide");
								ResourcesManager.getInstance().HideBanner();
							}
						});
						// open this app's store page
						ResourcesManager.activity.runOnUiThread(new Runnable() {
							public void run() {
								// The market: scheme with this app's package name opens the
								// store's detail page for the app.
								String url = "market://details?id="+Share.activity.getPackageName();
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(url));
								ResourcesManager.activity.startActivity(i);
							}
						});
						menuScene.mSound.ClickButton();
						// Here removal runs directly in the touch handler, while the unlike button
						// posts it to the engine's update thread.
						removeDialog();
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if(istouch){
						setScale(1f);
					}
					break;
				}
				// Returning true consumes the touch, so it is not passed to areas below.
				return true;
			}
		};
		unlike = new Sprite(w/2 +ResourcesManager.getInstance().unlike.getWidth(), h/2+55, ResourcesManager.getInstance().unlike, ResourcesManager.getInstance().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch=true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_UP:
					if(istouch){
						menuScene.mSound.ClickButton();
						setScale(1f);
						ResourcesManager.activity.runOnUpdateThread(new Runnable() {
							public void run() {
								removeDialog();
							}
						});
					}
					break;
				case TouchEvent.ACTION_MOVE:
					if(istouch){
						setScale(1f);
					}
					break;
				}
				return true;
			}
		};
		// Attach order is draw order, so the backdrop is drawn first and the buttons end up on
		// top.
		playScene.etdialog.attachChild(nentrong);
		playScene.etdialog.attachChild(dialog_bg);
		playScene.etdialog.attachChild(danhgia);
		playScene.etdialog.attachChild(vienkeo);
		playScene.etdialog.attachChild(like);
		playScene.etdialog.attachChild(unlike);
		// Without registration, onAreaTouched is never called for the buttons.
		playScene.getInstance().registerTouchArea(like);
		playScene.getInstance().registerTouchArea(unlike);
	}
	public static void  removeDialog(){
		Log.e("", "hide");
		ResourcesManager.getInstance().HideBanner();
		playScene.etdialog.detachChild(nentrong);
		playScene.etdialog.detachChild(dialog_bg);
		playScene.etdialog.detachChild(danhgia);
		playScene.etdialog.detachChild(vienkeo);
		playScene.etdialog.detachChild(like);
		playScene.etdialog.detachChild(unlike);
		playScene.getInstance().unregisterTouchArea(like);
		playScene.getInstance().unregisterTouchArea(unlike);
		// The dialog lock is cleared before the follow-up dialog. In the phieuLuu mode,
		// mucTieuDialog is drawn next.
		playScene.lockDialog=false;
		if(Share.mode==Share.phieuLuu)
			mucTieuDialog.drawMucTieu();
	}
}
