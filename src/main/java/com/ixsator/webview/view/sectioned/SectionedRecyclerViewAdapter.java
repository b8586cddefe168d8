/*
 * Maps one flat list of positions onto the sections by walking them in order and subtracting each
 * section's row total until the position falls inside one. Each view type is a per-section base
 * plus 0, 1 or 2, and onCreateViewHolder splits a type back into base and kind to find the section
 * and its layout. Row counts are asked from the sections on every call, so a section that changes
 * its content count only needs a notify.
 */
package com.ixsator.webview.view.sectioned;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the added sections one after another, in the order they were added. Every added section
 * gets three view types of its own (header, footer, item), so holders never cross sections, even
 * after removeAllSections and a re-add.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0, FOOTER = 1, ITEM = 2;

    private final List<StatelessSection> sections = new ArrayList<>();
    /**
     * Keyed by identity, so two distinct sections that compare equal still get separate types.
     */
    private final Map<StatelessSection, Integer> baseTypes = new IdentityHashMap<>();
    private final SparseArray<StatelessSection> typeSections = new SparseArray<>();
    /**
     * Never reset, so after removeAllSections new sections get fresh bases: two sections take 0
     * and 3, and one added after clearing takes 6.
     */
    private int nextType;

    /** Appends a section after the ones already added and refreshes the list. */
    public void addSection(StatelessSection section) {
        sections.add(section);
        baseTypes.put(section, nextType);
        typeSections.put(nextType, section);
        nextType += 3;
        notifyDataSetChanged();
    }

    public void removeAllSections() {
        sections.clear();
        baseTypes.clear();
        typeSections.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (StatelessSection section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = baseTypes.get(section);
                int offset = position - start;
                // Header is checked before footer, so a section with both and no content rows
                // (total 2) has the header at offset 0 and the footer at offset 1. Example: a
                // section with a header and 2 content rows spans 3 positions, so position 3 lands
                // at offset 0 of the next section.
                if (section.hasHeader && offset == 0) return base + HEADER;
                if (section.hasFooter && offset == total - 1) return base + FOOTER;
                return base + ITEM;
            }
            start += total;
        }
        // Positions at or past getItemCount reach this line.
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 7 gives kind 1 (footer) and base 6.
        int kind = viewType % 3;
        StatelessSection section = typeSections.get(viewType - kind);
        int res = kind == HEADER ? section.headerResourceId : kind == FOOTER ? section.footerResourceId : section.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        if (kind == HEADER) return section.getHeaderViewHolder(view);
        if (kind == FOOTER) return section.getFooterViewHolder(view);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (StatelessSection section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                if (section.hasHeader && offset == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else if (section.hasFooter && offset == total - 1) {
                    section.onBindFooterViewHolder(holder);
                } else {
                    // Content rows count from 0, after the header.
                    section.onBindItemViewHolder(holder, offset - (section.hasHeader ? 1 : 0));
                }
                return;
            }
            start += total;
        }
    }

    /** Holder for a header or footer that needs no views of its own. */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
