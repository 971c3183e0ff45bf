/*
 * Builds a settings dialog on the menu scene with two slider knobs and a logout button. drawCaiDat
 * disables two menu sprites, then creates and attaches the dialog sprites. It registers the knobs
 * and the button as touch areas and installs a scene touch listener. A knob's ACTION_DOWN sets its
 * static flag; the scene listener then moves that knob and saves and applies the new level on each
 * event until an ACTION_UP clears the flags. removeCaiDat undoes the attachments and
 * registrations, so it must follow drawCaiDat.
 */
package vn.calvevik.view;

import android.util.Log;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;

public class caiDatDialog {
	public static Sprite nenTrong;	
	public static Sprite caidat_bg;
	public static Sprite hieuung;
	public static Sprite nhacnen;
	public static Sprite process1;
	public static Sprite vien1;
	public static Sprite process2;
	public static Sprite vien2;
	
	public static Sprite body1;
	public static Sprite body2;
	
	public static Sprite tail1;
	public static Sprite tail2;
	
	public static Sprite logout_fb;
	
	/**
	 * Marks which knob is being dragged; at most one is true, since each knob's ACTION_DOWN sets
	 * its own flag and clears the other.
	 */
	public static boolean vien1Touch;
	public static boolean vien2Touch;
	public static boolean checkBanner = true;
	
	
	
