/*
 * Holds the world, the actor list in paint order, and the touch state that Greenfoot's static
 * mouse queries read. Each frame refits, lets the actors act and then clears the one-shot flags,
 * so a flag raised by a touch between frames is seen by every actor during the next frame only.
 * The fit (skala, geserX, geserY) is recomputed lazily by sesuaikan whenever awal is set, from the
 * frame, onDraw or onTouchEvent, whichever runs first.
 */
package com.velterex.greenfoot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The paper that a World is drawn on. While attached to a window it runs about 60 frames a
 * second: each actor still in the world acts once, then the frame's one-time mouse events are
 * cleared and the view redraws. The World is fitted into the view, keeping its shape, centred, and
 * touches are mapped back through the same fit into mouse events.
 */
public class Kertas extends View {

    private World world = null;
    /**
     * Paint order: later actors are drawn on top, and a touch hits them first.
     */
    private final List<Actor> actors = new ArrayList<Actor>();
    /**
     * Starts true so that the first frame, draw or touch fits the world; onSizeChanged and setAwal
     * raise it again.
     */
    private boolean awal = true;
    private float skala = 1;
    private float geserX = 0;
    private float geserY = 0;
    /**
     * FILTER_BITMAP_FLAG smooths bitmaps when the canvas scale is not 1; the paint's alpha is set
     * again before each bitmap is drawn.
     */
    private final Paint cat = new Paint(Paint.FILTER_BITMAP_FLAG);

    //keadaan sentuhan
    private final int batasGeser;
    /**
     * The topmost actor under the last ACTION_DOWN, or null; every mouse query compares its
     * argument with this actor by reference.
     */
    private Actor sasaran = null;
    /**
     * The down position is in view pixels, not world units, so the touch slop is measured on
     * screen.
     */
    private float awalX = 0;
    private float awalY = 0;
    /**
     * menyeret lasts for one gesture, while diklik, diseret and selesaiSeret last until the next
     * frame clears them.
     */
    private boolean menyeret = false;
    private boolean diklik = false;
    private boolean diseret = false;
    private boolean selesaiSeret = false;
    private MouseInfo mouse = null;

    private final Runnable bingkai = new Runnable() {
        @Override
        public void run() {
            sesuaikan();
            // The loop runs over a copy so that act() may add or remove actors. The contains check
            // skips an actor removed earlier in the same frame, and an actor added during the
            // frame first acts in the next one.
            for (Actor a : new ArrayList<Actor>(actors)) {
                if (actors.contains(a)) {
                    a.act();
                }
            }
            diklik = false;
            diseret = false;
            selesaiSeret = false;
            invalidate();
            // The runnable reposts itself, and onDetachedFromWindow removes the pending post, so
            // frames stop when the view leaves the window.
            postDelayed(this, 16);
        }
    };

