/*
 * Plays a one-shot tile animation over a cell and scatters burst effects. At construction it
 * spawns a growing ring, eight stars flying to the neighbouring cell centres, and three stars from
 * each inner cell of XuLyAn.duongDi. action() advances one frame per 60 ms from hinhDau to
 * hinhCuoi. After the last frame it starts the play scene's fall phase if that is not already
 * running, spawns the flying star and a score number, and detaches itself. When built with lapday
 * set, it then refills empty board cells.
 */
package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.model.AnimateMySprite;
import vn.calvevik.model.Share;
import vn.calvevik.process.KhoiTao;
import vn.calvevik.process.XuLyAn;
import vn.calvevik.view.playScene;

public class aniEffectEat extends AnimateMySprite
{
	// ~
	// Variables
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	private int hinhDau;
	private int hinhCuoi;

	/**
	 * count is the current tile index, starting at hinhDau.
	 */
	private int count, waiteMove;

	/**
	 * Set from the constructor's lapday flag; enables LapDay() when the animation ends.
	 */
	private boolean isLapDay;

	private long currentTick, lastTick;

	private Entity entity;

	// ~
	// Constructor
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	public aniEffectEat(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager, final Entity et, int x, int y, boolean lapday)
	{
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		hinhDau = x;
		hinhCuoi = y;
		count = x;
		// Each instance detaches from its own parent.
		entity = et;
		waiteMove = 0;
		isLapDay = lapday;

		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				entity.attachChild(aniEffectEat.this);
			}
		});

		lastTick = currentTick = System.currentTimeMillis();

		// Each effect starts at the cell centre, getX() + donVi/2, minus 10, which is half the
		// ring's 20-pixel size.
		new aniHinhTron(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 20, 20,
				ResourcesManager.getInstance().hinhtron_region, ResourcesManager.getInstance().vbom, playScene.etAn);

		// The eight targets sit at -1/2, +1/2 or +3/2 cell widths from getX()/getY(), one cell
		// from the centre at +1/2, going round from offset (-1,-1) through (+1,+1) to (-1,0).
		new aniSaoBay(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 5, 5,
				ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, getX()
						- Share.donVi / 2f - 10, getY() - Share.donVi / 2f - 10);

		new aniSaoBay(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 5, 5,
				ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, getX()
						+ Share.donVi / 2f - 10, getY() - Share.donVi / 2f - 10);

		new aniSaoBay(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 5, 5,
				ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, getX()
						+ 3 * Share.donVi / 2f - 10, getY() - Share.donVi / 2f - 10);

		new aniSaoBay(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 5, 5,
				ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, getX()
						+ 3 * Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10);

		new aniSaoBay(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 5, 5,
				ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, getX()
						+ 3 * Share.donVi / 2f - 10, getY() + 3 * Share.donVi / 2f - 10);

		new aniSaoBay(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 5, 5,
				ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, getX()
						+ Share.donVi / 2f - 10, getY() + 3 * Share.donVi / 2f - 10);

		new aniSaoBay(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 5, 5,
				ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, getX()
						- Share.donVi / 2f - 10, getY() + 3 * Share.donVi / 2f - 10);

		new aniSaoBay(getX() + Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10, 5, 5,
				ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn, getX()
						- Share.donVi / 2f - 10, getY() + Share.donVi / 2f - 10);

		// Skips the first and last path entries and bursts stars from each entry between them; a
		// path of 4 points bursts from indices 1 and 2.
		for (int i = 1; i < XuLyAn.duongDi.size() - 1; i++)
		{
			bomDay(XuLyAn.duongDi.get(i).x, XuLyAn.duongDi.get(i).y);
		}
	}

	// ~
	// Properties
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void action()
	{
		currentTick = System.currentTimeMillis();

		// Example with hinhDau 0 and hinhCuoi 5: ticks show frames 0 to 5, and the tick that shows
		// frame 5 also finishes, so the effect lasts six ticks, at least 360 ms.
		if (currentTick - lastTick > 60)
		{
			lastTick = currentTick;

			setCurrentTileIndex(count);
			if (count < hinhCuoi)
			{
				count++;
			} else
			{
				// Doan Slide
				if (!playScene.KTRoi)
				{
					// Only the first effect to finish while KTRoi is false sets it and resets
					// countAction; later ones leave both alone.
					playScene.KTRoi = true;
					playScene.countAction = 0;
				}

				// removeEffect() only posts its detach, so LapDay() below still runs in this same
				// step.
				removeEffect();

				if (isLapDay)
				{
					LapDay();
				}
			}
		}
	}

	// ~
	// Method
	// --------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	public void removeEffect()
	{

		// The goiHet1Nuoc flag lets Het1NuocDi() run once until something else clears the flag,
		// and only in the KhongRoi gravity mode.
		if (Share.trongLuc == Share.KhongRoi && !Share.goiHet1Nuoc)
		{
			Log.e("", "goi het 1 nuoc di");
			Share.goiHet1Nuoc = true;
			playScene.Het1NuocDi();
		}

		// The star flies from this cell to the target (100,30); if getX() is not above 100, its
		// first step already takes the arrival branch.
		new aniConRuoi(getX(), getY(), 30, 30, ResourcesManager.getInstance().ngoisao_region, ResourcesManager
				.getInstance().vbom, playScene.etNgoiSao, 100, 30, getX(), getY());

		// Setting Vi Tri Cua Cac Con So
		new aniSo(getX() + 20, getY(), ResourcesManager.getInstance().diem_bay.getWidth(), ResourcesManager
				.getInstance().diem_bay.getHeight(), ResourcesManager.getInstance().diem_bay, ResourcesManager
				.getInstance().vbom, playScene.etSo);

		ResourcesManager.getInstance();
		ResourcesManager.activity.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				dispose();
				clearUpdateHandlers();
				detachSelf();
				entity.detachChild(aniEffectEat.this);
			}
		});

	}

	/**
	 * Each pass that still sees 12 or more empty cells fills two of them, so the list shrinks by
	 * two while i grows by one; from 20 empty cells, passes 0 to 4 fill 10 cells and the later
	 * passes do nothing, leaving 10.
	 */
	public void LapDay()
	{
		Log.e("", "bat dau lap day: " + playScene.listOTrong.size());

		for (int i = 0; i < playScene.listOTrong.size(); i++)
		{
			// lap day item dang chuoi dai
			if (playScene.listOTrong.size() >= 12)
			{
				// The first colour slot (demBuocDi*2)%6 is always 0, 2 or 4, and the second slot
				// below is the next one; demBuocDi 4 gives slots 2 and 3.
				int mau = (playScene.demBuocDi * 2) % 6;

				// Only the first entries of listOTrong are candidates; the second draw uses a
				// bound one lower because the list has just lost an entry.
				int randomVT = KhoiTao.getRandom(0, 11);
				int x = playScene.listOTrong.get(randomVT).x;
				int y = playScene.listOTrong.get(randomVT).y;
				Log.e("", "log lap day: vt: " + randomVT + " ... " + x + " " + y + " mau: "
						+ playScene.listItemRandom.get(mau));
				// The old sprite is detached before its array slot is replaced, and the new one
				// joins the same parent, inset by 2 pixels and sized donVi - 5; item types are
				// 1-based, hence the -1 when indexing itemsPokemon.
				playScene.etPokemon.detachChild(playScene.listPokemon[x][y]);
				playScene.listPokemon[x][y]=(new aniPokemon((x + Share.xDau) * Share.donVi + 2, (y + Share.yDau)
						* Share.donVi + 2, Share.donVi - 5, Share.donVi - 5,
						playScene.resourcesManager.itemsPokemon[playScene.listItemRandom.get(mau) - 1], playScene.vbom,
						playScene.listItemRandom.get(mau), Share.effectNo, x, y));
				playScene.etPokemon.attachChild(playScene.listPokemon[x][y]);
				playScene.listPokemon[x][y].setLapThem();
				// randomVT is an int, so this removes the entry at that index, keeping listOTrong
				// in step with the filled cell.
				playScene.listOTrong.remove(randomVT);

				randomVT = KhoiTao.getRandom(0, 10);
				mau = ((playScene.demBuocDi * 2) % 6 + 1) % 6;

				x = playScene.listOTrong.get(randomVT).x;
				y = playScene.listOTrong.get(randomVT).y;
				Log.e("", "log lap day: vt: " + randomVT + " ... " + x + " " + y + " mau: "
						+ playScene.listItemRandom.get(mau));
				playScene.etPokemon.detachChild(playScene.listPokemon[x][y]);
				playScene.listPokemon[x][y]=(new aniPokemon((x + Share.xDau) * Share.donVi + 2, (y + Share.yDau)
						* Share.donVi + 2, Share.donVi - 5, Share.donVi - 5,
						playScene.resourcesManager.itemsPokemon[playScene.listItemRandom.get(mau) - 1], playScene.vbom,
						playScene.listItemRandom.get(mau), Share.effectNo, x, y));
				playScene.etPokemon.attachChild(playScene.listPokemon[x][y]);
				playScene.listPokemon[x][y].setLapThem();
				playScene.listOTrong.remove(randomVT);
			}
		}
	}

	/**
	 * Picks three distinct directions from 1 to 8 by redrawing until each differs from those
	 * already drawn, then sends one star each way from the cell.
	 */
	public void bomDay(int x, int y)
	{
		int random1 = KhoiTao.getRandom(1, 8);

		int random2 = KhoiTao.getRandom(1, 8);
		while (random2 == random1)
		{
			random2 = KhoiTao.getRandom(1, 8);
		}

		int random3 = KhoiTao.getRandom(1, 8);
		while (random3 == random1 || random3 == random2)
		{
			random3 = KhoiTao.getRandom(1, 8);
		}

		sinhSaoBay(x, y, random1);
		sinhSaoBay(x, y, random2);
		sinhSaoBay(x, y, random3);
	}

	/**
	 * Converts grid (x,y) to the cell's pixel corner using the xDau/yDau offsets, then flies a
	 * star from the cell centre to a neighbour centre; huong 1 to 8 gives cell offsets (-1,-1),
	 * (0,-1), (+1,-1), (+1,0), (+1,+1), (0,+1), (-1,+1), (-1,0), and any other value spawns
	 * nothing.
	 */
	public void sinhSaoBay(int x, int y, int huong)
	{
		float xtemp;
		float ytemp;

		switch (huong)
		{
		case 1:
			// Example: x = 2, xDau = 1 and donVi = 40 give xtemp 120, so the star starts at 130
			// and in case 1 heads to 90, one cell lower in x.
			xtemp = (x + Share.xDau) * Share.donVi;
			ytemp = (y + Share.yDau) * Share.donVi;
			new aniSaoBay(Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10, 5, 5,
					ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn,
					xtemp - Share.donVi / 2f - 10, ytemp - Share.donVi / 2f - 10);
			break;
		case 2:
			xtemp = (x + Share.xDau) * Share.donVi;
			ytemp = (y + Share.yDau) * Share.donVi;
			new aniSaoBay(Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10, 5, 5,
					ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn,
					Share.donVi / 2f + xtemp - 10, ytemp - Share.donVi / 2f - 10);
			break;
		case 3:
			xtemp = (x + Share.xDau) * Share.donVi;
			ytemp = (y + Share.yDau) * Share.donVi;
			new aniSaoBay(Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10, 5, 5,
					ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn,
					3 * Share.donVi / 2f + xtemp - 10, ytemp - Share.donVi / 2f - 10);
			break;
		case 4:
			xtemp = (x + Share.xDau) * Share.donVi;
			ytemp = (y + Share.yDau) * Share.donVi;
			new aniSaoBay(Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10, 5, 5,
					ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn,
					3 * Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10);
			break;
		case 5:
			xtemp = (x + Share.xDau) * Share.donVi;
			ytemp = (y + Share.yDau) * Share.donVi;
			new aniSaoBay(Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10, 5, 5,
					ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn,
					3 * Share.donVi / 2f + xtemp - 10, 3 * Share.donVi / 2f + ytemp - 10);
			break;
		case 6:
			xtemp = (x + Share.xDau) * Share.donVi;
			ytemp = (y + Share.yDau) * Share.donVi;
			new aniSaoBay(Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10, 5, 5,
					ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn,
					Share.donVi / 2f + xtemp - 10, 3 * Share.donVi / 2f + ytemp - 10);
			break;
		case 7:
			xtemp = (x + Share.xDau) * Share.donVi;
			ytemp = (y + Share.yDau) * Share.donVi;
			new aniSaoBay(Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10, 5, 5,
					ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn,
					xtemp - Share.donVi / 2f - 10, 3 * Share.donVi / 2f + ytemp - 10);
			break;
		case 8:
			xtemp = (x + Share.xDau) * Share.donVi;
			ytemp = (y + Share.yDau) * Share.donVi;
			new aniSaoBay(Share.donVi / 2f + xtemp - 10, Share.donVi / 2f + ytemp - 10, 5, 5,
					ResourcesManager.getInstance().sao_region, ResourcesManager.getInstance().vbom, playScene.etAn,
					xtemp - Share.donVi / 2f - 10, Share.donVi / 2f + ytemp - 10);
			break;
		}
	}
}
