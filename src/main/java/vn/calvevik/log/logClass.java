/*
 * Debug helpers that write game state to logcat at error level and change nothing. LogMangPokemon
 * prints the board held in playScene.listPokemon, one text line per second index. logDuongDi
 * prints the size and each point of XuLyAn.duongDi. Both read static state owned by other classes,
 * so they only give meaningful output once that state has been filled.
 */
package vn.calvevik.log;

import android.util.Log;

import vn.calvevik.process.XuLyAn;
import vn.calvevik.view.playScene;

public class logClass {
    /**
     * Each logged line joins the types of listPokemon[0..11][j] for one j below playScene.mtDoc.
     * The first index must therefore have at least 12 entries and the second at least mtDoc, or
     * the loop throws.
     */
    public static void LogMangPokemon() {
        Log.e("", "bat dau log mang pokemon");
        for (int j = 0; j < playScene.mtDoc; j++) {
            String line = "";
            // Values up to 9 get two spaces before the comma and larger ones get one, so one- and
            // two-digit types line up. For example, 7 gives "7  ," and 12 gives "12 ,". Negative
            // types also take the two-space branch.
            if (playScene.listPokemon[0][j].getType() <= 9)
                line += playScene.listPokemon[0][j].getType() + "  ,";
            else
                line += playScene.listPokemon[0][j].getType() + " ,";
            if (playScene.listPokemon[1][j].getType() <= 9)
                line += playScene.listPokemon[1][j].getType() + "  ,";
            else
                line += playScene.listPokemon[1][j].getType() + " ,";
            if (playScene.listPokemon[2][j].getType() <= 9)
                line += playScene.listPokemon[2][j].getType() + "  ,";
            else
                line += playScene.listPokemon[2][j].getType() + " ,";
            if (playScene.listPokemon[3][j].getType() <= 9)
                line += playScene.listPokemon[3][j].getType() + "  ,";
            else
                line += playScene.listPokemon[3][j].getType() + " ,";
            if (playScene.listPokemon[4][j].getType() <= 9)
                line += playScene.listPokemon[4][j].getType() + "  ,";
            else
                line += playScene.listPokemon[4][j].getType() + " ,";
            if (playScene.listPokemon[5][j].getType() <= 9)
                line += playScene.listPokemon[5][j].getType() + "  ,";
            else
                line += playScene.listPokemon[5][j].getType() + " ,";
            if (playScene.listPokemon[6][j].getType() <= 9)
                line += playScene.listPokemon[6][j].getType() + "  ,";
            else
                line += playScene.listPokemon[6][j].getType() + " ,";
            if (playScene.listPokemon[7][j].getType() <= 9)
                line += playScene.listPokemon[7][j].getType() + "  ,";
            else
                line += playScene.listPokemon[7][j].getType() + " ,";
            if (playScene.listPokemon[8][j].getType() <= 9)
                line += playScene.listPokemon[8][j].getType() + "  ,";
            else
                line += playScene.listPokemon[8][j].getType() + " ,";
            if (playScene.listPokemon[9][j].getType() <= 9)
                line += playScene.listPokemon[9][j].getType() + "  ,";
            else
                line += playScene.listPokemon[9][j].getType() + " ,";
            if (playScene.listPokemon[10][j].getType() <= 9)
                line += playScene.listPokemon[10][j].getType() + "  ,";
            else
                line += playScene.listPokemon[10][j].getType() + " ,";
            if (playScene.listPokemon[11][j].getType() <= 9)
                line += playScene.listPokemon[11][j].getType() + "  ,";
            else
                line += playScene.listPokemon[11][j].getType() + " ,";
            // One log entry per j, with an empty tag, so the board reads as a grid in logcat.
            Log.e("", line);

        }

    }


    /**
     * Logs the path length first, then one entry per point with the tag "i".
     */
    public static void logDuongDi() {
        Log.e("", "bat dau log duong di: " + XuLyAn.duongDi.size());
        for (int i = 0; i < XuLyAn.duongDi.size(); i++) {

            // Each point is printed as x and y separated by a single space.
            Log.e("i", XuLyAn.duongDi.get(i).x + " "
                    + XuLyAn.duongDi.get(i).y);

        }


    }

}
