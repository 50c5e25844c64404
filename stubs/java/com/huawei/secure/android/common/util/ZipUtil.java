// Stand-in: the safe unzip of the phone maker's security library. Entries that would land outside
// the target folder are refused; on any failure what was unpacked is removed again.
package com.huawei.secure.android.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUtil {
    private ZipUtil() {
    }

    /**
     * Unpacks zipFile into targetDir (emptied first when cleanTargetDir) and returns the files
     * written; an unreadable archive gives an empty list.
     */
    public static List<File> unZip(String zipFile, String targetDir, boolean cleanTargetDir)
            throws SecurityCommonException {
        File target = new File(targetDir);
        if (cleanTargetDir) {
            delete(target);
        }
        List<File> written = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            String root = target.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(target, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new SecurityCommonException("zip entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                written.add(file);
            }
            return written;
        } catch (IOException | SecurityCommonException e) {
            written.forEach(File::delete);
            if (e instanceof SecurityCommonException) {
                throw (SecurityCommonException) e;
            }
            return new ArrayList<>();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
