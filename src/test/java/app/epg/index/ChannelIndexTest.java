/*
 * Checks a channel index built from an insertion-ordered map. Channels should come back by
 * position, each with its own programme list, and a position past the end should give null. Asking
 * for an existing key should return that channel, while a new key should append a channel linked
 * after the last.
 */
package app.epg.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.epg.model.Channel;
import app.epg.model.Programme;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ChannelIndexTest {

    @Test
    public void indexesChannelsInOrderWithTheirProgrammes() {
        Channel first = new Channel("One", "1", 0, "url", "one", "logo", "group", "1", "logo");
        Channel second = new Channel("Two", "2", 1, "url", "two", "logo", "group", "2", "logo");
        Programme programme = new Programme();
        second.getProgrammes().add(programme);
        Map<Channel, List<Programme>> map = new LinkedHashMap<>();
        // Map values are empty, so the programme asserted below must come from the channel's own
        // list, not from the map.
        map.put(first, List.of());
        map.put(second, List.of());
        ChannelIndex index = new ChannelIndex(map);

        assertSame(first, index.getEntry(0));
        // Passing second's key two should return that same instance, not a new channel.
        assertSame(second, index.obtainEntry("live", "Two", "url", "two", "logo", "group", "2"));
        assertEquals(List.of(programme), index.getItems(1));
        assertSame(programme, index.getItem(1, 0));
        // Position 2 is past the two entries, so this expects null rather than an exception.
        assertNull(index.getItems(2));

        // Unknown key three should be appended at position 2 and linked after second.
        Channel third = index.obtainEntry("live", "Three", "url", "three", "logo", "group", "3");
        assertEquals(3, index.getCount());
        assertSame(third, index.getEntry(2));
        assertSame(third, second.next);
        assertSame(second, third.previous);
    }
}
