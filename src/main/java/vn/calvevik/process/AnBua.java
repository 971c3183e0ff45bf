/*
 * Picks a random occupied cell on playScene.listPokemon and writes it, plus another cell of the
 * same type, into playScene.x1, y1, x2 and y2, once for each pass that soluot allows.
 */
package vn.calvevik.process;

import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class AnBua {
    /**
     * The loop counts this down to zero, and nothing here resets it, so a later call does no work
     * until other code sets it again.
     */
    public static int soluot=3;
    public static void xuLyAnBua(){
        while(soluot>0) {
            if (playScene.soCap > 0) {
                // random counts down over cells with type above zero, rows j outer and columns i
                // inner; only the cell where it hits exactly zero is chosen.
                int random = getRandom(1, playScene.soCap);
                for (int j = 1; j <= Share.doc; j++) {
                    for (int i = 1; i <= Share.ngang; i++) {
                        if (playScene.listPokemon[i][j].getType() > 0) {
                            random--;
                            if (random == 0) {
                                for (int l = 1; l <= Share.doc; l++) {
                                    for (int k = 1; k <= Share.ngang; k++) {
                                        // Each match overwrites the coordinates, so the last
                                        // same-type cell in scan order wins.
                                        if ((k != i || l != j) && playScene.listPokemon[k][l].getType() == playScene.listPokemon[i][j].getType()) {
                                            playScene.x1 = i;
                                            playScene.y1 = j;
                                            playScene.x2 = k;
                                            playScene.y2 = l;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            soluot--;
        }
    }
    /**
     * The range includes both ends: with min 1 and max 4, Math.random()*4 lies in [0,4), the cast
     * gives 0 to 3, and adding 1 gives 1 to 4.
     */
    public  static int getRandom(int min, int max) {
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }

}
