/*
 * Animates one sprite's effects, keeping a rest size and position in pX, pY, width and height. The
 * setters arm effects, and action steps each armed effect on ticks more than 30 ms apart. The
 * effects are a touch shake or squash, a directional bounce chosen by trongLuc, and a shrink-in
 * after setLapThem. Several effects can step in the same tick, and type, effect and the item
 * fields are only stored and read back here.
 */
package vn.calvevik.animation;

import android.util.Log;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import vn.calvevik.model.AnimateMySprite;
import vn.calvevik.model.Share;
import vn.calvevik.process.KhoiTao;

public class aniPokemon extends AnimateMySprite {
	private long currentTick,lastTick;
	private static Entity entity;
	int random,countNhun;
	private boolean isNhun;

	private int x, y, type, hinhDau, hinhCuoi, effect;
	/**
	 * These fields hold the rest geometry. The bounce end, setTouch(false) and ChamRung all place
	 * the sprite relative to these values, not to its current size or position.
	 */
	private float pX, pY, width, height;
	private boolean isTouch,typeTouch,isLapThem;
	int countLapThem,trongLuc,countTouch;

	public int indexEffect, indexVatPham,vatPham;

	public aniPokemon(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int type, int effect,
			int x, int y) {
		
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);
		this.x=x;
		this.y=y;
		this.pX = pX;
		this.pY = pY;
		this.width = pWidth;
		this.height = pHeight;
		this.type = type;
		this.effect=effect;
		isTouch=false;
		isLapThem=false;
		countLapThem=0;
		trongLuc=0;
		countTouch=1;
		typeTouch=true;
		
