/*
 * Wires the seven widget fields of AddUserActivity to views in its layout and clears them again.
 * bind looks up each id in source through the Finder and casts the view to the field's type;
 * unbind sets the same fields to null. The title bar field is found by the title_container id
 * rather than by a name matching the field.
 */
package com.peltavio.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavio.message.R;

public class AddUserActivity$$ViewBinder<T extends com.peltavio.message.activity.AddUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view has another
    // type; the string names the field in either error.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn'");
    target.save_btn = (TextView) finder.castView(view, R.id.save_btn, "field 'save_btn'");
    view = finder.findRequiredView(source, R.id.address_et, "field 'address_et'");
    target.address_et = (EditText) finder.castView(view, R.id.address_et, "field 'address_et'");
    view = finder.findRequiredView(source, R.id.username_et, "field 'username_et'");
    target.username_et = (EditText) finder.castView(view, R.id.username_et, "field 'username_et'");
    view = finder.findRequiredView(source, R.id.tel_et, "field 'tel_et'");
    target.tel_et = (EditText) finder.castView(view, R.id.tel_et, "field 'tel_et'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwd_et'");
    target.pwd_et = (EditText) finder.castView(view, R.id.pwd_et, "field 'pwd_et'");
    view = finder.findRequiredView(source, R.id.confirm_et, "field 'confirm_et'");
    target.confirm_et = (EditText) finder.castView(view, R.id.confirm_et, "field 'confirm_et'");
    view = finder.findRequiredView(source, R.id.title_container, "field 'include_title_bar'");
    target.include_title_bar = (RelativeLayout) finder.castView(view, R.id.title_container, "field 'include_title_bar'");
  }

  /**
   * Must null every field that bind set, or the activity keeps its torn-down views reachable.
   */
  @Override public void unbind(T target) {
    target.save_btn = null;
    target.address_et = null;
    target.username_et = null;
    target.tel_et = null;
    target.pwd_et = null;
    target.confirm_et = null;
    target.include_title_bar = null;
  }
}
