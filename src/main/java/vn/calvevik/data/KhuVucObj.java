/*
 * Record for one area: two integers, thirteen raw coordinate strings, and the Points
 * readDataKhuVuc parses from them.
 */
package vn.calvevik.data;

import android.graphics.Point;

import java.util.ArrayList;

public class KhuVucObj {

	public int tenMap, batDau;
	public String toaDo1, toaDo2, toaDo3, toaDo4, toaDo5, toaDo6, toaDo7,
	toaDo8, toaDo9, toaDo10, toaDo11, toaDo12, toaDo13;
	public ArrayList<Point> listPoint = new ArrayList<Point>();
	
}
