package com.aldenor.infra.images;

import android.graphics.Bitmap;

/**
 * Takes the bitmap that an image request has loaded.
 */
public interface ImageTarget {
    void setImage(Bitmap bitmap);
}
