/*
 * Reports the level won only when Share.Score reaches Share.MocDiem1, soBuomAn and soNenAn reach
 * Share.soBuom and Share.PhaNen, and every ThuThap entry has y at zero or below.
 */
package vn.calvevik.process;

import vn.calvevik.model.Share;
import vn.calvevik.view.playScene;

public class KTQuaMap {
    public static boolean KTQua(){
        if(Share.Score >=Share.MocDiem1 && playScene.soBuomAn >= Share.soBuom && playScene.soNenAn>=Share.PhaNen &&KTThuThap())
            return true;
        else return false;
    }
    public static boolean KTThuThap(){
        for(int i=0;i<Share.ThuThap.size();i++)
            if(Share.ThuThap.get(i).y>0) return false;
        return true;
    }
}
