/*
 * ButterKnife binder for UserAdapter.ViewHolder: bind finds the name and phone text views and the
 * call and profile image views in the row view and assigns them to the holder's fields; unbind
 * sets all four back to null.
 */
package com.peltavio.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavio.message.R;

public class UserAdapter$ViewHolder$$ViewBinder<T extends UserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so item_user must contain all four ids or binding fails with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.tel_tv, "field 'tel_tv'");
    target.tel_tv = finder.castView(view, R.id.tel_tv, "field 'tel_tv'");
    view = finder.findRequiredView(source, R.id.call_imageView, "field 'call_imageView'");
    target.call_imageView = finder.castView(view, R.id.call_imageView, "field 'call_imageView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.username_tv = null;
    target.tel_tv = null;
    target.call_imageView = null;
    target.imageView = null;
  }
}
