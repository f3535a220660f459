/*
 * Checks ZipUtils against archives built with java.util.zip. Zipping a single file throws
 * UnsupportedEncodingException. Unzipping an archive with a "../" entry throws the same exception
 * and writes nothing outside its target. An entry written without a comment reports a null
 * comment.
 */
package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.fileutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Test
    public void zipAndUnzipStopAtTheHiddenCharsetNames() throws Exception {
        File dir = Files.createTempDirectory("zip").toFile();
        File src = new File(dir, "a.txt");
        Files.write(src.toPath(), "hello".getBytes());
        assertThrows(UnsupportedEncodingException.class,
                () -> ZipUtils.zip(Collections.singletonList(src), new File(dir, "out.zip")));

        // The archive is written by hand so that it can hold an entry whose name climbs out of the
        // target folder.
        File slip = new File(dir, "slip.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(slip))) {
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write(1);
        }
        File target = new File(dir, "target");
        // the entry name is re-encoded with charset "" before the zip-slip check
        assertThrows(UnsupportedEncodingException.class, () -> ZipUtils.unzip(slip, target.getPath()));
        // If the "../" were followed, evil.txt would land in dir, beside target; its absence shows
        // that unzip failed before writing anything.
        assertFalse(new File(dir, "evil.txt").exists());
    }

    @Test
    public void entryWithoutCommentHasNoComment() throws Exception {
        File zip = new File(Files.createTempDirectory("zip").toFile(), "plain.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write(1);
        }
        // The archive holds one entry, so the first element is a.txt, which was written without
        // setComment.
        assertNull(ZipUtils.getComment((ZipEntry) ZipUtils.entries2(zip).nextElement()));
    }
}
