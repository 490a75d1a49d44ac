/*
 * Wires ChangePwdActivity's save button, its three password fields and its title bar to views
 * found by id in source. unbind nulls them again. The save button is cast to Button here, so the
 * view with that id must be a Button or castView fails.
 */
package com.peltavio.message.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.peltavio.message.R;

public class ChangePwdActivity$$ViewBinder<T extends com.peltavio.message.activity.ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn'");
    target.save_btn = (Button) finder.castView(view, R.id.save_btn, "field 'save_btn'");
    view = finder.findRequiredView(source, R.id.old_pwd_et, "field 'old_pwd_et'");
    target.old_pwd_et = (EditText) finder.castView(view, R.id.old_pwd_et, "field 'old_pwd_et'");
    view = finder.findRequiredView(source, R.id.new_pwd_et, "field 'new_pwd_et'");
    target.new_pwd_et = (EditText) finder.castView(view, R.id.new_pwd_et, "field 'new_pwd_et'");
    view = finder.findRequiredView(source, R.id.confirm_new_pw_et, "field 'confirm_new_pw_et'");
    target.confirm_new_pw_et = (EditText) finder.castView(view, R.id.confirm_new_pw_et, "field 'confirm_new_pw_et'");
    view = finder.findRequiredView(source, R.id.title_container, "field 'include_title_bar'");
    target.include_title_bar = (RelativeLayout) finder.castView(view, R.id.title_container, "field 'include_title_bar'");
  }

  /**
   * Mirrors bind field for field, so that no field keeps a reference to the destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.save_btn = null;
    target.old_pwd_et = null;
    target.new_pwd_et = null;
    target.confirm_new_pw_et = null;
    target.include_title_bar = null;
  }
}
