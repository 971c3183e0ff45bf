/*
 * Lays out the tile grid in playScene at game setup and later reshuffles it, working directly on
 * static state shared with playScene and Share. Every cell change builds a new aniPokemon: the old
 * sprite is detached from etPokemon, the new one attached, and a nen1 background is added in etNen
 * where readDataMap.maTranMap holds 2. KhoiTaoBanDau and KhoiTaoPhanBo are two ways to fill a
 * board: both reset the grid to unattached placeholders, mark map holes as type -1, place tiles,
 * then add effect overlays, and KhoiTaoPhanBo also calls KhoiTaoVatPham. KhoiTaoLai permutes the
 * contents of occupied cells and moves their overlay and item sprites along, using the list
 * indexes the setup routines stored on each tile. Cell types read as -1 for a hole, 0 for an empty
 * playable cell and above 0 for a tile kind whose sprite is itemsPokemon[kind - 1].
 */
package vn.calvevik.process;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;

import vn.calvevik.animation.Obj3ThamSo;
import vn.calvevik.animation.aniPokemon;
import vn.calvevik.animation.aniQuaTia;
import vn.calvevik.animation.aniQuaTron;
import vn.calvevik.control.ResourcesManager;
import vn.calvevik.data.readDataMap;
import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class KhoiTao {
    public static int[][] mtTam;
    /**
     * viTri, Mau and vatPham are parallel lists built by KhoiTaoLai: entry n of each describes the
     * same occupied cell, as its grid position, its type, effect and effect index, and its item
     * kind and item index.
     */
    public static ArrayList<Point> viTri;
    public static ArrayList<Obj3ThamSo> Mau;
    public static ArrayList<Point> vatPham;
    public static ArrayList<Obj3ThamSo> listPokemonTemp;
    /**
     * Running total of collection tiles placed by KhoiTaoThuThap; KhoiTaoBanDau resets it.
     */
    static int tongThuThap = 0;
    /**
     * Tally of tiles placed by the pair pass in KhoiTaoBanDau; it is checked after each scanned
     * cell and reset once it exceeds 1.
     */
    public static int checkSinh = 0;

    /**
     * Fills the board with matching pairs in one row-major pass: each empty interior cell gets a
     * kind, and a partner of the same kind goes to a randomly counted empty cell later in the
     * scan, so kinds are placed two at a time. Collection tiles are placed first and special
     * effects last. The aniPokemon constructor's seventh argument is the cell's type and the
     * eighth its effect, as KhoiTaoLai shows by passing getType and getEffect in those places.
     */
    public static void KhoiTaoBanDau() { // khoi tao list pokemon lan dau
        int i = 0, j = 0, k;
        // Both counters feed the upper bound of the partner draw below, so they must start from
        // zero before holes and collection tiles are counted again.
        oTrong = 0;
        tongThuThap = 0;
        // Replaces every cell, border ring included, with a placeholder built from
        // itemsPokemon[0]; placeholders are never attached, so a cell that stays empty shows
        // nothing.
        for (j = 0; j < playScene.mtDoc; j++)
            for (i = 0; i < playScene.mtNgang; i++) {
                // Detaching first keeps the previous sprite from staying in the scene after the
                // array slot is overwritten.
                playScene.etPokemon.detachChild(playScene.listPokemon[i][j]);
                playScene.listPokemon[i][j] = new aniPokemon((i + 1.2f)
                        * Share.donVi, (j + Share.yDau) * Share.donVi,
                        Share.donVi, Share.donVi,
                        playScene.resourcesManager.itemsPokemon[0],
                        playScene.vbom, Share.effectNo, Share.effectNo, i, j);
            }
        // Holes come from the map only in phieuLuu mode; in other modes every interior cell is
        // playable. The map is indexed [column][row] without the border, so map cell (k, j) is
        // grid cell (k + 1, j + 1).
        if (Share.mode == Share.phieuLuu) {
            for (j = 0; j < Share.doc; j++)
                for (k = 0; k < Share.ngang; k++) {
                    if (readDataMap.maTranMap[k][j] == 0) { // gap o trong
                        oTrong++;
                        playScene.listPokemon[k + 1][j + 1].setType(-1); // gan
                        // thuoc
                        // tinh
                        // =-1
                    }

                }
        }
        // Must run after the holes are marked and before the pair pass: it only uses cells of type
        // 0, and the pass then sees those tiles as filled and relies on tongThuThap being final.
        KhoiTaoThuThap(); // khoi tao thu thap
        int rand_i, rand_j;
        int soQuanbai = 0;
        // Scans only interior cells, rows outer and columns inner; the border ring stays empty.
        for (j = 1; j < playScene.mtDoc - 1; j++)
            for (i = 1; i < playScene.mtNgang - 1; i++) {
                // Cells that were already given a kind as an earlier partner or collection tile
                // are skipped here.
                if (playScene.listPokemon[i][j].getType() == 0) {
                    boolean thoatLap = false;
                    soQuanbai++;
                    // The first soItemConLai pairs take kinds 1, 2, 3 and so on in order, so each
                    // kind appears at least once; later pairs draw a kind at random. With
                    // soItemConLai = 3, pairs one to three get kinds 1, 2, 3 and the fourth gets a
                    // random kind from 1 to 3.
                    if (soQuanbai <= Share.soItemConLai)
                        rand_i = soQuanbai;
                    else
                        rand_i = getRandom(1, Share.soItemConLai);
                    Log.e("", "log item 1: " + i + " " + j + " :" + (rand_i - 1));
                    checkSinh++;
                    playScene.etPokemon.detachChild(playScene.listPokemon[i][j]);
                    // Tiles sit 2 pixels in from the cell's corner and are 5 pixels smaller than
                    // the cell unit, leaving a visible gap; KhoiTaoThuThap, KhoiTaoPhanBo and
                    // KhoiTaoLai use the same inset and size.
                    playScene.listPokemon[i][j] = new aniPokemon((i + Share.xDau) * Share.donVi + 2,
                            (j + Share.yDau) * Share.donVi + 2,
                            Share.donVi - 5, Share.donVi - 5,
                            playScene.resourcesManager.itemsPokemon[rand_i - 1],
                            playScene.vbom, rand_i, Share.effectNo, i, j);
                    playScene.etPokemon.attachChild(playScene.listPokemon[i][j]);
                    // The map has no border ring, hence the minus one on both indexes when reading
                    // it for grid cell (i, j).
                    if (readDataMap.maTranMap[i - 1][j - 1] == 2) {
                        playScene.etNen.detachChild(playScene.listNen[i][j]);
                        playScene.listNen[i][j] = new aniPokemon((i + Share.xDau) * Share.donVi,
                                (j + Share.yDau) * Share.donVi,
                                Share.donVi, Share.donVi,
                                playScene.resourcesManager.nen1,
                                playScene.vbom, 0, Share.effectNo, i, j);
                        playScene.etNen.attachChild(playScene.listNen[i][j]);
                    }
                    // The partner goes to the rand_j-th empty (type 0) interior cell, counted from
                    // the start of row j onward; cells earlier in the scan are already filled or
                    // are holes. The upper bound takes off the holes, the collection tiles and the
                    // tiles placed so far, two per pair.
                    rand_j = getRandom(1, ((Share.doc * Share.ngang) - oTrong - tongThuThap - (soQuanbai * 2)));
                    // thoatLap ends the row loop once the partner is placed, and the break ends
                    // the column loop, so exactly one partner is placed per found count.
                    for (k = j; k < playScene.mtDoc - 1 && thoatLap == false; k++)
                        for (int col = 1; col < playScene.mtNgang - 1; col++) {
                            // The cell just filled at (i, j) now has a kind, so it is not counted
                            // even though the search restarts at column 1 of row j.
                            if (playScene.listPokemon[col][k].getType() == 0)
                                rand_j--;
                            // The test follows the decrement, so the partner lands on the cell
                            // whose decrement reached zero, which is always an empty one.
                            if (rand_j == 0) {
                                Log.e("", "log item 2: " + col + " " + k + " :" + (rand_i - 1));
                                checkSinh++;
                                thoatLap = true;
                                playScene.etPokemon.detachChild(playScene.listPokemon[col][k]);
                                playScene.listPokemon[col][k] = new aniPokemon(
                                        (col + Share.xDau) * Share.donVi + 2,
                                        (k + Share.yDau) * Share.donVi + 2,
                                        Share.donVi - 5, Share.donVi - 5,
                                        playScene.resourcesManager.itemsPokemon[rand_i - 1],
                                        playScene.vbom, rand_i, Share.effectNo, col, k);
                                playScene.etPokemon.attachChild(playScene.listPokemon[col][k]);
                                break;
                            }
                        }
                }
                // A tally of exactly 1 after a cell means a first tile was placed but the search
                // placed no partner, and that case is logged; a full pair leaves 2 and is cleared.
                if (checkSinh == 1)
                    Log.e("", "khoitao:: checksinhhhhhhhhhhhhhhhhhhhhhhhhhhhhh: " + checkSinh);
                if (checkSinh > 1)
                    checkSinh = 0;
            }
        Log.e("", "log kick thuoc: "
                + playScene.listPokemon[1][1].getWidth() + " "
                + playScene.listPokemon[1][1].getHeight()

        );
        Log.e("", "log dac biet: " + Share.DacBiet.size());
        // Gives each entry of Share.DacBiet to a random real tile with no effect yet, as
        // KhoiTaoDacBiet does.
        if (Share.DacBiet.size() > 0)
            for (i = 0; i < Share.DacBiet.size(); i++) {
                int randomx, randomy;
                // Draws until it finds a real tile (type > 0) with no effect. DacBiet must hold
                // fewer entries than such cells in 1..10 x 1..8, otherwise this never returns.
                do {
                    randomx = getRandom(1, 10);
                    randomy = getRandom(1, 8);
                } while (playScene.listPokemon[randomx][randomy].getType() <= 0 || playScene.listPokemon[randomx][randomy].getEffect() != Share.effectNo);
                // Entry i's position is passed with the effect; for effectSameType and effectBom
                // one overlay is appended to each of listEffectTron and listEffectTia, and
                // KhoiTaoLai later fetches overlays from those lists by the tile's indexEffect.
                playScene.listPokemon[randomx][randomy].setEffect(Share.DacBiet.get(i), i);

                // Overlay geometry relative to the tile: the round overlay at (x, y - 1) sized
                // donVi - 7, the ray overlay at (x - 5, y - 7) sized donVi + 5. KhoiTaoLai
                // repositions them with the same offsets, so both places must change together.
                if (Share.DacBiet.get(i) == Share.effectSameType) {
                    playScene.listEffectTron.add(new aniQuaTron(
                            playScene.listPokemon[randomx][randomy].getX(), playScene.listPokemon[randomx][randomy].getY() - 1,
                            Share.donVi - 7, Share.donVi - 7,
                            ResourcesManager.getInstance().set_tren,
                            ResourcesManager.getInstance().vbom, playScene.etEffectBg));
                    playScene.listEffectTia.add(new aniQuaTia(
                            playScene.listPokemon[randomx][randomy].getX() - 5,
                            playScene.listPokemon[randomx][randomy].getY() - 7, Share.donVi + 5, Share.donVi + 5,
                            ResourcesManager.getInstance().set_duoi, ResourcesManager
                            .getInstance().vbom, playScene.etEffectBg));

                } else if (Share.DacBiet.get(i) == Share.effectBom) {
                    playScene.listEffectTron.add(new aniQuaTron(
                            playScene.listPokemon[randomx][randomy].getX(), playScene.listPokemon[randomx][randomy].getY() - 1,
                            Share.donVi - 7, Share.donVi - 7,
                            ResourcesManager.getInstance().bom_tren,
                            ResourcesManager.getInstance().vbom, playScene.etEffectBg));
                    playScene.listEffectTia.add(new aniQuaTia(
                            playScene.listPokemon[randomx][randomy].getX() - 5,
                            playScene.listPokemon[randomx][randomy].getY() - 7, Share.donVi + 5, Share.donVi + 5,
                            ResourcesManager.getInstance().bom_duoi, ResourcesManager
                            .getInstance().vbom, playScene.etEffectBg));

                }

            }
        Log.e("", "khoi tao ban dau xong");
    }

    /**
     * Places collection tiles: each ThuThap entry holds a kind in x and a count in y, and y - 2
     * tiles of that kind go to random empty cells within 1..ngang by 1..doc. Called from
     * KhoiTaoBanDau before the pair pass.
     */
    public static void KhoiTaoThuThap() {
        if (Share.ThuThap.size() > 0) {
            for (int i = 0; i < Share.ThuThap.size(); i++) {
                int item = Share.ThuThap.get(i).x;
                // For an entry (5, 6) this places 4 tiles of kind 5 with sprite itemsPokemon[4]. A
                // count of 2 places nothing, and a count of 1 places nothing but lowers
                // tongThuThap by one.
                int soLuong = Share.ThuThap.get(i).y - 2;
                tongThuThap += soLuong;
                // Each placement turns an empty cell into a tile, so the next draw cannot pick it
                // again.
                while (soLuong > 0) {
                    int randomx, randomy;
                    // Redraws until it hits a type 0 cell; the grid must still hold at least
                    // soLuong empty cells in this range, or the loop never ends.
                    do {
                        randomx = getRandom(1, Share.ngang);
                        randomy = getRandom(1, Share.doc);
                    } while (playScene.listPokemon[randomx][randomy].getType() != 0);
                    Log.e("", "sinh thu thap: " + randomx + " " + randomy + ": " + item);

                    playScene.etPokemon.detachChild(playScene.listPokemon[randomx][randomy]);
                    playScene.listPokemon[randomx][randomy] = new aniPokemon(
                            (randomx + Share.xDau) * Share.donVi + 2,
                            (randomy + Share.yDau) * Share.donVi + 2,
                            Share.donVi - 5, Share.donVi - 5,
                            playScene.resourcesManager.itemsPokemon[item - 1],
                            playScene.vbom, item, Share.effectNo, randomx, randomy);
                    playScene.etPokemon.attachChild(playScene.listPokemon[randomx][randomy]);
                    // Adds the nen1 background on map cells marked 2, as the pair pass does for
                    // its first tile.
                    if (readDataMap.maTranMap[randomx - 1][randomy - 1] == 2) {
                        playScene.etNen.detachChild(playScene.listNen[randomx][randomy]);
                        playScene.listNen[randomx][randomy] = new aniPokemon(
                                (randomx + Share.xDau) * Share.donVi,
                                (randomy + Share.yDau) * Share.donVi,
                                Share.donVi, Share.donVi,
                                playScene.resourcesManager.nen1,
                                playScene.vbom, 0, Share.effectNo, randomx, randomy);
                        playScene.etNen.attachChild(playScene.listNen[randomx][randomy]);
                    }
                    soLuong--;
                }

            }
        }
    }

    /**
     * Gives each entry of Share.DacBiet to a random real tile with no effect yet and adds round
     * and ray overlays for effectSameType and effectBom. Called at the end of KhoiTaoPhanBo, after
     * all tiles exist, since it only picks cells of type above 0.
     */
    public static void KhoiTaoDacBiet() { // khoi tao cac hieu ung, cong dung
        if (Share.DacBiet.size() > 0)
            for (int i = 0; i < Share.DacBiet.size(); i++) {
                int randomx, randomy;
                // Samples columns 1 to 10 and rows 1 to 8 only; the chosen cell must hold a tile
                // with no effect, and enough such cells must exist there or the loop does not end.
                do {
                    randomx = getRandom(1, 10);
                    randomy = getRandom(1, 8);
                } while (playScene.listPokemon[randomx][randomy].getType() <= 0 || playScene.listPokemon[randomx][randomy].getEffect() != Share.effectNo);
                // Entry i's position is stored with the effect, and i matches the overlay lists'
                // positions only while each entry appends exactly one overlay to each list.
                playScene.listPokemon[randomx][randomy].setEffect(Share.DacBiet.get(i), i);

                // Same offsets as the overlays in KhoiTaoBanDau, which KhoiTaoLai repeats when
                // moving them.
                if (Share.DacBiet.get(i) == Share.effectSameType) {
                    playScene.listEffectTron.add(new aniQuaTron(
                            playScene.listPokemon[randomx][randomy].getX(), playScene.listPokemon[randomx][randomy].getY() - 1,
                            Share.donVi - 7, Share.donVi - 7,
                            ResourcesManager.getInstance().set_tren,
                            ResourcesManager.getInstance().vbom, playScene.etEffectBg));
                    playScene.listEffectTia.add(new aniQuaTia(
                            playScene.listPokemon[randomx][randomy].getX() - 5,
                            playScene.listPokemon[randomx][randomy].getY() - 7, Share.donVi + 5, Share.donVi + 5,
                            ResourcesManager.getInstance().set_duoi, ResourcesManager
                            .getInstance().vbom, playScene.etEffectBg));

                } else if (Share.DacBiet.get(i) == Share.effectBom) {
                    playScene.listEffectTron.add(new aniQuaTron(
                            playScene.listPokemon[randomx][randomy].getX(), playScene.listPokemon[randomx][randomy].getY() - 1,
                            Share.donVi - 7, Share.donVi - 7,
                            ResourcesManager.getInstance().bom_tren,
                            ResourcesManager.getInstance().vbom, playScene.etEffectBg));
                    playScene.listEffectTia.add(new aniQuaTia(
                            playScene.listPokemon[randomx][randomy].getX() - 5,
                            playScene.listPokemon[randomx][randomy].getY() - 7, Share.donVi + 5, Share.donVi + 5,
                            ResourcesManager.getInstance().bom_duoi, ResourcesManager
                            .getInstance().vbom, playScene.etEffectBg));

                }

            }


    }

    /**
     * Scatters item sprites: Share.VatPham holds a count per item kind, position 0 being kind 1,
     * and each item goes on a random tile that has no effect and no item yet. The sprite is
     * attached to etEffectBg and its list index is stored on the tile.
     */
    public static void KhoiTaoVatPham() {
        // vp is the 1-based kind of the current VatPham entry and is compared to Share.vp_bua,
        // vp_refresh and vp_time to pick the sprite.
        int vp = 0;
        for (int i = 0; i < Share.VatPham.size(); i++) {
            vp++;
            // Share.VatPham.get(i) is how many items of kind vp to place; zero places none.
            for (int j = 0; j < Share.VatPham.get(i); j++) {
                int randomx, randomy;
                // The item check keeps two items off one tile; enough tiles without effect or item
                // must exist in columns 1 to 10 and rows 1 to 8 or this loop does not end.
                do {
                    randomx = getRandom(1, 10);
                    randomy = getRandom(1, 8);
                } while (playScene.listPokemon[randomx][randomy].getType() <= 0 || playScene.listPokemon[randomx][randomy].getEffect() != Share.effectNo
                        || playScene.listPokemon[randomx][randomy].vatPham > 0);
                // Each item sprite fills the lower-right quarter of the tile: with donVi = 60 it
                // starts 32 pixels right of and below the tile's corner and is 28 pixels square.
                if (vp == Share.vp_bua) {//vp_bua
                    playScene.listVatPham.add(new Sprite(
                            playScene.listPokemon[randomx][randomy].getX()
                                    + Share.donVi - (Share.donVi / 2f) + 2,
                            playScene.listPokemon[randomx][randomy].getY()
                                    + Share.donVi - (Share.donVi / 2f) + 2,
                            (Share.donVi / 2f) - 2, (Share.donVi / 2f) - 2, ResourcesManager.getInstance().bua_nho,
                            ResourcesManager.getInstance().vbom));
                } else if (vp == Share.vp_refresh) {//vp_refresh
                    playScene.listVatPham.add(new Sprite(
                            playScene.listPokemon[randomx][randomy].getX()
                                    + Share.donVi - (Share.donVi / 2f) + 2,
                            playScene.listPokemon[randomx][randomy].getY()
                                    + Share.donVi - (Share.donVi / 2f) + 2,
                            (Share.donVi / 2f) - 2, (Share.donVi / 2f) - 2, ResourcesManager.getInstance().refresh_nho,
                            ResourcesManager.getInstance().vbom));

                } else if (vp == Share.vp_time) {//time
                    playScene.listVatPham.add(new Sprite(
                            playScene.listPokemon[randomx][randomy].getX()
                                    + Share.donVi - (Share.donVi / 2f) + 2,
                            playScene.listPokemon[randomx][randomy].getY()
                                    + Share.donVi - (Share.donVi / 2f) + 2,
                            (Share.donVi / 2f) - 2, (Share.donVi / 2f) - 2, ResourcesManager.getInstance().time_nho,
                            ResourcesManager.getInstance().vbom));

                }
                // The sprite just added is the last one in listVatPham, so size - 1 is its index,
                // the same value stored on the tile below.
                playScene.etEffectBg.attachChild(playScene.listVatPham
                        .get(playScene.listVatPham.size() - 1));

                Log.e("", "khoi tao vat pham: " + vp + "  "
                        + (playScene.listVatPham.size() - 1)
                );
                // Passes the kind and the sprite's position in listVatPham, the same pair
                // KhoiTaoLai collects from vatPham and indexVatPham and hands back to setVatPham.
                playScene.listPokemon[randomx][randomy].setVatPham(vp,
                        playScene.listVatPham.size() - 1);

            }
        }
    }

    /**
     * Lays out a board from a distribution: it picks soItem kinds, collection kinds first, and
     * then places pairs of them on random playable cells listed from the map, removing each used
     * cell so no cell is drawn twice. PhanBo entries 0 and 1 give pair counts for the first two
     * chosen kinds; each later entry gives a number of kinds that each get as many pairs as that
     * entry's position among the later entries. Special effects and items are added at the end.
     */
    public static void KhoiTaoPhanBo() {
        ArrayList<Integer> listItem = new ArrayList<>();
        ArrayList<Integer> listItemChon = new ArrayList<>();
        ArrayList<Point> listViTri = new ArrayList<>();
        // Pool of kind indexes 0 to 23; a kind index k is drawn with itemsPokemon[k] and stored as
        // type k + 1.
        for (int i = 0; i < 24; i++) {
            listItem.add(i);
        }
        Log.e("", "size list item: " + listItem.size());
        // Each ThuThap kind must be in 1 to 24 and appear once: a missing or repeated kind makes
        // indexOf return -1 and the get or remove throws.
        for (int i = 0; i < Share.ThuThap.size(); i++) {
            listItemChon.add(Share.ThuThap.get(i).x - 1);
            Log.e("", "xoa bo thu thap: " + String.valueOf(listItem.get(listItem.indexOf(Share.ThuThap.get(i).x - 1))));
            listItem.remove(listItem.indexOf(Share.ThuThap.get(i).x - 1));
        }
        int randomItem;
        // Draws the remaining kinds without replacement, so listItemChon ends with soItem distinct
        // kinds; soItem may not exceed 24.
        for (int i = 0; i < Share.soItem - Share.ThuThap.size(); i++) {
            randomItem = getRandom(0, listItem.size() - 1);
            listItemChon.add(listItem.get(randomItem));
            Log.e("", "item: " + String.valueOf(listItemChon.get(listItemChon.size() - 1)));
            listItem.remove(randomItem);
        }

        int i, j, k;
        // Same unattached placeholder reset as in KhoiTaoBanDau.
        for (j = 0; j < playScene.mtDoc; j++)
            for (i = 0; i < playScene.mtNgang; i++) {
                playScene.etPokemon.detachChild(playScene.listPokemon[i][j]);
                playScene.listPokemon[i][j] = new aniPokemon((i + 1.2f)
                        * Share.donVi, (j + Share.yDau) * Share.donVi,
                        Share.donVi, Share.donVi,
                        playScene.resourcesManager.itemsPokemon[0],
                        playScene.vbom, Share.effectNo, Share.effectNo, i, j);
            }
        // listViTri is filled only in phieuLuu mode, and every placement below draws from it, so
        // the other modes leave no cells to place tiles on.
        if (Share.mode == Share.phieuLuu) {
            for (j = 0; j < Share.doc; j++)
                for (k = 0; k < Share.ngang; k++) {
                    if (readDataMap.maTranMap[k][j] == 0) { // gap o trong
                        oTrong++;
                        playScene.listPokemon[k + 1][j + 1].setType(-1); // gan
                        // thuoc
                        // tinh
                        // =-1
                    } else {
                        // Map cells with any value other than 0 become candidate positions, stored
                        // in grid coordinates with the border offset.
                        listViTri.add(new Point(k + 1, j + 1));
                    }

                }
        }

        // Both of a pair's tiles are drawn from listViTri and removed right after use, so the list
        // shrinks by two per pair and must hold enough cells for all pairs.
        for (i = 0; i <= 1; i++) {// phan bo thang 1 va 2
            for (int soi = 0; soi < Share.PhanBo.get(i); soi++) {
                // getRandom(0, size - 1) picks a uniform index in the current list.
                randomItem = getRandom(0, listViTri.size() - 1);
                playScene.etPokemon.detachChild(playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y] = new aniPokemon(
                        (listViTri.get(randomItem).x + Share.xDau) * Share.donVi + 2,
                        (listViTri.get(randomItem).y + Share.yDau) * Share.donVi + 2,
                        Share.donVi - 5, Share.donVi - 5,
                        playScene.resourcesManager.itemsPokemon[listItemChon.get(i)],
                        playScene.vbom, listItemChon.get(i) + 1, Share.effectNo,
                        listViTri.get(randomItem).x, listViTri.get(randomItem).y);
                playScene.etPokemon.attachChild(playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                Log.e("", "sinh item1: " + listViTri.get(randomItem).x + " " + listViTri.get(randomItem).y + " :" + (listItemChon.get(i) + 1));
                Log.e("", "truoc loi1: " + randomItem + "/" + listViTri.size());
                Log.e("", "loi o day1: " + (listViTri.get(randomItem).x - 1) + "  " + (listViTri.get(randomItem).y - 1));
                if (readDataMap.maTranMap[listViTri.get(randomItem).x - 1][listViTri.get(randomItem).y - 1] == 2) {
                    playScene.etNen.detachChild(playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                    playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y] = new aniPokemon(
                            (listViTri.get(randomItem).x + Share.xDau) * Share.donVi,
                            (listViTri.get(randomItem).y + Share.yDau) * Share.donVi,
                            Share.donVi, Share.donVi,
                            playScene.resourcesManager.nen1,
                            playScene.vbom, 0, Share.effectNo, listViTri.get(randomItem).x, listViTri.get(randomItem).y);
                    playScene.etNen.attachChild(playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                }
                // Removing the used cell before the second draw keeps both tiles of a pair on
                // different cells.
                listViTri.remove(randomItem);

                randomItem = getRandom(0, listViTri.size() - 1);
                playScene.etPokemon.detachChild(playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y] = new aniPokemon(
                        (listViTri.get(randomItem).x + Share.xDau) * Share.donVi + 2,
                        (listViTri.get(randomItem).y + Share.yDau) * Share.donVi + 2,
                        Share.donVi - 5, Share.donVi - 5,
                        playScene.resourcesManager.itemsPokemon[listItemChon.get(i)],
                        playScene.vbom, listItemChon.get(i) + 1, Share.effectNo,
                        listViTri.get(randomItem).x, listViTri.get(randomItem).y);
                playScene.etPokemon.attachChild(playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                Log.e("", "sinh item2: " + listViTri.get(randomItem).x + " " + listViTri.get(randomItem).y + " :" + (listItemChon.get(i) + 1));
                Log.e("", "truoc loi2: " + randomItem + "/" + listViTri.size());
                Log.e("", "loi o day2: " + (listViTri.get(randomItem).x - 1) + "  " + (listViTri.get(randomItem).y - 1));
                if (readDataMap.maTranMap[listViTri.get(randomItem).x - 1][listViTri.get(randomItem).y - 1] == 2) {
                    playScene.etNen.detachChild(playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                    playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y] = new aniPokemon(
                            (listViTri.get(randomItem).x + Share.xDau) * Share.donVi,
                            (listViTri.get(randomItem).y + Share.yDau) * Share.donVi,
                            Share.donVi, Share.donVi,
                            playScene.resourcesManager.nen1,
                            playScene.vbom, 0, Share.effectNo, listViTri.get(randomItem).x, listViTri.get(randomItem).y);
                    playScene.etNen.attachChild(playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                }
                listViTri.remove(randomItem);
            }
        }
        // Kinds for the later entries start right after the collection kinds in listItemChon.
        int vtItem = Share.ThuThap.size();
        int soLuot = 0;
        // soLuot is 1 for entry 2, 2 for entry 3 and so on. With PhanBo = [a, b, 3, 2], entry 2
        // places 3 kinds with one pair each and entry 3 places 2 kinds with two pairs each, 14
        // tiles in all.
        for (i = 2; i < Share.PhanBo.size(); i++) {
            soLuot++;
            Log.e("", "phan bo: " + String.valueOf(Share.PhanBo.get(i)) + " luot:" + soLuot);
            // Each kind of this entry takes the next position in listItemChon, so soItem must
            // cover ThuThap.size() plus the sum of these entries.
            for (int soi = 0; soi < Share.PhanBo.get(i); soi++) {
                Log.e("", "vt item: " + vtItem + " " + String.valueOf(listItemChon.get(vtItem)));
                // Counts down the pairs for this kind without disturbing soLuot, which the next
                // kind of the same entry reuses.
                int demSoLuot = soLuot;
                while (demSoLuot > 0) {
                    demSoLuot--;
                    randomItem = getRandom(0, listViTri.size() - 1);
                    Log.e("", "sinh item con lai1: " + listViTri.get(randomItem).x + " " + listViTri.get(randomItem).y + " :" + (listItemChon.get(vtItem) + 1));
                    playScene.etPokemon.detachChild(playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                    playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y] = new aniPokemon(
                            (listViTri.get(randomItem).x + Share.xDau) * Share.donVi + 2,
                            (listViTri.get(randomItem).y + Share.yDau) * Share.donVi + 2,
                            Share.donVi - 5, Share.donVi - 5,
                            playScene.resourcesManager.itemsPokemon[listItemChon.get(vtItem)],
                            playScene.vbom, listItemChon.get(vtItem) + 1, Share.effectNo,
                            listViTri.get(randomItem).x, listViTri.get(randomItem).y);
                    playScene.etPokemon.attachChild(playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                    if (readDataMap.maTranMap[listViTri.get(randomItem).x - 1][listViTri.get(randomItem).y - 1] == 2) {
                        playScene.etNen.detachChild(playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                        playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y] = new aniPokemon(
                                (listViTri.get(randomItem).x + Share.xDau) * Share.donVi,
                                (listViTri.get(randomItem).y + Share.yDau) * Share.donVi,
                                Share.donVi, Share.donVi,
                                playScene.resourcesManager.nen1,
                                playScene.vbom, 0, Share.effectNo, listViTri.get(randomItem).x, listViTri.get(randomItem).y);
                        playScene.etNen.attachChild(playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                    }
                    // Same removal rule as for the first two entries: a cell is gone from the pool
                    // as soon as it holds a tile.
                    listViTri.remove(randomItem);

                    randomItem = getRandom(0, listViTri.size() - 1);
                    playScene.etPokemon.detachChild(playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                    playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y] = new aniPokemon(
                            (listViTri.get(randomItem).x + Share.xDau) * Share.donVi + 2,
                            (listViTri.get(randomItem).y + Share.yDau) * Share.donVi + 2,
                            Share.donVi - 5, Share.donVi - 5,
                            playScene.resourcesManager.itemsPokemon[listItemChon.get(vtItem)],
                            playScene.vbom, listItemChon.get(vtItem) + 1, Share.effectNo,
                            listViTri.get(randomItem).x, listViTri.get(randomItem).y);
                    playScene.etPokemon.attachChild(playScene.listPokemon[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                    Log.e("", "sinh item con lai2: " + listViTri.get(randomItem).x + " " + listViTri.get(randomItem).y + " :" + (listItemChon.get(vtItem) + 1));
                    if (readDataMap.maTranMap[listViTri.get(randomItem).x - 1][listViTri.get(randomItem).y - 1] == 2) {
                        playScene.etNen.detachChild(playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                        playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y] = new aniPokemon(
                                (listViTri.get(randomItem).x + Share.xDau) * Share.donVi,
                                (listViTri.get(randomItem).y + Share.yDau) * Share.donVi,
                                Share.donVi, Share.donVi,
                                playScene.resourcesManager.nen1,
                                playScene.vbom, 0, Share.effectNo, listViTri.get(randomItem).x, listViTri.get(randomItem).y);
                        playScene.etNen.attachChild(playScene.listNen[listViTri.get(randomItem).x][listViTri.get(randomItem).y]);
                    }
                    listViTri.remove(randomItem);
                }
                // Moves to the next chosen kind only after all its pairs are placed.
                vtItem++;
            }
        }
        // Effects and items need the finished tiles, since both only pick cells of type above 0.
        KhoiTaoDacBiet();
        KhoiTaoVatPham();

    }

    /**
     * Counts holes across every setup call; KhoiTaoBanDau resets it.
     */
    static int oTrong;

    /**
     * Builds a fixed board from playScene.sample, a flat row-major array of mtNgang by mtDoc where
     * value v > 0 means a tile of kind v. Map holes are marked first, tiles are attached only in
     * the interior, and one effectSameType overlay pair is put on grid cell (3, 4) with effect
     * index 0.
     */
    public static void KhoiTaoTest() { // khoi tao list pokemon lan dau
        int i = 0, j = 0, k;
        for (j = 0; j < playScene.mtDoc; j++)
            for (i = 0; i < playScene.mtNgang; i++) {
                playScene.etPokemon.detachChild(playScene.listPokemon[i][j]);
                playScene.listPokemon[i][j] = new aniPokemon(
                        (i + Share.xDau) * Share.donVi + 2, (j + Share.yDau)
                        * Share.donVi, Share.donVi, Share.donVi,
                        playScene.resourcesManager.itemsPokemon[0],
                        playScene.vbom, Share.effectNo, Share.effectNo, i, j);
            }
        // Marks holes in every mode, unlike KhoiTaoBanDau and KhoiTaoPhanBo, which do so only in
        // phieuLuu mode.
        for (j = 0; j < Share.doc; j++)
            for (k = 0; k < Share.ngang; k++) {
                if (readDataMap.maTranMap[k][j] == 0) { // gap o trong
                    oTrong++;
                    playScene.listPokemon[k + 1][j + 1].setType(-1); // gan
                    // thuoc
                    // tinh
                    // =-1
                }

            }

        for (j = 0; j < playScene.mtDoc; j++)
            for (i = 0; i < playScene.mtNgang; i++) {
                // For cell (i, j) the sample index is mtNgang * j + i; with mtNgang = 12, cell (2,
                // 1) reads sample[14].
                if (playScene.sample[playScene.mtNgang * j + i] > 0) {

                    // mau is the sprite index; the cell's type is the sample value itself, one
                    // higher.
                    int mau = playScene.sample[playScene.mtNgang * j + i] - 1;
                    playScene.listPokemon[i][j] = new aniPokemon(
                            (i + Share.xDau) * Share.donVi + 2, (j + Share.yDau)
                            * Share.donVi, Share.donVi - 5, Share.donVi - 5,
                            playScene.resourcesManager.itemsPokemon[mau],
                            playScene.vbom,
                            playScene.sample[playScene.mtNgang * j + i],
                            Share.effectNo, i, j);
                    // Backgrounds only go on interior cells, matching the attach loop below that
                    // ignores the border ring.
                    if (j > 0 && i > 0 && j < playScene.mtDoc - 1
                            && i < playScene.mtNgang - 1) { // ve them nen
                        playScene.etNen.detachChild(playScene.listNen[i][j]);
                        playScene.listNen[i][j] = new aniPokemon(
                                (i + Share.xDau) * Share.donVi + 2,
                                (j + Share.yDau) * Share.donVi, Share.donVi,
                                Share.donVi, playScene.resourcesManager.nen1,
                                playScene.vbom, 0, Share.effectNo, i, j);
                        playScene.etNen.attachChild(playScene.listNen[i][j]);
                    }
                } else if (playScene.listPokemon[i][j].getType() == -1)
                    playScene.listPokemon[i][j].setType(-1);
                else
                    playScene.listPokemon[i][j].setType(0);
            }
        // Only interior cells holding a kind are attached; border and empty cells stay out of the
        // scene.
        for (j = 1; j < playScene.mtDoc - 1; j++)
            for (i = 1; i < playScene.mtNgang - 1; i++) {
                if (playScene.listPokemon[i][j].getType() > 0)
                    playScene.etPokemon.attachChild(playScene.listPokemon[i][j]);
            }
        // Effect index 0 lines up with these being the first overlays appended to listEffectTron
        // and listEffectTia, the positions KhoiTaoLai looks up by indexEffect.
        int k1 = 3, l = 4;
        playScene.listPokemon[k1][l].setEffect(Share.effectSameType, 0); // set bomb la 2

        playScene.listEffectTron.add(new aniQuaTron(playScene.listPokemon[k1][l]
                .getX(), playScene.listPokemon[k1][l].getY(), Share.donVi,
                Share.donVi, ResourcesManager.getInstance().vong2_region,
                ResourcesManager.getInstance().vbom, playScene.etEffectBg));
        playScene.listEffectTia.add(new aniQuaTia(
                playScene.listPokemon[k1][l].getX(), playScene.listPokemon[k1][l].getY(),
                Share.donVi, Share.donVi, ResourcesManager.getInstance().tia2_region,
                ResourcesManager.getInstance().vbom, playScene.etEffectBg));

    }

    /**
     * Shuffles the board: it records every occupied cell's position, type, effect with its index,
     * and item with its index, then refills the same positions with a random permutation of those
     * records. The number of tiles of each kind is unchanged, so pairs survive, and overlay and
     * item sprites are moved to follow their tiles.
     */
    public static void KhoiTaoLai() {
        viTri = new ArrayList<Point>();
        Mau = new ArrayList<Obj3ThamSo>();
        vatPham = new ArrayList<Point>();
        // Bounds are inclusive, so rows 0 to doc and columns 0 to ngang are scanned, which covers
        // the interior plus the border row and column on the low side and the first border ones on
        // the high side.
        for (int i = 0, j = 0; i <= Share.doc; i++) {
            for (j = 0; j <= Share.ngang; j++) {
                // Only cells holding a kind are recorded; holes and empty cells keep their place.
                if (playScene.listPokemon[j][i].getType() > 0) {
                    viTri.add(new Point(j, i));
                    Mau.add(new Obj3ThamSo(playScene.listPokemon[j][i]
                            .getType(), playScene.listPokemon[j][i].getEffect(),
                            playScene.listPokemon[j][i].indexEffect));

                    // The item record is added even when the tile has no item, so the three lists
                    // stay the same length and aligned by position.
                    vatPham.add(new Point(playScene.listPokemon[j][i].vatPham,
                            playScene.listPokemon[j][i].indexVatPham));
                }
            }
        }
        int i = 0;
        int x, y;
        Log.e("", "size vat pham: " + viTri.size() + " " + Mau.size() + " "
                + vatPham.size());

        // Positions are refilled in scan order; at each step Mau and vatPham hold one record per
        // position not yet refilled, so the draw range is never empty.
        while (i < viTri.size()) {
            x = viTri.get(i).x;
            y = viTri.get(i).y;
            // One random index picks the type, effect and item record together, so a tile's effect
            // and item move with it.
            int random = getRandom(0, Mau.size() - 1);
            playScene.etPokemon.detachChild(playScene.listPokemon[x][y]);
            playScene.listPokemon[x][y] = new aniPokemon(
                    (x + Share.xDau) * Share.donVi + 2,
                    (y + Share.yDau) * Share.donVi + 2,
                    Share.donVi - 5, Share.donVi - 5,
                    playScene.resourcesManager.itemsPokemon[Mau.get(random).x - 1],
                    playScene.vbom, Mau.get(random).x, Mau.get(random).y,
                    x, y);
            // The effect index is restored here because it is used below to find the tile's
            // overlays in listEffectTia and listEffectTron.
            playScene.listPokemon[x][y].indexEffect = Mau.get(random).value;

            // Restores the item kind and the sprite's list index so the item sprite can be moved
            // and later found from the tile.
            playScene.listPokemon[x][y].setVatPham(vatPham.get(random).x,
                    vatPham.get(random).y);
            playScene.etPokemon.attachChild(playScene.listPokemon[x][y]);
            // A positive effect means the tile has overlays; they are moved with the same offsets
            // used when they were created.
            if (playScene.listPokemon[x][y].getEffect() > 0) {// co hieu ung
                playScene.listEffectTia.get(playScene.listPokemon[x][y].indexEffect).setViTri(
                        playScene.listPokemon[x][y].getX() - 5, playScene.listPokemon[x][y].getY() - 7);
                playScene.listEffectTron.get(playScene.listPokemon[x][y].indexEffect).setViTri(
                        playScene.listPokemon[x][y].getX(), playScene.listPokemon[x][y].getY() - 1);
            }
            // Item sprites go back to the tile's lower-right quarter, the same geometry
            // KhoiTaoVatPham uses.
            if (playScene.listPokemon[x][y].vatPham > 0) {//co vat pham
                playScene.listVatPham.get(playScene.listPokemon[x][y].indexVatPham).setPosition(
                        playScene.listPokemon[x][y].getX()
                                + Share.donVi - (Share.donVi / 2f)
                                + 2,
                        playScene.listPokemon[x][y].getY()
                                + Share.donVi - (Share.donVi / 2f) + 2);
            }
            // Both records are removed at the same index so Mau and vatPham stay aligned for the
            // next draw.
            Mau.remove(random);
            vatPham.remove(random);
            i++;
        }

    }

    /**
     * Returns a uniform random integer from m to n, both ends included.
     */
    public static int getRandom(int m, int n) {
        // Math.random() is in [0, 1), so the product is in [0, n - m + 1) and truncation gives 0
        // to n - m. For getRandom(1, 10), 0.999 gives 9.99, then 9, then 10. When n equals m - 1
        // the width is zero and m is returned, so getRandom(0, -1) on an empty list gives 0.
        return (int) (Math.random() * (n - m + 1)) + m;
    }
}
