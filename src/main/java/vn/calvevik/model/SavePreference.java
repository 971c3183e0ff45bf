/*
 * Stores player progress and settings in Android SharedPreferences, giving each value its own
 * preferences file holding a single key. Each value has a save method that writes and commits, and
 * a read method that loads it with a default and caches it in a public field. readAll refreshes
 * every cached field. The per-level array is sized by Share.soLuongMap.
 */
package vn.calvevik.model;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

public class SavePreference {
	Activity activity;
	/**
	 * Cached copies of the stored values. Apart from mangSao, they change only when the matching
	 * read method runs, not on save.
	 */
	public int diemCao = 0;
	public int tongSao = 0;
	/**
	 * After readMangSao this has soLuongMap entries: -1 for levels never saved, except index 0,
	 * which is raised to 0.
	 */
	public int mangSao[];
	public boolean amThanh;
	public int soRefresh;
	public int soTime;
	public int soBua;
	public float nhacNen;
	public float hieuUng;
	public int rate;
	public boolean lanDau;
	public int InnerAd;
	
	public SavePreference(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Each read is independent, so the order does not change the resulting field values.
	 */
	public void readAll(){
		readDiemCao();
		readTongSao();
		readMangSao();
		readAmThanh();
		readRefresh();
		readTime();		
		readBua();			
		readHieuUng();
		readNhacNen();		
		readRate();		
		
		readInnerAd();
		readLanDau();		
		readRate();
	}
	public void saveInnerAd(int inner) {
		// Mode 0 is Context.MODE_PRIVATE. commit writes synchronously and reports success, which
		// is ignored here, as it is in every save method.
		SharedPreferences fileSaved = activity.getSharedPreferences("InnerAd",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putInt("inner", inner);
		editor.commit();
	}

	public int readInnerAd() {
		SharedPreferences fileSaved = activity.getSharedPreferences("InnerAd", 0);
		InnerAd = fileSaved.getInt("inner", 0);
		return InnerAd;
	}
	public void saveRate(int rate) {
		SharedPreferences fileSaved = activity.getSharedPreferences("Rate",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putInt("rate", rate);
		editor.commit();
	}

	public int readRate() {
		SharedPreferences fileSaved = activity.getSharedPreferences("Rate", 0);
		rate = fileSaved.getInt("rate", 0);
		return rate;
	}
	public void saveHieuUng(float hieuung) {
		SharedPreferences fileSaved = activity.getSharedPreferences("HieuUng",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putFloat("hieuung", hieuung);
		editor.commit();
	}

	public float readHieuUng() {
		SharedPreferences fileSaved = activity.getSharedPreferences("HieuUng", 0);
		// 0.5 is returned until a value has been saved. readNhacNen uses the same default.
		hieuUng = fileSaved.getFloat("hieuung", 0.5f);
		return hieuUng;
	}
	public void saveNhacNen(float nhacnen) {
		SharedPreferences fileSaved = activity.getSharedPreferences("NhacNen",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putFloat("nhacnen", nhacnen);
		editor.commit();
	}

	public float readNhacNen() {
		SharedPreferences fileSaved = activity.getSharedPreferences("NhacNen", 0);
		nhacNen = fileSaved.getFloat("nhacnen", 0.5f);
		return nhacNen;
	}
	public void saveRefresh(int refresh) {
		Log.e("", "save refresh: " + refresh);
		SharedPreferences fileSaved = activity.getSharedPreferences("Refresh",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putInt("refresh", refresh);
		editor.commit();
	}

	public int readRefresh() {
		SharedPreferences fileSaved = activity.getSharedPreferences("Refresh", 0);
		soRefresh = fileSaved.getInt("refresh", 0);
		Log.e("", "read refresh: " + soRefresh);
		return soRefresh;
	}
	public void saveTime(int time) {
		Log.e("", "save time: " + time);
		SharedPreferences fileSaved = activity
				.getSharedPreferences("Time", 0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putInt("time", time);
		editor.commit();
	}

	public int readTime() {
		SharedPreferences fileSaved = activity.getSharedPreferences("Time", 0);
		soTime = fileSaved.getInt("time", 0);
		Log.e("", "read time: " + soTime);
		return soTime;
	}
	
	
	public void saveBua(int bua) {
		Log.e("", "save bua: " + bua);
		SharedPreferences fileSaved = activity
				.getSharedPreferences("Bua", 0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putInt("bua", bua);
		editor.commit();
	}

	public int readBua() {
		SharedPreferences fileSaved = activity.getSharedPreferences("Bua", 0);
		soBua = fileSaved.getInt("bua", 0);
		Log.e("", "read bua: " + soBua);
		return soBua;
	}
	public void saveAmThanh(boolean amThanh) {
		SharedPreferences fileSaved = activity.getSharedPreferences("AmThanh",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putBoolean("amthanh", amThanh);
		editor.commit();
	}

	public boolean readAmThanh() {
		SharedPreferences fileSaved = activity.getSharedPreferences("AmThanh", 0);
		// Sound reads as false until it has been saved once. readLanDau also defaults to false.
		amThanh = fileSaved.getBoolean("amthanh", false);
		return amThanh;
	}
	public void saveLanDau(boolean landau) {
		SharedPreferences fileSaved = activity.getSharedPreferences("LanDau",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putBoolean("landau", landau);
		editor.commit();
	}

	public boolean readLanDau() {
		SharedPreferences fileSaved = activity.getSharedPreferences("LanDau", 0);
		lanDau = fileSaved.getBoolean("landau", false);
		return lanDau;
	}
	/**
	 * Three separate commits, not one transaction. If a later save throws, the earlier values stay
	 * stored.
	 */
	public void saveAll(int diem, int sao, int[] mang) {
		saveDiemCao(diem);
		saveTongSao(sao);
		saveMangSao(mang);
	}

	public void saveTongSao(int tongsao) {
		SharedPreferences fileSaved = activity.getSharedPreferences("TongSao",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putInt("tongsao", tongsao);
		editor.commit();
	}

	public int readTongSao() {
		SharedPreferences fileSaved = activity.getSharedPreferences("TongSao", 0);
		tongSao = fileSaved.getInt("tongsao", 0);
		return tongSao;
	}

	
	public void saveDiemCao(int diemcao) {
		SharedPreferences fileSaved = activity.getSharedPreferences("DiemCao",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		editor.putInt("diemcao", diemcao);
		editor.commit();
	}

	public int readDiemCao() {
		SharedPreferences fileSaved = activity.getSharedPreferences("DiemCao", 0);
		diemCao = fileSaved.getInt("diemcao", 0);
		return diemCao;
	}

	public void saveMangSao(int[] mang) {
		SharedPreferences fileSaved = activity.getSharedPreferences("MangSao",
				0);
		SharedPreferences.Editor editor = fileSaved.edit();
		// The clone keeps the cached array apart from later changes the caller makes to mang.
		mangSao = mang.clone();
		// Writes keys "lv0" to "lv99" for soLuongMap = 100. If mang is shorter, the loop throws
		// before commit, so nothing is stored, but mangSao has already been replaced.
		for (int i = 0; i < Share.soLuongMap; i++)
			editor.putInt("lv" + i, mang[i]);
		editor.commit();
	}

	public void readMangSao() {
		SharedPreferences settings = activity.getSharedPreferences("MangSao",
				0);
		// A new array is made on each read, so arrays handed out earlier do not see the reload.
		mangSao = new int[Share.soLuongMap];
		for (int i = 0; i < Share.soLuongMap; i++) {
			mangSao[i] = settings.getInt("lv" + i, -1);
		}
		// Levels never saved read as -1; the first level is always unlocked
		if (mangSao[0] < 0)
			mangSao[0] = 0;
	}

}
