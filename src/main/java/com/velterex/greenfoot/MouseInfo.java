/*
 * An immutable touch position in world coordinates, made by Kertas for each touch event.
 */
package com.velterex.greenfoot;

public class MouseInfo {

    private final int x;
    private final int y;

    public MouseInfo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
