/*
 * Plays a one-shot tiled sprite animation over frames 0 to 7 on a given parent entity, then
 * removes itself. The constructor queues attachment to the parent on the update thread. Each
 * action() call that comes more than 100 ms after the last advance shows the current frame and
 * steps the counter. The step that shows frame 7 also calls removeEffect, which queues disposal
 * and detachment on the update thread.
 */
package vn.calvevik.animation;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.AnimateMySprite;

public class ani_hieuUngDB extends AnimateMySprite{
	/**
	 * This instance's own parent, which it attaches to and is removed from.
	 */
	private Entity entity;
	private int hinhDau;
	private int hinhCuoi;
	private int count;
	private long T1;
	private long T2;
	
	public ani_hieuUngDB(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,Entity et) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		
		hinhDau=0;
		// Last tile index shown; with count starting at 0 this gives eight frames, one per
		// advance.
		hinhCuoi=7;
		count=0;
		entity=et;
		T2 = T1 = System.currentTimeMillis();
		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.attachChild(ani_hieuUngDB.this);
			}
		});
	}
	@Override
	public void action() {
		T2 = System.currentTimeMillis();
		// Pacing uses wall-clock time, so eight frames take at least 800 ms however often action()
		// is called.
		if (T2 - T1 > 100) {
			T1 = T2;
		
		setCurrentTileIndex(count);
		
		if(count<hinhCuoi){
			count++;
		}
		else {
			removeEffect();
			
		}
		}
	}
	public void removeEffect()
	{
		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				ani_hieuUngDB.this.dispose();
				ani_hieuUngDB.this.clearUpdateHandlers();
				ani_hieuUngDB.this.detachSelf();
				entity.detachChild(ani_hieuUngDB.this);
			}
		});
		
	}
}
