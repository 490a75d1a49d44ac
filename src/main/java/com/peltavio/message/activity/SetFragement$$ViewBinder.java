/*
 * Connects SetFragement's five @Bind fields to views found in the inflated layout passed as
 * source. It attaches no listeners, because SetFragement sets its own in onCreateView.
 * findRequiredView throws when an id is missing from the layout. unbind nulls all five fields and
 * runs through ButterKnife.unbind in SetFragement.onDestroy, after which the fragment must not
 * touch them.
 */
package com.peltavio.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.peltavio.message.R;

public class SetFragement$$ViewBinder<T extends com.peltavio.message.activity.SetFragement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auto_checkbox, "field 'auto_checkbox'");
    target.auto_checkbox = finder.castView(view, R.id.auto_checkbox, "field 'auto_checkbox'");
    view = finder.findRequiredView(source, R.id.change_layout, "field 'change_layout'");
    target.change_layout = finder.castView(view, R.id.change_layout, "field 'change_layout'");
    view = finder.findRequiredView(source, R.id.version_tv, "field 'version_tv'");
    target.version_tv = finder.castView(view, R.id.version_tv, "field 'version_tv'");
    view = finder.findRequiredView(source, R.id.language_layout, "field 'language_layout'");
    target.language_layout = finder.castView(view, R.id.language_layout, "field 'language_layout'");
    view = finder.findRequiredView(source, R.id.language_tv, "field 'language_tv'");
    target.language_tv = finder.castView(view, R.id.language_tv, "field 'language_tv'");
  }

  @Override
  public void unbind(T target) {
    target.auto_checkbox = null;
    target.change_layout = null;
    target.version_tv = null;
    target.language_layout = null;
    target.language_tv = null;
  }
}
