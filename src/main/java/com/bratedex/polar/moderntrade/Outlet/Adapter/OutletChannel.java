/*
 * Holds one outlet channel's id, code and name as strings. The constructor sets all three together
 * and the getters read them back; there are no setters.
 */
package com.bratedex.polar.moderntrade.Outlet.Adapter;

public class OutletChannel {
    String channel_id;
    String channel_code;
    String channel_name;

    public OutletChannel(String channel_id, String channel_code, String channel_name) {
        this.channel_id = channel_id;
        this.channel_code = channel_code;
        this.channel_name = channel_name;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getChannel_name() {
        return channel_name;
    }
}
