/*
 * Flies a rotating star sprite from its start point (a2,b2) towards the target x a1 along two
 * parabolic arcs, one step per action() call at most every 10 ms. The constructor fits a line
 * through both points, and the first step uses that line to place the first arc's vertex. Step 30
 * refits an arc from the current position to (a1,b1). On arrival the sprite detaches itself and
 * may start the star score drawing or the bonus phase.
 */
package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.AnimateMySprite;
import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class aniConRuoi extends AnimateMySprite
{
	// ~
	// Variables
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	private Entity entity;

	/**
	 * a1,b1 is the target and a2,b2 the start; the Parabol and DuongThang fields hold coefficients
	 * of y = a·x² + b·x + c and y = a·x + b.
	 */
	private float a1, b1, a2, b2, xDinh = 100, yDinh = 100, aParabol, bParabol, cParabol, aDuongThang, bDuongThang,
			congThem;
	/**
	 * heSo drops by one per step, so at step k x is a2 - k(a2-a1)/(100-k), which reaches a1 at k =
	 * 50.
	 */
	private int heSo, count;
	private long currentTick, lastTick;

	// ~
	// Constructor
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	public aniConRuoi(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager, Entity et, float x1, float y1, float x2,
			float y2)
	{
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);

		a1 = x1;
		b1 = y1;
		a2 = x2;
		b2 = y2;

		// Each instance attaches to and detaches from its own parent.
		entity = et;

		congThem = 0;
		heSo = 100;
		count = 0;

		// action() reads these coefficients on its first step; a1 must be nonzero and differ from
		// a2.
		sinhDuongThang();

		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				entity.attachChild(aniConRuoi.this);
			}
		});

		lastTick = currentTick = System.currentTimeMillis();
	}

	// ~
	// Properties
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void action()
	{
		currentTick = System.currentTimeMillis();

		if (currentTick - lastTick > 10)
		{
			lastTick = currentTick;

			if (getX() > a1) // Neu Con Ruoi CHua Toi Dich
			{
				if (count < 30) // Cho Quay 1 Vong Tai Cho
				{
					// Runs on the fourth step only, outside bonus rounds: it unlocks the board,
					// untouches selected cells not marked -1, then marks both selections -1.
					if (count == 3 && !playScene.bonus)
					{
						playScene.lockAll = false;
						Log.e("", "gan bang -1: " + playScene.x1 + " " + playScene.y1 + " - " + playScene.x2 + " "
								+ playScene.y2);
						if (playScene.x1 > -1 && playScene.y1 > -1)
							playScene.listPokemon[playScene.x1][playScene.y1].setTouch(false);
						if (playScene.x2 > -1 && playScene.y2 > -1)
							playScene.listPokemon[playScene.x2][playScene.y2].setTouch(false);
						playScene.y2 = -1;
						playScene.x2 = -1;
						playScene.y1 = -1;
						playScene.x1 = -1;
					}

					// Khi Quay Xong 1 Vong,
					// Dang Di Chuyen
					if (count == 0) // Built on the first step, so the sprite starts on the arc
					{
						// Tim Dinh Parabol
						float xDinh = (a2 - a1) / 2 + a1;
						// The vertex y is the line's value two-thirds of the way from a1 to a2;
						// these locals shadow the fields of the same name.
						float yDinh = aDuongThang * ((a2 - a1) * 2 / 3 + a1) + bDuongThang;
						// Sinh Parabol
						sinhParabol(xDinh, yDinh, a2, b2, 100);
					}

					// Di Chuyen
					setPosition(a2 - count * (a2 - a1) / heSo, (aParabol
							* (a2 - count * (a2 - a1) / heSo) * (a2 - count * (a2 - a1) / heSo)) + (bParabol * (a2
							- count * (a2 - a1) / heSo)) + cParabol);

					setRotationCenter(getWidth() / 2, getHeight() / 2);
					setRotation(getRotation() + 1);
					heSo--;
				} else
				// Dat Vi Tri Ve Cho DUong Thang
				{
					// Tim Dinh Parabol
					if (count == 30)
					{
						// Refitted once at step 30 with the middle point offset by -100, opposite
						// to the first arc; x keeps the same formula, so only the y curve changes.
						sinhParabol(a1, b1, getX(), getY(), -100);
					}
					// Di Chuyen
					setPosition(a2 - count * (a2 - a1) / heSo, (aParabol
							* (a2 - count * (a2 - a1) / heSo) * (a2 - count * (a2 - a1) / heSo)) + (bParabol * (a2
							- count * (a2 - a1) / heSo)) + cParabol);
					setRotationCenter(getWidth() / 2, getHeight() / 2);
					setRotation(getRotation() + 1);
					heSo--;
				}

				count++;
			} else
			{
				// Arrived at or past a1: teardown is posted to the update thread rather than done
				// inside this step.
				Log.e("", "detach o dayyyyy");
				ResourcesManager.getInstance();
				ResourcesManager.activity.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						dispose();
						clearUpdateHandlers();
						detachSelf();
						entity.detachChild(aniConRuoi.this);

						if (Share.mode == Share.phieuLuu)
							playScene.VeDiemSao();
						if (Share.playTime > 0)
							playScene.batDauBonus = true;

					}
				});
			}

		}

	}

	// ~
	// Method
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	// Sinh Duong Thang
	public void sinhDuongThang()
	{
		// Two-point line, for example (100,30) and (300,130) give b = -20, then a = (30+20)/100 =
		// 0.5.
		bDuongThang = (a1 * b2 - a2 * b1) / (a1 - a2);
		aDuongThang = (b1 - bDuongThang) / a1;
	}

	// Sinh Parabol
	public void sinhParabol(float x1, float y1, float x2, float y2, float heSo)
	{
		// Solves for c, then b, then a through (x1,y1), (x2,y2) and their midpoint shifted by heSo
		// in y; x1 must be nonzero and differ from x2.
		float x3 = (x1 + x2) / 2;
		float y3 = (y1 + y2) / 2 + heSo;

		cParabol = ((y3 * x1 * x1 - y1 * x3 * x3) * (x1 * x1 * x2 - x1 * x2 * x2) - (y2 * x1 * x1 - y1 * x2 * x2)
				* (x1 * x1 * x3 - x1 * x3 * x3))
				/ ((x1 * x1 - x3 * x3) * (x1 * x1 * x2 - x1 * x2 * x2) - (x1 * x1 - x2 * x2)
						* (x1 * x1 * x3 - x1 * x3 * x3));
		bParabol = (y2 * x1 * x1 - y1 * x2 * x2 - cParabol * (x1 * x1 - x2 * x2)) / (x1 * x1 * x2 - x1 * x2 * x2);
		aParabol = (y1 - bParabol * x1 - cParabol) / (x1 * x1);
	}
}
