/*
 * Shows a full-screen translucent dialog with the win_dialog layout as soon as the object is
 * constructed, and goes back to the menu when its menu image is tapped. The constructor calls
 * creatDiaLog, which builds, shows and wires the dialog in one pass. The click handler has the
 * SceneManager singleton create the menu, then dismisses the dialog.
 */
package vn.calvevik.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pritevia.sweetlinkpro.R;

import vn.calvevik.control.SceneManager;

public class dialog_win {
    private Activity activity;
    private Dialog dialog;
    private ImageView im_menu;

    public dialog_win(Activity activity) {
        this.activity = activity;
        creatDiaLog();
    }

    public void creatDiaLog() {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Swallow the back key so the dialog can only be left through the menu button
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return false;
                return super.onKeyDown(keyCode, event);
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.win_dialog);
        dialog.show();
        // findViewById looks inside the content view, so it must run after setContentView or it
        // finds nothing.
        im_menu = (ImageView) dialog.findViewById(R.id.bt_menu_timer);
        im_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is created before the dialog closes, so no moment passes with neither
                // on screen.
                SceneManager.getInstance().createMenu();
                dialog.dismiss();
            }
        });
    }
}
