/*
 * Loads and holds the game's shared graphics, fonts and ad objects in one process-wide singleton.
 * `prepareManager` must run first, because it stores the engine, camera, vertex buffer manager and
 * activity that the rest of the code reads. After that, `init` and `callAdsGold` set up the ad
 * objects, and `ShowBanner` and `HideBanner` use the `GoldAds` object that `init` creates.
 * `loadFlash`, `loadMenu` and `loadPlay` each fill one group of public fields through
 * `ResourcesLoader`, and scenes then read those fields directly from `getInstance()`.
 */
package vn.calvevik.control;

import renronix.adgs.action.SubGoldAds;

import android.graphics.Color;
import android.util.Log;

import com.pritevia.control.GoldAds;
import com.pritevia.sweetlinkpro.MainApp;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import elranix.gs.model.Share;

/**
 * One shared instance exists; there is no public constructor, so callers reach it only through
 * `getInstance()`.
 */
public class ResourcesManager {

	/**
	 * This field is static, so one value is shared by the whole class. It stays null until
	 * `prepareManager` sets it, and `callAdsGold` and `init` pass it on without checking it.
	 */
	public static MainApp activity;
	/**
	 * Created when the class is first loaded, so `getInstance()` never returns null and needs no
	 * locking.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	/**
	 * Stores the four references so later loads and ad calls can use them. Calling it again simply
	 * overwrites them; there is no guard against a second call.
	 */
	public static void prepareManager(Engine engine, MainApp context,
			ZoomCamera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		// `activity` is static, so writing it through the instance still sets the class-wide
		// field.
		getInstance().activity = context;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
	
	/**
	 * Null until `callAdsGold` runs.
	 */
	public SubGoldAds subads;
	/**
	 * The game name handed to `SubGoldAds` when it is built.
	 */
	String nameGame = "SWEETLINK";

	/**
	 * Builds a new `SubGoldAds` on each call, replacing any earlier one, then configures it and
	 * opens the wrapper icon. Because it reads `activity`, it depends on `prepareManager` having
	 * run first.
	 */
	public void callAdsGold() {
		subads = new SubGoldAds(activity, nameGame);
		subads.setAge("0-0");
		subads.isApp(true);
		subads.OpenWrapperIcon(activity, "wrappericon", 1, false);
	}
	/**
	 * Null until `init` runs; `ShowBanner` and `HideBanner` dereference it directly, so calling
	 * either before `init` throws `NullPointerException`.
	 */
	public GoldAds gold;
	/**
	 * Creates the `GoldAds` object and sets the static connection fields on `Share`. It uses
	 * `activity`, so call it after `prepareManager`.
	 */
	public void init() {
		gold = new GoldAds(activity,
				"YOUR_GOLDADS_APP_ID",
				"YOUR_GOLDADS_APP_KEY", 0);
		// This Share is elranix.gs.model.Share, a different class from vn.calvevik.model.Share
		// used in loadPlay().
		Share.isconnecttapjoy = false;
		Share.tapjoyID = "YOUR_TAPJOY_APP_ID";
		Share.tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY";
	}
	
	/**
	 * Logs a message, then asks the `GoldAds` object from `init` to show its banner.
	 */
	public void ShowBanner() {
		Log.e("","show bannerrrrr");
		gold.showBanner();
	}
	
	public void HideBanner() {
		gold.hideBanner();
	}
	/**
	 * These three references are null until `prepareManager` assigns them.
	 */
	public Engine engine;
	public ZoomCamera camera;
	public VertexBufferObjectManager vbom;
	/**
	 * Always returns the single instance created in the static initializer.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	// ///////////Flash
	public ITextureRegion flash_logo_region;
	
	// Menu region
	public ITextureRegion menu_bg_region;
	public ITextureRegion menu_btnplay_region;
	/**
	 * These menu button regions, like the others declared up to `story5`, are filled only by
	 * `loadMenu`.
	 */
	public ITextureRegion menu_thongtin, menu_trogiup, menu_caidat;
	public ITextureRegion caidat_bg, caidat_body, caidat_hieuung,caidat_nhacnen,
						  caidat_process,caidat_tail, caidat_vien;	
	
	public ITextureRegion menu_text;
	/**
	 * Loaded in `loadMenu` from map1.jpg through map10.jpg. The matching `bg_map1` to `bg_map10`
	 * fields are filled separately in `loadPlay` from bg1.jpg through bg10.jpg.
	 */
	public ITextureRegion  map1,map2,map3,map4,map5,map6,map7,map8,map9,map10;
	public ITextureRegion daqua, chuaqua, avata, mang_region;
	public ITextureRegion menu_mapsang, menu_maptoi, thongTin;
	/**
	 * The only tiled region that `loadMenu` loads.
	 */
	public TiledTextureRegion help;
	public ITextureRegion story1, story2, story3, story4, story5;

	/**
	 * Loads only the logo region, so it does not depend on the menu or play groups.
	 */
	public void loadFlash()
	{
		flash_logo_region = ResourcesLoader.loadResources("logo_company.png");
	}
	
	/**
	 * Fills every menu-screen field from its asset file. Calling it twice loads each asset again
	 * and replaces the earlier region references.
	 */
	public void loadMenu() {

		menu_bg_region = ResourcesLoader.loadResources("bg_menu.jpg");
		menu_text = ResourcesLoader.loadResources("text_menu.png");
		menu_thongtin = ResourcesLoader.loadResources("butt_ttin.png");
		menu_trogiup = ResourcesLoader.loadResources("butt_trogiup.png");
		menu_caidat = ResourcesLoader.loadResources("butt_caidat.png");
		// `menu_gamekhac`, `menu_thachdau`, `menu_codien`, `menu_phieuluu`, `menu_facebook` and
		// `logout_fb` are declared lower down among the play fields. Field order has no effect in
		// Java, so they are set here with the other menu fields.
		menu_gamekhac = ResourcesLoader.loadResources("butt_gamkhac.png");
		menu_thachdau = ResourcesLoader.loadResources("icon_thach dau.png");
		menu_codien = ResourcesLoader.loadResources("butt_codien.png");
		menu_phieuluu = ResourcesLoader.loadResources("butt_phieuluu.png");
		menu_facebook = ResourcesLoader.loadResources("facebook.png");
		map1 = ResourcesLoader.loadResources("map1.jpg");
		map2 = ResourcesLoader.loadResources("map2.jpg");
		map3 = ResourcesLoader.loadResources("map3.jpg");
		map4 = ResourcesLoader.loadResources("map4.jpg");
		map5 = ResourcesLoader.loadResources("map5.jpg");
		map6 = ResourcesLoader.loadResources("map6.jpg");
		map7 = ResourcesLoader.loadResources("map7.jpg");
		map8 = ResourcesLoader.loadResources("map8.jpg");
		map9 = ResourcesLoader.loadResources("map9.jpg");
		map10 = ResourcesLoader.loadResources("map10.jpg");
		daqua = ResourcesLoader.loadResources("da_qua.png");
		chuaqua = ResourcesLoader.loadResources("chua_qua.png");
		avata = ResourcesLoader.loadResources("avar.png");
		mang_region = ResourcesLoader.loadResources("mang.png");
		menu_mapsang = ResourcesLoader.loadResources("mapsang.png");
		menu_maptoi = ResourcesLoader.loadResources("maptoi.png");
		thongTin = ResourcesLoader.loadResources("thongtin.png");
		caidat_bg = ResourcesLoader.loadResources("caidat_bg.png");
		caidat_body = ResourcesLoader.loadResources("caidat_body.png");
		caidat_hieuung = ResourcesLoader.loadResources("caidat_hieuung.png");
		caidat_nhacnen = ResourcesLoader.loadResources("caidat_nhacnen.png");
		caidat_process = ResourcesLoader.loadResources("caidat_process.png");
		caidat_tail = ResourcesLoader.loadResources("caidat_tail.png");
		caidat_vien = ResourcesLoader.loadResources("caidat_vien.png");
		logout_fb = ResourcesLoader.loadResources("logout_fb.png");
		// Loaded with `loadTileResources`, unlike the plain regions around it, to match its
		// `TiledTextureRegion` type.
		help = ResourcesLoader.loadTileResources("help.png", 2, 1);
		story1 = ResourcesLoader.loadResources("story1.png");
		story2 = ResourcesLoader.loadResources("story2.png");
		story3 = ResourcesLoader.loadResources("story3.png");
		story4 = ResourcesLoader.loadResources("story4.png");
		story5 = ResourcesLoader.loadResources("story5.png");
	}
	
	/**
	 * The fields from here to the fonts are the play-screen group; they stay null until `loadPlay`
	 * runs, except the menu fields noted in `loadMenu`.
	 */
	public ITextureRegion particle_point;
	public ITextureRegion diem_bay, diem_bg;
	public ITextureRegion viensang;
	public ITextureRegion vien_goc;
	public ITextureRegion process_bg,process_body, process_border, process_keo,
	process_line;
	public ITextureRegion sao_region;
	public ITextureRegion yeucau_bg,sodiem_bg,bg_diem_codien;
	public ITextureRegion nen_dam_region, nen_nhat_region, bg_diem_region;
	public ITextureRegion nen_giuasang, nen_giuatoi, nen_gocsang, nen_goctoi;
	public ITextureRegion pause_region;
	/**
	 * Tiled types; `loadPlay` fills each of them with `loadTileResources`.
	 */
	public TiledTextureRegion nen_region,nen1,nen2;
	public ITextureRegion vong1_region,	vong2_region;
	public ITextureRegion tia1_region,	tia2_region;
	public ITextureRegion itemBg_region;
	public TiledTextureRegion hu_set,hu_lua;
	public ITextureRegion hu_dao,hu_bua,hu_tg;
	public ITextureRegion play_bg_region;
	public ITextureRegion play_frame_region;
	public TiledTextureRegion effect_eat_region;
	public TiledTextureRegion ngoisao_region;
	public TiledTextureRegion set_region;
	public ITextureRegion thua_time_buy,thua_time_use,
		muctieu_cua, bg_map1,bg_map2,bg_map3, hoanthanh,muctieu_button,
			item_bg,muctieu_bg,muctieu_play,like,unlike,danhgia;
	public ITextureRegion bg_map4, bg_map5, bg_map6, bg_map7, bg_map8,
		bg_map9, bg_map10;

	public ITextureRegion diem_dau,diem_giua, diem_cuoi;

	public ITextureRegion buom_o;
	public ITextureRegion qua_region;
	public ITextureRegion menu_play_mineral;
	public ITextureRegion hinhtron_region;
	public ITextureRegion item_doilai,item_time;
	public ITextureRegion bua_nho;
	public ITextureRegion item_bua;
	public ITextureRegion refresh_nho;
	public ITextureRegion time_nho;
	public ITextureRegion dialog_bg,dialog_thangcuoc, dialog_thuacuoc, 	
	dialog_keo, dialog_menu, dialog_play, dialog_replay,
	dialog_tiasang,dialog_nentrong, bg_vp, mua_item;
	public ITextureRegion dialog_tamdung;
	/**
	 * Despite their position here, these six fields are set by `loadMenu`, not `loadPlay`.
	 */
	public ITextureRegion menu_thachdau, menu_gamekhac,menu_codien, menu_phieuluu, 
				menu_facebook, logout_fb;
	public TiledTextureRegion dialog_sao, yeucau_vatpham, sao_map,
		text_vatpham,text_level,  combo,text_thuthap,
			text_diem,text_dialog,ani_buom,item_nenso, diem_sao;
	public ITextureRegion codien_cua;

	public ITextureRegion bom_tren,bom_duoi, set_tren,set_duoi ;
	

	public TiledTextureRegion socua_region,
		socuaqua_region, somang_region;
	/**
	 * Sized and filled in `loadPlay` from `vn.calvevik.model.Share.soItem`.
	 */
	public TiledTextureRegion[] itemsPokemon;
	/**
	 * Three sizes and colors of one TrueType file, built at the end of `loadPlay`.
	 */
	public Font  font_muaItem, font_muctieu,  font_muctieu_title;

	/**
	 * Fills the play-screen group: single regions, tiled regions, the item array and the fonts. It
	 * reads `soItem` when it runs, so the item array length follows whatever that value is at the
	 * time of the call.
	 */
	public void loadPlay() {

		particle_point = ResourcesLoader.loadResources("particle_point.png");
		diem_bay = ResourcesLoader.loadResources("diem.png");
		sao_region = ResourcesLoader.loadResources("sao.png");
		hinhtron_region = ResourcesLoader.loadResources("hinhtron.png");
		
		//Process
		process_bg = ResourcesLoader.loadResources("bg_process.png");
		process_body = ResourcesLoader.loadResources("body_process.png");
		process_border= ResourcesLoader.loadResources("border_process.png");
		process_keo= ResourcesLoader.loadResources("item_thoigian.png");
		
		diem_bg = ResourcesLoader.loadResources("mau.png");
		diem_dau = ResourcesLoader.loadResources("xamdau.png");
		diem_giua = ResourcesLoader.loadResources("xam_giua.png");
		diem_cuoi = ResourcesLoader.loadResources("xamcuoi.png");
		item_bg = ResourcesLoader.loadResources("bg_item.png");
		process_line = ResourcesLoader.loadResources("line_process.png");
		qua_region = ResourcesLoader.loadResources("qua.png");
		bua_nho = ResourcesLoader.loadResources("bua_nho.png");
		refresh_nho = ResourcesLoader.loadResources("choilai_nho.png");
		set_tren = ResourcesLoader.loadResources("set_tren.png");
		set_duoi = ResourcesLoader.loadResources("set_duoi.png");
		
		// set bom,thoi gian, hu bua, hu tg,hu dao, hoan thanh
		bom_tren = ResourcesLoader.loadResources("bom_tren.png");
		bom_duoi= ResourcesLoader.loadResources("bom_duoi.png");
		time_nho = ResourcesLoader.loadResources("tgian_nho.png");
		hu_bua = ResourcesLoader.loadResources("hu_bua.png");
		hu_tg = ResourcesLoader.loadResources("hu_tg.png");
		hu_dao = ResourcesLoader.loadResources("hu_dao.png");
		hoanthanh = ResourcesLoader.loadResources("hoanthanh.png");
		bg_vp = ResourcesLoader.loadResources("bg_vp.png");
		
		muctieu_play= ResourcesLoader.loadResources("muctieu_play.png");
		mua_item= ResourcesLoader.loadResources("yeucau_mua.png");
		thua_time_buy = ResourcesLoader.loadResources("thua_time_buy.png"); 
		thua_time_use = ResourcesLoader.loadResources("thua_time_use.png");
		muctieu_bg = ResourcesLoader.loadResources("yeucau_bg.png");
		muctieu_cua = ResourcesLoader.loadResources("muctieu_cua.png");
		danhgia = ResourcesLoader.loadResources("danhgia.png");
		like = ResourcesLoader.loadResources("like.png");
		unlike = ResourcesLoader.loadResources("unlike.png");

		
		muctieu_button = ResourcesLoader.loadResources("muctieu_button.png");
		
		
		codien_cua = ResourcesLoader.loadResources("cua.png");
		play_bg_region = ResourcesLoader.loadResources("bg_play.jpg");
		nen_nhat_region = ResourcesLoader.loadResources("giua_sang.png");
		nen_dam_region = ResourcesLoader.loadResources("giua_toi.png");
		pause_region = ResourcesLoader.loadResources("pause.png");
		
		// item hieu ung: them time, them bua, choi lai
		item_doilai = ResourcesLoader.loadResources("choilai.png");
		item_time= ResourcesLoader.loadResources("tgian.png");
		item_bua= ResourcesLoader.loadResources("bua.png");
		yeucau_bg = ResourcesLoader.loadResources("khung_yc.png");
		sodiem_bg = ResourcesLoader.loadResources("sodiem_bg.png");
		
		bg_diem_region = ResourcesLoader.loadResources("bg_processbar.png");
		bg_diem_codien =ResourcesLoader.loadResources("bg_diem.png");
		
		// `nen_region`, `nen1` and `nen2` all use the same tile arguments of 1 and 1, through the
		// tiled loader, so the values match their `TiledTextureRegion` fields.
		nen_region = ResourcesLoader.loadTileResources("nen.png", 1, 1);
		nen1 = ResourcesLoader.loadTileResources("nen1.png", 1, 1);
		nen2 = ResourcesLoader.loadTileResources("nen2.png", 1, 1);
		
		buom_o = ResourcesLoader.loadResources("butterfly_o.png");
		
		play_frame_region = ResourcesLoader.loadResources("frame_play.png");
		itemBg_region = ResourcesLoader.loadResources("item_bg.png");

		// Tao texture cho set hu
		hu_set = ResourcesLoader.loadTileResources("hu_set.png", 8, 1);
		hu_lua = ResourcesLoader.loadTileResources("hu_lua.png", 8, 1);

		// Tao texture cho effect an
		effect_eat_region = ResourcesLoader.loadTileResources("an.png", 3, 2);

		ngoisao_region = ResourcesLoader.loadTileResources("star.png", 1, 1);
		set_region = ResourcesLoader.loadTileResources("set.png", 4, 1);

		vong1_region = ResourcesLoader.loadResources("vong.png");
		tia1_region = ResourcesLoader.loadResources("tia.png");
		vong2_region = ResourcesLoader.loadResources("vong1.png");
		tia2_region = ResourcesLoader.loadResources("tia1.png");
	
		viensang = ResourcesLoader.loadResources("viensang_duoi.png");
		vien_goc = ResourcesLoader.loadResources("goc.png");
		
		//Background nhieu map
		bg_map1 = ResourcesLoader.loadResources("bg1.jpg");
		bg_map2 = ResourcesLoader.loadResources("bg2.jpg");
		bg_map3 = ResourcesLoader.loadResources("bg3.jpg");
		bg_map4 = ResourcesLoader.loadResources("bg4.jpg");
		bg_map5 = ResourcesLoader.loadResources("bg5.jpg");
		bg_map6 = ResourcesLoader.loadResources("bg6.jpg");
		bg_map7 = ResourcesLoader.loadResources("bg7.jpg");
		bg_map8 = ResourcesLoader.loadResources("bg8.jpg");
		bg_map9 = ResourcesLoader.loadResources("bg9.jpg");
		bg_map10 = ResourcesLoader.loadResources("bg10.jpg");
		
		
		dialog_bg = ResourcesLoader.loadResources("background_dialog.png");
		dialog_thangcuoc = ResourcesLoader.loadResources("thangcuoc.png");
		dialog_thuacuoc =  ResourcesLoader.loadResources("thuacuoc.png");
		dialog_keo = ResourcesLoader.loadResources("vienkeo.png");
		// Loaded through the tiled loader, unlike the other dialog regions next to it.
		dialog_sao = ResourcesLoader.loadTileResources("sao_dialog.png",2,1);
		dialog_menu = ResourcesLoader.loadResources("menu.png");
		dialog_play= ResourcesLoader.loadResources("play.png");
		dialog_replay = ResourcesLoader.loadResources("replay.png");

		dialog_tiasang = ResourcesLoader.loadResources("tiasang.png");
		dialog_nentrong = ResourcesLoader.loadResources("nenTrong.png");
		
		yeucau_vatpham =  ResourcesLoader.loadTileResources("yeucau_vatpham.png", 3, 1);
		sao_map = ResourcesLoader.loadTileResources("sao_map.png", 2, 1);
		// `text_vatpham`, `text_level`, `text_dialog`, `text_thuthap`, `text_diem` and the `so*`
		// regions all come from the tiled loader, each with its own first argument of 10 or 11.
		text_vatpham= ResourcesLoader.loadTileResources("text_vatpham.png", 10, 1);
		text_level = ResourcesLoader.loadTileResources("text_level.png", 11, 1);
		
		text_dialog = ResourcesLoader.loadTileResources("so_dialog.png", 11, 1);
		
		text_thuthap= ResourcesLoader.loadTileResources("text_thuthap.png", 11, 1);
		text_diem = ResourcesLoader.loadTileResources("text_diem.png", 11, 1);
		combo = ResourcesLoader.loadTileResources("combo.png", 6, 1);
		ani_buom= ResourcesLoader.loadTileResources("ani_buom.png", 2, 1);
		item_nenso = ResourcesLoader.loadTileResources("item_nenso.png", 3, 1);
		socua_region= ResourcesLoader.loadTileResources("socua.png", 10, 1);
		socuaqua_region= ResourcesLoader.loadTileResources("socuaqua.png", 11, 1);
		somang_region= ResourcesLoader.loadTileResources("somang.png", 10, 1);
		diem_sao = ResourcesLoader.loadTileResources("sao_diem.png", 2, 1);
		// This `Share` is written with its full name because the `Share` imported at the top is
		// `elranix.gs.model.Share`. The array length is `soItem + 2`.
		itemsPokemon = new TiledTextureRegion[vn.calvevik.model.Share.soItem + 2];

		// Fills indices 0 to `soItem` from item1.png onward. For example, with `soItem` equal to
		// 5, the array length is 7, files item1.png through item6.png go into indices 0 to 5, and
		// index 6 is not assigned here, so it stays null.
		for (int i = 0; i < vn.calvevik.model.Share.soItem + 1; i++)
			itemsPokemon[i] = ResourcesLoader.loadTileResources("item"
					+ (i + 1) + ".png", 1, 1);
		
		// The file name, size and color passed here are the only differences between the three
		// fonts; each font is built by a separate `loadTTFFont` call.
		font_muctieu = ResourcesLoader.loadTTFFont(
				  "UTM COOKIES REGULAR.TTF", 23, Color.BLUE);
		font_muctieu_title= ResourcesLoader.loadTTFFont(
				  "UTM COOKIES REGULAR.TTF", 32, Color.RED);
		font_muaItem= ResourcesLoader.loadTTFFont(
				  "UTM COOKIES REGULAR.TTF", 18, Color.BLACK);		
		
	}
}
