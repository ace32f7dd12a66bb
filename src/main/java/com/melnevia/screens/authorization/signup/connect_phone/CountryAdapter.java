/*
 * Adapts parallel arrays of country names and icon resource ids to list rows that show an icon
 * beside a title. getView inflates a row only when no recycled view is given, and keeps its child
 * views in a ViewHolder stored as the row's tag so later calls skip findViewById.
 */
package com.melnevia.screens.authorization.signup.connect_phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevia.R;

public class CountryAdapter extends ArrayAdapter<String> {
    /**
     * Indexed with the same position as the names, so it needs at least as many entries as
     * objects; a shorter array throws ArrayIndexOutOfBoundsException for the later rows.
     */
    private final int[] icons;

    public CountryAdapter(Context context, int textViewResourceId,
                                      String[] objects, int[] icons) {
        super(context, textViewResourceId, objects);

        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row already carries its ViewHolder in its tag, so only new rows need
        // inflating and lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_country, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(getItem(position));
        holder.icon.setImageResource(icons[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
    ViewHolder holder;
}
