/*
 * Shows the featured used-car list. It builds a RecyclerView with a sectioned adapter that holds
 * one UsedCarSelectedSection, then asks the used-car action for the home's index data. When that
 * data arrives, it passes the info_list entries to the section, and the section refreshes the
 * adapter. The list stays empty until the callback delivers a result.
 */
package com.ixsator.webview.ui.usedcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.UsedCarAction;
import com.ixsator.webview.moudle.CarIndexInfo;
import com.ixsator.webview.ui.usedcar.section.UsedCarSelectedSection;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

/**
 * 精选车源: opened from the car list; lists the featured used cars that the used-car home serves
 * (its 精品推荐, info_list).
 */
public class UsedCarSelectedActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usedcar_selected);
        showToolbar();
        setToolbarTitle("精选车源");
        RecyclerView contentRecycler = (RecyclerView) findViewById(R.id.main_recyclerView);
        contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        // Declared final so the anonymous listener below can hand it the data when the request
        // returns.
        final UsedCarSelectedSection selectedSection = new UsedCarSelectedSection(this, sectionedRecyclerViewAdapter);
        sectionedRecyclerViewAdapter.addSection(selectedSection);
        contentRecycler.setAdapter(sectionedRecyclerViewAdapter);
        // The request is asynchronous, so the adapter is already attached and shows zero rows
        // until this callback runs.
        dataManger.getUsedCarAction().getCarIndexInfo(new UsedCarAction.CarIndexListener() {
            @Override
            public void CarIndexListener(CarIndexInfo mCarIndexInfo) {
                // When the result is null, nothing is set and the list stays empty.
                if (mCarIndexInfo != null) {
                    // Only the info_list part of the index data is used here.
                    selectedSection.setData(mCarIndexInfo.getData().getInfo_list().getList());
                }
            }
        });
    }
}
