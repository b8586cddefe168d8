/*
 * Entry activity that reads the stored "isFirst" flag and, while it is false, starts the guide and
 * finishes itself. Otherwise it wires each tab button to showTab, which creates a tab's fragment
 * on its first visit and afterwards only hides and shows fragments, so every tab keeps its state.
 * It also asks MyAction for message info and passes it to the version check. Every touch is
 * forwarded to the listeners added through registerMyTouchListener before normal dispatch.
 */
package com.ixsator.webview.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.MyAction;
import com.ixsator.webview.moudle.MsgV2Info;
import com.ixsator.webview.ui.fragment.FindFragment;
import com.ixsator.webview.ui.fragment.MyFragment;
import com.ixsator.webview.ui.fragment.SelectedFragment;
import com.ixsator.webview.ui.fragment.ShoppingFragmentV2;
import com.ixsator.webview.ui.fragment.UsedCarFragment;
import com.ixsator.webview.utils.PreferencesManager;
import com.ixsator.webview.utils.VersionUpdateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the launcher. Opens the guide until it has been seen, then hosts the five tabs, switched
 * with show/hide, and checks for a new version.
 */
public class MainActivity extends BaseActivity {

    /**
     * Lets fragments observe raw touches at activity level. This class adds listeners but offers
     * no way to remove them.
     */
    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    /**
     * The tab index is the position in this array, so newTab's case numbers and the click indices
     * must follow this order.
     */
    private static final int[] TAB_IDS = {R.id.tab_selected, R.id.tab_find, R.id.tab_shop, R.id.tab_usedcar, R.id.tab_my};

    private final List<MyTouchListener> mTouchListeners = new ArrayList<>();
    /**
     * One slot per tab, left null until that tab is first shown.
     */
    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    /**
     * The value -1 means no tab is shown yet, so the first showTab has nothing to hide or grey
     * out.
     */
    private int mCurrentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "isFirst" is stored as true once the guide's last page has been left.
        if (!PreferencesManager.getInstance(this).getBoolean("isFirst", false)) {
            startActivity(new Intent(this, GuaidingActivity.class));
            finish();
            // Returning here skips the layout, the tabs and the version check for this instance.
            return;
        }
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        showTab(0);
        checkVersion();
    }

    private void showTab(int tab) {
        // Tapping the current tab does nothing, which avoids an empty transaction and needless
        // recolouring.
        if (tab == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the old fragment's views and data alive.
        if (mCurrentTab >= 0) {
            transaction.hide(mFragments[mCurrentTab]);
            ((TextView) findViewById(TAB_IDS[mCurrentTab])).setTextColor(0xFF666666);
        }
        // On a first visit the fragment is added to main_container; on later visits it is only
        // shown.
        if (mFragments[tab] == null) {
            mFragments[tab] = newTab(tab);
            transaction.add(R.id.main_container, mFragments[tab]);
        } else {
            transaction.show(mFragments[tab]);
        }
        // The hide and the add or show are committed together, so the switch happens in a single
        // transaction.
        transaction.commit();
        ((TextView) findViewById(TAB_IDS[tab])).setTextColor(getResources().getColor(R.color.title_bg));
        // Recorded last so the next call knows which fragment and title to reset.
        mCurrentTab = tab;
    }

    /**
     * Index 4, and any value outside 0 to 3, falls through to MyFragment.
     */
    private Fragment newTab(int tab) {
        switch (tab) {
            case 0:
                return new SelectedFragment();
            case 1:
                return new FindFragment();
            case 2:
                return new ShoppingFragmentV2();
            case 3:
                return new UsedCarFragment();
            default:
                return new MyFragment();
        }
    }

    private void checkVersion() {
        final MyAction myAction = dataManger.getMyAction();
        myAction.getMsgV2(new MyAction.MsgV2Listener() {
            @Override
            public void MsgV2Listener(MsgV2Info info) {
                // The reply can arrive after the activity has started finishing. This check stops
                // the version check from running in that case, and also when info or its data is
                // missing.
                if (info != null && info.getData() != null && !isFinishing()) {
                    VersionUpdateUtils.getInstance(MainActivity.this).checkVersion(info, myAction);
                }
            }
        });
    }

    public void registerMyTouchListener(MyTouchListener listener) {
        mTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener sees the event before normal dispatch. Listeners cannot consume it,
        // because the result comes only from super.
        for (MyTouchListener listener : mTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