		hinhDau = 0;
		hinhCuoi = 0;
    	indexEffect=-1;
    	indexVatPham=-1;
    	vatPham=0;
    	lastTick=currentTick=System.currentTimeMillis();
	}
	
    @Override
    public void action(){    	
		currentTick=System.currentTimeMillis();
    	if(currentTick-lastTick>30){
    		lastTick=currentTick;
    		
	    	if(isTouch){
	    		if(typeTouch)
	    		ChamRung();
	    		else 	ChamNhun();
	    	}
	    	if(isNhun)
	    	{
	    		// Codes 1 to 4 pick NhunDown, NhunUp, NhunLeft and NhunRight; any other code
	    		// leaves isNhun set with nothing moving.
	    		switch (trongLuc) {
				case 1:
					NhunDown();
					break;
				case 2:
					NhunUp();
					break;
				case 3:
					NhunLeft();
					break;
				case 4:
					NhunRight();
					break;

				default:
					break;
				}
	    	}
	    	if(isLapThem)
	    		LapThem();
    	}
    }
    

    /**
     * Restarting mid-bounce resets countNhun but not the size, so new steps apply on top of the
     * current shape; the final branch still restores the rest geometry.
     */
    public void setNhun(int trongluc) {
    	this.trongLuc=trongluc;
    	countNhun=0;
    	isNhun=true;
    }
    public void setTouch(boolean touch) {
    	Log.e("", "set touch: "+touch);
    	if(touch){
    	isTouch=touch;	
    	countTouch=1;
    	
    	// A 0 from getRandom picks the squash (ChamNhun); any other value picks the random shake
    	// (ChamRung).
    	if(KhoiTao.getRandom(0, 1)==0)
    		typeTouch=false;
    	else typeTouch=true;
    	
    	}
    	else {
    		// Turning the touch effect off snaps the sprite back to its rest size and position,
    		// undoing any squash or shake in progress.
    		isTouch=touch;
    		setWidth(width);
    		setHeight(height);
    		setPosition(pX, pY);
    	}
    }
    
    // set vi tri moi cho pokemon
    public void setViTri(float px, float py) {
        // Only the rest position changes here; the sprite moves there when an effect next ends or
        // places it relative to pX, pY.
        this.pX = px;
        this.pY = py;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEffect(int effect,int index) {
        this.effect = effect;
        indexEffect=index;
        Log.e("", "set effect: "+this.effect+"  "+indexEffect);
        
    }
    public void setVatPham( int vp,int index) {
        this.vatPham = vp;
        indexVatPham=index;
        Log.e("", "vat pham + index: "+ vatPham+" "+indexVatPham);
    }
    public void removePokemon() {
        this.type = 0;
    }
    
    public int getType() {
        return this.type;
    }
    
    public int getEffect() {
        return this.effect;
    }
    /**
     * Starts 40 pixels larger, centred on the rest box by shifting 20 up and left. LapThem then
     * shrinks it 4 per step for 10 steps, which lands exactly back on pX, pY.
     */
    public void setLapThem(){
    	width+=40;
    	height+=40;
    	isLapThem=true;
    	countLapThem=0;
    	setWidth(width);
    	setHeight(height);
    	setPosition(pX-20, pY-20);
    }
    public void LapThem(){
    	if(countLapThem<10){
    		setWidth(getWidth()-4);
        	setHeight(getHeight()-4);
        	setPosition(getX()+2, getY()+2);
        	countLapThem++;
    	}
    	else{
    		isLapThem=false;
    		// The rest size is then taken from Share.donVi rather than from the width and height
    		// held before the enlargement.
    		width=Share.donVi-5;
    		height=Share.donVi-5;
    		setWidth(width);
        	setHeight(height);
    	}	
    }
    public void ChamRung(){
  
    	random=KhoiTao.getRandom(0, 8);
    	// Share.chamRung holds x,y offset pairs read at random*2 and random*2+1, so it needs a pair
    	// for each value getRandom(0, 8) can return.
    	setPosition(pX+Share.chamRung[random*2], pY+Share.chamRung[random*2+1]);
    		
    	
    }
    /**
     * countTouch 1 to 6 widens and flattens the sprite, and 7 to 12 reverses it. At 13 it resets
     * to 0 and the increment makes it 1, so each cycle is 13 ticks with one still tick, repeating
     * while the touch is on.
     */
    public void ChamNhun(){
    	
    	if(countTouch<=6){
    		setWidth(getWidth()+1);
        setHeight(getHeight()-1);
        // The x shift of half the width change keeps the centre. y moves 1.5 while height drops 1,
        // so y + height shifts 0.5 per step and returns during the reverse phase.
        setPosition(getX()-0.5f,getY()+0.5f+1);
    		
    	}
    	else{
    	  if(countTouch>6&&countTouch<=12){
	    		setWidth(getWidth()-1);
	        setHeight(getHeight()+1);
	        setPosition(getX()+0.5f,getY()-0.5f-1);    		
	    	}
    	  else
    		  countTouch=0;
    	}
    	countTouch++;
    }
    
    /**
     * Steps 0-4 squash by 2 pixels and 5-9 restore it, then 10-12 and 13-15 repeat this over three
     * steps each, so the size nets to zero. At countNhun 16 the rest geometry is restored and the
     * bounce stops.
     */
    public void NhunDown(){
    	if(countNhun<=15)
    	{
    		if(countNhun<=4){
    			setWidth(getWidth()+2);
            setHeight(getHeight()-2);
            setPosition(getX()-1,getY()+2);
        	}
        	else if(countNhun>4&&countNhun<=9){
        		setWidth(getWidth()-2);
            setHeight(getHeight()+2);
            setPosition(getX()+1,getY()-2);
        	}
        	else if(countNhun>9&&countNhun<=12){
        	setWidth(getWidth()+2);
        setHeight(getHeight()-2);
        setPosition(getX()-1,getY()+2);
    	}
    	else if(countNhun>12&&countNhun<=15){
    		setWidth(getWidth()-2);
        setHeight(getHeight()+2);
        setPosition(getX()+1,getY()-2);
    	}
    		countNhun++;
    	}
    	else {
    		
    		setWidth(width);
            setHeight(height);
            setPosition(pX, pY);
            isNhun=false;
    	}    		
    }
    /**
     * Same timing as NhunDown, with the vertical shift in the opposite direction.
     */
    public void NhunUp(){
    	if(countNhun<=15)
    	{
    		if(countNhun<=4){
    			setWidth(getWidth()+2);
            setHeight(getHeight()-2);
            setPosition(getX()-1,getY()-2);
        	}
        	else if(countNhun>4&&countNhun<=9){
        		setWidth(getWidth()-2);
            setHeight(getHeight()+2);
            setPosition(getX()+1,getY()+2);
        	}
        	else if(countNhun>9&&countNhun<=12){
        	setWidth(getWidth()+2);
        setHeight(getHeight()-2);
        setPosition(getX()-1,getY()-2);
    	}
    	else if(countNhun>12&&countNhun<=15){
    		setWidth(getWidth()-2);
        setHeight(getHeight()+2);
        setPosition(getX()+1,getY()+2);
    	}
    		countNhun++;
    	}
    	else {
    		
    		setWidth(width);
            setHeight(height);
            setPosition(pX, pY);
            isNhun=false;
    	}    	
    }
    /**
     * Same timing as NhunDown, but the sprite narrows and grows taller, shifting 2 pixels in x per
     * step; NhunRight mirrors the x shift.
     */
    public void NhunLeft(){
    	if(countNhun<=15)
    	{
    		if(countNhun<=4){
    			setWidth(getWidth()-2);
            setHeight(getHeight()+2);
            setPosition(getX()-2,getY()-1);
        	}
        	else if(countNhun>4&&countNhun<=9){
        		setWidth(getWidth()+2);
            setHeight(getHeight()-2);
            setPosition(getX()+2,getY()+1);
        	}
        	else if(countNhun>9&&countNhun<=12){
        	setWidth(getWidth()-2);
        setHeight(getHeight()+2);
        setPosition(getX()-2,getY()-1);
    	}
    	else if(countNhun>12&&countNhun<=15){
    		setWidth(getWidth()+2);
        setHeight(getHeight()-2);
        setPosition(getX()+2,getY()+1);
    	}
    		countNhun++;
    	}
    	else {
    		
    		setWidth(width);
            setHeight(height);
            setPosition(pX, pY);
            isNhun=false;
    	}    	
    }
    public void NhunRight(){
    	if(countNhun<=15)
    	{
    		if(countNhun<=4){
    			setWidth(getWidth()-2);
            setHeight(getHeight()+2);
            setPosition(getX()+2,getY()-1);
        	}
        	else if(countNhun>4&&countNhun<=9){
        		setWidth(getWidth()+2);
            setHeight(getHeight()-2);
            setPosition(getX()-2,getY()+1);
        	}
        	else if(countNhun>9&&countNhun<=12){
        	setWidth(getWidth()-2);
        setHeight(getHeight()+2);
        setPosition(getX()+2,getY()-1);
    	}
    	else if(countNhun>12&&countNhun<=15){
    		setWidth(getWidth()+2);
        setHeight(getHeight()-2);
        setPosition(getX()-2,getY()+1);
    	}
    		countNhun++;
    	}
    	else {
    		
    		setWidth(width);
            setHeight(height);
            setPosition(pX, pY);
            isNhun=false;
    	}    	
    }
}
