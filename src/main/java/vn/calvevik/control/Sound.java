/*
 * Loads thirteen short sound clips into one SoundPool and plays them on demand at a shared volume.
 * loadSound must run before any play method, since it creates the pool and sets the sound ids.
 * Each play method then starts a new thread that calls SoundPool.play with the current volume.
 */
package vn.calvevik.control;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pritevia.sweetlinkpro.R;

public class Sound {
	Context context;
	SoundPool mSoundPool;

	/**
	 * Sound ids stay -1 until loadSound replaces them with the ids SoundPool.load returns.
	 */
	int ancap = -1;
	int batdau = -1;
	int bom = -1;
	int cham = -1;
	int click = -1;
	int congsao = -1;
	int saicap = -1;
	int thang = -1;
	int thoigian = -1;
	int thuthapbuom = -1;
	int thuthapitem = -1;
	int thua = -1;
	int sudungvatpham = -1;

	/**
	 * Shared left and right volume for every play call, from 0 for silent to 1 for full; each
	 * thread reads it when it plays, so a change affects only sounds started afterwards.
	 */
	float volume = 0.5f;

	public void loadSound(Context context) {
		this.context = context;
		// At most three streams play at once, on the music stream. SoundPool.load decodes in the
		// background, so a clip played right after loading may not sound yet.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);
		ancap = mSoundPool.load(this.context, R.raw.an_cap, 1);
		batdau = mSoundPool.load(this.context, R.raw.bat_dau, 1);
		bom = mSoundPool.load(this.context, R.raw.bom, 1);
		cham = mSoundPool.load(this.context, R.raw.cham, 1);
		click = mSoundPool.load(this.context, R.raw.click, 1);
		congsao = mSoundPool.load(this.context, R.raw.cong_sao, 1);
		saicap = mSoundPool.load(this.context, R.raw.sai_cap, 1);
		thang = mSoundPool.load(this.context, R.raw.thang, 1);
		thoigian = mSoundPool.load(this.context, R.raw.thoi_gian, 1);
		thuthapbuom = mSoundPool.load(this.context, R.raw.thu_thap_buom, 1);
		thuthapitem = mSoundPool.load(this.context, R.raw.thu_thap_item, 1);
		thua = mSoundPool.load(this.context, R.raw.thua, 1);
		sudungvatpham = mSoundPool.load(this.context, R.raw.use_item, 1);
	}

	public void offSound() {
		// Sounds still play, but at zero volume.
		volume = 0;
	}

	/**
	 * The Float is unboxed, so a null argument throws NullPointerException.
	 */
	public void setSound(Float newVolume) {
		volume = newVolume;
	}

	public void AnMotCap() {
		new Thread(new Runnable() {
			public void run() {

				// Same volume for both channels, priority 1, no loop, normal rate 1f. If loadSound
				// has not run, mSoundPool is null and this thread fails.
				mSoundPool.play(ancap, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void BatDauGame() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(batdau, volume, volume, 1, 0, 1f);
			}
		}).start();

	}

	public void ClickButton() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(click, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void AnBom() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(bom, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void AnVatPham() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(click, volume, volume, 1, 0, 1f);
			}
		}).start();

	}

	public void ChamMotDoiTuong() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(cham, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void SaiCap() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(saicap, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void Thang() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(thang, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void HetThoiGian() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(thoigian, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void ThuThapBuom() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(thuthapbuom, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void ThuThapItem() {
		new Thread(new Runnable() {

			public void run() {

				mSoundPool.play(thuthapitem, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void Thua() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(thua, volume, volume, 1, 0, 1f);
			}
		}).start();
	}

	public void SuDungVP() {
		new Thread(new Runnable() {
			public void run() {

				mSoundPool.play(sudungvatpham, volume, volume, 1, 0, 1f);
			}
		}).start();
	}
}
