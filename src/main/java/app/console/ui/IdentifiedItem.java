/*
 * Item subclass adding nothing; it passes id and value to Item.
 */
package app.console.ui;

public final class IdentifiedItem extends Item {

    public IdentifiedItem(int id, String value) {
        super(id, value);
    }
}
