/*
 * Holds the game's texture regions as public fields and fills them from two sources: one
 * texture-packer atlas described by menu.xml, read through a library of ids, and separate image
 * files loaded through ResourcesLoader. loadObjectGraphic parses and loads the atlas and takes its
 * regions. Partway through it calls loadBgMenu for the menu background, story and map images, and
 * at the end it calls loadPlay for play backgrounds and item tiles. The static prepareManager and
 * getInstance work on a shared ResourcesManager object, while the atlas and its region library sit
 * in static fields.
 */
package vn.calvevik.control;

import android.util.Log;

import com.pritevia.sweetlinkpro.MainApp;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.exception.TexturePackParseException;

import vn.calvevik.model.Share;
import vn.calvevik.texturepackerLib.TexturePack;
import vn.calvevik.texturepackerLib.TexturePackLoader;
import vn.calvevik.texturepackerLib.TexturePackTextureRegionLibrary;
import vn.calvevik.texturepackerLib.pikachu;

public class ResourcesManagerNew {
	/**
	 * Created once when the class initializes; getInstance hands out this same object and
	 * prepareManager writes its engine, activity, camera and buffer manager.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	/**
	 * activity supplies the texture manager and the asset manager that loadObjectGraphic uses to
	 * read menu.xml, so it has to be set before that method runs.
	 */
	public MainApp activity;
	public ZoomCamera camera;
	public VertexBufferObjectManager vbom;

	/*
	 * Menu Resources
	 */

	public ITextureRegion menu_play_mineral;
	public ITextureRegion item_doilai;
	public ITextureRegion yeucau_bg;
	public ITextureRegion menu_bg_region;
	public ITextureRegion menu_text;
	public ITextureRegion menu_mapsang;
	public ITextureRegion menu_maptoi;
	public ITextureRegion menu_caidat;
	public ITextureRegion menu_gamekhac;
	public ITextureRegion menu_xephang;
	public ITextureRegion menu_codien;
	public ITextureRegion menu_phieuluu;
	public ITextureRegion mang_region;
	public ITextureRegion item_time;
	public ITextureRegion sodiem_bg;
	/**
	 * Tiled regions hold several frames from one image; loadObjectGraphic builds this one as a 10
	 * by 1 grid.
	 */
	public TiledTextureRegion somang_region;
	public ITextureRegion particle_point;

	public ITextureRegion menu_btnplay_region;

	public ITextureRegion menu_thongtin;
	public ITextureRegion menu_trogiup;

	public ITextureRegion diem_bay;

	public ITextureRegion daqua;
	public ITextureRegion chuaqua;
	public ITextureRegion diem_bg;
	public ITextureRegion diem_dau;
	public ITextureRegion diem_giua;
	public ITextureRegion diem_cuoi;

	public ITextureRegion sao_region;
	public TiledTextureRegion diem_sao;
	public TiledTextureRegion text_diem;
	public ITextureRegion hinhtron_region;
	public ITextureRegion itemBg_region;
	public TiledTextureRegion effect_eat_region;
	public ITextureRegion vien_goc;
	public ITextureRegion bg_diem_region;
	public TiledTextureRegion nen_region;

	public ITextureRegion process_body;
	public ITextureRegion process_border;
	public ITextureRegion process_bg;
	public ITextureRegion process_keo;

	public ITextureRegion item_bg;
	public ITextureRegion item_bua;

	/*
	 * Play Resources
	 */
	public TiledTextureRegion[] itemsPokemon;

	public ITextureRegion play_bg_region;
	public ITextureRegion nen_nhat_region;
	public ITextureRegion nen_dam_region;
	public ITextureRegion nen_giuasang;
	public ITextureRegion nen_giuatoi;
	public ITextureRegion nen_gocsang;
	public ITextureRegion nen_goctoi;
	public ITextureRegion qua_region;
	public TiledTextureRegion socuaqua_region;
	public TiledTextureRegion socua_region;
	public TiledTextureRegion ani_buom;
	public ITextureRegion pause_region;
	public ITextureRegion play_frame_region;
	public TiledTextureRegion item_nenso;

	/**
	 * Ten play backgrounds, each filled by loadPlay from the matching file bg1.jpg through
	 * bg10.jpg.
	 */
	public ITextureRegion bg_map1;
	public ITextureRegion bg_map2;
	public ITextureRegion bg_map3;
	public ITextureRegion bg_map4;
	public ITextureRegion bg_map5;
	public ITextureRegion bg_map6;
	public ITextureRegion bg_map7;
	public ITextureRegion bg_map8;
	public ITextureRegion bg_map9;
	public ITextureRegion bg_map10;

	public TiledTextureRegion ngoisao_region;
	public ITextureRegion vong1_region;
	public ITextureRegion vong2_region;
	public ITextureRegion tia1_region;
	public ITextureRegion tia2_region;
	public ITextureRegion viensang;

	public ITextureRegion flash_logo_region;
	public TiledTextureRegion set_region;
	public TiledTextureRegion combo;

