package com.talvino.musera.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileStore {

    public static byte[] readFile(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            return bytes;
        }
    }

    public static void writeBytes(byte[] bytes, String path) throws IOException {
        try (FileOutputStream output = new FileOutputStream(path)) {
            output.write(bytes);
        }
    }

    /** Writes the bytes to the app's cache file for playback and returns it. */
    public static File writeToFile(Context context, byte[] bytes) throws IOException {
        File file = new File(context.getCacheDir(), "playing_song.mp3");
        writeBytes(bytes, file.getAbsolutePath());
        return file;
    }
}
