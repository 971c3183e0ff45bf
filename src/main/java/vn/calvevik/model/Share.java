/*
 * Global static game state shared across scenes: screen size, mode and level, board size, timers,
 * score thresholds, the per-map lists, gravity codes, and numeric ids for screens and purchases.
 * GanMap resets the per-round values. In the phieuLuu mode it then fills them from
 * readDataMap.listMap; otherwise it applies fixed defaults and a gravity chosen from level.
 * getTrongLuc turns a map's gravity string into one of the gravity constants.
 */
package vn.calvevik.model;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;

import org.andengine.ui.activity.BaseGameActivity;

import vn.calvevik.data.readDataMap;

public class Share {
    public static BaseGameActivity activity;

    public static final int width = 800, height = 480;

    public static SavePreference save;
    // cho qc

    public static boolean khoiTaoQC = false, khoiTaoBanner = false,
            khoiTaoSound = false;
    public static boolean checkReadData = false;
    public static int level = 1;

    public static boolean goiHet1Nuoc = false;
    /**
     * Number of levels. It also sets the length of the per-level array in SavePreference.
     */
    public static final int soLuongMap = 100;
    public static boolean checkOnpause = false;
    public static boolean checkFacebook = false;

    public static int doc = 8, ngang = 10, timeCombo = 5;
    public static int Score = 0;
    public static int soItem = 24, soItemConLai = 24, totalTime = 60;
    public static int playTime = 0;
    public static int soLuot = 0, MocDiem1 = 0, MocDiem2 = 0, MocDiem3 = 0,
            PhaNen = 0, soBuom = 0;
    public static ArrayList<Point> ThuThap = new ArrayList<Point>();
    public static ArrayList<Integer> VatPham = new ArrayList<Integer>();
    public static ArrayList<Integer> PhanBo = new ArrayList<Integer>();
    public static ArrayList<Integer> DacBiet;
    public static int trongLuc = 0;
    public static boolean KTLapDay = false;
    /**
     * donVi uses integer division: 480 / (8 + 1) = 53, stored as 53.0f. It is computed once at
     * class load and does not follow later changes to doc.
     */
    public static float donVi = height / (doc + 1), xDau = 3.2f, yDau = -0.5f;
    // trong luc
    public static int KhongRoi = 0, Down = 1, Up = 2, Left = 3, Right = 4,
            ColumnIn = 5, RowIn = 6, ColumnOut = 7, RowOut = 8;

    // cham rung
    public static int[] chamRung = {0, 0, -2, -2, 0, -2, 2, -2, 2, 0, 2, 2, 0,
            2, -2, 2, 2, 0};
    public static int[] khuVuc = {1, 11, 21, 31, 41, 49, 62, 71, 80, 90};

    public static int effectNo = 0, effectSameType = 1, effectBom = 2;
    // gameplay
    public static int map_play = 1, time_play = 2, pause = 3;
    public static int map_win = 4, map_lose = 5, time_win = 6;
    public static int mucTieu = 7, danhGia = 8, muaVP_mucTieu = 9,
            muaVP_thuaCuoc = 10, muaVP = 0, muaTime = 1, muaRefresh = 2, muaBua = 3;
    public static int menu = 1, thongTin = 2, caiDat = 3, troGiup = 4,
            thachDau = 5;
    public static int vp_refresh = 1, vp_time = 2, vp_bua = 3;
    public static int mode = 1, coDien = 1, phieuLuu = 2;

