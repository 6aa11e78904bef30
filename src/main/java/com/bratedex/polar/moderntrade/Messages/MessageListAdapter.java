/*
 * Binds a list of Message objects to rows showing sender, date, subject and text, with unread rows
 * tinted green. Each bind fills the views cached in MessageViewHolder. It also sets a click
 * listener that opens MessageDetails with that message's id. The list reference is kept as given,
 * so the count and the rows follow that same list object.
 */
package com.bratedex.polar.moderntrade.Messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.polar.moderntrade.R;

import java.util.ArrayList;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final ArrayList<Message> messageList;
    private final Context mContext;
    private Message message;

    public MessageListAdapter(Context context, ArrayList<Message> messageList) {
        this.mContext = context;
        this.messageList = messageList;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = mLayoutInflater.inflate(R.layout.item_message, viewGroup, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int i) {
        Message mCurrent = messageList.get(i);
        String dateTime = mCurrent.getDateTimeStamp();

        // Only the text before the first space is shown as the date: a value A B shows A, and a
        // value with no space shows in full.
        String[] parts = dateTime.split(" ");

        // The read status must be an integer string; anything else makes parseInt throw and the
        // bind fails.
        int redStatus = Integer.parseInt(mCurrent.getReadStatus());

        holder.sender.setText(String.valueOf(mCurrent.getSenderName()));
        holder.date.setText(String.valueOf(parts[0]));
        holder.msgDetails.setText(mCurrent.getMessage());
        holder.tvSubject.setText(mCurrent.getSubject());

        // Setting a click listener for the list items
        holder.itemView.setOnClickListener(view -> {
            String msgId = String.valueOf(mCurrent.getId());
            Intent notifyIntent = new Intent(mContext, MessageDetails.class);
            notifyIntent.putExtra("messageId", msgId);
            // The new-task flag is needed because the context passed in may be the application
            // context, which cannot start an activity without it.
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(notifyIntent);
        });

        // Status 0 gives green and any other value white; both branches set a colour, so a
        // recycled row never keeps the previous row's tint.
        if (redStatus == 0) {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#7cfc00"));
        } else {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messageList != null ? messageList.size() : 0;
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView sender, date, msgDetails, tvSubject;
        public LinearLayout linearLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
            sender = itemView.findViewById(R.id.tv_SenderName);
            date = itemView.findViewById(R.id.tv_date);
            msgDetails = itemView.findViewById(R.id.tv_msgDetails);
            tvSubject = itemView.findViewById(R.id.sub);
            linearLayout = itemView.findViewById(R.id.msgLayout);
        }
    }

}
