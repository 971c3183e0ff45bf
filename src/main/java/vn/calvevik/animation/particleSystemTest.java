package vn.calvevik.animation;

import org.andengine.entity.Entity;

import vn.calvevik.control.ResourcesManager;

public class particleSystemTest extends Entity{

	long T1;
	long T2;
	public static float aParabol;
	public static float bParabol;
	public static float cParabol;
	public  float xSystem;
	public  float ySystem;
	
	public particleSystemTest()
	{
		xSystem = 200;
		ySystem = 200;
		 T2= T1 = System.currentTimeMillis();
	
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		T2 = System.currentTimeMillis();
		// Every tick of over 50 ms, a new particle starts at (xSystem, ySystem) on a freshly
		// randomised parabola, drawn again while the points make the solver divide by zero.
		if (T2 - T1 > 50) {
			T1 = T2;	
			
			do
				sinhParabol(xSystem, ySystem, getRandom(0, 500), getRandom(200, 500), getRandom(-100, 100));
			while (Float.isNaN(aParabol + bParabol + cParabol) || Float.isInfinite(aParabol + bParabol + cParabol));
			
			// The static coefficients are read right after sinhParabol sets them and are passed as
			// float copies, so each particle keeps its own curve.
			new particleTest(xSystem,ySystem, 10, 10, ResourcesManager.getInstance().particle_point,ResourcesManager.getInstance().vbom,this,aParabol,bParabol,cParabol);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	// Solves y = a*x^2 + b*x + c through (x1,y1), (x2,y2) and a third point derived from heSo
	public void sinhParabol(float x1,float y1,float x2,float y2,float heSo) {
        // x1 must be non-zero and x1, x2 and x3 distinct, or a division yields Infinity or NaN.
        // Example: (200,200), (400,300) and heSo 0 give (300,250), which is collinear, so a = 0, b
        // = 0.5, c = 100.
        float x3 = (x1 + x2 + heSo) / 2, y3 = (y1 + y2 + heSo) / 2;
        cParabol = ((y3 * x1 * x1 - y1 * x3 * x3)
                * (x1 * x1 * x2 - x1 * x2 * x2) - (y2 * x1 * x1 - y1 * x2 * x2)
                * (x1 * x1 * x3 - x1 * x3 * x3))
                / ((x1 * x1 - x3 * x3) * (x1 * x1 * x2 - x1 * x2 * x2) - (x1
                        * x1 - x2 * x2)
                        * (x1 * x1 * x3 - x1 * x3 * x3));
        bParabol = (y2 * x1 * x1 - y1 * x2 * x2 - (x1 * x1 - x2 * x2) * cParabol)
                / (x1 * x1 * x2 - x1 * x2 * x2);
        aParabol = (y1 - bParabol * x1 - cParabol) / (x1 * x1);
    }

	 public static int getRandom(int min, int max) {
	        // Both ends are included: getRandom(0, 1) returns 0 or 1.
	        return (int) (Math.random() * ((max-min) + 1)) + min;
	    }
}
