/*
 * Packs files and folder trees into a zip archive and extracts all entries, or only those whose
 * names match, into a folder. It also has helpers that read entry names and comments. Each path is
 * converted by encoding it with one charset name returned by Decoder and decoding it with another.
 * The write and extract paths use one order of the two names, and getName, getComment and
 * listNames use the reverse. The extract methods stream each entry to disk through a 1 MiB buffer
 * after checkInsideFolder confirms the target lies under the destination.
 */
package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.fileutil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import garroLor.Decoder;

public class ZipUtils {
    /**
     * 1024 * 1024 = 1,048,576 bytes, used both as the buffered stream size and as the length of
     * each copy array, so every extracted entry allocates a fresh 1 MiB array.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    public static void zip(Collection<File> fileCollection, File zipFile) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), BUFFER_SIZE));
        for (File file : fileCollection) {
            addToZip(file, out, "");
        }
        out.close();
    }

    public static void zip(Collection<File> fileCollection, File zipFile, String comment) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), BUFFER_SIZE));
        for (File file : fileCollection) {
            addToZip(file, out, "");
        }
        // The comment must be set before close, because ZipOutputStream writes it with the
        // end-of-archive record during close.
        out.setComment(comment);
        out.close();
    }

    /**
     * Returns the entries of a newly opened ZipFile; listNames casts this wildcard enumeration
     * back to ZipEntry.
     */
    public static Enumeration<?> entries2(File zipFile) throws IOException {
        return new ZipFile(zipFile).entries();
    }

    public static void unzip(File zipFile, String fileFolder)
            throws IOException {
        File folder = new File(fileFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();// 获取zip中的所有文件项
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                InputStream is = zip.getInputStream(entry);
                // The folder string is joined in before re-encoding, so it passes through the same
                // charset conversion as the entry name.
                String fileName = fileFolder + File.separator + entry.getName();
                fileName = new String(fileName.getBytes(Decoder.decodeWithLeadingSeed((byte)60, new byte[]{}, new byte[]{})), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)60));// 文件名重新编码
                File file = new File(fileName);
                // Runs before anything is created, so an entry such as ../x whose canonical path
                // leaves the folder throws IOException and stops the extraction; files already
                // written stay on disk.
                checkInsideFolder(fileFolder, file);
                if (!file.exists()) {
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                }
                OutputStream os = new FileOutputStream(file);
                try {
                    int len;
                    byte[] buf = new byte[BUFFER_SIZE];
                    while ((len = is.read(buf)) > 0) {
                        os.write(buf, 0, len);
                    }
                } finally {
                    is.close();
                    os.close();
                }
            }
        } finally {
            zip.close();
        }
    }

    private static void checkInsideFolder(String fileFolder, File file) throws IOException {
        // Canonical paths resolve .. and symbolic links, and the trailing separator keeps a
        // sibling such as /data/out2 from matching base /data/out by prefix.
        String base = new File(fileFolder + File.separator).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        String target = file.getCanonicalPath();
        if (!target.startsWith(base)) {
            throw new IOException("Zip entry is outside of the target folder: " + file.getPath());
        }
    }

    /**
     * Returns null when the entry has no comment; otherwise converts it with the two Decoder
     * charset names in the opposite order from extraction, as getName does.
     */
    public static String getComment(ZipEntry entry) throws UnsupportedEncodingException {
        if (entry.getComment() == null) {
            return null;
        }
        return new String(entry.getComment().getBytes(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)60)), Decoder.decodeWithLeadingSeed((byte)60, new byte[]{}, new byte[]{}));
    }

    private static void addToZip(File folderOrFile, ZipOutputStream out,
                                 String baseName) throws IOException {
        // With base "" and folder docs the name is docs; its child a.txt then becomes docs,
        // File.separator, a.txt. A blank base adds no separator.
        baseName = baseName + (baseName.trim().length() == 0 ? "" : File.separator) + folderOrFile.getName();
        baseName = new String(baseName.getBytes(Decoder.decodeWithLeadingSeed((byte)60, new byte[]{}, new byte[]{})), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)60));// 文件名重新编码
        // Only files get entries, so an empty folder leaves nothing in the archive.
        if (folderOrFile.isDirectory()) {
            File[] fileList = folderOrFile.listFiles();
            for (File child : fileList) {
                addToZip(child, out, baseName);
            }
        } else {
            byte[] buffer = new byte[BUFFER_SIZE];
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(folderOrFile), BUFFER_SIZE);
            out.putNextEntry(new ZipEntry(baseName));
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.flush();
            out.closeEntry();
        }
    }

    public static String getName(ZipEntry entry) throws UnsupportedEncodingException {
        return new String(entry.getName().getBytes(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)60)), Decoder.decodeWithLeadingSeed((byte)60, new byte[]{}, new byte[]{}));
    }

    /**
     * Extracts only entries whose name contains namePart and returns the written files in archive
     * order; an empty namePart matches every entry.
     */
    public static ArrayList<File> unzipMatching(File zipFile, String fileFolder,
                                                String namePart)
            throws IOException {
        ArrayList<File> arrayList = new ArrayList<>();
        File folder = new File(fileFolder);
        if (!folder.exists()) {
            folder.mkdir();
        }
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();// 获取zip中的所有文件项
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // The match uses the name as stored, before the charset conversion applied to the
                // output path.
                if (entry.getName().contains(namePart)) {
                    InputStream is = zip.getInputStream(entry);
                    String fileName = fileFolder + File.separator + entry.getName();
                    fileName = new String(fileName.getBytes(Decoder.decodeWithLeadingSeed((byte)60, new byte[]{}, new byte[]{})), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)60));// 文件名重新编码
                    File file = new File(fileName);
                    checkInsideFolder(fileFolder, file);
                    if (!file.exists()) {
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                    }
                    OutputStream os = new FileOutputStream(file);

                    try {
                        int len;
                        byte[] buf = new byte[BUFFER_SIZE];
                        while ((len = is.read(buf)) > 0) {
                            os.write(buf, 0, len);
                        }
                    } finally {
                        is.close();
                        os.close();
                    }
                    arrayList.add(file);
                }
            }
        } finally {
            zip.close();
        }
        return arrayList;
    }

    /**
     * Collects every entry name in archive order; each result of getName is passed through the
     * same Decoder conversion a second time before it is stored.
     */
    public static ArrayList<String> listNames(File zipFile) throws IOException {
        ArrayList<String> list = new ArrayList<>();
        @SuppressWarnings("unchecked")
        Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) entries2(zipFile);
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            list.add(new String(getName(entry).getBytes(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)60)), Decoder.decodeWithLeadingSeed((byte)60, new byte[]{}, new byte[]{})));
        }
        return list;
    }
}
