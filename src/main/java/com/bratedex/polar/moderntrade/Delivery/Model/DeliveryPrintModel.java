package com.bratedex.polar.moderntrade.Delivery.Model;

import java.util.List;

/**
 * What a delivery receipt prints: the outlet, the order id, the route name and the order lines.
 */
public class DeliveryPrintModel {

    private final String outletName;
    private final String outletCode;
    private final String orderId;
    private final String routeName;
    private final List<DeliveryDetails> deliveryDetails;

    public DeliveryPrintModel(String outletName, String outletCode, String orderId, String routeName, List<DeliveryDetails> deliveryDetails) {
        this.outletName = outletName;
        this.outletCode = outletCode;
        this.orderId = orderId;
        this.routeName = routeName;
        this.deliveryDetails = deliveryDetails;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getOutletCode() {
        return outletCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRouteName() {
        return routeName;
    }

    public List<DeliveryDetails> getDeliveryDetails() {
        return deliveryDetails;
    }
}
