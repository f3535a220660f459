package valroLix.buttonsRefactoringConn.imageloader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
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

    @Test
    public void aPlaceholderAskedForOneDisplayGoesWhenTheImageComesOrTheDownloadFails() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(40, 20))));
        server.enqueue(new MockResponse().setResponseCode(404));
        ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.setConfig(new ImageConfig()); // no placeholder by default

        for (String path : new String[] {"/c.png", "/missing.png"}) {
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            parent.addView(view);
            loader.displayUrlWithPlaceholder(view, server.url(path).toString(), true);
            assertEquals(2, parent.getChildCount());
            assertEquals(View.GONE, view.getVisibility());
            for (int i = 0; i < 100 && !loader.pendingTasks.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(path, 0, loader.pendingTasks.size());
            assertEquals(path, 1, parent.getChildCount());
            assertEquals(path, View.VISIBLE, view.getVisibility());
        }
    }

    @Test
    public void displayUrlResizedDecodesAtTheAskedSize() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(40, 20))));
        ImageLoader loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        loader.setConfig(new ImageConfig());

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        loader.displayUrlResized(view, server.url("/d.png").toString(), 20, 10);
        Bitmap shown = awaitChange(view, null);
        assertEquals(20, shown.getWidth());
        assertEquals(10, shown.getHeight());
    }
}
