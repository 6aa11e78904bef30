/*
 * Collects Track entries in insertion order and sums their offer values into one total.
 */
package com.bratedex.polar.moderntrade.Promotions;

import java.util.ArrayList;

public class TrackList {


    ArrayList<Track> trackArray;

    public TrackList() {
        trackArray = new ArrayList<>();
    }

    public ArrayList<Track> getTrackArray() {
        return trackArray;
    }

    public void add(Track track){
        this.trackArray.add(track);
    }

    /**
     * Adds each int offerValue into a double and ignores factor, so an empty list gives 0.0.
     */
    public double getTotalDiscount(){
        double total = 0;
        for(Track p : trackArray){
            total += p.getOfferValue();
        }
        return total;
    }
}
