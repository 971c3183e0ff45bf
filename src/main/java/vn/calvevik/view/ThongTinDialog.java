/*
 * Shows and hides an information panel over the menu. drawThongTin sets the menu scene's screen
 * state, locks the menu and attaches a full-screen backdrop plus a centred panel to the dialog
 * entity. removeThongTin hides the banner and detaches both sprites.
 */
package vn.calvevik.view;

import org.andengine.entity.sprite.Sprite;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.Share;

public class ThongTinDialog {
	public static Sprite nenTrong;
	public static Sprite thongTin;
	
	public static void drawThongTin(){
		menuScene.manHinh = Share.thongTin;
		menuScene.lockMenu = true;
		
		nenTrong = new Sprite(0, 0, Share.width, Share.height, ResourcesManager.getInstance().dialog_nentrong,  ResourcesManager.getInstance().vbom);
		// Subtracting half the texture size centres the panel on (400, 240); a 300 by 200 texture
		// lands at (250, 140).
		thongTin = new Sprite(400 - ResourcesManager.getInstance().thongTin.getWidth()/2
							, 240 - ResourcesManager.getInstance().thongTin.getHeight()/2
							,ResourcesManager.getInstance().thongTin, ResourcesManager.getInstance().vbom);
		
		menuScene.etDialog.attachChild(nenTrong);
		menuScene.etDialog.attachChild(thongTin);
	}
	
	/**
	 * drawThongTin must have run first, because this detaches the sprites stored in its static
	 * fields.
	 */
	public static void removeThongTin(){
		ResourcesManager.getInstance().gold.hideBanner();
		menuScene.etDialog.detachChild(nenTrong);
		menuScene.etDialog.detachChild(thongTin);
	}
}
