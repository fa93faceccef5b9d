package com.zalnovia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnovia.com.enterpage.EnterPageActivity;
import com.zalnovia.com.splash.SplashActivity;

import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher against the stand-in server, as the README's start command
 * does: the splash hands on to the enter page, whose screen is saved to target/start.png and whose
 * texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    private StandInServer mServer;

    /**
     * A new server for each test, so the splash's requests are answered and no data carries over
     * between tests.
     */
    @Before
    public void startServer() throws Exception {
        mServer = StandInServer.start();
    }

    @After
    public void stopServer() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void launcherOpensTheEnterPage() throws Exception {
        // setup() runs create through resume. The splash must have started the enter page by then,
        // or next is null.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(EnterPageActivity.class.getName(), next.getComponent().getClassName());

        // The splash's intent is passed on so the enter page gets its extras. visible() attaches
        // the window so the views can draw.
        Activity enter = Robolectric.buildActivity(EnterPageActivity.class, next).setup().visible().get();
        View root = enter.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + enter.getClass().getSimpleName() + " shows: " + texts);
        save(root, new File("target/start.png"));
        assertTrue(texts.contains("登录"));
        assertTrue(texts.contains("注册"));
    }

    /**
     * Depth-first, in child order. A view that is not visible is skipped with its whole subtree,
     * and empty texts are left out.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void save(View root, File file) throws Exception {
        // 720 by 1280 px is the 360 by 640 dp of the @Config qualifiers at xhdpi's factor of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Creates "target" if it is absent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
