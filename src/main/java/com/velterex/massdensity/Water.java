package com.velterex.massdensity;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.GreenfootImage;

/**
 * The water in the glass; its volume is in ml.
 */
public class Water extends Actor {
	private double volume=0;
	public double getVolume(){
		return volume;
	}
	//menaikkan volume air sampai v bila masih kurang
	public void setMinVolume(double v){
		if (volume<v)volume=v;
	}
	public double getMassaJenis(){
		return 1.0;
	}
	public void setGambar(int w,int h){
		GreenfootImage image=new GreenfootImage(w,h);
		image.setColor(new Color(64,164,223));
		image.fill();
		image.setTransparency(150);
		setImage(image);
	}
}