    public Kertas(Context context) {
        super(context);
        // The touch slop is in pixels for this device; a move farther than this from the down
        // point turns the gesture into a drag.
        batasGeser = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    /**
     * true asks for the World to be fitted again; a World of width or height 0 then takes this
     * view's size.
     */
    public void setAwal(boolean awal) {
        this.awal = awal;
    }

    public void resetActors() {
        actors.clear();
    }

    public void addActor(Actor a) {
        actors.add(a);
    }

    public void removeActor(Actor a) {
        actors.remove(a);
    }

    /**
     * The actors of that class, in paint order.
     */
    public List getObjects(Class type) {
        List<Actor> hasil = new ArrayList<Actor>();
        for (Actor a : actors) {
            if (type.isInstance(a)) {
                hasil.add(a);
            }
        }
        return hasil;
    }

    /**
     * Paints a over all the other actors.
     */
    public void makeFront(Actor a) {
        if (actors.remove(a)) {
            actors.add(a);
        }
    }

    private void sesuaikan() {
        // There is nothing to fit until the view has been laid out, and a fit is kept until awal
        // is raised again.
        if (!awal || world == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (world.getWidth() == 0 || world.getHeight() == 0) {
            world.setWidth(getWidth());
            world.setHeight(getHeight());
        }
        // The smaller ratio is taken so that the whole world fits. For example, an 800x400 view
        // and a 400x300 world give min(2, 1.333) = 1.333, geserX = (800 - 533.3) / 2 = 133.3 and
        // geserY = 0.
        skala = Math.min(getWidth() * 1f / world.getWidth(), getHeight() * 1f / world.getHeight());
        geserX = (getWidth() - world.getWidth() * skala) / 2;
        geserY = (getHeight() - world.getHeight() * skala) / 2;
        awal = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old scale no longer matches the new size, so the world is refitted on the next
        // frame, draw or touch.
        awal = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the frame loop once the view is attached.
        post(bingkai);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(bingkai);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (world == null) {
            return;
        }
        sesuaikan();
        // The world colour fills the whole view, so the bars outside the fitted area take that
        // colour too.
        canvas.drawColor(world.getColor().getARGB());
        // save and restore keep the translate and scale from affecting later drawing on this
        // canvas.
        canvas.save();
        canvas.translate(geserX, geserY);
        canvas.scale(skala, skala);
        // The paint still holds the last actor's alpha from the previous draw, so the background
        // is reset to opaque.
        cat.setAlpha(255);
        if (world.getImage() != null) {
            canvas.drawBitmap(world.getImage().getBitmap(), 0, 0, cat);
        }
        for (Actor a : actors) {
            GreenfootImage g = a.getImage();
            if (g == null) {
                continue;
            }
            // The image's transparency becomes the paint alpha, which is combined with the
            // bitmap's own alpha.
            cat.setAlpha(g.getTransparency());
            // An actor's location is the centre of its image. Integer halving drops the .5, so a
            // 41-pixel-wide image at x 100 is drawn from x 80.
            canvas.drawBitmap(g.getBitmap(), a.getX() - g.getWidth() / 2, a.getY() - g.getHeight() / 2, cat);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (world == null) {
            return false;
        }
        sesuaikan();
        // Reverses the fit: subtract the offset, divide by the scale, then cast toward zero. With
        // skala 2 and geserX 100, a touch at x 301 maps to world x 100.
        int x = (int) ((e.getX() - geserX) / skala);
        int y = (int) ((e.getY() - geserY) / skala);
        // Every touch action, including moves and actions the switch ignores, updates the position
        // that getMouseInfo reports.
        mouse = new MouseInfo(x, y);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                awalX = e.getX();
                awalY = e.getY();
                menyeret = false;
                sasaran = null;
                // Searches from the top of the paint order and stops at the first hit.
                for (int i = actors.size() - 1; i >= 0 && sasaran == null; i--) {
                    Actor a = actors.get(i);
                    GreenfootImage g = a.getImage();
                    // A hit lies inside the image's box around the actor, edges included. Doubling
                    // the distance avoids halving odd sizes; for example, width 41 hits up to 20
                    // pixels from the centre.
                    if (g != null && Math.abs(x - a.getX()) * 2 <= g.getWidth()
                            && Math.abs(y - a.getY()) * 2 <= g.getHeight()) {
                        sasaran = a;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves beyond the slop, the gesture stays a drag until UP, even
                // if the finger comes back.
                if (Math.hypot(e.getX() - awalX, e.getY() - awalY) > batasGeser) {
                    menyeret = true;
                }
                // The OR keeps a drag seen earlier in this frame from being lost.
                diseret = diseret || menyeret;
                break;
            case MotionEvent.ACTION_UP:
                // An UP after a drag ends the drag; any other UP counts as a click, whether or not
                // an actor was hit.
                if (menyeret) {
                    selesaiSeret = true;
                } else {
                    diklik = true;
                }
                menyeret = false;
                break;
        }
        // Every touch is consumed, so the view keeps receiving the moves and the UP of the
        // gesture.
        return true;
    }

    /**
     * Only the actor hit on the down matches, and only until the next frame clears the flag.
     */
    boolean isDiklik(Object o) {
        return diklik && o == sasaran;
    }

    boolean isDiseret(Object o) {
        return diseret && o == sasaran;
    }

    boolean isSelesaiSeret(Object o) {
        return selesaiSeret && o == sasaran;
    }

    MouseInfo getMouseInfo() {
        return mouse;
    }
}
