/*
 * Portrait adapter that draws each platform as a single text row inflated from hs_share_cell, with
 * the label taken from getLabel.
 */
package com.ixsator.webview.onekeyshare.themes.classic.port;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsator.webview.R;
import com.ixsator.webview.onekeyshare.themes.classic.PlatformPage;
import com.ixsator.webview.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * Portrait cells: one full-width row per platform.
 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

    public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
        super(page, cells);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one. The cast requires the root of
        // hs_share_cell to be a TextView.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.hs_share_cell, parent, false));
        cell.setText(getLabel(cells.get(position)));
        return cell;
    }
}
