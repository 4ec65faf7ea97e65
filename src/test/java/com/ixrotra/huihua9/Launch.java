/*
 * Starts the main activity under Robolectric with native graphics, waits through AppTest's await
 * until the tab bar has four tabs and then two seconds more, and renders the decor view into
 * target/screen.png.
 */
package com.ixrotra.huihua9;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lgzkmbg.jhm.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command (README): MainActivity as a user opens it, drawn into target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {
    @Test
    public void start() throws Exception {
        View screen = startMain().getWindow().getDecorView();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 4);
        // The deadline is fixed here, outside the lambda, so the next await ends about two seconds
        // later however often it polls.
        long until = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > until);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
