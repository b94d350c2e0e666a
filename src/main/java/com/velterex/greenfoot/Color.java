/*
 * Wraps an opaque Android ARGB int, built from red, green and blue, for images and Kertas to paint
 * with.
 */
package com.velterex.greenfoot;

public class Color {

    public static final Color white = new Color(255, 255, 255);
    public static final Color WHITE = white;
    private final int argb;

    public Color(int r, int g, int b) {
        argb = android.graphics.Color.rgb(r, g, b);
    }

    int getARGB() {
        return argb;
    }
}
