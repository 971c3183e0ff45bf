/*
 * Builds the end-of-level win dialog on playScene's dialog layer and shows the score as digit
 * sprites. DrawDialogThangCuoc handles the banner on the UI thread and plays the win sound. It
 * creates every sprite centred on the screen size. In map_win it awards and saves stars from the
 * score thresholds; in time_win it adds one extra sprite. It then attaches and registers three
 * buttons and calls setTextDiem, which only sets tile indices on the five digit sprites that
 * DrawDialogThangCuoc has just created and stored in static fields.
 */
package vn.calvevik.view;

import android.util.Log;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;

/**
 * All state is static, so only one win dialog exists at a time, and each call to
 * DrawDialogThangCuoc replaces the sprites from the previous call.
 */
public class winMapDialog {

    public static Sprite dialog_bg;
    public static Sprite nentrong;
    public static AnimatedSprite textDiem_1;
    public static AnimatedSprite textDiem_2;
    public static AnimatedSprite textDiem_3;
    public static AnimatedSprite textDiem_4;
    public static AnimatedSprite textDiem_5;
    public static Sprite menu;
    public static Sprite replay;
    public static Sprite play;
    public static AnimatedSprite sao1;
    public static AnimatedSprite sao2;
    public static AnimatedSprite sao3;
    /**
     * Digit values written by setTextDiem; they keep the last score's digits until the next call.
     */
    public static int nghin, tram, chuc, cnghin;
    public static Sprite thangcuoc, vienkeo;
    public static Sprite tiasang;
    /**
     * Copied from Share.width and Share.height at the start of each draw and used as the centring
     * reference for every sprite.
     */
    public static float w, h;

