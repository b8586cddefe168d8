/*
 * Tests SectionedRecyclerViewAdapter with a StatelessSection subclass that logs each bind and
 * checks which section and kind made the holder. bindAll creates and binds every position the way
 * a RecyclerView would. The checks cover the flat order of headers, items and footers, shared and
 * distinct view types, counts read live, an out-of-range position, and fresh view types after
 * removeAllSections.
 */
package com.ixsator.webview.view.sectioned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SectionedRecyclerViewAdapterTest {

    /**
     * A platform layout serves as the item, header and footer row, so no app layout is needed.
     */
    private static final int ROW = android.R.layout.simple_list_item_1;

    /**
     * Shared by every Section (an inner class) and by bindAll, and cleared at the start of each
     * pass.
     */
    private final List<String> log = new ArrayList<>();

    @Test
    public void positionsMapToEachSectionsHeaderItemsAndFooter() {
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        Section a = new Section("A", 2, ROW, ROW);       // header, 2 items, footer
        Section b = new Section("B", 3);                // 3 items only
        Section c = new Section("C", 0, ROW);           // header of an empty section
        Section d = new Section("D", 1, ROW);           // header, 1 item
        for (Section s : Arrays.asList(a, b, c, d)) {
            adapter.addSection(s);
        }
        // A has header, 2 items and footer (4), B has 3, C has its header only (1), and D has
        // header and item (2), giving 10.
        assertEquals(10, adapter.getItemCount());
        assertEquals(Arrays.asList("A:header", "A:item:0", "A:item:1", "A:footer", "B:item:0", "B:item:1", "B:item:2",
                "C:header", "D:header", "D:item:0"), bindAll(adapter));
        // rows of one kind in one section share a view type; no two kinds or sections do
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));
        // Item rows of A and B differ, and the headers of A (position 0) and D (position 8)
        // differ.
        assertNotEquals(adapter.getItemViewType(2), adapter.getItemViewType(4));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(8));

        // counts are read at every layout: a section that grows moves the ones after it
        b.items = 1;
        c.items = 2;
        assertEquals(10, adapter.getItemCount());
        assertEquals(Arrays.asList("A:header", "A:item:0", "A:item:1", "A:footer", "B:item:0",
                "C:header", "C:item:0", "C:item:1", "D:header", "D:item:0"), bindAll(adapter));
        try {
            // Position 10 is one past the last index.
            adapter.getItemViewType(10);
            fail("position past the end");
        } catch (IndexOutOfBoundsException expected) {
        }

        // sections added again after removeAllSections get view types of their own
        int oldHeader = adapter.getItemViewType(0);
        adapter.removeAllSections();
        assertEquals(0, adapter.getItemCount());
        adapter.addSection(d);
        assertEquals(2, adapter.getItemCount());
        assertNotEquals(oldHeader, adapter.getItemViewType(0));
        assertEquals(Arrays.asList("D:header", "D:item:0"), bindAll(adapter));
    }

    /** Creates and binds every row as the RecyclerView would; returns what was bound, in order. */
    private List<String> bindAll(SectionedRecyclerViewAdapter adapter) {
        // Cleared so each call returns only its own pass.
        log.clear();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type picks the section and kind whose factory makes the holder. A new
            // holder is made for every row, with no recycling.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
        }
        return new ArrayList<>(log);
    }

    /**
     * Records which section and kind made the holder, so a bind can check it.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final String made;

        Holder(View view, String made) {
            super(view);
            this.made = made;
        }
    }

    /** Logs each bind as section:kind[:position]. */
    private class Section extends StatelessSection {
        final String name;
        /**
         * Not final, so the test can change a count after the section is added;
         * getContentItemsTotal reads it on every call.
         */
        int items;

        /**
         * Items only. The other constructors add a header layout, and then a footer layout.
         */
        Section(String name, int items) {
            super(ROW);
            this.name = name;
            this.items = items;
        }

        Section(String name, int items, int header) {
            super(header, ROW);
            this.name = name;
            this.items = items;
        }

        Section(String name, int items, int header, int footer) {
            super(header, footer, ROW);
            this.name = name;
            this.items = items;
        }

        /** The holder this section binds as a kind must be one this section made for that kind. */
        private String bound(RecyclerView.ViewHolder holder, String kind) {
            // Fails if the adapter binds a holder made by another section or kind; a holder of
            // another class would throw ClassCastException instead.
            assertEquals(name + kind, ((Holder) holder).made);
            return name + kind;
        }

        @Override
        public int getContentItemsTotal() {
            return items;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new Holder(view, name + ":item");
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The position is the item's index within its own section, not the adapter position.
            log.add(bound(holder, ":item") + ":" + position);
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new Holder(view, name + ":header");
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            log.add(bound(holder, ":header"));
        }

        @Override
        public RecyclerView.ViewHolder getFooterViewHolder(View view) {
            return new Holder(view, name + ":footer");
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
            log.add(bound(holder, ":footer"));
        }
    }
}
