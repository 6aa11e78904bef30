/*
 * Looks up SKU details and stock through the app's ContentResolver, selecting rows by column_id
 * from DataContract URIs. Methods returning a single value loop over all matching rows, keep the
 * last row's values, and fall back to defaults when nothing matches. Each method closes its cursor
 * before returning.
 */
package com.bratedex.polar.moderntrade.ViewModel;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.bratedex.polar.moderntrade.Models.Sku;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

import java.util.ArrayList;
import java.util.List;

public class SkuViewModel extends AndroidViewModel {
    private final ContentResolver resolver;
    public SkuViewModel(@NonNull Application application) {
        super(application);
        // The resolver comes from the Application, so it is not tied to any one Activity.
        resolver = application.getContentResolver();
    }

   /**
    * Returns the carton size of the SKU whose column_id equals skuId, or "0" if no row matches;
    * with several matches the last one wins. skuId goes straight into the selection text, so it
    * must be a bare value that forms a valid condition.
    */
   public String getCtnSize(String skuId) {
    String sku_ctn_size = "0";
        String[] projection = {
                "sku_ctn_size"
        };
        Cursor c = resolver.query(DataContract.MtSkuData.CONTENT_URI, projection, "column_id=" + skuId, null, null);
        if (c.moveToFirst()) {

            do {

                sku_ctn_size = c.getString(0);


            } while (c.moveToNext());
        }
        c.close();
        return sku_ctn_size;
}


    /**
     * Joins carton, piece and total available units with "##"; for example, 5, 3 and 63 give
     * "5##3##63", which a caller splits on "##" in that order. With no matching stock row the
     * result is "0##0##0".
     */
    public String getSkuStock(String skuId) {
        String skuStock = "0";
        String pcsStock = "0";
        String availUnits = "0";
        String[] projection = {
                "units_available_ctn",
                "units_available_pcs",
                "units_available"
        };

        String selection ="column_id="+skuId;

        Cursor c = resolver.query(DataContract.tbldSkuStockData.CONTENT_URI, projection, selection, null, null);
        if (c.moveToFirst()) {

            do {

                skuStock = c.getString(0);
                pcsStock = c.getString(1);
                availUnits = c.getString(2);


            } while (c.moveToNext());
        }
        c.close();
        String myFullStock = skuStock+"##"+pcsStock+"##"+availUnits;
        return myFullStock;
    }

    /**
     * Fills one Sku from the matching row, or from the last row if several match. With no match it
     * returns a new Sku on which no setter was called, never null.
     */
    public Sku getSkuById(String skuId) {
        Sku sku = new Sku();
        String[] projection = {
                "column_id",
                "sku_name",
                "sku_sl",
                "sku_code",
                "sku_barcode",
                "sku_article_code",
                "unit_price",
                "mrp_price",
                "tp_price",
                "sku_ctn_size",
                "image"
        };

        Cursor c = resolver.query(DataContract.MtSkuData.CONTENT_URI, projection, "column_id=" + skuId, null, null);
        if (c.moveToFirst()) {

            do {

                sku.setSkuId("" + c.getString(0));
                sku.setSkuName("" + c.getString(1));
                sku.setSkuSl("" + c.getString(2));
                sku.setSkuCode("" + c.getString(3));
                sku.setSkuBarCode("" + c.getString(4));
                sku.setSkuArticleCode("" + c.getString(5));
                sku.setUnitPrice("" + c.getString(6));
                sku.setMrpPrice("" + c.getString(7));
                sku.setTpPrice("" + c.getString(8));
                sku.setCtnSize("" + c.getString(9));
                sku.setImage("" + c.getString(10));



            } while (c.moveToNext());
        }
        c.close();
        return sku;

    }

    /**
     * Uses the same projection and setters as getSkuById but builds a new Sku per row, so every
     * match is kept; an empty list means no SKU has that column_id.
     */
    public List<Sku> getSkuList(String skuId) {
        List<Sku> skuList = new ArrayList<>();
        String[] projection = {
                "column_id",
                "sku_name",
                "sku_sl",
                "sku_code",
                "sku_barcode",
                "sku_article_code",
                "unit_price",
                "mrp_price",
                "tp_price",
                "sku_ctn_size",
                "image"
        };

        Cursor c = resolver.query(DataContract.MtSkuData.CONTENT_URI, projection, "column_id=" + skuId, null, null);
        if (c.moveToFirst()) {

            do {

                Sku sku = new Sku();
                sku.setSkuId("" + c.getString(0));
                sku.setSkuName("" + c.getString(1));
                sku.setSkuSl("" + c.getString(2));
                sku.setSkuCode("" + c.getString(3));
                sku.setSkuBarCode("" + c.getString(4));
                sku.setSkuArticleCode("" + c.getString(5));
                sku.setUnitPrice("" + c.getString(6));
                sku.setMrpPrice("" + c.getString(7));
                sku.setTpPrice("" + c.getString(8));
                sku.setCtnSize("" + c.getString(9));
                sku.setImage("" + c.getString(10));

                skuList.add(sku);


            } while (c.moveToNext());
        }
        c.close();
        return skuList;

    }





}
