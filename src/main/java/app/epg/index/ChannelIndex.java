/*
 * Keeps channels in a list, in the order they were added, plus a map from each channel's key to
 * the channel, and serves them as a ChannelSource. The constructor copies the channels from the
 * given map's key set in that map's iteration order, then builds the key map. obtainEntry returns
 * the channel already stored under a key, or appends a new one through addEntry. addEntry links
 * each new channel to the one before it. The list and the map are shared state that has to match,
 * so rebuildIndex must run after the list is replaced.
 */
package app.epg.index;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import app.epg.ChannelSource;
import app.epg.model.Channel;
import app.epg.model.Programme;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelIndex implements ChannelSource {

    public List<Channel> entries = Lists.newArrayList();

    /**
     * Holds one channel per key: if two channels share a key, the later one wins here, while both
     * stay in the list.
     */
    public Map<String, Channel> entriesByKey = new HashMap<>();

    public ChannelIndex(Map<Channel, List<Programme>> entries) {
        this.entries = Lists.newArrayList(entries.keySet());
        rebuildIndex();
    }

    @Override
    public Programme getItem(int entryIndex, int itemIndex) {

        return entries.get(entryIndex).getProgrammes().get(itemIndex);
    }

    @Override
    public boolean hasEntries() {
        return !entries.isEmpty();
    }

    @Override
    public Channel getEntry(int position) {
        return entries.get(position);
    }

    @Override
    public List<Programme> getItems(int position) {
        // Only the upper bound is checked. A position at or past the end, or a null slot, gives
        // null instead of an exception.
        if(position < entries.size() && entries.get(position) != null){
            return entries.get(position).getProgrammes();
        }
        return null;
    }


    @Override
    public Channel obtainEntry(String type, String name, String url, String key, String logoUrl, String group, String num) {
        Channel entry = entriesByKey.get(key);

        if (entry != null) {
            return entry;
        }
        // The type argument is passed on as the channel id.
        entry = addEntry(type, name, url, key, logoUrl, group,num);

        return entry;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    public Channel addEntry(String id, String name, String url, String key, String logoUrl, String group, String num) {

        // The new channel's position equals its list index. For example, with three channels
        // stored, it gets position 3 and is linked to the channel at index 2.
        int position = entries.size();

        Channel entry = new Channel(name, id, position, url, key, logoUrl, group, num,  logoUrl);

        // Link the new entry with the previous one in both directions
        if (position > 0) {
            Channel prev = entries.get(position - 1);

            prev.setNext(entry);
            entry.setPrevious(prev);
        }

        entries.add(entry);
        entriesByKey.put(entry.getKey(), entry);

        return entry;
    }

    public final void rebuildIndex() {

        // A new map is built so that keys from an earlier list do not linger.
        entriesByKey = Maps.newHashMap();

        for (int i = 0; i < entries.size(); i++) {

            Channel entry = entries.get(i);

            entriesByKey.put(entry.getKey(), entry);
        }
    }



}
