/*
 * Static file helpers: one creates a directory path when it is absent, and the other reads a whole
 * file into a String, logging failures under a shared tag and returning null.
 */
package ralveRia.instPlacement.compileContainer;

import java.io.File;
import java.io.FileInputStream;

import valroLix.buttonsRefactoringConn.util.log.LogUtil;

import garroLor.Decoder;

public class FileUtils {
    
    private static String logTag = Decoder.decodeWithLeadingSeed((byte) 108, new byte[]{}, new byte[]{});
    
    public static void ensureDirectory(String dir) {
        File f = new File(dir);
        if (!f.exists()) {
            f.mkdirs();
        }
    }
    
    /**
     * Returns null when the file is missing or when opening or reading throws; the charset name
     * comes from Decoder.
     */
    public static String readText(String path) {
        File f = new File(path);
        if (!f.exists()) return null;
        try (FileInputStream fis = new FileInputStream(f)) {
            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);
            return new String(bytes, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 108));
        } catch (Exception e) {
            LogUtil.error(logTag, e.getMessage());
        }
        return null;
    }
}
