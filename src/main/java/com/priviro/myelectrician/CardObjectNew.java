package com.priviro.myelectrician;

/**
 * A card that shows only a name, as listed on the tools screen.
 */
public class CardObjectNew {

    private String name;

    public CardObjectNew(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
