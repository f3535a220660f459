package valroLix.buttonsRefactoringConn.imageloader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    static byte[] png(int w, int h) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap awaitChange(ImageView view, Bitmap from) throws InterruptedException {
        for (int i = 0; i < 100 && shown(view) == from; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown(view);
    }

    @Test
    public void displayUrlShowsPlaceholderThenImageThenServesItFromCache() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png(40, 20))));
        }
        ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.setConfig(new ImageConfig());
        Bitmap placeholder = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        loader.setDefaultBitmap(placeholder);
        String url = server.url("/a.png").toString();

        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        loader.displayUrl(first, url);
        assertSame(placeholder, shown(first));
        Bitmap fetched = awaitChange(first, placeholder);
        assertEquals(40, fetched.getWidth());
        assertEquals(20, fetched.getHeight());

        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        loader.displayUrl(second, url);
        assertSame(fetched, shown(second));
        assertEquals(1, server.getRequestCount());

        // with result caching off the fetched image is still shown, just not kept
        loader.setCacheResults(false);
        String other = server.url("/b.png").toString();
        ImageView third = new ImageView(RuntimeEnvironment.getApplication());
        loader.displayUrl(third, other);
        assertEquals(40, awaitChange(third, placeholder).getWidth());
        assertEquals(null, loader.getFromCache(other));
        assertEquals(0, loader.pendingTasks.size());
    }
}
