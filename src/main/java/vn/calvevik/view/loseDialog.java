/*
 * Builds and tears down the lose dialog shown over the play scene, plus a small purchase panel
 * that can open from it. DrawDialogThuaCuoc creates the dialog sprites and attaches them to
 * playScene.etdialog from back to front. It registers the four buttons as touch areas, sets
 * playScene.lockDialog, and writes Share.Score into a row of five digit tiles through setTextDiem.
 * The buttons either leave for another scene, spend a stored time item and resume play through
 * removeLose and KhoiTaoPlay, or open the panel through MuaVP, which removeMuaVP closes. Every
 * member is static, so only the most recently drawn dialog and panel can be removed.
 */
package vn.calvevik.view;

import android.util.Log;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import com.pritevia.sweetlinkpro.MainApp;

import vn.calvevik.control.ResourcesManager;
import vn.calvevik.control.SceneManager;
import vn.calvevik.model.Share;
import vn.calvevik.process.drawPlayScene;

/**
 * Never instantiated in the code shown; callers use the static methods directly, and the static
 * fields hold the sprites between a draw and the matching removal.
 */
public class loseDialog {

    /**
     * Screen size copied from Share when the dialog is drawn; every dialog position below is
     * computed from these two values.
     */
    public static float w;
    public static float h;
    public static Sprite nentrong;
    /**
     * Backdrop of the purchase panel, created by MuaVP and detached by removeMuaVP.
     */
    public static Sprite bg_item;

    public static Sprite dialog_bg;
    public static Sprite tiasang;
    public static Sprite thuacuoc;
    /**
     * The panel's three buy buttons: x3Item requests SKUX3, x8Item requests SKUX9 and x12Item
     * requests SKUX15.
     */
    public static Sprite x12Item;
    public static Sprite x8Item;
    public static Sprite x3Item;
    public static Sprite vienkeo;
    public static Sprite menu;
    public static Sprite time_use;
    public static Sprite time_buy;
    public static Sprite replay;
    public static Sprite play;
    public static AnimatedSprite sao1;
    public static AnimatedSprite sao2;
    public static AnimatedSprite sao3;

    public static Text x12Text;
    public static Text x8Text;
    public static Text x3Text;

    /**
     * The five digit tiles of the score row, left to right; setTextDiem picks each tile's frame.
     */
    public static AnimatedSprite textDiem_1;
    public static AnimatedSprite textDiem_2;
    public static AnimatedSprite textDiem_3;
    public static AnimatedSprite textDiem_4;
    public static AnimatedSprite textDiem_5;

    /**
     * Scratch digits for setTextDiem: cnghin is the ten-thousands digit, nghin thousands, tram
     * hundreds and chuc tens. They keep their last values between calls.
     */
    public static int cnghin;
    public static int nghin;
    public static int tram;
    public static int chuc;