    /**
     * m is a zero-based index into readDataMap.listMap and is used only in the phieuLuu branch.
     */
    public static void GanMap(int m) {
        Log.e("", "bat dau gan mapppp: " + m + "/" + readDataMap.listMap.size());
        DacBiet = new ArrayList<Integer>();

        // Score and playTime are cleared before the branch. DacBiet is a fresh list, so clearing
        // it has no effect.
        playTime = 0;
        Score = 0;
        DacBiet.clear();
        ThuThap.clear();
        VatPham.clear();
        PhanBo.clear();
        // The map's lists replace the shared lists rather than being added to them, so references
        // held from before point to the old lists.
        if (mode == phieuLuu) {
            doc = readDataMap.listMap.get(m).getChieuDoc();
            ngang = readDataMap.listMap.get(m).getChieuNgang();
            soItemConLai =
                    soItem = readDataMap.listMap.get(m).getSoPikachu();
            totalTime = readDataMap.listMap.get(m).getThoiGianChoi();
            soLuot = readDataMap.listMap.get(m).getSoLuot();
            MocDiem1 = readDataMap.listMap.get(m).getMocDiem1();
            MocDiem2 = readDataMap.listMap.get(m).getMocDiem2();
            MocDiem3 = readDataMap.listMap.get(m).getMocDiem3();
            PhaNen = readDataMap.listMap.get(m).getPhaNen();
            soBuom = readDataMap.listMap.get(m).getSoBuom();
            ThuThap = readDataMap.ChuyenThuThap(readDataMap.listMap.get(m)
                    .getThuThap());
            VatPham = readDataMap.ChuyenVatPham(readDataMap.listMap.get(m)
                    .getVatPham());
            PhanBo = readDataMap.ChuyenPhanBo(readDataMap.listMap.get(m)
                    .getPhanBo());
            trongLuc = getTrongLuc(readDataMap.listMap.get(m).getTrongLuc());
            DacBiet = readDataMap.ChuyenDacBiet(readDataMap.listMap.get(m)
                    .getDacBiet());
            readDataMap.ChuyenMaTran(m);
            for (int i = 0; i < ThuThap.size(); i++)
                Log.e("", "thu thap: " + ThuThap.get(i).x + " "
                        + ThuThap.get(i).y);
            for (int i = 0; i < VatPham.size(); i++)
                Log.e("", "vat pham: " + VatPham.get(i) + "");
            for (int i = 0; i < PhanBo.size(); i++)
                Log.e("", "phan bo: " + PhanBo.get(i) + "");
        } else {
            // Other modes use fixed defaults, then gravity chosen from level.
            KhoiTaoBanDau();

            ganTrongLuc();
        }
        Log.e("", "gan map xong: " + m);
    }

    /**
     * Exact string match, so null throws. For example, "126" gives Down (1), and "319" or "913"
     * gives ColumnIn (5). "00" also sets KTLapDay; any other unknown string gives KhongRoi without
     * touching it. Nothing in this class sets KTLapDay back to false.
     */
    public static int getTrongLuc(String str) {
        int result = 0;
        if (str.equals("126")) {
            result = Down;
        } else if (str.equals("612")) {
            result = Up;
        } else if (str.equals("39")) {
            result = Left;
        } else if (str.equals("93")) {
            result = Right;
        } else if (str.equals("319") || str.equals("913")) {
            result = ColumnIn;
        } else if (str.equals("6112") || str.equals("1216")) {
            result = RowIn;
        } else if (str.equals("309") || str.equals("903")) {
            result = ColumnOut;
        } else if (str.equals("1206") || str.equals("6012")) {
            result = RowOut;
        } else if (str.equals("00")) {
            KTLapDay = true;
            result = KhongRoi;
        } else
            result = KhongRoi;
        return result;
    }

    /**
     * Levels 1 and 10 both have no gravity, and 10 also sets KTLapDay. A level outside 1 to 10
     * keeps the previous trongLuc.
     */
    public static void ganTrongLuc() {
        switch (level) {
            case 1:
                trongLuc = KhongRoi;
                break;
            case 2:
                trongLuc = Down;
                break;
            case 3:
                trongLuc = Up;
                break;
            case 4:
                trongLuc = Left;
                break;
            case 5:
                trongLuc = Right;
                break;
            case 6:
                trongLuc = ColumnIn;
                break;
            case 7:
                trongLuc = RowIn;
                break;
            case 8:
                trongLuc = ColumnOut;
                break;
            case 9:
                trongLuc = RowOut;
                break;
            case 10:
                trongLuc = KhongRoi;
                KTLapDay = true;
                break;
            default:
                break;
        }
    }

    /**
     * Defaults are 23 items, 180 seconds and no thresholds. Only ThuThap among the lists is
     * cleared here; GanMap clears the others before calling this.
     */
    public static void KhoiTaoBanDau() {
        Score = 0;
        soItem =
                soItemConLai = 23;
        totalTime = 180;
        playTime = 0;
        soLuot = 0;
        MocDiem1 = 0;
        MocDiem2 = 0;
        MocDiem3 = 0;
        PhaNen = 0;
        soBuom = 0;
        ThuThap.clear();

    }
}
