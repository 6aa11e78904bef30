/*
 * Shows the stored messages in a vertical RecyclerView with a back button. onCreate wires the
 * views, builds the MessageModel and attaches the listener. onResume asks that model for the
 * messages again and installs a new adapter each time, so returning from another screen redraws
 * the list from whatever the model returns then.
 */
package com.bratedex.polar.moderntrade.Messages;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.DB_Models.MessageModel;
import com.bratedex.polar.moderntrade.R;

import java.util.ArrayList;

public class MessageActivity extends AppCompatActivity {

    private MessageListAdapter msAdapter;

    private ArrayList<Message> messageList;
    private Context mContext;
    private ContentResolver mResolver;
    private int emplyeeId;
    private MessageModel mModel;
    private ImageView backBtn;
    private RecyclerView rvMessageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initViews();
        // mModel must exist before onResume runs, since onResume reads it; onCreate always
        // finishes first.
        initVariables();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        msAdapter = new MessageListAdapter(mContext, mModel.getMessages());
        rvMessageList.setAdapter(msAdapter);
    }

    private void initViews() {
        backBtn = findViewById(R.id.backBtn);
        rvMessageList = findViewById(R.id.rv_message_list);
        rvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initVariables() {
        // The adapter later uses this application context, not the activity, to start the details
        // screen.
        mContext = getApplicationContext();
        mResolver = getContentResolver();
        messageList = new ArrayList<>();
        mModel = new MessageModel(mResolver, mContext);
    }

    private void initListeners() {
        backBtn.setOnClickListener((view) -> {
            onBackPressed();
        });
    }

}
