package vn.calvevik.animation;

/**
 * Mutable holder of a board cell (x, y) and a value.
 */
public class Obj3ThamSo
{
	public int x, y, value;

	public Obj3ThamSo()
	{
	}

	public Obj3ThamSo(int x, int y, int value)
	{
		this.x = x;
		this.y = y;
		this.value = value;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getValue()
	{
		return value;
	}

	public void ganBang(Obj3ThamSo other)
	{
		x = other.x;
		y = other.y;
		value = other.value;
	}
}
