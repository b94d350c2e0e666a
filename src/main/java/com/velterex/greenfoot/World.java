package com.velterex.greenfoot;

import java.util.List;

public class World extends Greenfoot {

    private boolean bounded = false;
    private int width = 0;
    private int height = 0;

    public World() {

    }

    /**
     * Clears the actors on kertas and sets its start flag before taking the size and bound;
     * setWorld links kertas back to this world.
     */
    public World(int w, int h, int pixdens, boolean bound) {
        kertas.resetActors();
        kertas.setAwal(true);
        bounded = bound;
        width = w;
        height = h;
        setColor(Color.white);
        if (kertas != null) {
            kertas.setWorld(this);
        }
    }

    public World(Kertas kertas) {
        setKertas(kertas);
    }

    /**
     * Does nothing if kertas or actor is null. The id and location are set before addedToWorld, so
     * that callback can already read getX and getY.
     */
    public void addObject(Actor actor, int posx, int posy) {
        if (kertas != null && actor != null) {
            kertas.addActor(actor);
            actor.setIdActor();
            actor.setLocation(posx, posy);
            actor.addedToWorld(this.kertas.getWorld());
        }
    }

    /**
     * Zeroes the size and sets the start flag on kertas again.
     */
    public final void setSizeKertas() {
        setWidth(0);
        setHeight(0);
        getKertas().setAwal(true);
    }

    public final void removeObject(Actor a) {
        if (a != null) {
            kertas.removeActor(a);
        }
    }

    public final void setBackground(GreenfootImage gambar) {
        setImage(gambar);
    }

    /**
     * Builds a new GreenfootImage from gambar on every call.
     */
    public final GreenfootImage getBackground() {
        return new GreenfootImage(gambar);
    }

    public final List getObjects(Class type) {
        return kertas.getObjects(type);
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() { return height; }

    public void setWidth(int width) {
        this.width=width;
    }

    public void setHeight(int height) {
        this.height=height;
    }

    /**
     * Does nothing if kertas or a is null.
     */
    public void makeFront(Actor a) {
        if (kertas!=null && a!=null) {
            kertas.makeFront(a);
        }
    }
}
