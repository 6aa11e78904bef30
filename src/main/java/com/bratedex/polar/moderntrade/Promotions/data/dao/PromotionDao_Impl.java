/*
 * Implements PromotionDao on a RoomDatabase by pairing each operation with prepared SQL. The
 * constructor builds three entity adapters for insert, delete and update, plus one shared
 * statement for clearing the table. Each write method runs its adapter or statement between
 * beginTransaction and endTransaction, calling setTransactionSuccessful only after the work
 * succeeds, so a failure rolls back. The two reads acquire a pooled query, bind arguments, walk a
 * Cursor and map each row to a PromotionOrderLineDbModel, closing the cursor and releasing the
 * query in finally. All six DAO methods start by calling assertNotSuspendingTransaction.
 */
package com.bratedex.polar.moderntrade.Promotions.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bratedex.polar.moderntrade.Promotions.data.entity.PromotionOrderLineDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionDao_Impl implements PromotionDao {
  // Database that every adapter and statement here is bound to; it also supplies the transaction
  // calls used by the write methods.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for insertAll.
  private final EntityInsertionAdapter<PromotionOrderLineDbModel> __insertionAdapterOfPromotionOrderLineDbModel;

  // Builds and binds the DELETE by id for delete.
  private final EntityDeletionOrUpdateAdapter<PromotionOrderLineDbModel> __deletionAdapterOfPromotionOrderLineDbModel;

  // Builds and binds the full-row UPDATE by id for update.
  private final EntityDeletionOrUpdateAdapter<PromotionOrderLineDbModel> __updateAdapterOfPromotionOrderLineDbModel;

  // Compiled DELETE of all rows, borrowed with acquire and returned with release around each
  // clearAll call.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PromotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionOrderLineDbModel = new EntityInsertionAdapter<PromotionOrderLineDbModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0, letting the database choose the key for
        // a new row; a nonzero id such as 7 is written as given, and OR ABORT fails the statement
        // if it clashes.
        return "INSERT OR ABORT INTO `PromotionOrderLineDbModel` (`id`,`promo_id`,`rule_entry_type`,`condition_sku_id`,`condition_unit_type`,`condition_sku_amount`,`offer_sku_id`,`offer_sku_amount`,`total__amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionOrderLineDbModel value) {
        // Parameter positions follow the column list in createQuery, 1 for id through 9 for
        // total__amount, so a change on either side must keep them aligned.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPromo_id());
        // Nullable string columns are bound with bindNull, since bindString does not accept a null
        // value.
        if (value.getRule_entry_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRule_entry_type());
        }
        // Int getters are bound through bindLong, which widens them without loss.
        stmt.bindLong(4, value.getCondition_sku_id());
        if (value.getCondition_unit_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition_unit_type());
        }
        stmt.bindLong(6, value.getCondition_sku_amount());
        stmt.bindLong(7, value.getOffer_sku_id());
        stmt.bindLong(8, value.getOffer_sku_amount());
        // The getter is getTotal_amount while the column is total__amount with two underscores;
        // both names must stay as they are for the binding to match.
        stmt.bindLong(9, value.getTotal_amount());
      }
    };
    this.__deletionAdapterOfPromotionOrderLineDbModel = new EntityDeletionOrUpdateAdapter<PromotionOrderLineDbModel>(__db) {
      @Override
      public String createQuery() {
        // Matches the row by id alone, so the model's other fields play no part in the delete.
        return "DELETE FROM `PromotionOrderLineDbModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionOrderLineDbModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromotionOrderLineDbModel = new EntityDeletionOrUpdateAdapter<PromotionOrderLineDbModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches; OR ABORT fails the statement on a
        // constraint clash.
        return "UPDATE OR ABORT `PromotionOrderLineDbModel` SET `id` = ?,`promo_id` = ?,`rule_entry_type` = ?,`condition_sku_id` = ?,`condition_unit_type` = ?,`condition_sku_amount` = ?,`offer_sku_id` = ?,`offer_sku_amount` = ?,`total__amount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionOrderLineDbModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPromo_id());
        if (value.getRule_entry_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRule_entry_type());
        }
        stmt.bindLong(4, value.getCondition_sku_id());
        if (value.getCondition_unit_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCondition_unit_type());
        }
        stmt.bindLong(6, value.getCondition_sku_amount());
        stmt.bindLong(7, value.getOffer_sku_id());
        stmt.bindLong(8, value.getOffer_sku_amount());
        stmt.bindLong(9, value.getTotal_amount());
        // Parameter 10 is the WHERE id, bound from the same getter as parameter 1, so the row
        // keeps its id.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PromotionOrderLineDbModel";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PromotionOrderLineDbModel> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionOrderLineDbModel.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths and commits only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PromotionOrderLineDbModel product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the model's id and runs the DELETE; a model whose id has no row changes nothing.
      __deletionAdapterOfPromotionOrderLineDbModel.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PromotionOrderLineDbModel product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all columns plus the id for the WHERE clause and runs the UPDATE; a model whose id
      // has no row updates nothing.
      __updateAdapterOfPromotionOrderLineDbModel.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement before the transaction opens; it goes back through
    // release in finally, after endTransaction, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<PromotionOrderLineDbModel> getAll() {
    final String _sql = "SELECT * FROM PromotionOrderLineDbModel GROUP BY promo_id";
    // Acquires a pooled query with zero bind arguments; it must be released in finally once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_id");
      final int _cursorIndexOfRuleEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_entry_type");
      final int _cursorIndexOfConditionSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_sku_id");
      final int _cursorIndexOfConditionUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_unit_type");
      final int _cursorIndexOfConditionSkuAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_sku_amount");
      final int _cursorIndexOfOfferSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sku_id");
      final int _cursorIndexOfOfferSkuAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sku_amount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total__amount");
      // Presizes the result to the cursor's row count; an empty table gives an empty list, not
      // null.
      final List<PromotionOrderLineDbModel> _result = new ArrayList<PromotionOrderLineDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionOrderLineDbModel _item;
        final int _tmpPromo_id;
        _tmpPromo_id = _cursor.getInt(_cursorIndexOfPromoId);
        final String _tmpRule_entry_type;
        // Text columns are checked with isNull first, so SQL NULL always arrives as a Java null.
        if (_cursor.isNull(_cursorIndexOfRuleEntryType)) {
          _tmpRule_entry_type = null;
        } else {
          _tmpRule_entry_type = _cursor.getString(_cursorIndexOfRuleEntryType);
        }
        final int _tmpCondition_sku_id;
        _tmpCondition_sku_id = _cursor.getInt(_cursorIndexOfConditionSkuId);
        final String _tmpCondition_unit_type;
        if (_cursor.isNull(_cursorIndexOfConditionUnitType)) {
          _tmpCondition_unit_type = null;
        } else {
          _tmpCondition_unit_type = _cursor.getString(_cursorIndexOfConditionUnitType);
        }
        final int _tmpCondition_sku_amount;
        _tmpCondition_sku_amount = _cursor.getInt(_cursorIndexOfConditionSkuAmount);
        final int _tmpOffer_sku_id;
        _tmpOffer_sku_id = _cursor.getInt(_cursorIndexOfOfferSkuId);
        final int _tmpOffer_sku_amount;
        _tmpOffer_sku_amount = _cursor.getInt(_cursorIndexOfOfferSkuAmount);
        final int _tmpTotal_amount;
        _tmpTotal_amount = _cursor.getInt(_cursorIndexOfTotalAmount);
        // The constructor takes no id, so the id is read separately and applied with setId after
        // construction.
        _item = new PromotionOrderLineDbModel(_tmpPromo_id,_tmpRule_entry_type,_tmpCondition_sku_id,_tmpCondition_unit_type,_tmpCondition_sku_amount,_tmpOffer_sku_id,_tmpOffer_sku_amount,_tmpTotal_amount);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PromotionOrderLineDbModel> findAllPromoById(final int promotId) {
    final String _sql = "SELECT * FROM PromotionOrderLineDbModel WHERE promo_id = ? ORDER BY id DESC";
    // Pooled query sized for exactly one bind argument, the promo id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite parameters count from 1, so promotId fills the single placeholder.
    _statement.bindLong(_argIndex, promotId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_id");
      final int _cursorIndexOfRuleEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_entry_type");
      final int _cursorIndexOfConditionSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_sku_id");
      final int _cursorIndexOfConditionUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_unit_type");
      final int _cursorIndexOfConditionSkuAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_sku_amount");
      final int _cursorIndexOfOfferSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sku_id");
      final int _cursorIndexOfOfferSkuAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_sku_amount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total__amount");
      // Row mapping matches getAll; with ORDER BY id DESC, lines with ids 3, 9 and 5 for one
      // promotion come back as 9, 5, 3.
      final List<PromotionOrderLineDbModel> _result = new ArrayList<PromotionOrderLineDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionOrderLineDbModel _item;
        final int _tmpPromo_id;
        _tmpPromo_id = _cursor.getInt(_cursorIndexOfPromoId);
        final String _tmpRule_entry_type;
        if (_cursor.isNull(_cursorIndexOfRuleEntryType)) {
          _tmpRule_entry_type = null;
        } else {
          _tmpRule_entry_type = _cursor.getString(_cursorIndexOfRuleEntryType);
        }
        final int _tmpCondition_sku_id;
        _tmpCondition_sku_id = _cursor.getInt(_cursorIndexOfConditionSkuId);
        final String _tmpCondition_unit_type;
        if (_cursor.isNull(_cursorIndexOfConditionUnitType)) {
          _tmpCondition_unit_type = null;
        } else {
          _tmpCondition_unit_type = _cursor.getString(_cursorIndexOfConditionUnitType);
        }
        final int _tmpCondition_sku_amount;
        _tmpCondition_sku_amount = _cursor.getInt(_cursorIndexOfConditionSkuAmount);
        final int _tmpOffer_sku_id;
        _tmpOffer_sku_id = _cursor.getInt(_cursorIndexOfOfferSkuId);
        final int _tmpOffer_sku_amount;
        _tmpOffer_sku_amount = _cursor.getInt(_cursorIndexOfOfferSkuAmount);
        final int _tmpTotal_amount;
        _tmpTotal_amount = _cursor.getInt(_cursorIndexOfTotalAmount);
        // As in getAll, the id is applied after construction because the constructor does not
        // accept it.
        _item = new PromotionOrderLineDbModel(_tmpPromo_id,_tmpRule_entry_type,_tmpCondition_sku_id,_tmpCondition_unit_type,_tmpCondition_sku_amount,_tmpOffer_sku_id,_tmpOffer_sku_amount,_tmpTotal_amount);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query for reuse once its cursor is closed.
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters by returning an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
