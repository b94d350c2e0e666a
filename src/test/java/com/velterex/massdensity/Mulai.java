package com.velterex.massdensity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velterex.greenfoot.Layar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs MainActivity on a landscape screen for a second and writes what the screen
 * shows to target/screen.png. It is not one of the tests: mvn -B test -Dtest=Mulai runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Mulai {

    @Test
    public void main() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Layar.tunggu(1000);
        View layar = activity.getWindow().getDecorView();
        Bitmap gambar = Bitmap.createBitmap(layar.getWidth(), layar.getHeight(), Bitmap.Config.ARGB_8888);
        layar.draw(new Canvas(gambar));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            gambar.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
