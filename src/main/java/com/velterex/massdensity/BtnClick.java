/*
 * Image button for a Latar world: a click shrinks the image to 90 percent and starts a 20-step
 * countdown in act, and when the countdown reaches 1 the onClick hook fires and the full image is
 * restored. Subclasses replace the image and the hook.
 */
package com.velterex.massdensity;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class BtnClick extends Actor
{
	protected GreenfootImage image=null;
	private int jeda=0;
	@Override
	public void addedToWorld(World w)
	{
		image=new GreenfootImage("nextbtn.png");
		setImage(image);
	}
	public void onClick(){
		((Latar)getWorld()).onPlayAgain();
	}
	public void act() 
	{
		if (jeda>0){
		jeda--;
		}
		// shrink the button on click and fire onClick after a short delay
		if (Greenfoot.mouseClicked(this)){
			GreenfootImage img=new GreenfootImage(image);
			img.scale((int)(img.getWidth()*0.9),(int)(img.getHeight()*0.9));
			setImage(img);
			jeda=20;
		}
		if (jeda==1){
			onClick();
			setImage(image);
		}
		
		
		
	}    
}
