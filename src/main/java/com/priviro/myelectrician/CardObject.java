package com.priviro.myelectrician;

/**
 * A card's name and the drawable resource id of its thumbnail.
 */
public class CardObject {

    private String name;
    private int thumbnail;

    public CardObject(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
