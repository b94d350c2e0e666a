/*
 * World for one density task. prepare places the buttons, the question lines, the task counter,
 * the water, the glass and a new rock for the level. It also sets the water's minimum volume from
 * the rock's image height, sizes the water and shows the rock's mass. cekDiatas and bendaTercelup
 * compare the rock's position with the water and glass. inputResult, onPlayAgain, onExit and
 * playVideo are empty, for subclasses to fill.
 */
package com.velterex.massdensity;

import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.World;

import java.text.DecimalFormat;

/**
 * <p>Menggambar latar depan</p>
 */
public class Latar extends World
{  
	public static int HEIGHTSCREEN = 1150;
    public static int WIDTHSCREEN = 1800;
    private Gelas gelas=new Gelas();
    private Benda benda=new Benda();
    private Water water=new Water();
    private Pertanyaan pertanyaan=new Pertanyaan("Density Mass");
    private int Level=0;
    public boolean ADAVIDEO=false;
    public boolean SUDAHADA=false;
    public  Latar()
    {    
        super(Latar.WIDTHSCREEN, Latar.HEIGHTSCREEN, 1,false); 
        
        setColor(new Color(0,92,126));
    }
    /**
     * Also overwrites the static screen size, so later worlds made with the no-argument
     * constructor use this size.
     */
    public  Latar(int w,int h)
    {    
        super(w, h, 1,false);
        Latar.WIDTHSCREEN=w;
        Latar.HEIGHTSCREEN=h;
        setColor(new Color(0,92,126));
    }
	public void prepare(int level){
        this.Level=level;
        benda=new Benda(level);
        addObject(new BtnClick(),(int)(this.getWidth()*0.5+250),(int)(this.getHeight()*0.5-500));
        addObject(new BtnAnswer(),(int)(this.getWidth()*0.5+50),(int)(this.getHeight()*0.5-500));
        addObject(new Satuan(),(int)(this.getWidth()*0.5-200),(int)(this.getHeight()*0.5+630));
        addObject(pertanyaan,(int)(this.getWidth()*0.5-150),(int)(getHeight()*0.5-380));
        Pertanyaan pertanyaan1=new Pertanyaan("How the mass density of the rock?");
        addObject(pertanyaan1,(int)(this.getWidth()*0.5-150),(int)(getHeight()*0.5-330));
        
        // Level is zero-based, so level 0 shows "Task 1/20".
        Title title=new Title("Task "+String.valueOf(this.Level+1)+"/20");
        addObject(title,(int)(this.getWidth()*0.5+160),(int)(this.getHeight()*0.5+530));
        if (this.ADAVIDEO){
        	this.addBtnHide();
        }
        // The water starts off-screen; updateWater below moves it into the glass.
        addObject(water,-1000,(int)(getHeight()*0.5));
        addObject(gelas,(int)(this.getWidth()*0.5),(int)(this.getHeight()*0.5+130));
        addObject(benda,gelas.getX()-200,gelas.getY()+250);
        
    	water.setMinVolume(benda.getImage().getHeight());
      
        gelas.setWater(water);
        gelas.updateWater();
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
    	pertanyaan.setTulisan("The mass of the rock is "+decimalFormat.format(benda.getMassa())+" gram");
        
        
	}
	/**
	 * SUDAHADA keeps the hide button from being added twice, whether the call comes from prepare
	 * or later.
	 */
	public void addBtnHide(){
		if (this.SUDAHADA)return;
		addObject(new BtnHide(),(int)(this.getWidth()*0.5+100),(int)(this.getHeight()*0.5-240));
		this.SUDAHADA=true;
	}
	public Gelas getGelas(){
		return gelas;
	}
	
	//true= benda berada di atas gelas
	public boolean cekDiatas(Benda benda){
		if (benda==null)return false;
		if (gelas==null)return false;
		if (water==null)return false;
		if (!(benda.getX()-benda.getImage().getWidth()*0.5>water.getX()-water.getImage().getWidth()*0.5&&benda.getX()+benda.getImage().getWidth()*0.5<water.getX()+water.getImage().getWidth()*0.5)){
        	return false;
        }
		
        if (!(benda.getY()<gelas.getY()-(gelas.getImage().getHeight()*0.5+benda.getImage().getHeight()*0.5))){
        	return false;
        }
		
		return true;
	}
	/**
	 * Fraction of the rock's height below the water surface: (rock bottom − water top) / rock
	 * height, clamped to 0..1. For example, a rock 100 pixels high whose bottom is 40 pixels below
	 * the surface gives 0.4.
	 */
	public double bendaTercelup(){
		if (this.benda==null)return 0;
		if (water==null)return 0;
		double rat=(this.benda.getY()+this.benda.getImage().getHeight()*0.5-(water.getY()-water.getImage().getHeight()*0.5))/this.benda.getImage().getHeight();
		if (rat<0)return 0;
		if (rat>1)rat=1.0;
		return rat;
	}
	
	/**
	 * Re-runs updateWater so that the water level follows the extra volume at once.
	 */
	public void setVolTambahan(double vol){
		if (gelas!=null){
		gelas.setVolTambahan(vol);
		gelas.updateWater();
		}
	}
	public void makeDepan(){
		if (water!=null)this.makeFront(water);
		if (gelas!=null)this.makeFront(gelas);
	}
	public void inputResult(){}
	public void onPlayAgain(){
		
	}
	public void onExit(){
		
	}
	
	/**
	 * The expected answer is the rock's mass density, or 0 when there is no rock.
	 */
	public double getAnswer(){
		return  this.benda==null?0: this.benda.getMassaJenis();
	}
	public Water getWater(){
		return water;
	}
	 public int getLevel(){
		 return Level;
	    }
	 public boolean isADAVIDEO(){
		return ADAVIDEO; 
	 }
	 public void setADAVIDEO(boolean v){
			ADAVIDEO=v; 
	 }
	public void playVideo() {
		
	}
	
	
	  
}
