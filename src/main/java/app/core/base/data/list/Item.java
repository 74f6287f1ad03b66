/*
 * Holds one menu row: two texts and a drawable resource id that ItemAdapter displays.
 */
package app.core.base.data.list;

public class Item {
    public String title;
    public String description;
    public int image;

    public Item(String title, String description, int image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }
}
