package model;

/** One row of About network: a name and its value. */
public class DetailItem {
    public final String name;
    public final String value;

    public DetailItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
