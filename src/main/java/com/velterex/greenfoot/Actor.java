/*
 * An actor keeps its own location and id, finds its world through the Kertas that every Greenfoot
 * object shares, and has act and addedToWorld hooks that do nothing unless a subclass overrides
 * them.
 */
package com.velterex.greenfoot;

public class Actor extends Greenfoot {

    private static int jumlahActor = 0;
    private int idActor = 0;
    private int x = 0;
    private int y = 0;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public World getWorld() {
        return kertas == null ? null : kertas.getWorld();
    }

    /**
     * Numbers each actor in the order it is added.
     */
    public void setIdActor() {
        jumlahActor++;
        idActor = jumlahActor;
    }

    public void addedToWorld(World w) {
    }

    public void act() {
    }
}
