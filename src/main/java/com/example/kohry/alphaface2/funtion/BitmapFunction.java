/*
 * Encodes a bitmap as Base64 text of its JPEG bytes at quality 100; the DEFAULT flag inserts line
 * breaks into the output.
 */
package com.example.kohry.alphaface2.funtion;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapFunction {

    // 사진을 JPEG로 압축해 Base64 문자열로 바꾼다 (encoded_image 값)
    public static String getImageString(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
}
