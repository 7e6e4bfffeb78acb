/*
 * Turns a list of OilRentRuleBean items into ListView rows of two kinds. getItemViewType sorts
 * each item by its rent type. getViewTypeCount tells the ListView there are two kinds, so a
 * recycled row handed to getView comes from the same kind, with that kind's layout and tag holder.
 * Rule rows show the title and all rules joined into one ExpandableTextView; suggestion rows show
 * one red TextView per rule inside a LinearLayout. The adapter reads the list it was given on
 * every call, so items must stay in place while rows are drawn.
 */
package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.OilRentRuleBean;

import java.util.List;

public class OilRuleListAdapter extends BaseAdapter {
    private Context context;
    private List<OilRentRuleBean> list;


    /**
     * View type values must lie between 0 and getViewTypeCount() - 1, which is why the two kinds
     * are 0 and 1.
     */
    private int TYPE_SUGGEST = 0;
    private int TYPE_RULE = 1;


    public OilRuleListAdapter(Context context, List<OilRentRuleBean> list) {
        this.context = context;
        this.list = list;

    }


    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return; the ListView keeps
        // a separate pool of recycled rows for each.
        return 2;
    }

    // Rent type "3" entries are shown as suggestions, everything else as rules
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getRent_type().equals("3") ? TYPE_SUGGEST : TYPE_RULE;
    }

    @Override
    public int getCount() {
        // An empty list gives no rows; the list itself must not be null.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow positions and shift when items are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Only the holder matching this row's kind is set; the other stays null and is not read
        // below.
        ViewHolder viewHolder = null;
        ViewHolder_s viewHolder_s = null;

        if (convertView == null){
            if (getItemViewType(position) == TYPE_RULE){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.oil_rulelist_item_layout, null);
                viewHolder.tittle_tv = convertView.findViewById(R.id.title_tv);
                viewHolder.rules_tv = convertView.findViewById(R.id.rules_tv);
                convertView.setTag(viewHolder);
            }else {
                viewHolder_s = new ViewHolder_s();
                convertView = LayoutInflater.from(context).inflate(R.layout.suggest_item_layout, null);
                viewHolder_s.suggest_lin = convertView.findViewById(R.id.suggest_lin);
                convertView.setTag(viewHolder_s);
            }
        }else {
            // The cast matches the tag set when this row was inflated, because recycled rows are
            // reused only for their own view type.
            if (getItemViewType(position) == TYPE_RULE){
                viewHolder = (ViewHolder) convertView.getTag();
            }else {
                viewHolder_s = (ViewHolder_s) convertView.getTag();
            }
        }

        if (getItemViewType(position) == TYPE_RULE){
            if (list.get(position).getRule() == null) {
                // A recycled row keeps nothing of the item it showed before.
                viewHolder.tittle_tv.setText("");
                viewHolder.rules_tv.setText("");
                return convertView;
            }
            viewHolder.tittle_tv.setText(list.get(position).getTitle());
            // Each rule is followed by a line break, so rules "a" and "b" give "a\nb\n", ending
            // with a break.
            StringBuffer sb = new StringBuffer();
            for (String s1 : list.get(position).getRule()) {
                sb.append(s1 + "\n");
            }
            viewHolder.rules_tv.setText(sb.toString());
        }else {
            // getRule() is not null-checked on this branch, so suggestion items must carry a rule
            // list. A recycled row drops the lines it showed before; each rule gets its own
            // TextView, added at index i to keep list order.
            viewHolder_s.suggest_lin.removeAllViews();
            for (int i=0;i<list.get(position).getRule().size();i++){
                TextView appointTime_tv = new TextView(context);
                appointTime_tv.setText(list.get(position).getRule().get(i));
                // Each line is red, 15 sp text (setTextSize takes sp by default) with 10 px of top
                // padding, sized to its content.
                appointTime_tv.setTextColor(Color.parseColor("#d43c33"));
                appointTime_tv.setTextSize(15);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                appointTime_tv.setLayoutParams(layoutParams);
                appointTime_tv.setPadding(0,10,0,0);
                viewHolder_s.suggest_lin.addView(appointTime_tv,i);
            }
        }
        return convertView;
    }

    /**
     * Holds the views of the rule layout so a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView tittle_tv;
        ExpandableTextView rules_tv;
    }

    /**
     * Holds the container of the suggestion layout, whose children are rebuilt on every bind.
     */
    class ViewHolder_s {
        LinearLayout suggest_lin;
    }
}
