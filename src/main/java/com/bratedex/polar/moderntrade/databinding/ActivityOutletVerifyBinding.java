/*
 * Gives typed, final references to the widgets of the activity_outlet_verify layout, including
 * several Spinners and a CustomTextInputLayout from the app's utils package. It follows the same
 * pattern as the invoice receive binding. The static inflate overloads build the tree from
 * R.layout.activity_outlet_verify, the bind overloads wrap an existing tree, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A subclass finds the widgets and
 * passes them to the protected constructor.
 */
package com.bratedex.polar.moderntrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratedex.polar.moderntrade.R;
import com.bratedex.polar.moderntrade.utils.CustomTextInputLayout;

public abstract class ActivityOutletVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final EditText fridgeCodeEt1;

  @NonNull
  public final EditText fridgeCodeEt2;

  @NonNull
  public final LinearLayout fridgeCodeLl1;

  @NonNull
  public final LinearLayout fridgeCodeLl2;

  @NonNull
  public final EditText fridgeSizeEt;

  @NonNull
  public final Spinner fridgeTypeSp;

  @NonNull
  public final TextView latTv;

  @NonNull
  public final Button locationBtn;

  @NonNull
  public final TextView lonTv;

  @NonNull
  public final TextView outletAddressTv;

  @NonNull
  public final TextView outletCategoryTv;

  @NonNull
  public final Spinner outletChannel;

  @NonNull
  public final TextView outletCodeTv;

  @NonNull
  public final ImageView outletIv;

  @NonNull
  public final TextView outletNameTv;

  @NonNull
  public final TextView ownerNameTv;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final ImageView pickOutletImageBtn;

  @NonNull
  public final ImageView pickVesicularImageBtn;

  @NonNull
  public final Button saveBtn;

  /**
   * spOutletCategory and tilOutletImage take camel-case names from the ids sp_outlet_category and
   * til_outlet_image.
   */
  @NonNull
  public final Spinner spOutletCategory;

  /**
   * Typed as the app's own CustomTextInputLayout, so the layout element with this id must be that
   * class or a subclass for the subclass's cast to succeed.
   */
  @NonNull
  public final CustomTextInputLayout tilOutletImage;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView vesicularIv;

  @NonNull
  public final TextView visiText;

  @NonNull
  public final LinearLayout visico;

  @NonNull
  public final Spinner visicular;

  /**
   * Parameters follow the field order. Many share a type, such as the TextViews and the four
   * Spinners, so a swapped argument compiles but binds the wrong widget.
   */
  protected ActivityOutletVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView categoryText, TextView channelText, EditText fridgeCodeEt1,
      EditText fridgeCodeEt2, LinearLayout fridgeCodeLl1, LinearLayout fridgeCodeLl2,
      EditText fridgeSizeEt, Spinner fridgeTypeSp, TextView latTv, Button locationBtn,
      TextView lonTv, TextView outletAddressTv, TextView outletCategoryTv, Spinner outletChannel,
      TextView outletCodeTv, ImageView outletIv, TextView outletNameTv, TextView ownerNameTv,
      TextView partyNameTv, ImageView pickOutletImageBtn, ImageView pickVesicularImageBtn,
      Button saveBtn, Spinner spOutletCategory, CustomTextInputLayout tilOutletImage,
      TextView titleTv, LinearLayout toolbar, ImageView vesicularIv, TextView visiText,
      LinearLayout visico, Spinner visicular) {
    // The subclass passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.categoryText = categoryText;
    this.channelText = channelText;
    this.fridgeCodeEt1 = fridgeCodeEt1;
    this.fridgeCodeEt2 = fridgeCodeEt2;
    this.fridgeCodeLl1 = fridgeCodeLl1;
    this.fridgeCodeLl2 = fridgeCodeLl2;
    this.fridgeSizeEt = fridgeSizeEt;
    this.fridgeTypeSp = fridgeTypeSp;
    this.latTv = latTv;
    this.locationBtn = locationBtn;
    this.lonTv = lonTv;
    this.outletAddressTv = outletAddressTv;
    this.outletCategoryTv = outletCategoryTv;
    this.outletChannel = outletChannel;
    this.outletCodeTv = outletCodeTv;
    this.outletIv = outletIv;
    this.outletNameTv = outletNameTv;
    this.ownerNameTv = ownerNameTv;
    this.partyNameTv = partyNameTv;
    this.pickOutletImageBtn = pickOutletImageBtn;
    this.pickVesicularImageBtn = pickVesicularImageBtn;
    this.saveBtn = saveBtn;
    this.spOutletCategory = spOutletCategory;
    this.tilOutletImage = tilOutletImage;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.vesicularIv = vesicularIv;
    this.visiText = visiText;
    this.visico = visico;
    this.visicular = visicular;
  }

  /**
   * root provides layout parameters and, if attachToRoot is true, becomes the parent of the
   * inflated tree.
   */
  @NonNull
  public static ActivityOutletVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutletVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_outlet_verify and returns the binding the library
    // makes for it.
    return ViewDataBinding.<ActivityOutletVerifyBinding>inflateInternal(inflater, R.layout.activity_outlet_verify, root, attachToRoot, component);
  }

  /**
   * No-parent form, routed through the overload below with the default component.
   */
  @NonNull
  public static ActivityOutletVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutletVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached from any parent.
    return ViewDataBinding.<ActivityOutletVerifyBinding>inflateInternal(inflater, R.layout.activity_outlet_verify, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityOutletVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutletVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, looked up by this layout id, to this type.
    return (ActivityOutletVerifyBinding)bind(component, view, R.layout.activity_outlet_verify);
  }
}
