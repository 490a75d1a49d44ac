/*
 * ButterKnife binder for SetLanguageActivity: bind finds the title bar and the list view in source
 * by id and casts them into the activity's fields, and unbind clears both fields again.
 */
package com.peltavio.message.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.peltavio.message.R;

public class SetLanguageActivity$$ViewBinder<T extends SetLanguageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.include_title_bar, "field 'include_title_bar'");
    target.include_title_bar = finder.castView(view, R.id.include_title_bar, "field 'include_title_bar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.include_title_bar = null;
    target.listView = null;
  }
}
