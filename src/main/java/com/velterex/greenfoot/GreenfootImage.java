/*
 * Wraps a mutable ARGB_8888 Android bitmap that can be loaded from an asset, made blank or copied,
 * and then scaled, filled and written on. Kertas reads the bitmap and the transparency through the
 * package-private getters when it paints. The drawing colour and font stay set until changed, and
 * they affect only later fill and text calls.
 */
package com.velterex.greenfoot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

/**
 * A mutable ARGB bitmap with a drawing colour, a font and a transparency used when it is drawn.
 */
public class GreenfootImage {

    private Bitmap bitmap;
    private int warna = android.graphics.Color.BLACK;
    private Font font = new Font();
    private int transparansi = 255;

    /**
     * Loads an asset file through the Kertas's context.
     */
    public GreenfootImage(String file) {
        // Greenfoot.getKertas() must already be set, or this throws a NullPointerException; an
        // IOException while opening or reading the asset becomes an IllegalArgumentException.
        try (InputStream in = Greenfoot.getKertas().getContext().getAssets().open(file)) {
            // The decoded bitmap is copied to a mutable one, because fill and drawStringCentered
            // draw on it through a Canvas, which needs a mutable bitmap.
            bitmap = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
        } catch (IOException e) {
            throw new IllegalArgumentException("Could not load image " + file, e);
        }
    }

    public GreenfootImage(int w, int h) {
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    public GreenfootImage(GreenfootImage asal) {
        bitmap = asal.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        warna = asal.warna;
        // Deriving the font gives the copy its own Font object, so setStyle on one image's font
        // leaves the other image's font alone.
        font = asal.font.deriveFont(asal.font.ukuran);
        transparansi = asal.transparansi;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void scale(int w, int h) {
        // Replaces the bitmap with a filtered, resized one, so anything drawn on it earlier is
        // kept but stretched.
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public void setColor(Color c) {
        warna = c.getARGB();
    }

    public void fill() {
        new Canvas(bitmap).drawColor(warna);
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    /**
     * Draws the text centred on both axes at (x, y).
     */
    public void drawStringCentered(String text, int x, int y) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(warna);
        p.setTextSize(font.ukuran);
        p.setTypeface(Typeface.defaultFromStyle(font.gaya));
        p.setTextAlign(Paint.Align.CENTER);
        // drawText places the baseline at the given y. Ascent is negative and descent positive, so
        // subtracting half their sum moves the baseline down and centres the glyphs on y; for
        // example, ascent -10 and descent 3 put the baseline at y + 3.5.
        new Canvas(bitmap).drawText(text, x, y - (p.ascent() + p.descent()) / 2, p);
    }

    /**
     * 0 is invisible, 255 opaque.
     */
    public void setTransparency(int t) {
        transparansi = t;
    }

    int getTransparency() {
        return transparansi;
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
