/*
 * Button whose image is drawn in code: a 500 by 80 white box with a bold 36-point blue caption at
 * transparency 120. When its delayed click fires, it calls playVideo on the Latar world.
 */
package com.velterex.massdensity;

import com.velterex.greenfoot.Color;
import com.velterex.greenfoot.Font;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class BtnHide extends BtnClick {
	@Override
	public void addedToWorld(World w)
	{
		image= new GreenfootImage(500,80);
		image.setColor(Color.WHITE);
		image.fill();
		image.setColor(new Color(27,85,130));
		
    	Font f=image.getFont();
    	f.setStyle(1);
    	f=f.deriveFont(36f);
    	image.setFont(f);
    	image.drawStringCentered("Hide Ads for This Session",(int)(image.getWidth()*0.5),36);
    	image.setTransparency(120);
		setImage(image);
	}
	@Override
	public void onClick(){
		((Latar)getWorld()).playVideo();	
	}
}