	/**
	 * Filled by loadBgMenu from story1.png through story5.png; map1 to map10 below come from
	 * map1.jpg through map10.jpg in the same method.
	 */
	public ITextureRegion story1;
	public ITextureRegion story2;
	public ITextureRegion story3;
	public ITextureRegion story4;
	public ITextureRegion story5;
	
	public ITextureRegion map1;
	public ITextureRegion map2;
	public ITextureRegion map3;
	public ITextureRegion map4;
	public ITextureRegion map5;
	public ITextureRegion map6;
	public ITextureRegion map7;
	public ITextureRegion map8;
	public ITextureRegion map9;
	public ITextureRegion map10;

	/**
	 * Stores the engine, activity, camera and buffer manager on the shared
	 * ResourcesManager instance.
	 */
	public static void prepareManager(Engine engine, MainApp activity, ZoomCamera camera,
			VertexBufferObjectManager vbom) {
		// Each getInstance call returns the same object, so all four assignments land on one
		// shared instance and replace whatever an earlier call stored.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;

	}

	/**
	 * @return ResourcesManager
	 * <br>
	 *         <br>
	 *         -- Instance getter -- 
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Static, so the last parsed atlas and its region library are shared by every instance and
	 * replaced each time loadObjectGraphic runs.
	 */
	private static TexturePack texturePack;
	private static TexturePackTextureRegionLibrary texturePackLibrary;

	/**
	 * <br>
	 * <br>
	 *  -- Graphic loader -- 
	 */
	private void loadObjectGraphic() {
		try {
			// Parses menu.xml from the assets, with its image paths resolved under texturePacker/;
			// a malformed file raises TexturePackParseException, handled by the catch below.
			texturePack = new TexturePackLoader(activity.getTextureManager(), "texturePacker/").loadFromAsset(activity
					.getAssets(), "menu.xml");
			// The atlas texture is loaded before any region is read from its library, so the
			// regions below refer to a texture already loaded.
			texturePack.loadTexture();
			texturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();

			// MENU
			menu_text = texturePackLibrary.get(pikachu.TEXT_MENU_ID, 1, 1);
			// The pikachu ids name entries of menu.xml, so they must be kept in step with that
			// file whenever the atlas is regenerated. Single-frame regions pass 1, 1 as the last
			// two arguments.
			menu_thongtin = texturePackLibrary.get(pikachu.BUTT_TTIN_ID, 1, 1);
			menu_trogiup = texturePackLibrary.get(pikachu.BUTT_TROGIUP_ID, 1, 1);
			menu_caidat = texturePackLibrary.get(pikachu.BUTT_CAIDAT_ID, 1, 1);
			menu_gamekhac = texturePackLibrary.get(pikachu.BUTT_GAMKHAC_ID, 1, 1);
			menu_xephang = texturePackLibrary.get(pikachu.XEPHANG_ID, 1, 1);
			menu_codien = texturePackLibrary.get(pikachu.BUTT_CODIEN_ID, 1, 1);
			menu_phieuluu = texturePackLibrary.get(pikachu.BUTT_PHIEULUU_ID, 1, 1);
			daqua = texturePackLibrary.get(pikachu.DA_QUA_ID, 1, 1);
			chuaqua = texturePackLibrary.get(pikachu.CHUA_QUA_ID, 1, 1);
			mang_region = texturePackLibrary.get(pikachu.MANG_ID, 1, 1);
			menu_mapsang = texturePackLibrary.get(pikachu.MAPSANG_ID, 1, 1);
			menu_maptoi = texturePackLibrary.get(pikachu.MAPTOI_ID, 1, 1);
			// The menu background, story and map images come from separate files, not the atlas,
			// and are loaded here between the atlas lookups; an exception other than a parse
			// failure thrown inside it stops all the atlas lookups after this point.
			loadBgMenu();
			particle_point = texturePackLibrary.get(pikachu.PARTICLE_POINT_ID, 1, 1);

			diem_bay = texturePackLibrary.get(pikachu.DIEM_ID, 1, 1);

			sao_region = texturePackLibrary.get(pikachu.SAO_ID, 1, 1);

			hinhtron_region = texturePackLibrary.get(pikachu.HINHTRON_ID, 1, 1);

			// process
			process_bg = texturePackLibrary.get(pikachu.BG_PROCESS_ID, 1, 1);
			process_body = texturePackLibrary.get(pikachu.BODY_PROCESS_ID, 1, 1);
			process_border = texturePackLibrary.get(pikachu.BORDER_PROCESS_ID, 1, 1);
			// process_keo reads the ITEM_THOIGIAN_ID entry, so this field name and its atlas id do
			// not match.
			process_keo = texturePackLibrary.get(pikachu.ITEM_THOIGIAN_ID, 1, 1);

			// diem
			diem_bg = texturePackLibrary.get(pikachu.MAU_ID, 1, 1);
			diem_dau = texturePackLibrary.get(pikachu.XAMDAU_ID, 1, 1);
			diem_giua = texturePackLibrary.get(pikachu.XAM_GIUA_ID, 1, 1);
			diem_cuoi = texturePackLibrary.get(pikachu.XAMCUOI_ID, 1, 1);

			// Item
			item_bg = texturePackLibrary.get(pikachu.BG_ITEM_ID, 1, 1);
			nen_nhat_region = texturePackLibrary.get(pikachu.GIUA_SANG_ID, 1, 1);
			nen_dam_region = texturePackLibrary.get(pikachu.GIUA_TOI_ID, 1, 1);
			pause_region = texturePackLibrary.get(pikachu.PAUSE_ID, 1, 1);
			item_doilai = texturePackLibrary.get(pikachu.CHOILAI_ID, 1, 1);
			item_bua = texturePackLibrary.get(pikachu.BUA_ID, 1, 1);
			yeucau_bg = texturePackLibrary.get(pikachu.KHUNG_YC_ID, 1, 1);

			sodiem_bg = texturePackLibrary.get(pikachu.SODIEM_BG_ID, 1, 1);
			// nen_region and ngoisao_region are tiled fields but pass 1, 1 like the single-frame
			// regions.
			nen_region = texturePackLibrary.get(pikachu.NEN_ID, 1, 1);
			ngoisao_region = texturePackLibrary.get(pikachu.STAR_ID, 1, 1);
			vong1_region = texturePackLibrary.get(pikachu.VONG_ID, 1, 1);
			tia1_region = texturePackLibrary.get(pikachu.TIA_ID, 1, 1);
			vong2_region = texturePackLibrary.get(pikachu.VONG1_ID, 1, 1);
			tia2_region = texturePackLibrary.get(pikachu.TIA1_ID, 1, 1);
			viensang = texturePackLibrary.get(pikachu.VIENSANG_DUOI_ID, 1, 1);
			vien_goc = texturePackLibrary.get(pikachu.GOC_ID, 1, 1);

			// Multi-frame regions pass a frame grid in the last two arguments: AN_ID gives 3 by 2,
			// six frames in all, and TEXT_DIEM_ID gives 11 by 1, eleven frames. Each grid has to
			// match the layout of its entry in the atlas image.
			effect_eat_region = texturePackLibrary.get(pikachu.AN_ID, 3, 2);
			text_diem = texturePackLibrary.get(pikachu.TEXT_DIEM_ID, 11, 1);
			combo = texturePackLibrary.get(pikachu.COMBO_ID, 6, 1);
			ani_buom = texturePackLibrary.get(pikachu.ANI_BUOM_ID, 2, 1);
			item_nenso = texturePackLibrary.get(pikachu.ITEM_NENSO_ID, 3, 1);

			socua_region = texturePackLibrary.get(pikachu.SOCUA_ID, 10, 1);
			socuaqua_region = texturePackLibrary.get(pikachu.SOCUAQUA_ID, 10, 1);
			somang_region = texturePackLibrary.get(pikachu.SOMANG_ID, 10, 1);
			diem_sao = texturePackLibrary.get(pikachu.SAO_DIEM_ID, 2, 1);

			// Play resources load last, after every atlas region has been assigned.
			loadPlay();
		} catch (final TexturePackParseException e) {
			// A parse failure is reported and ends the process with status 1. Other exceptions
			// thrown above are not caught here and pass to the caller.
			e.printStackTrace();
			System.exit(1);
		}
	}

