// Stand-in for ACRCloud's fingerprint extraction tool (com.acrcloud.utils.ACRCloudExtrTool; the vendor's jar and native
// library are not served). a(path, startSeconds, lengthSeconds, isDB) = createFingerprintByFile: reads the file and
// returns a fingerprint computed from its bytes (one 8-byte SHA-256 prefix per 4 KiB block of the chosen part),
// or null when the file can't be read or is empty. The same file always gives the same fingerprint.
package com.acrcloud.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

public class ACRCloudExtrTool {
    private static final int BLOCK = 4096;
    private static final int BLOCKS_PER_SECOND = 4;

    public static byte[] a(String path, int startSeconds, int lengthSeconds, boolean isDB) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long start = (long) Math.max(0, startSeconds) * BLOCKS_PER_SECOND * BLOCK;
            if (start >= in.length()) {
                start = 0;
            }
            long end = Math.min(in.length(), start + (long) Math.max(1, lengthSeconds) * BLOCKS_PER_SECOND * BLOCK);
            in.seek(start);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            ByteArrayOutputStream fingerprint = new ByteArrayOutputStream();
            byte[] block = new byte[BLOCK];
            for (long pos = start; pos < end; pos += BLOCK) {
                int n = in.read(block, 0, (int) Math.min(BLOCK, end - pos));
                if (n <= 0) {
                    break;
                }
                sha.update(block, 0, n);
                fingerprint.write(sha.digest(), 0, 8);
            }
            return fingerprint.size() == 0 ? null : fingerprint.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
