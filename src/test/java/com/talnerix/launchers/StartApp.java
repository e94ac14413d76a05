package com.talnerix.launchers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: runs the app from its launcher entry against the stub, waits for Home to
 * load, prints what the screen shows and writes it to target/start.png.
 * Run with: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHarness {

    @Test
    public void start() throws Exception {
        Activity activity = launch().get();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> count(screen.findViewById(R.id.listRecommended)) > 0 && placeholdersShown(screen) == 0);

        // The images fade in over 200 ms.
        idle(300);
        System.out.println("On screen: " + texts(screen));
        System.out.println("Home: " + ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount() + " banners, "
                + count(screen.findViewById(R.id.listTop)) + " top ads, "
                + count(screen.findViewById(R.id.listRecommended)) + " recommended ads, all images loaded");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * How many shown images under root still show the placeholder (the stub's image is 240 wide).
     */
    private static int placeholdersShown(View root) {
        if (root.getVisibility() != View.VISIBLE) return 0;
        if (root instanceof ImageView) {
            Drawable drawable = ((ImageView) root).getDrawable();
            return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() != 240 ? 1 : 0;
        }
        int shown = 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) shown += placeholdersShown(((ViewGroup) root).getChildAt(i));
        }
        return shown;
    }
}
