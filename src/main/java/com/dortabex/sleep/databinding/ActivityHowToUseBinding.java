/*
 * Gives the how-to-use screen typed access to its step texts, the two success texts and a back
 * button, all inside a ScrollView root. inflate builds the layout and always finishes in bind,
 * which checks seven ids in order and builds the binding only if all are found. The first missing
 * id ends the lookups and is reported by name in a NullPointerException.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

/**
 * Binds R.layout.activity_how_to_use: each step's button and, where the app can check it, its
 * done mark.
 */
public final class ActivityHowToUseBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other screens, this layout's top element is a
   * ScrollView, and bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView allowBackground;

  @NonNull
  public final TextView allowNotification;

  @NonNull
  public final TextView allowPermission;

  /**
   * Only allow_permission and ignore_battery have a matching success view in this binding;
   * allow_background and allow_notification do not.
   */
  @NonNull
  public final TextView allowPermissionSuccess;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView ignoreBattery;

  @NonNull
  public final TextView ignoreBatterySuccess;

  /**
   * Private so that every instance comes from bind, which never passes null for any parameter.
   */
  private ActivityHowToUseBinding(@NonNull ScrollView rootView, @NonNull TextView allowBackground,
      @NonNull TextView allowNotification, @NonNull TextView allowPermission,
      @NonNull TextView allowPermissionSuccess, @NonNull ImageButton back,
      @NonNull TextView ignoreBattery, @NonNull TextView ignoreBatterySuccess) {
    this.rootView = rootView;
    this.allowBackground = allowBackground;
    this.allowNotification = allowNotification;
    this.allowPermission = allowPermission;
    this.allowPermissionSuccess = allowPermissionSuccess;
    this.back = back;
    this.ignoreBattery = ignoreBattery;
    this.ignoreBatterySuccess = ignoreBatterySuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ScrollView itself, the type bind
    // casts to, rather than the parent.
    View root = inflater.inflate(R.layout.activity_how_to_use, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups reach views below the ScrollView's content, not only its direct child; a null
    // result breaks out with id set to the missing view's id.
    missingId: {
      id = R.id.allow_background;
      TextView allowBackground = ViewBindings.findChildViewById(rootView, id);
      if (allowBackground == null) {
        break missingId;
      }

      id = R.id.allow_notification;
      TextView allowNotification = ViewBindings.findChildViewById(rootView, id);
      if (allowNotification == null) {
        break missingId;
      }

      id = R.id.allow_permission;
      TextView allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      id = R.id.allow_permission_success;
      TextView allowPermissionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (allowPermissionSuccess == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ignore_battery;
      TextView ignoreBattery = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBattery == null) {
        break missingId;
      }

      id = R.id.ignore_battery_success;
      TextView ignoreBatterySuccess = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBatterySuccess == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root of another type fails the ScrollView
      // cast with a ClassCastException.
      return new ActivityHowToUseBinding((ScrollView) rootView, allowBackground, allowNotification,
          allowPermission, allowPermissionSuccess, back, ignoreBattery, ignoreBatterySuccess);
    }
    // The numeric id is turned into its package:type/entry resource name so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
