package app.ads;

/**
 * One house ad: its image and the link its install button opens.
 */
public class AdEntry {
    public final String imageUrl;
    public final String link;

    /**
     * Nothing is checked here; link is parsed only when the install button is clicked.
     */
    public AdEntry(String imageUrl, String link) {
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
