package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the PickerView library's options picker (not served by any registry here): a
 * dialog with a title bar (cancel, title, submit) over three linked lists. Picking a row refills
 * the lists to its right; submit reports the three chosen indexes.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int subCalSize = 16, titleSize = 18, contentSize = 16;
        private int titleBgColor = Color.LTGRAY, titleColor = Color.BLACK, submitColor = Color.BLUE,
                cancelColor = Color.BLUE, textColorCenter = Color.BLACK, textColorOut = Color.GRAY,
                dividerColor = Color.LTGRAY, backgroundColor = 0x80000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) { this.title = title; return this; }

        /** Text size of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) { subCalSize = size; return this; }

        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }

        public Builder setTitleSize(int size) { titleSize = size; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setTitleColor(int color) { titleColor = color; return this; }

        /** Colour of the chosen row. */
        public Builder setTextColorCenter(int color) { textColorCenter = color; return this; }

        /** Colour of the other rows. */
        public Builder setTextColorOut(int color) { textColorOut = color; return this; }

        public Builder setDividerColor(int color) { dividerColor = color; return this; }

        /** Colour of the screen area around the picker. */
        public Builder setBackgroundId(int color) { backgroundColor = color; return this; }

        public Builder setContentTextSize(int size) { contentSize = size; return this; }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder b;
    private final Dialog dialog;
    private final Column[] columns = new Column[3];
    private List<?> options2;
    private List<?> options3;

    private OptionsPickerView(Builder builder) {
        b = builder;
        Context ctx = b.context;
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = text(ctx, "取消", b.cancelColor, b.subCalSize);
        TextView title = text(ctx, b.title, b.titleColor, b.titleSize);
        final TextView submit = text(ctx, "确定", b.submitColor, b.subCalSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                b.listener.onOptionsSelect(columns[0].selected, columns[1].selected, columns[2].selected, submit);
            }
        });

        LinearLayout lists = new LinearLayout(ctx);
        lists.setBackgroundColor(Color.WHITE);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, ctx.getResources().getDisplayMetrics());
        // In this stub, each level is a plain ListView where a tap picks the row, and all three
        // columns stay on screen even when their lists are null. The library instead draws
        // scrolling wheels whose centred row is the pick, and it hides the second and third wheels
        // when no lists are given for them.
        for (int i = 0; i < 3; i++) {
            columns[i] = new Column(ctx, i);
            lists.addView(columns[i].list, new LinearLayout.LayoutParams(0, height, 1));
        }

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(b.backgroundColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(bar);
        root.addView(lists);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** The three lists must be parallel: options2.get(i) are the children of options1.get(i). */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        columns[0].setItems(options1);
        refill(0);
    }

    public void show() {
        dialog.show();
    }

    // Refills the lists to the right of the given column from the rows chosen so far.
    private void refill(int column) {
        if (column == 0) {
            columns[1].setItems(at(options2, columns[0].selected));
        }
        if (column < 2) {
            columns[2].setItems(at(at(options3, columns[0].selected), columns[1].selected));
        }
    }

    private static List<?> at(List<?> lists, int index) {
        return lists != null && index < lists.size() ? (List<?>) lists.get(index) : null;
    }

    private static TextView text(Context ctx, String s, int color, int size) {
        TextView tv = new TextView(ctx);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(size);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    // One level of the picker: a list whose chosen row is drawn in the centre colour.
    private class Column extends BaseAdapter implements AdapterView.OnItemClickListener {
        final ListView list;
        final int index;
        List<?> items = Collections.emptyList();
        int selected;

        Column(Context ctx, int index) {
            this.index = index;
            list = new ListView(ctx);
            list.setDivider(new ColorDrawable(b.dividerColor));
            list.setDividerHeight(1);
            list.setAdapter(this);
            list.setOnItemClickListener(this);
        }

        void setItems(List<?> items) {
            this.items = items != null ? items : Collections.emptyList();
            selected = 0;
            notifyDataSetChanged();
            list.setSelection(0);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = items.get(position);
            String s = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            int color = position == selected ? b.textColorCenter : b.textColorOut;
            if (convertView instanceof TextView) {
                TextView tv = (TextView) convertView;
                tv.setText(s);
                tv.setTextColor(color);
                return tv;
            }
            return text(parent.getContext(), s, color, b.contentSize);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selected = position;
            notifyDataSetChanged();
            refill(index);
        }
    }
}
