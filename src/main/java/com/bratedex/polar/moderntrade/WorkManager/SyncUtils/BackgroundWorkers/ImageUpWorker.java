/*
 * Uploads locally recorded images to the server as a WorkManager task and marks each one synced
 * once the server's reply names it. ImageSyncModel supplies the images in a keyed map, each file
 * is sent through NetworkStream one at a time, and JsonParser pulls the stored image name from the
 * reply before ImageSyncModel records it as synced. The work reports success whenever the loop
 * finishes.
 */
package com.bratedex.polar.moderntrade.WorkManager.SyncUtils.BackgroundWorkers;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.DataObject.ParserObject;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.SyncModel.ImageSyncModel;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.JsonParser;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.NetworkStream;
import com.bratedex.polar.moderntrade.network.ApiUrls;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

public class ImageUpWorker extends Worker {
    public static final String TASK = "task_desc";
    private ContentResolver contentResolver;

    public ImageUpWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        contentResolver = context.getContentResolver();
    }


    @NonNull
    @Override
    public Result doWork() {
        ImageSyncModel imageSyncModel = new ImageSyncModel(contentResolver);
        HashMap<String, ParserObject.ImageSync> ImageModelHashMap = imageSyncModel.getImages();
        Log.e("imageUpload",new Gson().toJson(ImageModelHashMap));
        for (String key : ImageModelHashMap.keySet()) {
            ParserObject.ImageSync prepImageModel = ImageModelHashMap.get(key);
            File imageFile = new File(prepImageModel.imagePath);

            // Entries whose file is missing or whose name is empty are skipped without being
            // marked, so they are left as they were.
            if (imageFile.exists() && !prepImageModel.imageName.equals("")) {
                String dataInJson = new NetworkStream().uploadImage(ApiUrls.BASE_URL + "TEST_TBL/mobile_api/api/Image_up/upImage", prepImageModel.imagePath);
                String image_name= JsonParser.ifValidJSONGetImageName(dataInJson, getApplicationContext());
                if(image_name != null){
                    Log.e("image_name",image_name);
                    // The update uses the name returned by the server, not the map key, so a reply
                    // that yields no name leaves the entry unmarked.
                    imageSyncModel.updateSynced(image_name);
                }
            }
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
