/*
 * Runs the game activity. onCreateEngineOptions sets the three purchase SKUs, starts in-app
 * billing setup, registers itself in Share and builds a fixed-landscape engine sized from
 * Share.width and Share.height. AndEngine then calls onCreateResources and onCreateScene, which
 * hand off to ResourcesManager and SceneManager. A purchase starts in the static purchaseItem, and
 * its result reaches onIabPurchaseFinished, which maps the SKU to a pack number;
 * processLiveBilling then adds items to the saved counter that Share.muaVP selects. Activity
 * results go to billing and to the Facebook session, and lifecycle and key events go to the
 * current scene.
 */
package com.pritevia.sweetlinkpro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.facebook.Session;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;
import vn.calvevik.process.drawPlayScene;
import vn.calvevik.view.menuScene;

public class MainApp extends BaseGameActivity implements IabHelper.OnIabSetupFinishedListener, IabHelper.OnIabPurchaseFinishedListener {
	private ZoomCamera mcamera;
	private int screenWidth;
	private int screenHeight;
	public static IabHelper billingHelper;
	private static final String BASE_64_KEY ="YOUR_BASE64_PUBLIC_KEY";
	/**
	 * Set in onCreateEngineOptions. onIabPurchaseFinished compares purchased SKUs against them, so
	 * they must be assigned before any purchase result arrives.
	 */
	public static String SKUX3,SKUX9,SKUX15;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		SKUX3="sweetlink_x3_099";
		SKUX9="sweetlink_x9_199";
		SKUX15="sweetlink_x15_299";
		// The helper is created and its setup started before the engine is built, so the static
		// billingHelper exists by the time any scene can call purchaseItem. The setup callback,
		// onIabSetupFinished, ignores the result.
		billingHelper=new IabHelper(this, BASE_64_KEY);
		billingHelper.startSetup(this);
		screenWidth = Share.width;
		screenHeight  = Share.height; 
		Share.activity = this;	
		mcamera = new ZoomCamera(0, 0, screenWidth, screenHeight);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), mcamera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		ResourcesManager.prepareManager(mEngine, this, mcamera,
				getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		SceneManager.getInstance().createFlashScene(pOnCreateSceneCallback);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onPause() {
		Log.e("", "onpause111: "+Share.checkOnpause);
		// Pausing the scene depends on Share.checkOnpause; when the flag is false, only the
		// activity itself pauses.
		if(Share.checkOnpause)
			SceneManager.getInstance().getCurrentScene().onPause();		
		super.onPause();
	}

	@Override
	protected synchronized void onResume() {
		Log.e("", "onresume");
		// Mirrors onPause: under the same flag, the menu background resumes before the activity
		// does.
		if(Share.checkOnpause)
			menuScene.mBg.resume();		
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean isBack = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Log.e("", "back press");
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			isBack = true;
		}else{
			if(keyCode == KeyEvent.KEYCODE_MENU){
				Log.e("", "menu press");
			}
		}		
		// Only the back key is reported as handled, after the current scene has reacted to it. The
		// menu key is only logged and, like every other key, returns false.
		return isBack;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the billing helper while it exists. The active Facebook session
        // receives it only when menuScene.fb is set.
        if(billingHelper!=null){
        	Log.e("", "goi billing");
    		billingHelper.handleActivityResult(requestCode, resultCode, data);        	
        }
        if(menuScene.fb!=null){
        	Log.e("", "goi facebook");
        	Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);        	
        }
        
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Session session = Session.getActiveSession();
		// Stores the active Facebook session in the saved state so it can be restored along with
		// the activity.
		Session.saveSession(session, outState);
	}
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase info) {
		// On failure, processLiveBilling(false, 0) changes nothing because it acts only on
		// success, and a toast reports the failure. On success, SKUX3, SKUX9 and SKUX15 map to
		// packs 1, 2 and 3; any other SKU is ignored without a message.
		if(result.isFailure()){
			processLiveBilling(false,0);
			Toast.makeText(this, "Buy lives Failure", 0).show();
		}else{
			if(SKUX3.equals(info.getSku()) || SKUX9.equals(info.getSku()) || SKUX15.equals(info.getSku())){
				if(SKUX3.equals(info.getSku()))
				{
					processLiveBilling(true,1);
					Toast.makeText(this, "Buy lives success", 0).show();
				}
				else if(SKUX9.equals(info.getSku()))
				{
					processLiveBilling(true,2);
					Toast.makeText(this, "Buy lives success", 0).show();
				}
				else if(SKUX15.equals(info.getSku()))
				{
					processLiveBilling(true,3);
					Toast.makeText(this, "Buy lives success", 0).show();
				}
			}
		}
	}
	
	/**
	 * Adds 3, 8 or 12 for pack 1, 2 or 3 to whichever counter Share.muaVP selects (time, refresh
	 * or bua). It then saves the counter, reads it back and updates the play-scene text. For
	 * example, buying SKUX9 while muaVP equals muaTime adds 8 to soTime. An unknown pack id or
	 * muaVP value changes nothing.
	 */
	public void processLiveBilling(boolean isSuccess,int id_sku){
		if(isSuccess){
			switch (id_sku) {
			case 1: 
				if(Share.muaVP == Share.muaTime){
					Log.e("", "cong them time 5000");
					Share.save.soTime +=3;
					Share.save.saveTime(Share.save.soTime);
					Share.save.readTime();
					drawPlayScene.setTextTime(Share.save.soTime);
				}else if(Share.muaVP == Share.muaRefresh){
					Log.e("", "cong them refresh 5000");
					Share.save.soRefresh +=3;
					Share.save.saveRefresh(Share.save.soRefresh);
					Share.save.readRefresh();
					drawPlayScene.setTextRefresh(Share.save.soRefresh);				
				}else if(Share.muaVP == Share.muaBua){
					Log.e("", "cong them bua 5000");
					Share.save.soBua +=3;
					Share.save.saveBua(Share.save.soBua);
					Share.save.readBua();
					drawPlayScene.setTextBua(Share.save.soBua);				
				}	
				break; 
			case 2: 
				if(Share.muaVP ==Share.muaTime){
					Log.e("", "cong them time 10000");
					Share.save.soTime +=8;
					Share.save.saveTime(Share.save.soTime);
					Share.save.readTime();
					drawPlayScene.setTextTime(Share.save.soTime);
				}else if(Share.muaVP == Share.muaRefresh){
					Log.e("", "cong them refresh 10000");
					Share.save.soRefresh +=8;
					Share.save.saveRefresh(Share.save.soRefresh);
					Share.save.readRefresh();
					drawPlayScene.setTextRefresh(Share.save.soRefresh);				
				}else if(Share.muaVP == Share.muaBua){
					Log.e("", "cong them bua 10000");
					Share.save.soBua +=8;
					Share.save.saveBua(Share.save.soBua);
					Share.save.readBua();
					drawPlayScene.setTextBua(Share.save.soBua);				
				}	
				break; 
			case 3:
				if(Share.muaVP == Share.muaTime){
					Log.e("", "cong them time 15000");
					Share.save.soTime +=12;
					Share.save.saveTime(Share.save.soTime);
					Share.save.readTime();
					drawPlayScene.setTextTime(Share.save.soTime);
				}else if(Share.muaVP == Share.muaRefresh){
					Log.e("", "cong them refresh 15000");
					Share.save.soRefresh +=12;
					Share.save.saveRefresh(Share.save.soRefresh);
					Share.save.readRefresh();
					drawPlayScene.setTextRefresh(Share.save.soRefresh);				
				}else if(Share.muaVP == Share.muaBua){
					Log.e("", "cong them bua 15000");
					Share.save.soBua +=12;
					Share.save.saveBua(Share.save.soBua);
					Share.save.readBua();
					drawPlayScene.setTextBua(Share.save.soBua);				
				}	
				break;

			}
		}
		
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		
	}
	/**
	 * Disposes of billingHelper.
	 */
	private void disposeBillingHelper(){
		// Afterwards the static field is null, so purchaseItem needs onCreateEngineOptions to run
		// again before it can be used.
		if(billingHelper!=null){
			billingHelper.dispose();
		}
		billingHelper=null;
	}
	public static void purchaseItem(String sku){
		// Launches the purchase with request code 123, passing ResourcesManager.activity as both
		// the launching activity and the result listener. The result comes back through
		// onActivityResult and then onIabPurchaseFinished.
		billingHelper.launchPurchaseFlow(ResourcesManager.activity, sku, 123, ResourcesManager.activity);
	}

	@Override
	protected void onDestroy() {
		disposeBillingHelper();
		super.onDestroy();
	}
}