	public static void drawCaiDat(){
		menuScene.manHinh = Share.caiDat;
		menuScene.lockMenu = true;
		
		// The two menu sprites stop receiving touches while the dialog is open; removeCaiDat
		// registers them again.
		menuScene.getInstance().unregisterTouchArea(menuScene.sprite_codien);
		menuScene.getInstance().unregisterTouchArea(menuScene.sprite_phieuluu);
		
		vien1Touch = false;
		vien2Touch = false;
		nenTrong = new Sprite(0, 0, Share.width, Share.height, ResourcesManager.getInstance().dialog_nentrong,  ResourcesManager.getInstance().vbom);
		caidat_bg = new Sprite(400 - ResourcesManager.getInstance().caidat_bg.getWidth()/2,
							240  - ResourcesManager.getInstance().caidat_bg.getHeight()/2,
							ResourcesManager.getInstance().caidat_bg,  ResourcesManager.getInstance().vbom);
		hieuung = new Sprite(caidat_bg.getX() + 50, 190
				,ResourcesManager.getInstance().caidat_hieuung, ResourcesManager.getInstance().vbom);
		
		nhacnen = new Sprite(caidat_bg.getX() + 50, 250
				,ResourcesManager.getInstance().caidat_nhacnen, ResourcesManager.getInstance().vbom);
		
		process1 = new Sprite(hieuung.getX() + hieuung.getWidth()+30, hieuung.getY() + 10,
				ResourcesManager.getInstance().caidat_process, ResourcesManager.getInstance().vbom);
		
		// The knob starts at the saved level taken as a fraction of the track width. With a
		// 200-pixel track at x 300 and a level of 0.5, the knob is placed at x 400.
		vien1 = new Sprite(process1.getX() + process1.getWidth() * Share.save.hieuUng, process1.getY() - 10,
				ResourcesManager.getInstance().caidat_vien, ResourcesManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only DOWN and UP change state here; the knob's movement is applied in the scene
				// touch listener below.
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					Log.e("", "vien1 touch");
					vien1Touch = true;
					vien2Touch = false;
					break;
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					vien1Touch = false;
					Log.e("", "vien 1: " + vien1Touch);
					break;
				}
				return true;
			}
		};		
		
		process2 = new Sprite(process1.getX(), nhacnen.getY() + 10,
				ResourcesManager.getInstance().caidat_process, ResourcesManager.getInstance().vbom);
		
		vien2 = new Sprite(process2.getX() + process2.getWidth() * Share.save.nhacNen, process2.getY() - 10,
				ResourcesManager.getInstance().caidat_vien, ResourcesManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					Log.e("", "vien2 touch");
					vien2Touch = true;
					vien1Touch = false;
					break;
				case TouchEvent.ACTION_MOVE:
					break;
				case TouchEvent.ACTION_UP:
					vien2Touch = false;
					break;
				}
				return true;
			}
		};	
		
		logout_fb = new Sprite(400 - ResourcesManager.getInstance().logout_fb.getWidth()/2,
								315, ResourcesManager.getInstance().logout_fb, ResourcesManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					Log.e("", "fb touch");
					// The button grows by 20% while pressed; MOVE or UP resets the scale, and UP
					// also plays the click sound and calls the logout handler.
					setScale(1.2f);
					break;
				case TouchEvent.ACTION_MOVE:
					if(istouch){
						setScale(1f);
					}
					break;
				case TouchEvent.ACTION_UP:
					if(istouch){
						menuScene.mSound.ClickButton();
						setScale(1f);
						menuScene.fb.onClickLogout();
					}
					break;
				}
				return true;
			}
		};
		
		menuScene.etDialog.attachChild(nenTrong);
		menuScene.etDialog.attachChild(caidat_bg);
		menuScene.etDialog.attachChild(hieuung);
		menuScene.etDialog.attachChild(nhacnen);
		menuScene.etDialog.attachChild(process1);
		menuScene.etDialog.attachChild(vien1);
		menuScene.etDialog.attachChild(process2);
		menuScene.etDialog.attachChild(vien2);
		menuScene.etDialog.attachChild(logout_fb);
		
		menuScene.getInstance().registerTouchArea(vien1);
		menuScene.getInstance().registerTouchArea(vien2);
		menuScene.getInstance().registerTouchArea(logout_fb);
		
		// With binding on move enabled, MOVE and UP events keep going to the touch area that got
		// the DOWN, even after the finger leaves it.
		menuScene.getInstance().setTouchAreaBindingOnActionMoveEnabled(true);
		// This replaces the menu scene's touch listener. removeCaiDat leaves it installed, but it
		// moves nothing unless a knob flag is set.
		menuScene.getInstance().setOnSceneTouchListener(new IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Positions outside an open range are ignored, not snapped, and the range runs
				// from 2 pixels past the track start to 10 pixels before its end. On a 200-pixel
				// track at x 300, only x between 302 and 490 moves the knob, so the level stays
				// above 0.01 and below 0.95.
				if(vien1Touch)
					if( pSceneTouchEvent.getX() > process1.getX() + 2 && pSceneTouchEvent.getX() < 
						process1.getX() + process1.getWidth() - 10){
						Log.e("", "touch: " + vien1Touch);
						vien1.setPosition(pSceneTouchEvent.getX(), vien1.getY());
						// The level is the touch offset divided by the track width, so x 400 on a
						// track at 300 with width 200 gives 0.5. It is saved and read back before
						// being applied to the sound.
						Share.save.saveHieuUng((pSceneTouchEvent.getX() - process1.getX()) / process1.getWidth());
						Share.save.readHieuUng();
						menuScene.mSound.setSound(Share.save.hieuUng);
					}
				if(vien2Touch)
					if(pSceneTouchEvent.getX() > process2.getX() + 2 && pSceneTouchEvent.getX() <
						process2.getX() + process2.getWidth() - 10){
						vien2.setPosition(pSceneTouchEvent.getX(), vien2.getY());
						Share.save.saveNhacNen((pSceneTouchEvent.getX() - process2.getX()) / process2.getWidth());
						Share.save.readNhacNen();
						menuScene.mBg.setVolume(Share.save.nhacNen);
					}
						
				// Any ACTION_UP on the scene ends both drags, even when it lands outside the
				// knobs.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_UP:
					vien1Touch = false;
					vien2Touch = false;
					break;
				
				}
				return true;
			}
		});
	}
	
	public static void removeCaiDat(){
		Log.e("", "xoa banner");
		ResourcesManager.getInstance().HideBanner();
		
		menuScene.etDialog.detachChild(nenTrong);
		menuScene.etDialog.detachChild(caidat_bg);
		menuScene.etDialog.detachChild(hieuung);
		menuScene.etDialog.detachChild(nhacnen);
		menuScene.etDialog.detachChild(process1);
		menuScene.etDialog.detachChild(process2);
		menuScene.etDialog.detachChild(vien1);
		menuScene.etDialog.detachChild(vien2);
		
		menuScene.etDialog.detachChild(body1);
		menuScene.etDialog.detachChild(body2);
		menuScene.etDialog.detachChild(tail1);
		menuScene.etDialog.detachChild(tail2);
		
		menuScene.etDialog.detachChild(logout_fb);
		
		// Unregistering the detached knobs and button stops them from receiving touches after the
		// dialog closes.
		menuScene.getInstance().unregisterTouchArea(vien1);
		menuScene.getInstance().unregisterTouchArea(vien2);
		menuScene.getInstance().unregisterTouchArea(logout_fb);
		

		// This restores the two menu sprites that drawCaiDat unregistered.
		menuScene.getInstance().registerTouchArea(menuScene.sprite_codien);
		menuScene.getInstance().registerTouchArea(menuScene.sprite_phieuluu);
	}
}