    /**
     * Builds, attaches and wires the whole dialog in one pass, then fills in the score digits from
     * Share.Score.
     */
    public static void DrawDialogThangCuoc() {
        ResourcesManager.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Runs later on the UI thread without blocking the rest of this method: the first
                // call only initialises the banner and sets the flag, and later calls show it.
                if (!Share.khoiTaoQC) {
                    Share.khoiTaoQC = true;
                    ResourcesManager.getInstance().gold.initBanner();
                } else {
                    Log.e("", "show banner");
                    ResourcesManager.getInstance().ShowBanner();
                }
            }
        });
        playScene.lockDialog = true;
        w = Share.width;
        h = Share.height;

        menuScene.mSound.Thang();

        nentrong = new Sprite(0, 0, w, h, ResourcesManager.getInstance().dialog_nentrong, ResourcesManager.getInstance().vbom);
        // Centred by subtracting half the texture size from the screen midpoint; for example w =
        // 480 and a 400-wide background give x = 240 - 200 = 40.
        dialog_bg = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_bg.getWidth() / 2,
                h / 2 - ResourcesManager.getInstance().dialog_bg.getHeight() / 2, ResourcesManager
                .getInstance().dialog_bg, ResourcesManager.getInstance().vbom);

        // Horizontally centred and placed 40 units below the top edge of dialog_bg; the star and
        // digit rows below are positioned relative to this sprite.
        thangcuoc = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_thangcuoc.getWidth() / 2,
                dialog_bg.getY() + 40, ResourcesManager.getInstance().dialog_thangcuoc, ResourcesManager
                .getInstance().vbom);
        Log.e("", "mapppp: "+playScene.scene);
        // Only map_win and time_win get extra sprites, and the attach block further down repeats
        // the same test, so any other scene value gets neither stars nor vienkeo.
        if (playScene.scene == Share.map_win){
            Log.e("", "vao map win");
            // ngoi sao
            sao1 = new AnimatedSprite(
                    w / 2 - 3 * (ResourcesManager.getInstance().sao_region.getWidth() / 2) - 20, thangcuoc.getY()
                    + thangcuoc.getHeight() - 15, ResourcesManager.getInstance().dialog_sao,
                    ResourcesManager.getInstance().vbom);

            // Stars are spaced by sao_region's width and drawn with dialog_sao. With w = 480 and a
            // 60-wide region, x is 130, 195 and 260, and the middle star sits 10 units higher than
            // the outer two.
            sao2 = new AnimatedSprite(w / 2 - 1 * (ResourcesManager.getInstance().sao_region.getWidth() / 2) - 15,
                    thangcuoc.getY() + thangcuoc.getHeight() - 25, ResourcesManager.getInstance().dialog_sao,
                    ResourcesManager.getInstance().vbom);

            sao3 = new AnimatedSprite(w / 2 + 1 * (ResourcesManager.getInstance().sao_region.getWidth() / 2) - 10,
                    thangcuoc.getY() + thangcuoc.getHeight() - 15, ResourcesManager.getInstance().dialog_sao,
                    ResourcesManager.getInstance().vbom);
            // Thresholds are tested from highest to lowest, so the first match wins. Tile 0 marks
            // an earned star and tile 1 an unearned one.
            if (Share.Score >= Share.MocDiem3) {
                sao1.setCurrentTileIndex(0);
                sao2.setCurrentTileIndex(0);
                sao3.setCurrentTileIndex(0);
                // Stars only ever go up: if the stored count for this level is already at least 3,
                // nothing is saved. Otherwise the total grows by the difference; for example, a
                // stored 1 becomes 3 and tongSao rises by 2.
                if (Share.save.mangSao[Share.level] < 3) {
                    // Each save is followed by a read, so the in-memory values are refreshed from
                    // storage before they are used again.
                    Share.save.saveTongSao(Share.save.tongSao + 3 - Share.save.mangSao[Share.level]);
                    Share.save.readTongSao();
                    Share.save.mangSao[Share.level] = 3;

                    // Raises a negative entry for the next level to 0. The level < 99 check stops
                    // the code from touching an index past level 99.
                    if (Share.level < 99) {
                        if (Share.save.mangSao[Share.level + 1] < 0) {
                            Share.save.mangSao[Share.level + 1] = 0;
                        }
                    }
                    Share.save.saveMangSao(Share.save.mangSao);
                    Share.save.readMangSao();

                }
            } else if (Share.Score >= Share.MocDiem2) {
                // Two stars: the same raise-only rule applies, with a target of 2.
                sao1.setCurrentTileIndex(0);
                sao2.setCurrentTileIndex(0);
                sao3.setCurrentTileIndex(1);
                if (Share.save.mangSao[Share.level] < 2) {
                    Share.save.saveTongSao(Share.save.tongSao + 2 - Share.save.mangSao[Share.level]);
                    Share.save.readTongSao();
                    Share.save.mangSao[Share.level] = 2;

                    if (Share.level < 99 && Share.save.mangSao[Share.level + 1] < 0) {
                        Share.save.mangSao[Share.level + 1] = 0;
                    }
                    Share.save.saveMangSao(Share.save.mangSao);
                    Share.save.readMangSao();
                }
            } else if (Share.Score >= Share.MocDiem1) {
                // One star: the same raise-only rule applies, with a target of 1.
                sao1.setCurrentTileIndex(0);
                sao2.setCurrentTileIndex(1);
                sao3.setCurrentTileIndex(1);
                if (Share.save.mangSao[Share.level] < 1) {
                    Share.save.saveTongSao(Share.save.tongSao + 1 - Share.save.mangSao[Share.level]);
                    Share.save.readTongSao();
                    Share.save.mangSao[Share.level] = 1;

                    if (Share.level < 99 && Share.save.mangSao[Share.level + 1] < 0) {
                        Share.save.mangSao[Share.level + 1] = 0;
                    }
                    Share.save.saveMangSao(Share.save.mangSao);
                    Share.save.readMangSao();
                }
            } else {
                // Below MocDiem1 all stars are drawn unearned, and no save data is written.
                sao1.setCurrentTileIndex(1);
                sao2.setCurrentTileIndex(1);
                sao3.setCurrentTileIndex(1);
            }
        } else if (playScene.scene == Share.time_win){
            Log.e("", "vao time win");

            // Centred horizontally, 40 units below the top of thangcuoc.
            vienkeo = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_keo.getWidth() / 2,
                    thangcuoc.getY() + 40, ResourcesManager.getInstance().dialog_keo, ResourcesManager
                    .getInstance().vbom);
        }

        // Five slots, each one digit-texture width apart. The offsets of -5/2, -3/2, -1/2, +1/2
        // and +3/2 widths centre the row on w/2; with w = 480 and a 30-wide texture, x is 165,
        // 195, 225, 255 and 285. The row sits 85 units below the bottom of thangcuoc.
        textDiem_1 = new AnimatedSprite(
                w / 2 - 5 * ResourcesManager.getInstance().text_dialog.getWidth() / 2,
                thangcuoc.getY() + thangcuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog,
                ResourcesManager.getInstance().vbom);
        textDiem_2 = new AnimatedSprite(w / 2 - 3 * ResourcesManager.getInstance().text_dialog.getWidth() / 2,
                thangcuoc.getY() + thangcuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog,
                ResourcesManager.getInstance().vbom);
        textDiem_3 = new AnimatedSprite(w / 2 - 1 * ResourcesManager.getInstance().text_dialog.getWidth() / 2,
                thangcuoc.getY() + thangcuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog,
                ResourcesManager.getInstance().vbom);
        textDiem_4 = new AnimatedSprite(w / 2 + 1 * ResourcesManager.getInstance().text_dialog.getWidth() / 2,
                thangcuoc.getY() + thangcuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog,
                ResourcesManager.getInstance().vbom);
        textDiem_5 = new AnimatedSprite(w / 2 + 3 * ResourcesManager.getInstance().text_dialog.getWidth() / 2,
                thangcuoc.getY() + thangcuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog,
                ResourcesManager.getInstance().vbom);

        // nut

        menu = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_menu.getWidth() * 2,
                textDiem_1.getY() + textDiem_1.getHeight() + 20, ResourcesManager.getInstance().dialog_menu,
                ResourcesManager.getInstance().vbom) {
            // Enlarges to 1.2 on press and restores 1.0 on move or release; only ACTION_UP
            // triggers the action. Every event returns true, so the touch is consumed here.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        this.setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_MOVE:
                        if (istouch) {
                            this.setScale(1.0f);
                        }
                        break;
                    case TouchEvent.ACTION_UP:
                        if (istouch) {
                            this.setScale(1.0f);
                            menuScene.mSound.ClickButton();
                            // Hides the banner and calls initInner on the UI thread, while
                            // createMenu runs at once without waiting.
                            ResourcesManager.activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ResourcesManager.getInstance().HideBanner();
                                    ResourcesManager.getInstance().gold.initInner();
                                }
                            });
                            // Called right after queuing the UI-thread work, so the menu scene may
                            // be built before the banner is hidden.
                            SceneManager.getInstance().createMenu();
                        }
                        break;
                }
                return true;
            }
        };
        // Centred using dialog_menu's width even though the texture is dialog_replay, so it lines
        // up only if both are the same width. The menu and play buttons sit at w/2 - 2×width and
        // w/2 + width.
        replay = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_menu.getWidth() / 2,
                textDiem_1.getY() + textDiem_1.getHeight() + 20, ResourcesManager.getInstance().dialog_replay,
                ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        this.setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_MOVE:
                        if (istouch) {
                            this.setScale(1.0f);
                        }
                        break;
                    case TouchEvent.ACTION_UP:
                        if (istouch) {
                            this.setScale(1.0f);
                            menuScene.mSound.ClickButton();
                            ResourcesManager.activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ResourcesManager.getInstance().HideBanner();
                                }
                            });
                            // Passes Share.level + 1, which is one less than the play button
                            // passes, so the two buttons request adjacent values from
                            // createMenutoPlay.
                            SceneManager.getInstance().createMenutoPlay(Share.mode, Share.level + 1);
                        }
                        break;
                }
                return true;
            }

        };

        play = new Sprite(w / 2 + ResourcesManager.getInstance().dialog_menu.getWidth(),
                textDiem_1.getY() + textDiem_1.getHeight() + 20, ResourcesManager.getInstance().dialog_play,
                ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        this.setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_MOVE:
                        if (istouch) {
                            this.setScale(1.0f);
                        }
                        break;
                    case TouchEvent.ACTION_UP:
                        if (istouch) {
                            this.setScale(1.0f);
                            menuScene.mSound.ClickButton();
                            ResourcesManager.activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ResourcesManager.getInstance().HideBanner();
                                }
                            });

                            // In coDien mode at level 10, only Share.level is reset to 0 and no
                            // scene is requested, so the dialog stays on screen. Other coDien
                            // levels advance with level + 2.
                            if (Share.mode == Share.coDien
                                    && Share.level == 10) {
                                Share.level = 0;
                            } else if (Share.mode == Share.coDien
                                    && Share.level != 10) {
                                SceneManager.getInstance().createMenutoPlay(Share.mode, Share.level + 2);
                            }

                            // phieuLuu advances only while level is below 99; in any other mode,
                            // releasing this button does nothing beyond the sound and hiding the
                            // banner.
                            if (Share.mode == Share.phieuLuu && Share.level < 99) {
                                SceneManager.getInstance().createMenutoPlay(Share.mode, Share.level + 2);
                            }
                        }
                        break;
                }
                return true;
            }

        };

        // Attach order sets draw order: the full-screen nentrong goes first as the backdrop, and
        // the buttons are attached last so they draw on top.
        playScene.etdialog.attachChild(nentrong);
        playScene.etdialog.attachChild(dialog_bg);
        playScene.etdialog.attachChild(thangcuoc);
        // Mirrors the creation branch above, so only sprites that were actually built in this call
        // are attached.
        if (playScene.scene == Share.map_win){
            playScene.etdialog.attachChild(sao1);
            playScene.etdialog.attachChild(sao2);
            playScene.etdialog.attachChild(sao3);
        } else if (playScene.scene == Share.time_win){
            playScene.etdialog.attachChild(vienkeo);
        }

        playScene.etdialog.attachChild(textDiem_1);
        playScene.etdialog.attachChild(textDiem_2);
        playScene.etdialog.attachChild(textDiem_3);
        playScene.etdialog.attachChild(textDiem_4);
        playScene.etdialog.attachChild(textDiem_5);
        playScene.etdialog.attachChild(menu);
        playScene.etdialog.attachChild(replay);
        playScene.etdialog.attachChild(play);

        // Tile 5 is a starting value that setTextDiem overwrites. A score of 100000 or more
        // matches none of its branches, so all five slots keep tile 5.
        textDiem_1.setCurrentTileIndex(5);
        textDiem_2.setCurrentTileIndex(5);
        textDiem_3.setCurrentTileIndex(5);
        textDiem_4.setCurrentTileIndex(5);
        textDiem_5.setCurrentTileIndex(5);
        // Only the three buttons receive touches; the other sprites are display-only.
        playScene.getInstance().registerTouchArea(play);
        playScene.getInstance().registerTouchArea(replay);
        playScene.getInstance().registerTouchArea(menu);

        // set diem
        setTextDiem(Share.Score);

    }

    /**
     * Maps each shown digit d to tile d + 1 and uses tile 0 for unused slots. The ones digit is
     * never read: the last used slot always shows tile 1, so 57 shows tiles 0,0,6,1,0, reading as
     * 50.
     */
    public static void setTextDiem(int n) {
        Log.e("", "bat dau set text diem: "+n);
        // Zero lights only the middle slot, with tile 1 (digit 0) and blanks around it.
        if (n == 0) {
            textDiem_1.setCurrentTileIndex(0);
            textDiem_2.setCurrentTileIndex(0);
            textDiem_3.setCurrentTileIndex(1);
            textDiem_4.setCurrentTileIndex(0);
            textDiem_5.setCurrentTileIndex(0);

        } else {
            // Tens digit then a fixed zero in slots 3 and 4; for example, 80 gives chuc = 8, so
            // slot 3 gets tile 9.
            if (n < 100) {
                Log.e("", "settext don vi");
                chuc = n / 10;
                textDiem_1.setCurrentTileIndex(0);
                textDiem_2.setCurrentTileIndex(0);
                textDiem_3.setCurrentTileIndex(chuc + 1);
                textDiem_4.setCurrentTileIndex(1);
                textDiem_5.setCurrentTileIndex(0);

            } else if (n >= 100 && n < 1000) {
                // For example, 345 gives tram = 3 and chuc = 4, so the tiles are 0,4,5,1,0. The
                // zero check gives the same tile as chuc + 1, since 0 + 1 = 1.
                tram = n / 100;
                chuc = (n % 100) / 10;
                textDiem_1.setCurrentTileIndex(0);
                textDiem_2.setCurrentTileIndex(tram + 1);
                if (chuc == 0) {
                    textDiem_3.setCurrentTileIndex(1);

                } else {
                    textDiem_3.setCurrentTileIndex(chuc + 1);
                }
                textDiem_4.setCurrentTileIndex(1);
                textDiem_5.setCurrentTileIndex(0);

            } else if (n >= 1000 && n < 10000) {
                // Nghin
                nghin = n / 1000;
                // For example, 2345 gives nghin = 2, tram = 3 and chuc = 4, so the tiles are
                // 0,3,4,5,1 and slot 5 holds the trailing zero.
                tram = (n % 1000) / 100;
                chuc = ((n % 1000) % 100) / 10;
                textDiem_1.setCurrentTileIndex(0);
                textDiem_2.setCurrentTileIndex(nghin + 1);
                if (tram == 0) {
                    textDiem_3.setCurrentTileIndex(1);

                } else {
                    textDiem_3.setCurrentTileIndex(tram + 1);
                }
                if (chuc == 0) {
                    textDiem_4.setCurrentTileIndex(1);

                } else {
                    textDiem_4.setCurrentTileIndex(chuc + 1);
                }
                textDiem_5.setCurrentTileIndex(1);

            } else if (n >= 10000 && n < 100000) {
                // Chuc Nghin
                cnghin = n / 10000;
                // For example, 12345 gives 1, 2, 3 and 4, so the tiles are 2,3,4,5,1 and all five
                // slots are used, with the last fixed at digit 0.
                nghin = (n % 10000) / 1000;
                tram = ((n % 10000) % 1000) / 100;
                chuc = (((n % 10000) % 1000) % 100) / 10;
                textDiem_1.setCurrentTileIndex(cnghin + 1);

                if (nghin == 0) {
                    textDiem_2.setCurrentTileIndex(1);

                } else {
                    textDiem_2.setCurrentTileIndex(nghin + 1);
                }
                if (tram == 0) {
                    textDiem_3.setCurrentTileIndex(1);

                } else {
                    textDiem_3.setCurrentTileIndex(tram + 1);
                }
                if (chuc == 0) {
                    textDiem_4.setCurrentTileIndex(1);

                } else {
                    textDiem_4.setCurrentTileIndex(chuc + 1);
                }
                textDiem_5.setCurrentTileIndex(1);

            }

        }
    }

}
