/*
 * Backs the share list with the cell list the page hands over and uses each list position as the
 * item id. It maps the three known ShareSDK platform names to localized labels. Subclasses supply
 * getView.
 */
package com.ixsator.webview.onekeyshare.themes.classic;

import android.widget.BaseAdapter;

import com.ixsator.webview.R;

import java.util.ArrayList;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The platform cells of the share sheet; each cell is a platform name.
 */
public abstract class PlatformPageAdapter extends BaseAdapter {
    protected final PlatformPage page;
    protected final ArrayList<Object> cells;

    public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
        this.page = page;
        this.cells = cells;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The name the user sees for a platform. */
    protected String getLabel(Object cell) {
        // A name other than the three known platforms is shown exactly as given.
        String name = String.valueOf(cell);
        if (Wechat.NAME.equals(name)) {
            // page.getContext() is set only once the page has been shown, so labels can only be
            // resolved after show().
            return page.getContext().getString(R.string.hs_share_wechat);
        } else if (QQ.NAME.equals(name)) {
            return page.getContext().getString(R.string.hs_share_qq);
        } else if (SinaWeibo.NAME.equals(name)) {
            return page.getContext().getString(R.string.hs_share_weibo);
        }
        return name;
    }
}
