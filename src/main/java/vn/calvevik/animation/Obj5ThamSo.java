/*
 * Plain holder pairing an int value with two x,y integer coordinate pairs.
 */
package vn.calvevik.animation;

public class Obj5ThamSo
{
	public int value, x1, y1, x2, y2;

	public Obj5ThamSo(int vl, int x1, int y1, int x2, int y2)
	{
		value = vl;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
}
