package net.duohuo.magappx;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import net.duohuo.magappx.live.fragment.LiveCommentFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not part of the test run): the app against the server stand-in, on Robolectric.
 * -Dlink=magappx://... opens that link; -Dcontent=ID hosts that content's comment tab in a plain
 * Activity, as the live page does. Prints the screen's texts and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppHost {
    @Test
    public void start() throws Exception {
        String content = System.getProperty("content");
        Activity activity;
        if (content != null) {
            activity = Robolectric.setupActivity(Activity.class);
            activity.getFragmentManager().beginTransaction().replace(android.R.id.content, new LiveCommentFragment(content)).commit();
        } else {
            activity = open(System.getProperty("link", "magappx://diyList?id=1&source=index"));
        }
        int[] idled = {0};
        await(() -> idled[0]++ >= 100);
        System.out.println("== " + activity.getTitle());
        View screen = activity.getWindow().getDecorView();
        texts(activity.findViewById(android.R.id.content)).forEach(System.out::println);
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            System.out.println("== target/screen.png");
        } catch (Throwable e) {
            System.out.println("== no picture: " + e);
        }
        shadowOf(getMainLooper()).idle();
    }
}
