/*
 * Backs a list with a fixed array of language names, showing each in the item_language row and
 * reusing recycled rows.
 */
package com.peltavio.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltavio.message.R;

/**
 * One row a language name.
 */
public class LanguageAdapter extends BaseAdapter {

    /**
     * Kept as given, not copied; a null array makes getCount throw NullPointerException.
     */
    private String[] languages;
    private Context context;

    public LanguageAdapter(String[] languages, Context context) {
        this.languages = languages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int position) {
        return languages[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the array order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled one keeps its views and only its text is
        // reset below, and attach false gives the row its layout params without adding it to
        // parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.language_name_tv)).setText(languages[position]);
        return convertView;
    }
}
