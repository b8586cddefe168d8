package com.ixsator.webview.view.sectioned;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One block of rows in a SectionedRecyclerViewAdapter: an optional header, the content rows and an
 * optional footer, each inflated from the layout given to the constructor.
 */
public abstract class StatelessSection {

    final int headerResourceId;
    final int footerResourceId;
    final int itemResourceId;
    final boolean hasHeader;
    final boolean hasFooter;

    /** Content rows only. */
    public StatelessSection(int itemResourceId) {
        this(0, false, 0, false, itemResourceId);
    }

    /** A header followed by the content rows. */
    public StatelessSection(int headerResourceId, int itemResourceId) {
        this(headerResourceId, true, 0, false, itemResourceId);
    }

    /** A header, the content rows, then a footer. */
    public StatelessSection(int headerResourceId, int footerResourceId, int itemResourceId) {
        this(headerResourceId, true, footerResourceId, true, itemResourceId);
    }

    private StatelessSection(int header, boolean hasHeader, int footer, boolean hasFooter, int item) {
        this.headerResourceId = header;
        this.hasHeader = hasHeader;
        this.footerResourceId = footer;
        this.hasFooter = hasFooter;
        this.itemResourceId = item;
    }

    /** Number of content rows, header and footer excluded. Read on every layout, never cached. */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position runs from 0 to getContentItemsTotal() - 1, relative to this section's content. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new SectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    /** All rows of this section: header, content and footer. */
    int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }
}
