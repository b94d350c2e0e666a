/*
 * Answer button: shows answerbtn.png when added and, when its delayed click fires, asks the Latar
 * world to take the input.
 */
package com.velterex.massdensity;

import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class BtnAnswer extends BtnClick{
	@Override
	public void addedToWorld(World w)
	{
		image=new GreenfootImage("answerbtn.png");
		setImage(image);
	}
	@Override
	public void onClick(){
		((Latar)getWorld()).inputResult();
	}
}
