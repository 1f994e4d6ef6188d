/*
 * Builds a fixed ten-row recruitment form inside a list. Each row shows a label from the supplied
 * string list beside either an edit field or a read-only text. Rows 0 and 3 show read-only text
 * filled from two saved preference values, and fall back to a hint when the saved value is empty.
 * Every other row shows an edit field with a hint chosen by its position. setList must run before
 * the list is laid out, because getView reads the list directly.
 */
package com.bm.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.util.PreferencesUtil;

import java.util.ArrayList;

public class RecruitmentAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<String> list;

    public RecruitmentAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows the label list, so no rows appear until setList has supplied one.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Replaces the labels without calling notifyDataSetChanged, so the caller has to trigger any
     * redraw.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    /**
     * Caches the three views of one row so that a recycled row skips the findViewById lookups.
     */
    class Holder {
        TextView name;
        EditText content;
        TextView tv_content;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_home_page_recruitment, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_home_recruitment_name);
            holder.content = (EditText) convertView.findViewById(R.id.ed_item_home_recruitment_content);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_item_home_recruitment_content);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both values are read on every call, so a value saved elsewhere appears the next time a
        // row is drawn.
        String item_name = PreferencesUtil.getStringPreferences(activity, "classification_name");
        String city_name = PreferencesUtil.getStringPreferences(activity, "classification_city_name");
        // A recycled row may still carry the read-only layout or the arrow drawable from row 0 or
        // 3. Every row is therefore reset to the edit-field layout before the position branches
        // apply.
        holder.content.setGravity(Gravity.NO_GRAVITY);
        holder.content.setVisibility(View.VISIBLE);
        holder.tv_content.setVisibility(View.GONE);
        holder.tv_content.setText("");
        holder.tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Positions above 9 match none of the branches below and keep the plain edit field.
        holder.name.setText(list.get(position));
        // Row 0 shows the saved type name instead of a typing field. For example, with
        // "classification_name" stored as an empty string, the text stays blank and only the hint
        // shows.
        if (position == 0) {
            holder.content.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.VISIBLE);
            if (item_name.equals("")) {
                holder.tv_content.setHint("请选择职位类型");
            } else {
                holder.tv_content.setText(item_name);
            }
        }
        if (position == 1) {
            holder.content.setHint("请填写职位名称");
        }
        if (position == 2) {
            holder.content.setHint("请填写薪资水平");
        }
        if (position == 3) {
            holder.content.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.VISIBLE);
            // Only the empty case adds the trailing arrow drawable; once a region is saved, the
            // reset above leaves the row without one.
            if (city_name.equals("")) {
                holder.tv_content.setHint("请选择区域");
                holder.tv_content.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_gray, 0);
            } else {
                holder.tv_content.setText(city_name);
            }
        }
        if (position == 4) {
            holder.content.setHint("请填写详细地址");
        }
        if (position == 5) {
            holder.content.setHint("请填写性别");
        }
        if (position == 6) {
            holder.content.setHint("请填写工作年限");
        }
        if (position == 7) {
            holder.content.setHint("请填写岗位职责和要求");
        }
        if (position == 8) {
            holder.content.setHint("请填写联系人");
        }
        if (position == 9) {
            holder.content.setHint("请填写联系电话");
        }
        return convertView;
    }
}
