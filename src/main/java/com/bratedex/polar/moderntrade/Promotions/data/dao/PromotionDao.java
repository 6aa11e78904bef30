/*
 * Declares the Room operations on stored promotion order lines: bulk insert, single-row delete and
 * update, clearing the table, and two reads.
 */
package com.bratedex.polar.moderntrade.Promotions.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bratedex.polar.moderntrade.Promotions.data.entity.PromotionOrderLineDbModel;

import java.util.List;

@Dao
public interface PromotionDao {
    /**
     * ABORT makes a conflicting row fail the insert instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<PromotionOrderLineDbModel> products);

    @Delete
    void delete(PromotionOrderLineDbModel product);

    @Update
    void update(PromotionOrderLineDbModel product);

    @Query("DELETE FROM PromotionOrderLineDbModel")
    void clearAll();

    /**
     * Groups by promo_id alone, so one row comes back per promotion, and SQLite picks which row of
     * the group fills the other columns.
     */
    @Query("SELECT * FROM PromotionOrderLineDbModel GROUP BY promo_id")
    List<PromotionOrderLineDbModel> getAll();

    /**
     * Returns every line of one promotion, highest id first.
     */
    @Query("SELECT * FROM PromotionOrderLineDbModel WHERE promo_id = :promotId ORDER BY id DESC")
    List<PromotionOrderLineDbModel> findAllPromoById(int promotId);

}