	public void loadPlay() {
		// Each call loads one image file by name through ResourcesLoader and stores the returned
		// region; calling loadPlay again reassigns all these fields.
		play_bg_region = ResourcesLoader.loadResources("bg_play.jpg");

		item_time = ResourcesLoader.loadResources("tgian.png");
		bg_diem_region = ResourcesLoader.loadResources("bg_processbar.png");
		play_frame_region = ResourcesLoader.loadResources("frame_play.png");
		itemBg_region = ResourcesLoader.loadResources("item_bg.png");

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

		// The array has Share.soItem + 2 slots, but the loop fills only the first Share.soItem +
		// 1, from item1.png upward. With soItem = 3 the array has 5 slots: indices 0 to 3 hold
		// item1.png to item4.png, and index 4 stays null. Each file becomes a one-frame tiled
		// region.
		itemsPokemon = new TiledTextureRegion[Share.soItem + 2];
		for (int i = 0; i < Share.soItem + 1; i++) {
			// Logs the 1-based item number at error level with an empty tag before each load, so
			// the last number logged shows which file was being read if a load fails.
			Log.e("", "log item: " + (i + 1));
			itemsPokemon[i] = ResourcesLoader.loadTileResources("item" + (i + 1) + ".png", 1, 1);
		}

	}

	public void loadBgMenu() {
		// Called from loadObjectGraphic, and public so it can also be called alone to reload the
		// menu background, story and map images.
		menu_bg_region = ResourcesLoader.loadResources("bg_menu.jpg");
		story1 = ResourcesLoader.loadResources("story1.png");
		story2 = ResourcesLoader.loadResources("story2.png");
		story3 = ResourcesLoader.loadResources("story3.png");
		story4 = ResourcesLoader.loadResources("story4.png");
		story5 = ResourcesLoader.loadResources("story5.png");
		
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
		
	}
}
