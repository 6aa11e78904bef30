package com.bratedex.polar.moderntrade.Primary_Sales.Model;

/**
 * Body of ApiInterface.sendNotification. Nothing builds one yet, so it carries no fields.
 */
public class NotificationSend {
}
