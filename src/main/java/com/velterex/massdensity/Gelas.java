/*
 * Glass actor that sets the height and position of the linked Water actor from the water volume
 * plus an extra volume.
 */
package com.velterex.massdensity;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Gelas extends Actor{
	public Water water=null;
	//variable internal
	private double voltambahan=0;
	public void addedToWorld(World w){
		setImage(new GreenfootImage("gelas.png"));
		voltambahan=0;
	}
	public void act(){}
	public void setWater(Water water){
		this.water=water;
	}
	
	public void updateWater(){
		if (water==null)return;
		
			// convert volume to water height in pixels
			int tinggi=(int)((water.getVolume()+this.voltambahan)*853.3244444/420);
			
			if (tinggi<1)tinggi=1;
			if (tinggi>getImage().getHeight()-15)tinggi=getImage().getHeight()-15;
			water.setLocation(getX()+30,(int)(getY()-7+(-tinggi+getImage().getHeight())*0.5));
			water.setGambar(420,tinggi);
		
	}
	public void setVolTambahan(double vol){
		this.voltambahan=vol;
	}
	
}
