/*
 * Immutable Gson-mapped holder that pairs an integer sip count with a total-drinks value kept as
 * text; both are fixed at construction, and Serializable lets it be passed whole.
 */
package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrinkTally implements Serializable {

    @SerializedName("sips")
    private final int sips;

    @SerializedName("total_drinks")
    private final String totalDrinks;

    public DrinkTally(int sips, String totalDrinks) {
        this.sips = sips;
        this.totalDrinks = totalDrinks;
    }

    public int getSips() {
        return sips;
    }

    public String getTotalDrinks() {
        return totalDrinks;
    }
}
