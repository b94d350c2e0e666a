/*
 * Robolectric tests that start MainActivity in landscape with billing reset to unbought. They
 * check the first task, dragging the rock, judging answers, moving through the tasks, and hiding
 * or buying away the ads. Touches go through Layar in world coordinates, so the fixed points
 * clicked here depend on where Latar places its buttons. The Latar and its rock are fetched again
 * from the shared Kertas after each step, because each new task replaces them.
 */
package com.velterex.massdensity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.billingclient.api.BillingClient;
import com.velterex.greenfoot.Greenfoot;
import com.velterex.greenfoot.Layar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Both calls reset state that lasts across tests; BillingClient's set of bought ids is
        // static.
        new BillingClass(null).resetAllCheck();
        BillingClient.setPurchased(BuildConfig.APPLICATION_ID, false);
        mulai();
    }

    private void mulai() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so that the first frames run before a test touches anything.
        Layar.tunggu(20);
    }

    private static Latar latar() {
        // The current task is whatever world the shared Kertas holds, cast to Latar.
        return (Latar) Greenfoot.getKertas().getWorld();
    }

    private static Benda batu() {
        return (Benda) latar().getObjects(Benda.class).get(0);
    }

    private View banner() {
        // The content view holds the LinearLayout, whose second child is the ad banner.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return layout.getChildAt(1);
    }

    @Test
    public void startShowsTaskOneWithGlassWaterAndRock() {
        // Levels are zero-based, so level 0 is task one.
        assertEquals(0, latar().getLevel());
        assertEquals(1, latar().getObjects(Title.class).size());
        assertEquals(1, latar().getObjects(BtnAnswer.class).size());
        assertTrue(latar().getWater().getImage().getHeight() > 1);
        assertEquals(176, batu().getImage().getWidth());
    }

    @Test
    public void rockDroppedOverTheGlassFallsInElsewhereItGoesBack() {
        Benda batu = batu();
        int x0 = batu.getX();
        int y0 = batu.getY();
        // Layar.seret releases at x1 + 100, so this drop lands at world (400, 300), and the rock
        // must return to where it started.
        Layar.seret(x0, y0, 300, 300);
        assertEquals(x0, batu.getX());
        assertEquals(y0, batu.getY());

        int air = latar().getWater().getImage().getHeight();
        // This release lands at world (1030, 250); the 3000 ms wait gives the rock time to sink
        // and the water to rise.
        Layar.seret(x0, y0, 930, 250);
        Layar.tunggu(3000);
        assertTrue(batu.getY() > latar().getGelas().getY() - 280);
        assertTrue(latar().getWater().getImage().getHeight() > air);
    }

    private static AlertDialog jawab(boolean tekanAnswer, String teks) {
        if (tekanAnswer) {
            // A click here opens the answer dialog, and the wait lets the frame that reads the
            // click run.
            Layar.klik(950, 75);
            Layar.tunggu(500);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(teks);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Layar.tunggu(20);
        return dialog;
    }

    @Test
    public void answerIsJudgedAndAnEmptyFieldIsAskedAgain() {
        double benar = latar().getAnswer();
        AlertDialog dialog = jawab(true, "");
        // An empty field makes the positive button open a new dialog, so the latest dialog differs
        // from the one returned.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // An empty answer shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Reuses the reopened dialog without clicking again. An answer 5% off the right value
        // falls within the tolerance, and one 20% off does not.
        jawab(false, String.valueOf(benar * 1.05));
        assertEquals("Right answer!", ShadowToast.getTextOfLatestToast());
        jawab(true, String.valueOf(benar * 1.2));
        assertEquals("Wrong answer!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextStartsTheNextTaskAndTaskOneFollowsTaskTwenty() {
        Layar.klik(1150, 75);
        Layar.tunggu(500);
        assertEquals(1, latar().getLevel());
        // Each level has its own rock size: 176 wide at level 0 and 136 at level 1.
        assertEquals(136, batu().getImage().getWidth());
        // RewardedVideo.load reports the video ready at once, so the hide button is carried over
        // to the next task.
        assertEquals(1, latar().getObjects(BtnHide.class).size());
        for (int level = 1; level < 19; level++) {
            // Calls the callback directly, skipping the click, to reach level 19.
            latar().onPlayAgain();
        }
        assertEquals(19, latar().getLevel());
        Layar.klik(1150, 75);
        Layar.tunggu(500);
        // (19 + 1) % 20 wraps round to level 0.
        assertEquals(0, latar().getLevel());
    }

    @Test
    public void hidingAdsForTheSessionRemovesBannerAndButtonOnLaterTasksToo() {
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(1, latar().getObjects(BtnHide.class).size());
        // The hide button's video reports the reward at once, which hides the ads.
        Layar.klik(1000, 335);
        Layar.tunggu(500);
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(0, latar().getObjects(BtnHide.class).size());
        latar().onPlayAgain();
        // The next task starts without the button, because hapusIklan cleared the video flag.
        assertEquals(0, latar().getObjects(BtnHide.class).size());
    }

    @Test
    public void removeAdsBuysTheAppAndABoughtAppStartsWithoutAds() {
        // Menu item 1 is MENU_REMOVEADS. An id that is not marked bought comes back as
        // USER_CANCELED, which leads to the toast checked next.
        shadowOf(activity).clickMenuItem(1);
        assertEquals("User canceled purchase", ShadowToast.getTextOfLatestToast());

        // Marks the app as bought and starts a new activity, whose billing setup finds the
        // purchase and hides the ads.
        BillingClient.setPurchased(BuildConfig.APPLICATION_ID, true);
        mulai();
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(0, latar().getObjects(BtnHide.class).size());
        shadowOf(activity).clickMenuItem(1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thank you"));
    }
}
