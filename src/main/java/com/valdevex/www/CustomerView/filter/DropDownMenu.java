package com.valdevex.www.CustomerView.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevex.www.CustomerView.filter.interfaces.OnFilterDoneListener;
import com.valdevex.www.R;

/**
 * A row of filter tabs (ids filter_tab1, filter_tab2) above the menu's content, its child in the
 * layout (mFilterContentView). Tapping a tab opens the list of its choices (filter_lv) below the
 * row, tapping it again closes it; a choice becomes the tab's title, closes the list and goes to
 * the OnFilterDoneListener with the tab's position, the choice's title and its value.
 */
public class DropDownMenu extends LinearLayout {
    private static final int[] TAB_IDS = {R.id.filter_tab1, R.id.filter_tab2};
    private final LinearLayout tabs;
    private final ListView choices;
    private OnFilterDoneListener listener;
    private int openTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setBackgroundResource(R.color.white);
        addView(tabs, LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density));
        choices = new ListView(context);
        choices.setId(R.id.filter_lv);
        choices.setBackgroundResource(R.color.lightGray);
        choices.setVisibility(GONE);
        addView(choices, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setOnFilterDoneListener(OnFilterDoneListener listener) {
        this.listener = listener;
    }

    /**
     * A tab named title whose choices are titles, standing for values ("" for no filter).
     */
    public void addTab(String title, final String[] titles, final String[] values) {
        final int position = tabs.getChildCount();
        final TextView tab = new TextView(getContext());
        tab.setId(TAB_IDS[position]);
        tab.setGravity(Gravity.CENTER);
        tab.setText(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openTab == position) {
                    close();
                    return;
                }
                openTab = position;
                choices.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
                choices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        tab.setText(titles[which]);
                        close();
                        listener.onFilterDone(position, titles[which], values[which]);
                    }
                });
                choices.setVisibility(VISIBLE);
            }
        });
        tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void close() {
        openTab = -1;
        choices.setVisibility(GONE);
    }
}
