/*
 * Pairs a face identifier with an Android Bitmap, both set by the constructor and mutable
 * afterwards.
 */
package com.example.kohry.alphaface2.VO;

import android.graphics.Bitmap;

public class FaceImage {
    public String faceId;
    public Bitmap bitmap;

    public FaceImage(String faceId, Bitmap bitmap) {
        this.faceId = faceId;
        this.bitmap = bitmap;
    }
}
