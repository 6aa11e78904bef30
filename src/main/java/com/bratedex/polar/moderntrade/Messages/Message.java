package com.bratedex.polar.moderntrade.Messages;

/**
 * One tbld_msg row as read by MessageModel. readStatus is the read_flag text (0 = unread).
 */
public class Message {

    private final String id;
    private final String dateTimeStamp;
    private final String msgTypeName;
    private final String senderName;
    private final String message;
    private final String subject;
    private final String readStatus;

    public Message(String id, String dateTimeStamp, String msgTypeName, String senderName, String message, String subject, String readStatus) {
        this.id = id;
        this.dateTimeStamp = dateTimeStamp;
        this.msgTypeName = msgTypeName;
        this.senderName = senderName;
        this.message = message;
        this.subject = subject;
        this.readStatus = readStatus;
    }

    public String getId() {
        return id;
    }

    public String getDateTimeStamp() {
        return dateTimeStamp;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    public String getReadStatus() {
        return readStatus;
    }
}
