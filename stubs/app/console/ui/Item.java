/*
 * Stand-in for the Lunar mobile console plug-in's list item (the plug-in's core is not part of
 * this project): it keeps the id and the value it is made with.
 */
package app.console.ui;

public class Item {
    public final int id;
    public final String value;

    public Item(int id, String value) {
        this.id = id;
        this.value = value;
    }
}
