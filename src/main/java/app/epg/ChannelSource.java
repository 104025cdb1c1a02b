/*
 * Contract for reading channels and their programme lists by zero-based position. It also has a
 * call that returns a channel for the given fields and a count of entries.
 */
package app.epg;

import app.epg.model.Channel;
import app.epg.model.Programme;

import java.util.List;

public interface ChannelSource {

    Programme getItem(int entryIndex, int itemIndex);

    boolean hasEntries();

    Channel getEntry(int position);

    List<Programme> getItems(int position);

    Channel obtainEntry(String type, String name, String url, String key, String logoUrl, String group, String num);

    int getCount();
}
