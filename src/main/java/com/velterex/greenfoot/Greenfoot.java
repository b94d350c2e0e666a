package com.velterex.greenfoot;

import java.util.Random;

/**
 * Base of World and Actor: the shared Kertas, an image and a colour, and the mouse events of the
 * current frame.
 */
public class Greenfoot {

    protected static Kertas kertas = null;
    private static final Random acak = new Random();
    protected GreenfootImage gambar = null;
    private Color warna = Color.white;

    public static void setKertas(Kertas k) {
        kertas = k;
    }

    public static Kertas getKertas() {
        return kertas;
    }

    public void setImage(GreenfootImage gambar) {
        this.gambar = gambar;
    }

    public GreenfootImage getImage() {
        return gambar;
    }

    public void setColor(Color warna) {
        this.warna = warna;
    }

    public Color getColor() {
        return warna;
    }

    /**
     * A number from 0 to n-1.
     */
    public static int getRandomNumber(int n) {
        return acak.nextInt(n);
    }

    public static boolean mouseClicked(Object o) {
        return kertas != null && kertas.isDiklik(o);
    }

    public static boolean mouseDragged(Object o) {
        return kertas != null && kertas.isDiseret(o);
    }

    public static boolean mouseDragEnded(Object o) {
        return kertas != null && kertas.isSelesaiSeret(o);
    }

    public static MouseInfo getMouseInfo() {
        return kertas == null ? null : kertas.getMouseInfo();
    }
}
