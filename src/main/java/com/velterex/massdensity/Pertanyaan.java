/*
 * Text actor: each setTulisan call draws a new 600 by 36 image with the string centred in bold
 * 28-point white. The constructor only stores the text, which is drawn once the actor is added to
 * a world.
 */
package com.velterex.massdensity;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Pertanyaan extends Actor{
	private String judul="";
	public Pertanyaan(String text){
		judul=text;
	}
	 public void addedToWorld(World w){
		 setTulisan(judul);
	 }
	 public void setTulisan(String text){
		 judul=text;
		 GreenfootImage image=new GreenfootImage(600,36);
    	 Font f=image.getFont();
    	 f.setStyle(1);
    	 f=f.deriveFont(28f);
    	 image.setFont(f);
    	 image.setColor(Color.WHITE);
    	 image.drawStringCentered(judul,(int)(image.getWidth()*0.5),(int)(image.getHeight()*0.5));
    	 setImage(image);
	}
}
