/*
 * Declares one int constant per texture region name, with no methods or state. Because the fields
 * are compile-time constants, Java copies their values into every class that reads them, so after
 * a renumbering every such class must be recompiled or it keeps the old ids.
 */
package vn.calvevik.texturepackerLib;

/**
 * Region ids run consecutively from 0 to 81, 82 entries in all. They follow the text sort order of
 * the names, not their numbers, which is why ITEM10_ID is 28 and ITEM2_ID is 38.
 */
public interface pikachu {
		/**
		 * The ids start at zero, so each one can serve directly as an array index with no offset.
		 */
		public static final int AN_ID = 0;
		public static final int ANI_BUOM_ID = 1;
		public static final int BG_DIEM_ID = 2;
		public static final int BG_ITEM_ID = 3;
		public static final int BG_PROCESS_ID = 4;
		public static final int BODY_PROCESS_ID = 5;
		public static final int BORDER_PROCESS_ID = 6;
		public static final int BUA_ID = 7;
		public static final int BUTT_CAIDAT_ID = 8;
		public static final int BUTT_CODIEN_ID = 9;
		public static final int BUTT_GAMKHAC_ID = 10;
		public static final int BUTT_PHIEULUU_ID = 11;
		public static final int BUTT_TROGIUP_ID = 12;
		public static final int BUTT_TTIN_ID = 13;
		public static final int CAT_ANH_11_ID = 14;
		public static final int CAT_ANH_12_13_ID = 15;
		public static final int CHOILAI_ID = 16;
		public static final int CHUA_QUA_ID = 17;
		public static final int COMBO_ID = 18;
		public static final int DA_QUA_ID = 19;
		public static final int DIEM_ID = 20;
		public static final int GIUA_SANG_ID = 21;
		public static final int GIUA_TOI_ID = 22;
		public static final int GOC_ID = 23;
		public static final int GOC_SANG_ID = 24;
		public static final int GOC_TOI_ID = 25;
		public static final int HINHTRON_ID = 26;
		/**
		 * Adding, removing or renaming an entry shifts the id of every later entry. Any table
		 * indexed by these ids must then be rebuilt in the same order.
		 */
		public static final int ITEM1_ID = 27;
		/**
		 * Names with a shared prefix sort shortest first, so ITEM1 comes before ITEM10. ITEM10
		 * through ITEM19 all come before ITEM2 because their fifth character, 1, sorts before 2.
		 */
		public static final int ITEM10_ID = 28;
		public static final int ITEM11_ID = 29;
		public static final int ITEM12_ID = 30;
		public static final int ITEM13_ID = 31;
		public static final int ITEM14_ID = 32;
		public static final int ITEM15_ID = 33;
		public static final int ITEM16_ID = 34;
		public static final int ITEM17_ID = 35;
		public static final int ITEM18_ID = 36;
		public static final int ITEM19_ID = 37;
		/**
		 * ITEM2 lands at 38 because ITEM1 holds 27 and the ten names ITEM10 to ITEM19 take 28 to
		 * 37.
		 */
		public static final int ITEM2_ID = 38;
		public static final int ITEM20_ID = 39;
		public static final int ITEM21_ID = 40;
		public static final int ITEM22_ID = 41;
		public static final int ITEM23_ID = 42;
		public static final int ITEM24_ID = 43;
		/**
		 * ITEM3 gets 44 because ITEM20 to ITEM24 take the five ids 39 to 43 right after ITEM2 at
		 * 38.
		 */
		public static final int ITEM3_ID = 44;
		public static final int ITEM4_ID = 45;
		public static final int ITEM5_ID = 46;
		public static final int ITEM6_ID = 47;
		public static final int ITEM7_ID = 48;
		public static final int ITEM8_ID = 49;
		public static final int ITEM9_ID = 50;
		public static final int ITEM_NENSO_ID = 51;
		public static final int ITEM_THOIGIAN_ID = 52;
		public static final int KHUNG_YC_ID = 53;
		public static final int LINE_PROCESS_ID = 54;
		public static final int MANG_ID = 55;
		public static final int MAPSANG_ID = 56;
		public static final int MAPTOI_ID = 57;
		public static final int MAU_ID = 58;
		public static final int MEP_SANG_ID = 59;
		public static final int MEP_TOI_ID = 60;
		public static final int NEN_ID = 61;
		public static final int PARTICLE_POINT_ID = 62;
		public static final int PAUSE_ID = 63;
		public static final int SAO_ID = 64;
		public static final int SAO_DIEM_ID = 65;
		public static final int SOCUA_ID = 66;
		public static final int SOCUAQUA_ID = 67;
		public static final int SODIEM_BG_ID = 68;
		public static final int SOMANG_ID = 69;
		public static final int STAR_ID = 70;
		public static final int TEXT_DIEM_ID = 71;
		public static final int TEXT_MENU_ID = 72;
		public static final int TIA_ID = 73;
		/**
		 * The same prefix rule puts TIA before TIA1 and, further down, VONG before VONG1.
		 */
		public static final int TIA1_ID = 74;
		public static final int VIENSANG_DUOI_ID = 75;
		public static final int VONG_ID = 76;
		public static final int VONG1_ID = 77;
		public static final int XAM_GIUA_ID = 78;
		public static final int XAMCUOI_ID = 79;
		/**
		 * Each value from 0 to 80 is used exactly once, so any of these ids maps back to a single
		 * region name.
		 */
		public static final int XAMDAU_ID = 80;
		/**
		 * This is the highest id, so an array indexed by these constants needs length 82.
		 */
		public static final int XEPHANG_ID = 81;

}
