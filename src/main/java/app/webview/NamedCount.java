/*
 * Neither constructor sets label, so it stays null until it is assigned.
 */
package app.webview;

public final class NamedCount {
    public String name;
    public int count;
    public String label;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public NamedCount(){}
}