    public static void DrawDialogThuaCuoc() {
        // Banner work is posted to the Android UI thread and not awaited, so the scene build below
        // goes on at once.
        ResourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Share.khoiTaoQC marks that the banner has been set up. The first lose dialog
                // calls gold.initBanner, and every later one only calls ShowBanner.
                if (!Share.khoiTaoQC) {
                    Share.khoiTaoQC = true;
                    ResourcesManager.getInstance().gold.initBanner();

                } else {
                    Log.e("", "show banner");
                    ResourcesManager.getInstance().ShowBanner();
                }
            }
        });
        // Set while the dialog is open; KhoiTaoPlay clears it again.
        playScene.lockDialog = true;
        w = Share.width;
        h = Share.height;
        menuScene.mSound.Thua();
        // Full-screen w by h backdrop, attached first so it lies behind the rest of the dialog.
        nentrong = new Sprite(0, 0, w, h, ResourcesManager.getInstance().dialog_nentrong, ResourcesManager.getInstance().vbom);

        //dialog thua cuoc

        dialog_bg = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_bg.getWidth() / 2,
                h / 2 - ResourcesManager.getInstance().dialog_bg.getHeight() / 2, ResourcesManager.getInstance().dialog_bg, ResourcesManager.getInstance().vbom);
        // The title sits 40 px below the top of dialog_bg, and vienkeo sits 40 px below the
        // title's top. Both are centred on w / 2 by subtracting half their own width.
        thuacuoc = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_thuacuoc.getWidth() / 2, dialog_bg.getY() + 40, ResourcesManager.getInstance().dialog_thuacuoc, ResourcesManager.getInstance().vbom);
        Log.e("", "mapppp: " + playScene.scene);
        vienkeo = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_keo.getWidth() / 2, thuacuoc.getY() +40, ResourcesManager.getInstance().dialog_keo, ResourcesManager.getInstance().vbom);

        // Five tiles, each one texture width W, are placed edge to edge and centred on w / 2 at
        // offsets of -5/2, -3/2, -1/2, +1/2 and +3/2 widths. With W = 40 their left edges fall at
        // w/2-100, -60, -20, +20 and +60, 85 px below the title's bottom.
        textDiem_1 = new AnimatedSprite(w / 2 - 5 * ResourcesManager.getInstance().text_dialog.getWidth() / 2, thuacuoc.getY() + thuacuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog, ResourcesManager.getInstance().vbom);
        textDiem_2 = new AnimatedSprite(w / 2 - 3 * ResourcesManager.getInstance().text_dialog.getWidth() / 2, thuacuoc.getY() + thuacuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog, ResourcesManager.getInstance().vbom);
        textDiem_3 = new AnimatedSprite(w / 2 - 1 * ResourcesManager.getInstance().text_dialog.getWidth() / 2, thuacuoc.getY() + thuacuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog, ResourcesManager.getInstance().vbom);
        textDiem_4 = new AnimatedSprite(w / 2 + 1 * ResourcesManager.getInstance().text_dialog.getWidth() / 2, thuacuoc.getY() + thuacuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog, ResourcesManager.getInstance().vbom);
        textDiem_5 = new AnimatedSprite(w / 2 + 3 * ResourcesManager.getInstance().text_dialog.getWidth() / 2, thuacuoc.getY() + thuacuoc.getHeight() + 85, ResourcesManager.getInstance().text_dialog, ResourcesManager.getInstance().vbom);


        // All four buttons share one y, 20 px below the digit row. The menu button's left edge is
        // two dialog_menu widths plus 20 px left of centre.
        menu = new Sprite(w / 2 - ResourcesManager.getInstance().dialog_menu.getWidth() * 2 - 20, textDiem_1.getY() + textDiem_1.getHeight() + 20, ResourcesManager.getInstance().dialog_menu, ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        //dang nhan
                        setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_UP:
                        //nha tay
                        if (istouch == true) {
                            setScale(1f);
                            menuScene.mSound.ClickButton();
                            // The banner is hidden and gold.initInner runs on the UI thread.
                            // createMenu runs right away on the touch thread, so the two are not
                            // ordered against each other.
                            ResourcesManager.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ResourcesManager.getInstance().HideBanner();
                                    ResourcesManager.getInstance().gold.initInner();
                                }
                            });
                            SceneManager.getInstance().createMenu();

                        }
                        break;

                    case TouchEvent.ACTION_MOVE:
                        if (istouch == true) {
                            setScale(1f);

                        }
                        //dang nhan giu
                        break;

                    default:
                        break;
                }

                return true;
            }
        };
        // The right edge of time_use sits 10 px left of the screen centre.
        time_use = new Sprite(w / 2 - ResourcesManager.getInstance().thua_time_use.getWidth() - 10, textDiem_1.getY() + textDiem_1.getHeight() + 20, ResourcesManager.getInstance().thua_time_use, ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        //dang nhan
                        setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_UP:
                        //nha tay
                        if (istouch == true) {
                            setScale(1f);
                            menuScene.mSound.ClickButton();
                            // Closes the purchase panel first, in case time_buy had opened it.
                            removeMuaVP();
                            // Nothing happens unless a stored time item exists. When one does, the
                            // dialog closes even if neither inner condition below holds and no
                            // item is spent.
                            if (Share.save.soTime > 0) {


                                // Example: with totalTime > 0, playTime 45 and soTime 3, playTime
                                // becomes 15 and soTime becomes 2. With totalTime at 0, the soLuot
                                // branch subtracts 5 instead and needs playTime of at least 5.
                                if (Share.totalTime > 0 && Share.playTime >= 30) {
                                    Share.playTime -= 30;
                                    Share.save.soTime--;
                                    // The new count is saved, read back into Share.save, and then
                                    // shown in the play scene's time label.
                                    Share.save.saveTime(Share.save.soTime);
                                    Share.save.readTime();
                                    drawPlayScene.setTextTime(Share.save.soTime);
                                } else {
                                    if (Share.soLuot > 0 && Share.playTime >= 5) {
                                        Share.playTime -= 5;
                                        Share.save.soTime--;
                                        Share.save.saveTime(Share.save.soTime);
                                        Share.save.readTime();
                                        drawPlayScene.setTextTime(Share.save.soTime);
                                    }
                                }
                                // removeLose already ends with KhoiTaoPlay, so the second call
                                // writes the same three values again.
                                removeLose();
                                KhoiTaoPlay();
                            }
                        }
                        break;

                    case TouchEvent.ACTION_MOVE:
                        if (istouch == true) {


                            setScale(1f);

                        }
                        //dang nhan giu
                        break;

                    default:
                        break;
                }

                return true;
            }
        };
        // The left edge of time_buy sits exactly on the screen centre, next to time_use.
        time_buy = new Sprite(w / 2, textDiem_1.getY() + textDiem_1.getHeight() + 20, ResourcesManager.getInstance().thua_time_buy, ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        //dang nhan
                        setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_UP:
                        //nha tay
                        if (istouch == true) {
                            setScale(1f);
                            menuScene.mSound.ClickButton();
                            // Before drawing the panel, marks the purchase as a time buy and
                            // switches playScene.scene to the purchase-over-lose state.
                            // KhoiTaoPlay later sets it back to Share.map_play.
                            Share.muaVP = Share.muaTime;
                            playScene.scene = Share.muaVP_thuaCuoc;
                            // Removing first means repeated taps replace the panel instead of
                            // leaving an earlier set of panel sprites attached and still
                            // registered for touch.
                            removeMuaVP();
                            // The anchor is 10 px right of and 70 px above this button's top-left
                            // corner; MuaVP places the panel further up and to the left of it.
                            MuaVP(getX() + 10, getY() - 70);
                        }
                        break;

                    case TouchEvent.ACTION_MOVE:
                        if (istouch == true) {

                            setScale(1f);

                        }
                        //dang nhan giu
                        break;

                    default:
                        break;
                }

                return true;
            }
        };
        // The x offset uses the dialog_menu width, not the replay texture's, so replay starts one
        // menu width plus 10 px right of centre.
        replay = new Sprite(w / 2 + ResourcesManager.getInstance().dialog_menu.getWidth() + 10, textDiem_1.getY() + textDiem_1.getHeight() + 20, ResourcesManager.getInstance().dialog_replay, ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        //dang nhan
                        setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_UP:
                        //nha tay
                        if (istouch == true) {
                            setScale(1f);
                            menuScene.mSound.ClickButton();
                            // Only the banner is hidden here; the new scene is built right away on
                            // the touch thread.
                            ResourcesManager.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ResourcesManager.getInstance().HideBanner();
                                }
                            });
                            // Passes the current mode and Share.level + 1 to the scene manager.
                            SceneManager.getInstance().createMenutoPlay(Share.mode, Share.level + 1);
                        }
                        break;

                    case TouchEvent.ACTION_MOVE:
                        if (istouch == true) {

                            setScale(1f);

                        }
                        //dang nhan giu
                        break;

                    default:
                        break;
                }

                return true;
            }
        };

        // Children are drawn in attach order, so the backdrop goes first and the buttons last, on
        // top.
        playScene.etdialog.attachChild(nentrong);
        playScene.etdialog.attachChild(dialog_bg);
        playScene.etdialog.attachChild(thuacuoc);
        playScene.etdialog.attachChild(vienkeo);
        playScene.etdialog.attachChild(textDiem_1);
        playScene.etdialog.attachChild(textDiem_2);
        playScene.etdialog.attachChild(textDiem_3);
        playScene.etdialog.attachChild(textDiem_4);
        playScene.etdialog.attachChild(textDiem_5);
        playScene.etdialog.attachChild(menu);
        playScene.etdialog.attachChild(time_use);
        playScene.etdialog.attachChild(time_buy);
        playScene.etdialog.attachChild(replay);
        // Only these four sprites get touch areas; the backdrop and digit tiles receive no input.
        playScene.getInstance().registerTouchArea(replay);
        playScene.getInstance().registerTouchArea(menu);
        playScene.getInstance().registerTouchArea(time_buy);
        playScene.getInstance().registerTouchArea(time_use);

        // Every tile starts on frame 5. setTextDiem has no branch for negative scores or scores of
        // 100000 and up, and for those the tiles keep this frame.
        textDiem_1.setCurrentTileIndex(5);
        textDiem_2.setCurrentTileIndex(5);
        textDiem_3.setCurrentTileIndex(5);
        textDiem_4.setCurrentTileIndex(5);
        textDiem_5.setCurrentTileIndex(5);
        setTextDiem(Share.Score);


    }

    /**
     * Frame d + 1 shows digit d, and frame 0 fills unused leading slots. The units digit is never
     * read; the last shown digit is always frame 1. Example: 2345 gives nghin 2, tram 3 and chuc
     * 4, so the tiles get 0, 3, 4, 5, 1 and show 2340.
     */
    public static void setTextDiem(int diem) {
        Log.e("", "bat dau set text diem: " + diem);
        // A zero score shows a single tile with frame 1, in the middle slot.
        if (diem == 0) {
            textDiem_1.setCurrentTileIndex(0);
            textDiem_2.setCurrentTileIndex(0);
            textDiem_3.setCurrentTileIndex(1);
            textDiem_4.setCurrentTileIndex(0);
            textDiem_5.setCurrentTileIndex(0);
        } else if (diem < 100) {
            Log.e("", "settext don vi");
            chuc = diem / 10;
            textDiem_1.setCurrentTileIndex(0);
            textDiem_2.setCurrentTileIndex(0);
            textDiem_3.setCurrentTileIndex(chuc + 1);
            textDiem_4.setCurrentTileIndex(1);
            textDiem_5.setCurrentTileIndex(0);
        } else if (diem >= 100 && diem < 1000) {
            tram = diem / 100;
            chuc = (diem % 100) / 10;
            textDiem_1.setCurrentTileIndex(0);
            textDiem_2.setCurrentTileIndex(tram + 1);
            // Both branches give the same frame, because chuc + 1 is 1 when chuc is 0. The same
            // holds for each zero check below.
            if (chuc == 0) {
                textDiem_3.setCurrentTileIndex(1);
            } else {
                textDiem_3.setCurrentTileIndex(chuc + 1);
            }
            textDiem_4.setCurrentTileIndex(1);
            textDiem_5.setCurrentTileIndex(0);
        } else if (diem >= 1000 && diem < 10000) {
            nghin = diem / 1000;
            tram = (diem % 1000) / 100;
            chuc = ((diem % 1000) % 100) / 10;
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
        } else if (diem >= 10000 && diem < 100000) {
            cnghin = diem / 10000;
            nghin = (diem % 10000) / 1000;
            tram = ((diem % 10000) % 1000) / 100;
            chuc = (((diem % 10000) % 1000) % 100) / 10;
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

    /**
     * Detaches every dialog sprite, including tiasang, play and the sao sprites, which
     * DrawDialogThuaCuoc does not create. It then drops the four touch areas and hands control
     * back to play through KhoiTaoPlay.
     */
    public static void removeLose() {
        playScene.etdialog.detachChild(nentrong);
        playScene.etdialog.detachChild(dialog_bg);
        playScene.etdialog.detachChild(thuacuoc);
        playScene.etdialog.detachChild(vienkeo);
        playScene.etdialog.detachChild(tiasang);
        playScene.etdialog.detachChild(menu);
        playScene.etdialog.detachChild(replay);
        playScene.etdialog.detachChild(time_buy);
        playScene.etdialog.detachChild(time_use);
        playScene.etdialog.detachChild(play);
        playScene.etdialog.detachChild(textDiem_1);
        playScene.etdialog.detachChild(textDiem_2);
        playScene.etdialog.detachChild(textDiem_3);
        playScene.etdialog.detachChild(textDiem_4);
        playScene.etdialog.detachChild(textDiem_5);
        playScene.etdialog.detachChild(sao1);
        playScene.etdialog.detachChild(sao2);
        playScene.etdialog.detachChild(sao3);

        // The sprites are already detached, but they would still take touches until they are
        // unregistered.
        playScene.getInstance().unregisterTouchArea(replay);
        playScene.getInstance().unregisterTouchArea(menu);
        playScene.getInstance().unregisterTouchArea(time_buy);
        playScene.getInstance().unregisterTouchArea(time_use);
        KhoiTaoPlay();

    }

    /**
     * Returns the play scene to normal play: bonus checking off, scene state back to
     * Share.map_play, and the dialog lock released.
     */
    public static void KhoiTaoPlay() {
        playScene.checkBonus = false;
        playScene.scene = Share.map_play;
        playScene.lockDialog = false;
    }

    /**
     * Draws the purchase panel with its three buy buttons stacked top to bottom around the anchor
     * (x, y). Nothing here clears an earlier panel, so callers run removeMuaVP first.
     */
    public static void MuaVP(float x, float y) {
        Log.e("", "bat dau ve mua VP");
        // The backdrop is forced to 180 by 210. Its left edge is x - 25 - bg_vp width and its top
        // is y - 25 - bg_vp height.
        bg_item = new Sprite(x - 15 - ResourcesManager.getInstance().bg_vp.getWidth() - 10, y - 5 - ResourcesManager.getInstance().bg_vp.getHeight() - 20, 180, 210, ResourcesManager.getInstance().bg_vp, ResourcesManager.getInstance().vbom);
        playScene.etdialog.attachChild(bg_item);

        // The first button is 150 wide, with muctieu_button's height. It starts 15 px right of the
        // backdrop's left edge and 22 px below its top.
        x3Item = new Sprite(x - 5 - ResourcesManager.getInstance().bg_vp.getWidth() - 5, y - 3 - ResourcesManager.getInstance().bg_vp.getHeight(), 150, ResourcesManager.getInstance().muctieu_button.getHeight(), ResourcesManager.getInstance().muctieu_button, ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        //dang nhan
                        setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_UP:
                        //nha tay
                        if (istouch == true) {
                            setScale(1f);
                            menuScene.mSound.ClickButton();
                            ResourcesManager.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The purchase call is posted to the UI thread, and this
                                    // handler does not wait for its result.
                                    MainApp.purchaseItem(MainApp.SKUX3);
                                }
                            });
                        }


                        break;

                    case TouchEvent.ACTION_MOVE:
                        if (istouch == true) {

                            setScale(1f);

                        }
                        //dang nhan giu
                        break;

                    default:
                        break;
                }
                return true;
            }
        };
        // Each label sits 30 px right of and 6 px below its button's top-left corner, and is
        // attached after the button so it draws on top.
        x3Text = new Text(x3Item.getX() + 30, x3Item.getY() + 6, ResourcesManager.getInstance().font_muaItem, "x3/0.99$", ResourcesManager.getInstance().vbom);
        playScene.etdialog.attachChild(x3Item);
        playScene.etdialog.attachChild(x3Text);
        // Stacked 7 px below the bottom of x3Item; x12Item is stacked the same way under this one.
        x8Item = new Sprite(x - 5 - ResourcesManager.getInstance().bg_vp.getWidth() - 5, x3Item.getY() + x3Item.getHeight() + 7, 150, ResourcesManager.getInstance().muctieu_button.getHeight(), ResourcesManager.getInstance().muctieu_button, ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        //dang nhan
                        setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_UP:
                        //nha tay
                        if (istouch == true) {
                            setScale(1f);
                            menuScene.mSound.ClickButton();
                            ResourcesManager.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainApp.purchaseItem(MainApp.SKUX9);
                                }
                            });
                        }


                        break;

                    case TouchEvent.ACTION_MOVE:
                        if (istouch == true) {

                            setScale(1f);

                        }
                        //dang nhan giu
                        break;

                    default:
                        break;
                }
                return true;
            }
        };
        x8Text = new Text(x8Item.getX() + 30, x8Item.getY() + 6, ResourcesManager.getInstance().font_muaItem, "x9/1.99$", ResourcesManager.getInstance().vbom);
        playScene.etdialog.attachChild(x8Item);
        playScene.etdialog.attachChild(x8Text);
        x12Item = new Sprite(x - 5 - ResourcesManager.getInstance().bg_vp.getWidth() - 5, x8Item.getY() + x8Item.getHeight() + 7, 150, ResourcesManager.getInstance().muctieu_button.getHeight(), ResourcesManager.getInstance().muctieu_button, ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean istouch = true;
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        //dang nhan
                        setScale(1.2f);
                        break;
                    case TouchEvent.ACTION_UP:
                        //nha tay
                        if (istouch == true) {
                            setScale(1f);
                            menuScene.mSound.ClickButton();
                            // Of the three buy buttons, only this one sets Share.muaVP to
                            // Share.muaTime before it starts the purchase.
                            Share.muaVP = Share.muaTime;
                            ResourcesManager.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainApp.purchaseItem(MainApp.SKUX15);
                                }
                            });

                        }
                        break;

                    case TouchEvent.ACTION_MOVE:
                        if (istouch == true) {

                            setScale(1f);

                        }
                        //dang nhan giu
                        break;

                    default:
                        break;
                }
                return true;
            }
        };
        x12Text = new Text(x12Item.getX() + 30, x12Item.getY() + 6, ResourcesManager.getInstance().font_muaItem, "x15/2.99$", ResourcesManager.getInstance().vbom);
        playScene.etdialog.attachChild(x12Item);
        playScene.etdialog.attachChild(x12Text);
        // The three buy buttons respond only after they are registered here; removeMuaVP
        // unregisters them.
        playScene.getInstance().registerTouchArea(x3Item);
        playScene.getInstance().registerTouchArea(x8Item);
        playScene.getInstance().registerTouchArea(x12Item);

    }

    /**
     * Detaches the backdrop, buttons and labels from the most recent MuaVP call and drops their
     * touch areas. The dialog itself stays open.
     */
    public static void removeMuaVP() {
        playScene.etdialog.detachChild(bg_item);
        playScene.etdialog.detachChild(x3Item);
        playScene.etdialog.detachChild(x3Text);
        playScene.etdialog.detachChild(x8Item);
        playScene.etdialog.detachChild(x8Text);
        playScene.etdialog.detachChild(x12Item);
        playScene.etdialog.detachChild(x12Text);
        playScene.getInstance().unregisterTouchArea(x3Item);
        playScene.getInstance().unregisterTouchArea(x8Item);
        playScene.getInstance().unregisterTouchArea(x12Item);
    }

}
