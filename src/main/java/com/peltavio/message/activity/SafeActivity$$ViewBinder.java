/*
 * Connects SafeActivity's @Bind fields to views found in source, and routes taps on seven of them
 * to target.onClick. ButterKnife.bind and ButterKnife.unbind in SafeActivity reach this class
 * through its name, which pairs it with that activity. Fields and ids here must match
 * SafeActivity's @Bind and @OnClick annotations; a renamed field or id breaks the build or the
 * binding.
 */
package com.peltavio.message.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltavio.message.R;

public class SafeActivity$$ViewBinder<T extends com.peltavio.message.activity.SafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id; the text only labels the error
    // message.
    view = finder.findRequiredView(source, R.id.include_title_bar, "field 'include_title_bar'");
    target.include_title_bar = finder.castView(view, R.id.include_title_bar, "field 'include_title_bar'");
    view = finder.findRequiredView(source, R.id.safe_control, "field 'safe_control' and method 'onClick'");
    target.safe_control = finder.castView(view, R.id.safe_control, "field 'safe_control'");
    // DebouncingOnClickListener drops repeated taps that come in before the first one is handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each clickable view gets its own listener, and all of them call the same onClick. That
    // method then switches on the view id.
    view = finder.findRequiredView(source, R.id.unsafe_control, "field 'unsafe_control' and method 'onClick'");
    target.unsafe_control = finder.castView(view, R.id.unsafe_control, "field 'unsafe_control'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.query_layout, "field 'query_layout' and method 'onClick'");
    target.query_layout = finder.castView(view, R.id.query_layout, "field 'query_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_on_tv, "field 'first_on_tv' and method 'onClick'");
    target.first_on_tv = finder.castView(view, R.id.first_on_tv, "field 'first_on_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.first_off_tv, "field 'first_off_tv' and method 'onClick'");
    target.first_off_tv = finder.castView(view, R.id.first_off_tv, "field 'first_off_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.second_on_tv, "field 'second_on_tv' and method 'onClick'");
    target.second_on_tv = finder.castView(view, R.id.second_on_tv, "field 'second_on_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.second_off_tv, "field 'second_off_tv' and method 'onClick'");
    target.second_off_tv = finder.castView(view, R.id.second_off_tv, "field 'second_off_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // username_tv has no click handling, so only the field is set.
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
  }

  @Override
  public void unbind(T target) {
    target.include_title_bar = null;
    target.safe_control = null;
    target.unsafe_control = null;
    target.query_layout = null;
    target.first_on_tv = null;
    target.first_off_tv = null;
    target.second_on_tv = null;
    target.second_off_tv = null;
    target.username_tv = null;
  }
}
