/*
 * Mutable channel record holding identifying strings, its position in a list and its own programme
 * list. Its next and previous links let channels form a doubly linked chain.
 */
package app.epg.model;

import java.util.ArrayList;
import java.util.List;

public class Channel {

    public String name, id, url, key, logoUrl, group, num, imageUrl;
    public int position;
    /**
     * Starts empty, and getProgrammes returns this same list, so callers add programmes to it
     * directly.
     */
    public List<Programme> programmes = new ArrayList<>();
    /**
     * The constructor leaves both neighbour links null; they are set only through the setters or
     * by direct field writes.
     */
    public Channel next;
    public Channel previous;

    public Channel(String name, String id, int position, String url, String key, String logoUrl, String group, String num, String imageUrl) {
        this.name = name;
        this.id = id;
        this.position = position;
        this.url = url;
        this.key = key;
        this.logoUrl = logoUrl;
        this.group = group;
        this.num = num;
        this.imageUrl = imageUrl;
    }

    public String getKey() {
        return key;
    }

    public List<Programme> getProgrammes() {
        return programmes;
    }

    public void setNext(Channel next) {
        this.next = next;
    }

    public void setPrevious(Channel previous) {
        this.previous = previous;
    }
}
