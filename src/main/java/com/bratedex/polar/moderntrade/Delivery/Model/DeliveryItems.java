package com.bratedex.polar.moderntrade.Delivery.Model;

/**
 * A spinner or list entry: an id, the text shown, and an optional category (the outlet category
 * for outlets, "0" for routes).
 */
public class DeliveryItems {

    private final String id;
    private final String name;
    private final String category;

    public DeliveryItems(String id, String name) {
        this(id, name, null);
    }

    public DeliveryItems(String id, String name, String category) {
        this.id = id;
        this.name = name;
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
