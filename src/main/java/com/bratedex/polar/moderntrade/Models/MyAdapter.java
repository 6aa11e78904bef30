/*
 * Fills a grid of menu tiles from a list of MainMenu items, each tile showing a title, an icon and
 * a count badge. The list given to the constructor is also passed to ArrayAdapter, so getCount and
 * getView index the same list.
 */
package com.bratedex.polar.moderntrade.Models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratedex.polar.moderntrade.R;

import java.util.List;

public class MyAdapter extends ArrayAdapter<MainMenu> {

    private final List<MainMenu> mainMenuList;

    public MyAdapter(Context context, int textViewResourceId, List<MainMenu> objects) {
        super(context, textViewResourceId, objects);
        this.mainMenuList = objects;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A new view is inflated on every call, so nothing from a reused convertView carries over.
        View customView = layoutInflater.inflate(R.layout.grid_view_items, parent, false);

        MainMenu singleMenuItem = mainMenuList.get(position);

        TextView popUpTv = (TextView) customView.findViewById(R.id.tv_popup);
        TextView tv = (TextView) customView.findViewById(R.id.textView);
        ImageView imageView = (ImageView) customView.findViewById(R.id.imageView);

        tv.setText(singleMenuItem.getTitle());
        imageView.setImageResource(singleMenuItem.getIcon());

        // A count above zero shows the badge with that number. Zero or less hides it with
        // INVISIBLE, which keeps its space in the tile.
        if (singleMenuItem.getCount() > 0) {
            popUpTv.setText(String.valueOf(singleMenuItem.getCount()));
            popUpTv.setVisibility(View.VISIBLE);
        } else popUpTv.setVisibility(View.INVISIBLE);


        return customView;
    }
}
