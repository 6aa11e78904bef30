/*
 * Loads outlet lookup lists and outlet records from the app's content provider for the outlet
 * screens. Each method builds a projection and queries one DataContract URI through the
 * application's ContentResolver. It then copies each cursor row into a model object by column
 * position and closes the cursor before returning. The category and fridge type lists get a prompt
 * entry with id "0" at index 0; the outlet lists do not. All queries run synchronously on the
 * calling thread.
 */
package com.bratedex.polar.moderntrade.Outlet.ViewModel;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletCategory;
import com.bratedex.polar.moderntrade.Outlet.Adapter.OutletGrade;
import com.bratedex.polar.moderntrade.Outlet.Model.Outlet;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class OutletViewModel extends AndroidViewModel {
    private static final String TAG = "OutletViewModel";
    /**
     * Comes from the Application passed to the constructor, so it is not tied to any single
     * activity.
     */
    private final ContentResolver resolver;

    public OutletViewModel(Application application) {
        super(application);

        this.resolver = application.getContentResolver();
    }

    public List<OutletCategory> getOutletCategory() {
        List<OutletCategory> categoryArrayList = new ArrayList<>();
        OutletCategory outletCategory;

        // The column indices read below follow this array's order: 0 is the id, 1 the name and 2
        // the code.
        String[] Column = {"outlet_category_id", "outlet_category_name", "outlet_category_code"};
        Cursor cursor = resolver.query(DataContract.TblOutletCategory.CONTENT_URI, Column, null, null, null);

        // On an empty result moveToFirst returns false and the loop is skipped, leaving only the
        // prompt entry added below.
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String catName = cursor.getString(1);
                String catCode = cursor.getString(2);
                outletCategory = new OutletCategory(id, catName, catCode);

                categoryArrayList.add(outletCategory);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Inserting at index 0 shifts the loaded rows down by one. For example, three categories
        // from the provider produce a list of four, with "Select Category" first.
        categoryArrayList.add(0, new OutletCategory("0", "Select Category", "0"));
        return categoryArrayList;
    }

    public List<OutletGrade> getFridgeType() {
        List<OutletGrade> gradeArrayList = new ArrayList<>();
        OutletGrade outletGrade;

        // Index 0 is the grade id column, 1 the name and 2 the code.
        String[] Column = {"outlet_grade_id", "name", "code"};

        Cursor cursor = resolver.query(DataContract.FridgeTypeDataEntry.CONTENT_URI, Column, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String idNo = cursor.getString(0);
                String grade = cursor.getString(1);
                String gradeName = cursor.getString(2);

                // The code column (read into gradeName) is passed second and the name column (read
                // into grade) third. The prompt entry below matches this by putting its "Select
                // Type" label in the third position.
                outletGrade = new OutletGrade(idNo, gradeName, grade);
                gradeArrayList.add(outletGrade);
            } while (cursor.moveToNext());
        }
        cursor.close();

        gradeArrayList.add(0, new OutletGrade("0", "0", "Select Type"));
        return gradeArrayList;
    }

    public List<Outlet> getPdfOutletList() {
        List<Outlet> outletList = new ArrayList<>();
        Outlet outlet;

        String[] column = {"name", "code", "owner_name", "address", "owner_mobile"};
        // This overload takes a CancellationSignal as its last argument, and null means the query
        // cannot be cancelled. There is no selection, so every row comes back in the provider's
        // default order.
        Cursor cursor = resolver.query(DataContract.PdfOutletEntry.CONTENT_URI, column, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                outlet = new Outlet();
                outlet.setName(cursor.getString(0));
                outlet.setCode(cursor.getString(1));
                outlet.setOwner_name(cursor.getString(2));
                outlet.setAddress(cursor.getString(3));
                outlet.setOwnerMobile(cursor.getString(4));

                outletList.add(outlet);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.d(TAG, "PDF Outlet: " + outletList.size());
        return outletList;
    }

    public List<Outlet> getNoOrderOutletList() {
        List<Outlet> outletList = new ArrayList<>();
        Outlet outlet;

        String[] column = {"name", "code", "owner_name", "address", "owner_mobile"};
        // Uses the same projection and column-to-setter mapping as getPdfOutletList, but reads
        // from the no-order outlet table.
        Cursor cursor = resolver.query(DataContract.NoOrderOutletEntry.CONTENT_URI, column, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                outlet = new Outlet();
                outlet.setName(cursor.getString(0));
                outlet.setCode(cursor.getString(1));
                outlet.setOwner_name(cursor.getString(2));
                outlet.setAddress(cursor.getString(3));
                outlet.setOwnerMobile(cursor.getString(4));

                outletList.add(outlet);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Log.d(TAG, "NO Order Outlet: " + outletList.size());
        return outletList;
    }

    /**
     * Looks up one outlet by column_id. The id is bound as a selection argument rather than joined
     * into the query text.
     */
    public Outlet getOutletById(String id) {

        Outlet outlet;

        String[] column = {"column_id",
                "code",
                "name",
                "owner_name",
                "address",
                "spa_id",
                "party_id",
                "party_name",
                "fridge_tye_id",
                "fridge_type",
                "category_1",
                "category_2",
                "is_verified"};

        Cursor cursor = resolver.query(DataContract.tbldPartyOutletData.CONTENT_URI, column,
                "column_id = ?", new String[]{id}, null);

        // The Outlet is created before the result is checked, so an id with no match returns an
        // empty Outlet rather than null. If several rows share the id, each pass overwrites the
        // same object and the last row's values win.
        outlet = new Outlet();
        if (cursor.moveToFirst()) {
            do {
                outlet.setOutletId(cursor.getString(0));
                outlet.setCode(cursor.getString(1));
                outlet.setName(cursor.getString(2));
                outlet.setOwner_name(cursor.getString(3));
                outlet.setAddress(cursor.getString(4));
                outlet.setSpa_id(cursor.getString(5));
                outlet.setParty_id(cursor.getString(6));
                outlet.setParty_name(cursor.getString(7));
                outlet.setFridge_type_id(cursor.getString(8));
                outlet.setFridge_type(cursor.getString(9));
                outlet.setCategory_1(cursor.getString(10));
                outlet.setCategory_2(cursor.getString(11));
                outlet.setIs_verified(cursor.getString(12));

            } while (cursor.moveToNext());
        }
        cursor.close();
        // getName returns null here when no row matched.
        Log.d(TAG, "Outlet: " + outlet.getName());

        return outlet;
    }


}
