/*
 * Reads and marks image capture rows through a ContentResolver. getImages returns every row whose
 * is_synced is 0, keyed by image name, and updateSynced sets is_synced to 1 for one image name.
 * After that update, a later getImages call no longer returns that image.
 */
package com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncModel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.DataObject.ParserObject;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

import java.util.HashMap;

public class ImageSyncModel {
    private final ContentResolver resolver;

    public ImageSyncModel(ContentResolver resolver) {

        this.resolver = resolver;
    }

    public HashMap<String, ParserObject.ImageSync> getImages() {
        HashMap<String, ParserObject.ImageSync> images = new HashMap<>();

        String[] Columns = {
                "image_name",
                "image_path"
        };
        // The projection order fixes cursor index 0 as the name and 1 as the path.
        Cursor cursor = resolver.query(DataContract.ImageCaptureEntry.CONTENT_URI, Columns, "is_synced=0", null, null);
        if (cursor.moveToFirst()) {
            do {
                ParserObject.ImageSync image;
                image = new ParserObject.ImageSync(cursor.getString(0), cursor.getString(1));
                // If two unsynced rows share a name, the later row replaces the earlier one in the
                // map.
                images.put(cursor.getString(0), image);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return images;
    }

    public void updateSynced(String image_uuid) {
        ContentValues orderSkuDetails = new ContentValues();
        orderSkuDetails.put("is_synced", Integer.valueOf(1));

        // The name is bound through the ? placeholder as a value, and every row with that name is
        // marked synced.
        resolver.update(DataContract.ImageCaptureEntry.CONTENT_URI, orderSkuDetails, "image_name=?", new String[]{image_uuid});
    }

}
