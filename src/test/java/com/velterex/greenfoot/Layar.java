package com.velterex.greenfoot;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Touches given in world coordinates, mapped onto the Kertas through its fit, and frames run by
 * the main looper.
 */
public final class Layar {

    private Layar() {
    }

    public static void tunggu(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    public static void sentuh(int aksi, int x, int y) {
        Kertas k = Greenfoot.getKertas();
        World w = k.getWorld();
        float s = Math.min(k.getWidth() * 1f / w.getWidth(), k.getHeight() * 1f / w.getHeight());
        float sx = (k.getWidth() - w.getWidth() * s) / 2 + (x + 0.5f) * s;
        float sy = (k.getHeight() - w.getHeight() * s) / 2 + (y + 0.5f) * s;
        long t = SystemClock.uptimeMillis();
        k.dispatchTouchEvent(MotionEvent.obtain(t, t, aksi, sx, sy, 0));
    }

    public static void klik(int x, int y) {
        sentuh(MotionEvent.ACTION_DOWN, x, y);
        sentuh(MotionEvent.ACTION_UP, x, y);
        tunggu(20);
    }

    /**
     * Picks up at (x0, y0), drags well past the touch slop, then to (x1, y1), and lets go there.
     */
    public static void seret(int x0, int y0, int x1, int y1) {
        sentuh(MotionEvent.ACTION_DOWN, x0, y0);
        sentuh(MotionEvent.ACTION_MOVE, x0 + 100, y0);
        tunggu(20);
        sentuh(MotionEvent.ACTION_MOVE, x1 + 100, y1);
        tunggu(20);
        sentuh(MotionEvent.ACTION_UP, x1 + 100, y1);
        tunggu(20);
    }
}
