/*
 * Tests bitmap decoding with power-of-two downsampling toward a requested size, decoding from
 * files and resources, and the bitmap cache sized in kilobytes. Test images are blank PNGs written
 * in memory with ImageIO, so no image files are stored with the tests.
 */
package valroLix.buttonsRefactoringConn.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import valroLix.buttonsRefactoringConn.imageloader.Drawables;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Encodes a blank RGB image of the given size as PNG bytes.
     */
    private static byte[] png(int w, int h) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void decodesWithPowerOfTwoSamplingAndZeroMeansNoLimit() throws Exception {
        byte[] data = png(400, 200);
        // 400x200 with a 100x50 target picks sample 4, giving 100 wide, since sample 8 would drop
        // below 100.
        assertEquals(100, BitmapLoader.decodeSampledBytes(data, 0, data.length, 100, 50).getWidth());
        // A height of 0 leaves that side unbounded, so only the width counts: sample 2 gives 200,
        // because sample 4 would drop below 150.
        assertEquals(200, BitmapLoader.decodeSampledBytes(data, 0, data.length, 150, 0).getWidth());
        // A target of 0 by 0 means no limit at all, so the bitmap keeps its full 400 width.
        assertEquals(400, BitmapDecoder.decodeSampledBytes(data, 0, data.length, 0, 0).getWidth());
        // the stream is read once, then decoded for bounds and for pixels
        assertEquals(50, BitmapLoader.decodeStreamRect(new ByteArrayInputStream(data), null, 50, 25).getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decodesAFileFromItsBytesAndNothingFromAMissingOrTextFile() throws Exception {
        File image = tmp.newFile("a.png");
        Files.write(image.toPath(), png(400, 200));
        File text = tmp.newFile("a.txt");
        Files.write(text.toPath(), "text".getBytes("UTF-8"));
        assertEquals(100, BitmapLoader.decodeFile(image.getPath(), 100, 50).getWidth());
        assertNull(BitmapLoader.decodeFile(new File(tmp.getRoot(), "none.png").getPath(), 100, 50));
        assertNull(BitmapLoader.decodeFile(text.getPath(), 100, 50));
        // the 48x48 loading icon's resource stream is read once, then decoded for bounds and for pixels
        assertEquals(24, BitmapLoader.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                Drawables.drawableLoading, 24, 24).getWidth());
    }

    @Test
    public void lruCacheHoldsBitmapsUpToItsSizeInKbAndEvictsTheEldest() {
        // The capacity is 10 KB. Each 32x32 ARGB_8888 bitmap is 32*32*4 = 4096 bytes, so two fit
        // in 8 KB and a third (12 KB) forces an eviction.
        BitmapCache cache = new BitmapCache(10);
        Bitmap a = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888); // 4 KB each
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        cache.put("a", a);
        cache.put("b", b);
        // Reading a makes it the most recently used entry, so b becomes the eldest.
        assertSame(a, cache.get("a"));
        cache.put("c", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        // Putting c evicts b, the least recently used entry, while a stays.
        assertNull(cache.get("b"));
        assertSame(a, cache.get("a"));
    }
}
