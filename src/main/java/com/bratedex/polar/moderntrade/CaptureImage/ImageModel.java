package com.bratedex.polar.moderntrade.CaptureImage;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

/**
 * Records a captured photo in the image table so the image upload sends it with the next sync.
 */
public class ImageModel {
    private final ContentResolver resolver;

    public ImageModel(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Stores the file name and the full path of the photo, marked not yet uploaded.
     */
    public void saveImage(String absolutePath) {
        ContentValues values = new ContentValues();
        values.put(DataContract.ImageCaptureEntry.IMAGE_NAME, absolutePath.substring(absolutePath.lastIndexOf("/") + 1));
        values.put(DataContract.ImageCaptureEntry.IMAGE_PATH, absolutePath);
        values.put(DataContract.ImageCaptureEntry.IS_SYNCED, 0);
        resolver.insert(DataContract.ImageCaptureEntry.CONTENT_URI, values);
    }
}
