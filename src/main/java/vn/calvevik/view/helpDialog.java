/*
 * Shows a two-page help screen over the menu scene and lets a horizontal swipe flip between the
 * pages. drawHelp marks the menu as showing troGiup and locks it. It also unregisters the two mode
 * buttons so they cannot be tapped underneath. It then attaches a backdrop, an animated sprite
 * whose tile index is the page, and two indicator sprites, and installs a scene touch listener.
 * The listener keeps the drag start, the current page and a lockTime gate in static fields.
 * removeHelp detaches the sprites and re-registers the two buttons.
 */
package vn.calvevik.view;

import android.util.Log;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;

public class helpDialog {
	public static Sprite nenTrong,mapSang,mapToi;
	public static boolean isTouch;
	public static float downX,downY,x1,y1,x2,y2;
	public static long T1,T2;
	public static AnimatedSprite help;
	public static int lockTime,scene;
	public static void drawHelp(){
		menuScene.manHinh=Share.troGiup;
		menuScene.lockMenu=true;
		menuScene.getInstance().unregisterTouchArea(menuScene.sprite_codien);
		menuScene.getInstance().unregisterTouchArea(menuScene.sprite_phieuluu);
		isTouch=false;
		lockTime=0;
		scene=0;
		nenTrong=new Sprite(0, 0, Share.width, Share.height, ResourcesManager.getInstance().dialog_nentrong, ResourcesManager.getInstance().vbom);
		// The help sprite is centered on the point (400,240) and raised 5 px.
		help=new AnimatedSprite(400-ResourcesManager.getInstance().help.getWidth()/2, 240-ResourcesManager.getInstance().help.getHeight()/2 -5, ResourcesManager.getInstance().help, ResourcesManager.getInstance().vbom);
		// The two indicator slots sit 10 px left and right of x=400, both 5 px below the help
		// image.
		x1=400-10; y1=help.getY()+help.getHeight()+5;
		x2=400+10; y2=help.getY()+help.getHeight()+5;
		mapSang=new Sprite(x1,y1,ResourcesManager.getInstance().menu_mapsang, ResourcesManager.getInstance().vbom);
		mapToi=new Sprite(x2,y2,ResourcesManager.getInstance().menu_maptoi, ResourcesManager.getInstance().vbom);
		
		menuScene.etDialog.attachChild(nenTrong);
		menuScene.etDialog.attachChild(help);
		menuScene.etDialog.attachChild(mapSang);
		menuScene.etDialog.attachChild(mapToi);
		// The tile index doubles as the page number, so the screen opens on page 0.
		help.setCurrentTileIndex(scene);
		menuScene.getInstance().setTouchAreaBindingOnActionMoveEnabled(true);
		// a horizontal swipe of more than 20px toggles between the two help pages
		menuScene.getInstance().setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// A drag is tracked only through move events. The first move of a drag records its
				// start point.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
					if(lockTime<=0){
						if(!isTouch){
							isTouch=true;
							downX=pSceneTouchEvent.getX();
							downY=pSceneTouchEvent.getY();
						}
						// Both directions flip the page the same way. From downX=300, a move to
						// 270 (distance 30) or to 325 (distance -25) toggles it, while a move to
						// 290 does nothing.
						if(downX-pSceneTouchEvent.getX()>20){
							Log.e("", "vao 1");
							// Once lockTime is above 0, no further move events are taken as
							// swipes.
							lockTime=5;
							T1=T2=System.currentTimeMillis();
							if(scene==0){
								scene=1;
								// The lit indicator moves to the slot of the current page: the
								// left slot (x1) for page 0 and the right slot (x2) for page 1.
								mapSang.setPosition(x2, y2);
								mapToi.setPosition(x1,y1);
							}else{
								scene=0;
								mapSang.setPosition(x1,y1);
								mapToi.setPosition(x2, y2);
							}
							help.setCurrentTileIndex(scene);
						}
						else if(downX-pSceneTouchEvent.getX()<-20){
							Log.e("", "vao 2");
							lockTime=5;
							T1=T2=System.currentTimeMillis();
							if(scene==0){
								scene=1;
								mapSang.setPosition(x2, y2);
								mapToi.setPosition(x1,y1);
							}else{
								scene=0;
								mapSang.setPosition(x1,y1);
								mapToi.setPosition(x2, y2);
							}
							help.setCurrentTileIndex(scene);
						}
					}
				}
				// Lifting the finger ends the drag, so the next move records a fresh start point.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					isTouch=false;
				}
				return true;
			}
		});
	}
	public static void removeHelp(){
		// This hides the banner, detaches the four sprites and gives back the two touch areas
		// drawHelp removed.
		ResourcesManager.getInstance().HideBanner();
		menuScene.etDialog.detachChild(nenTrong);
		menuScene.etDialog.detachChild(help);
		menuScene.etDialog.detachChild(mapSang);
		menuScene.etDialog.detachChild(mapToi);
		menuScene.getInstance().registerTouchArea(menuScene.sprite_codien);
		menuScene.getInstance().registerTouchArea(menuScene.sprite_phieuluu);
	}
}
