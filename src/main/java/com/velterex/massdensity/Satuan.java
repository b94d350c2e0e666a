/*
 * Picture actor that loads satuan.png when added to a world and does nothing in act.
 */
package com.velterex.massdensity;

import com.velterex.greenfoot.Actor;
import com.velterex.greenfoot.GreenfootImage;
import com.velterex.greenfoot.World;

public class Satuan extends Actor

{
    public void addedToWorld(World w){
			setImage(new GreenfootImage("satuan.png"));
    }
    public void act() 
    {
    }    
}
