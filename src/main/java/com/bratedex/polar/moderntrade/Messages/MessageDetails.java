/*
 * Shows one message, chosen by the messageId extra, and marks it read when the on-screen back
 * button is pressed. onCreate reads the id, sets the layout and finds the views. getMessage then
 * queries the local table and fills in the sender, type and text. The back listener sets read_flag
 * through the content provider and then finishes.
 */
package com.bratedex.polar.moderntrade.Messages;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DBHandler;
import com.bratedex.polar.moderntrade.SyncDone.SyncAdapter.provider.DataContract;

public class MessageDetails extends AppCompatActivity {

    private String mesgId;
    private DBHandler mOpenHelper;

    private TextView tvSenderName, tvMessageType, tvShowMage;
    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read and the views found before getMessage, which writes into those
        // views.
        initVariables();
        initViews();
        initListeners();
        getMessage(mesgId);
    }


    private void initVariables() {
        // MessageListAdapter puts the id here as a string under this key; if the intent has no
        // extras, getExtras returns null and this call fails.
        mesgId = getIntent().getExtras().getString("messageId");
    }

    private void initViews() {
        setContentView(R.layout.activity_message_details);
        tvShowMage = findViewById(R.id.tv_msgDetails);
        tvSenderName = findViewById(R.id.tv_SenderName);
        tvMessageType = findViewById(R.id.tv_message_type);
        backBtn = findViewById(R.id.backBtn);

    }

    private void initListeners() {
        // Only this button marks the message read; leaving by any other route skips the update.
        backBtn.setOnClickListener((view) -> {
            updateReadStatus(mesgId);
            finish();
        });
    }

    private void getMessage(String msgId) {
        mOpenHelper = new DBHandler(getApplicationContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String sql = " SELECT time_stamp,msg_type_name,from_user,msg FROM tbld_msg WHERE column_id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{msgId});

        // Each matching row overwrites the three views, so with several rows the last one stays
        // shown; with no rows the views keep their initial text.
        if (cursor.moveToFirst()) {
            do {
                cursor.getString(0);
                String msgType = cursor.getString(1);
                String senderName = cursor.getString(2);
                String msg = cursor.getString(3);
                tvSenderName.setText(senderName);
                tvMessageType.setText(msgType);
                tvShowMage.setText(msg);


            } while (cursor.moveToNext());
        }
        cursor.close();
        mOpenHelper.close();
    }

    /**
     * Sets read_flag to 1 on rows whose column_id equals the id; for example, id 42 gives the
     * selection column_id = 42. The list adapter colours only flag 0 green, so this removes the
     * highlight.
     */
    private void updateReadStatus(String msgId) {
        ContentResolver contentResolver = this.getContentResolver();
        ContentValues updateValues = new ContentValues();
        updateValues.put("read_flag", 1);

        contentResolver.update(
                DataContract.tbldMessage.CONTENT_URI, updateValues,
                "column_id = " + msgId, null);

    }

}
