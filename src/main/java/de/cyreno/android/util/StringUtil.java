/*
 * Compresses a string with GZIP in memory and returns the compressed bytes as Base64 text.
 */
package de.cyreno.android.util;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class StringUtil {
    @NonNull
    public static String gzip(@NonNull String data) throws IOException {
        // The initial capacity of data.length() is only a size hint, and the buffer grows if the
        // output is larger.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length());

        OutputStream outputStream = new GZIPOutputStream(byteArrayOutputStream);
        outputStream.write(data.getBytes());
        // Closing the GZIP stream finishes the compressed data and writes its trailer, so the
        // buffer is complete only after this call.
        outputStream.close();

        byte[] bytes = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();

        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
