/*
 * Robolectric tests of Kertas hit-testing, the one-shot mouse flags, paint order and world
 * fitting. They are driven through Layar, which maps world coordinates onto the view and idles the
 * main looper so that frames run and actors act. Each test gets a new Kertas in its own activity
 * and a 400x200 World. Each Pencatat counts the events it sees.
 */
package com.velterex.greenfoot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KertasTest {

    private Kertas kertas;
    private World world;

    /**
     * Counts the mouse events it sees in its frames.
     */
    static class Pencatat extends Actor {
        /**
         * The counters only increase in act, so they count the frames in which each event was
         * seen.
         */
        int klik = 0;
        int seret = 0;
        int selesai = 0;

        Pencatat(int ukuran) {
            // A blank square image gives the actor a hit box of that size around its location.
            setImage(new GreenfootImage(ukuran, ukuran));
        }

        @Override
        public void act() {
            if (Greenfoot.mouseClicked(this)) klik++;
            if (Greenfoot.mouseDragged(this)) seret++;
            if (Greenfoot.mouseDragEnded(this)) selesai++;
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        kertas = new Kertas(activity);
        activity.setContentView(kertas);
        new World(kertas);
        world = new World(400, 200, 1, false);
        // Idles so that the frame loop starts and the world is fitted before any touch.
        Layar.tunggu(20);
    }

    @Test
    public void clickAndDragGoToTheTopmostActorUnderTheTouch() {
        Pencatat bawah = new Pencatat(100);
        Pencatat atas = new Pencatat(40);
        // Both actors share a centre, but atas is added later, so it is painted on top and hit
        // first.
        world.addObject(bawah, 200, 100);
        world.addObject(atas, 200, 100);

        // At the centre the top actor wins. x 160 is 40 off centre, which is outside atas's
        // 40-pixel box (up to 20 off) but inside bawah's (up to 50 off).
        Layar.klik(200, 100);
        Layar.klik(160, 100);
        Layar.tunggu(50);
        assertEquals(1, atas.klik);
        assertEquals(1, bawah.klik);

        // A move of 100 by 50 world units goes well past the touch slop, so the gesture becomes a
        // drag.
        Layar.sentuh(MotionEvent.ACTION_DOWN, 200, 100);
        Layar.sentuh(MotionEvent.ACTION_MOVE, 300, 150);
        Layar.tunggu(50);
        assertEquals(1, atas.seret);
        // The mouse position follows the move in world units.
        assertEquals(300, Greenfoot.getMouseInfo().getX());
        Layar.sentuh(MotionEvent.ACTION_UP, 300, 150);
        Layar.tunggu(50);
        assertEquals(1, atas.selesai);
        // The UP that ends the drag is not a click, so the count from the first click stays at 1.
        assertEquals(1, atas.klik);
        assertEquals(0, bawah.seret + bawah.selesai);
    }

    @Test
    public void getObjectsKeepsPaintOrderThatMakeFrontAndRemoveChange() {
        Pencatat a = new Pencatat(40);
        Pencatat b = new Pencatat(40);
        Actor c = new Actor();
        world.addObject(a, 100, 100);
        world.addObject(b, 100, 100);
        world.addObject(c, 300, 100);
        // c is not a Pencatat, so the class filter leaves it out while keeping the order of the
        // rest.
        assertEquals(Arrays.asList(a, b), world.getObjects(Pencatat.class));

        world.makeFront(a);
        assertEquals(Arrays.asList(b, c, a), world.getObjects(Actor.class));
        // After makeFront, a is last in paint order, so it is hit first even though both actors
        // share a location.
        Layar.klik(100, 100);
        assertEquals(1, a.klik);
        assertEquals(0, b.klik);

        world.removeObject(b);
        assertEquals(Arrays.asList(c, a), world.getObjects(Actor.class));
    }

    @Test
    public void setSizeKertasGivesTheWorldTheViewsSize() {
        // After this and one frame, the world should match the view's size exactly.
        world.setSizeKertas();
        Layar.tunggu(20);
        assertEquals(kertas.getWidth(), world.getWidth());
        assertEquals(kertas.getHeight(), world.getHeight());
    }
}
