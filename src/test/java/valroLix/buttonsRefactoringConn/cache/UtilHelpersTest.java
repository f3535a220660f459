/*
 * Exercises the static helpers of the cache package directly, with no set-up shared between tests:
 * the AES and RSA ciphers, the hex and text helpers, DateUtils, JsonWrapper and FileTypeDetector.
 * Each assertion pins one input to its present output, including cases where a helper returns
 * null, "" or 0 instead of throwing.
 */
package valroLix.buttonsRefactoringConn.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilHelpersTest {

    @Test
    public void ciphersStopOnTheirEmptyHiddenAlgorithmNames() {
        // decryptAes reports failure by returning null, while encryptAes and generateKeyPair let
        // NoSuchAlgorithmException reach the caller.
        assertNull(AesCipher.decryptAes("0123456789abcdef", "AAAA"));
        assertThrows(NoSuchAlgorithmException.class, () -> AesCipher.encryptAes("0123456789abcdef", "text"));
        assertThrows(NoSuchAlgorithmException.class, RsaCipher::generateKeyPair);
    }

    @Test
    public void textDateAndJsonHelpers() {
        // Worked example: "0aff" is two hex pairs, 0x0a gives 10 and 0xff gives -1 as a signed
        // Java byte.
        assertArrayEquals(new byte[]{10, -1}, TextHelper.hexToBytes("0aff"));
        assertEquals("AFF", TextHelper.bytesToHex(new byte[]{10, -1})); // the hidden "0" pad is empty
        assertTrue(TextHelper.isBlank(" \t") && TextHelper.isEmpty("") && !TextHelper.isEmpty(" "));
        // Text that is not a number gives 0 rather than an exception.
        assertEquals(0, TextHelper.parseIntSafe("x"));
        assertTrue(TextHelper.containsString(Arrays.asList("a", "b"), "b"));
        assertFalse(TextHelper.containsString(null, "b"));

        // From 1000 to 3500 ms is 2.5 seconds, printed as "2", so the fraction is dropped; an end
        // before the start gives "".
        assertEquals("2", DateUtils.formatDuration(1000, 3500));
        assertEquals("", DateUtils.formatDuration(5, 1));

        JsonWrapper json = new JsonWrapper("{\"n\":{\"s\":\"x\"},\"i\":3}");
        assertEquals("x", json.getNested("n").getString("s"));
        assertEquals(3, json.getInt("i"));
        // put returns the wrapper itself, so the read can be chained; the 0 is the default
        // returned when the key is absent.
        assertEquals(7, json.put("j", 7).getInt("j", 0));
        // Text that does not parse gives an empty wrapper instead of an exception.
        assertTrue(new JsonWrapper("not json").isEmpty());
    }

    @Test
    public void fileTypeTableIsFilledButOnlyWithTheEmptyHiddenSignature() throws Exception {
        File dir = Files.createTempDirectory("ft").toFile();
        File png = new File(dir, "a.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10});
        File jpg = new File(dir, "a.jpg");
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0});
        // every key and type decodes to "": each header matches the empty signature
        assertEquals("", FileTypeDetector.detectType(png));
        assertEquals("", FileTypeDetector.detectType(jpg));
        // A file that does not exist gives null, unlike the two readable files above.
        assertNull(FileTypeDetector.detectType(new File(dir, "missing")));
    }
}
