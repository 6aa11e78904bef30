/*
 * Starts WorkManager chains that upload local data and, for a full sync, download fresh data
 * afterwards. Each run watches one worker's status through LiveData bound to the calling screen's
 * lifecycle, and all but the day-end variant show a loader meanwhile. When that worker finishes,
 * the run notifies a listener kept in a static field and cancels all queued work. setCountListener
 * and setParticularCountListener must run before a chain finishes, because the callbacks call the
 * listeners without a null check. getMenuList builds the home menu for role ids 19 and 20.
 */
package com.bratedex.polar.moderntrade.ViewModel;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.Models.MainMenu;
import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.BackgroundWorkers.DataDownWorker;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.BackgroundWorkers.DataUpWorker;
import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.BackgroundWorkers.ImageUpWorker;
import com.bratedex.polar.moderntrade.listener.UpdateParticularSyncCount;
import com.bratedex.polar.moderntrade.listener.UpdateSyncCount;
import com.bratedex.polar.moderntrade.utils.AppUtility;
import com.bratedex.polar.moderntrade.utils.DayEnd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivityViewModel extends AndroidViewModel {
    private static final String TAG = "MainActivityViewModel";
    private final Application mContext;
    /**
     * Static, so every instance of this ViewModel shares it; the last non-null listener set is the
     * one called.
     */
    private static UpdateSyncCount listener;
    private static UpdateParticularSyncCount particularListener;
    public MainActivityViewModel(@NonNull Application application) {
        super(application);
        mContext = application;

    }

    /**
     * The Activity is cast to LifecycleOwner when observing, so passing one that is not a
     * LifecycleOwner throws ClassCastException.
     */
    public void sync(Activity mainActivity) {

        Data downloadTableNamesUserData = new Data.Builder()
                .putString("isCompleted","false")
                .build();

        OneTimeWorkRequest mDownWorker = new OneTimeWorkRequest.Builder(DataDownWorker.class)
                .setInputData(downloadTableNamesUserData)
                .build();

        OneTimeWorkRequest mUpWorker = new OneTimeWorkRequest.Builder(DataUpWorker.class)
                .build();

        // Casting to int keeps only the low 32 bits. countSyncTime casts the end time the same way
        // and subtracts in int, so the difference stays correct for runs under about 24.8 days
        // (2^31 ms).
        final int syncTimeStart = (int) System.currentTimeMillis();

        // Upload (photos, then rows) runs first and download is chained after it, so local changes
        // go up before fresh data comes down. WorkManager starts the download only if the upload
        // succeeds. If the upload fails, the download is marked failed too, so watching the
        // download alone covers the whole chain.
        WorkManager
                .getInstance(mContext)
                .beginWith(OneTimeWorkRequest.from(ImageUpWorker.class))
                .then(mUpWorker)
                .then(mDownWorker)
                .enqueue();

        // showing the progress loader

        final ProgressDialog syncLoader = AppUtility.getSyncLoader(mainActivity);
        syncLoader.show();  // showing the loader

        // getting data between down (checking when work manager fetched the data)
        WorkManager.getInstance(mContext).getWorkInfoByIdLiveData(mDownWorker.getId())
                .observe((LifecycleOwner) mainActivity, new Observer<WorkInfo>() {
                    // The observer is bound to the Activity's lifecycle, so it gets updates only
                    // while the Activity is active and is removed when it is destroyed. LiveData
                    // calls it on the main thread, where the dialog can be dismissed.
                    @Override
                    public void onChanged(@Nullable WorkInfo workInfo) {
                        if (workInfo == null) return;

                        if (workInfo.getState() == WorkInfo.State.RUNNING) {

                        } else if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {

                        }
                        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the loader
                        // closes and the listener fires whatever the outcome.
                        if (workInfo.getState().isFinished()) {
                            /// --- loader
                            syncLoader.dismiss(); // hiding the  loader

                            // If setCountListener was never called with a non-null value, this
                            // static listener is null and the call throws NullPointerException.
                            listener.listen();
                            workInfo.getOutputData().getString("isCompleted");

                            // Cancels every unfinished work request of the app, not just this
                            // chain.
                            WorkManager.getInstance(mContext).cancelAllWork();
                            countSyncTime(syncTimeStart);

                        }
                    }
                });

    }

    /**
     * Runs only the uploads (photos, then the upload worker with "tables" set to "false" as its
     * input), and shows a loader until the upload worker finishes.
     */
    public void particularApiDataUp(MainActivity activity){
        // Gives the upload worker "tables" = "false"; the full sync's upload request gets no
        // input, so this input is the only difference between the two upload requests.
        Data particularApi = new Data.Builder()
                .putString("tables", "false")
                .build();


        OneTimeWorkRequest mParticularUpWorker = new OneTimeWorkRequest.Builder(DataUpWorker.class)
                .setInputData(particularApi)
                .build();
        WorkManager
                .getInstance(mContext)
                .beginWith(OneTimeWorkRequest.from(ImageUpWorker.class))
                .then(mParticularUpWorker)
                .enqueue();

        // showing the progress loader

        final ProgressDialog syncLoader = AppUtility.getSyncLoader(activity);
        syncLoader.show();  // showing the loader

        // watching the upload work until it finishes
        WorkManager.getInstance(mContext)
                .getWorkInfoByIdLiveData(mParticularUpWorker.getId())
                .observe(activity, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(@Nullable WorkInfo workInfo) {
                        if (workInfo == null) return;

                        if (workInfo.getState() == WorkInfo.State.RUNNING) {

                        } else if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {

                        }
                        // Only the upload worker is watched. If ImageUpWorker fails, WorkManager
                        // marks the dependent upload worker failed too, so this branch is still
                        // reached and the loader closes.
                        if (workInfo.getState().isFinished()) {
                            /// --- loader
                            syncLoader.dismiss(); // hiding the  loader

                            // Uses particularListener, not listener; it must have been set through
                            // setParticularCountListener, or this throws NullPointerException.
                            particularListener.listen();
                            workInfo.getOutputData().getString("tables");

                            WorkManager.getInstance(mContext).cancelAllWork();

                        }
                    }
                });



    }

    /**
     * Same upload chain and "tables" input as particularApiDataUp, but it shows no loader and
     * observes on the day-end screen. It notifies the same particularListener and also cancels all
     * work when the upload finishes.
     */
    public void particularApiDataUpForDayEnd(DayEnd activity){
        Data particularApi = new Data.Builder()
                .putString("tables", "false")
                .build();


        OneTimeWorkRequest mParticularUpWorker = new OneTimeWorkRequest.Builder(DataUpWorker.class)
                .setInputData(particularApi)
                .build();
        WorkManager
                .getInstance(mContext)
                .beginWith(OneTimeWorkRequest.from(ImageUpWorker.class))
                .then(mParticularUpWorker)
                .enqueue();

        // watching the upload work until it finishes
        WorkManager.getInstance(mContext)
                .getWorkInfoByIdLiveData(mParticularUpWorker.getId())
                .observe(activity, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(@Nullable WorkInfo workInfo) {
                        if (workInfo == null) return;

                        if (workInfo.getState() == WorkInfo.State.RUNNING) {

                        } else if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {

                        }
                        if (workInfo.getState().isFinished()) {

                            particularListener.listen();
                            workInfo.getOutputData().getString("tables");

                            WorkManager.getInstance(mContext).cancelAllWork();

                        }
                    }
                });



    }


    /**
     * A null argument is ignored, so an earlier listener stays. The field is static, so this
     * replaces the listener for every instance.
     */
    public void setCountListener(UpdateSyncCount mListener) {
        if (mListener != null)
            listener = mListener;
    }

    public void setParticularCountListener(UpdateParticularSyncCount mListener) {
        if (mListener != null)
            particularListener = mListener;
    }
    /**
     * Logs the elapsed time as hh:mm:ss. For example, a difference of 3,725,000 ms gives 1 hour,
     * 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, printed as 01:02:05.
     */
    private void countSyncTime(int start){

        int end = (int) System.currentTimeMillis() - start;
        String syncTime = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(end),
                TimeUnit.MILLISECONDS.toMinutes(end) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(end)),
                TimeUnit.MILLISECONDS.toSeconds(end) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(end))
        );


        Log.e(TAG,"TotalSyncTime: "+syncTime);
    }

    /**
     * Role 19 gets twelve entries and role 20 gets five, numbered from 1 in display order; any
     * other role gets an empty list. Ids depend on the role, e.g. Day End is 10 for role 19 but 3
     * for role 20, so a click handler keyed on id must also check the role.
     */
    public List<MainMenu> getMenuList(int role_id) {
        List<MainMenu> menuList = new ArrayList<>();
        if (role_id==19){
            menuList.add(new MainMenu(1, "Profile", R.drawable.profile_pic, 0));
            menuList.add(new MainMenu(2, "Order", R.drawable.super_order, 0));
            menuList.add(new MainMenu(3, "GRN Receive", R.drawable.ic_grn_receive, 0));
            menuList.add(new MainMenu(4, "PDF Outlets",R.drawable.ice_cream_shop, 0));
            menuList.add(new MainMenu(5, "No Order\nOutlet",R.drawable.no_order_outlet, 0));
            menuList.add(new MainMenu(6, "Outlet Verify",R.drawable.verify_outlet, 0));
            menuList.add(new MainMenu(7, "Stock", R.drawable.inventory, 0));
            menuList.add(new MainMenu(8, "Reports", R.drawable.report_new, 0));
            menuList.add(new MainMenu(9, "Messages", R.drawable.message, 0));
            menuList.add(new MainMenu(10, "Day End", R.drawable.day_end, 0));
            menuList.add(new MainMenu(11, "Sync", R.drawable.red_sync, 0));
            menuList.add(new MainMenu(12, "Logout", R.drawable.logout, 0));
        }else if (role_id ==20){
            menuList.add(new MainMenu(1, "Profile", R.drawable.profile_pic, 0));
            menuList.add(new MainMenu(2, "Invoice\nReceived", R.drawable.invoice, 0));
            menuList.add(new MainMenu(3, "Day End", R.drawable.day_end, 0));
            menuList.add(new MainMenu(4, "Sync", R.drawable.red_sync, 0));
            menuList.add(new MainMenu(5, "Logout", R.drawable.logout, 0));
        }
        return menuList;
    }
}
