package com.velterex.greenfoot;

/**
 * Style 0 is plain, 1 bold, 2 italic and 3 both, as in android.graphics.Typeface.
 */
public class Font {

    int gaya = 0;
    float ukuran = 12f;

    public void setStyle(int gaya) {
        this.gaya = gaya;
    }

    /**
     * A new font of that size, in this font's style.
     */
    public Font deriveFont(float ukuran) {
        Font f = new Font();
        f.gaya = gaya;
        f.ukuran = ukuran;
        return f;
    }
}
