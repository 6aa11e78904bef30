/*
 * Gives typed, final references to the widgets of the activity_invoice_receive layout, so callers
 * reach each view through a field instead of a lookup by id. The static inflate overloads build
 * the view tree from R.layout.activity_invoice_receive, and the bind overloads wrap a tree that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they end in the same ViewDataBinding calls as the
 * others. A subclass finds the widgets and hands them to the protected constructor, which stores
 * each one once.
 */
package com.bratedex.polar.moderntrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratedex.polar.moderntrade.R;

/**
 * Abstract because finding the views and rebinding belong to a subclass; callers get instances
 * from the static inflate and bind methods.
 */
public abstract class ActivityInvoiceReceiveBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor. The annotation promises a non-null view,
   * but nothing here checks it, so the subclass must pass the widget it found for that id.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final EditText challanNoEt;

  @NonNull
  public final LinearLayout challanNoLl;

  @NonNull
  public final ImageView challanReceiptIv;

  @NonNull
  public final EditText codChallanNoEt;

  @NonNull
  public final LinearLayout codChallanNoLl;

  @NonNull
  public final Button deliverBtn;

  @NonNull
  public final Button downBackBtn;

  @NonNull
  public final ImageView fridgeImageCodIv;

  @NonNull
  public final LinearLayout fridgeImageCodLl;

  @NonNull
  public final ImageView fridgeImageIv;

  @NonNull
  public final LinearLayout fridgeImageLl;

  @NonNull
  public final EditText paymentAmountEt;

  @NonNull
  public final LinearLayout paymentAmountLl;

  @NonNull
  public final ImageView paymentImageIv;

  @NonNull
  public final LinearLayout paymentImageLl;

  @NonNull
  public final ImageView pickChallanReceiptBtn;

  @NonNull
  public final ImageView pickFridgeImageBtn;

  @NonNull
  public final ImageView pickFridgeImageCodBtn;

  @NonNull
  public final ImageView pickPOCopyBtn;

  @NonNull
  public final ImageView pickPOCopyCodBtn;

  @NonNull
  public final ImageView pickVatChallanCopyBtn;

  @NonNull
  public final ImageView pickVatChallanCopyCodBtn;

  @NonNull
  public final ImageView pickpaymentImageBtn;

  @NonNull
  public final ImageView poCopyCodIv;

  @NonNull
  public final ImageView poCopyIv;

  @NonNull
  public final LinearLayout poCopyIvCodLl;

  @NonNull
  public final LinearLayout poCopyIvLl;

  @NonNull
  public final EditText poNoCodEt;

  @NonNull
  public final LinearLayout poNoCodLl;

  @NonNull
  public final LinearLayout poNoLl;

  @NonNull
  public final EditText poReceiptNoEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView vatChallanCopyCodIv;

  @NonNull
  public final ImageView vatChallanCopyIv;

  @NonNull
  public final LinearLayout vatChallanCopyIvCodLl;

  @NonNull
  public final LinearLayout vatChallanCopyLl;

  /**
   * Parameters follow the field order, not the order of views in the layout. Many share a type,
   * such as ImageView, so swapping two arguments still compiles but points a field at the wrong
   * widget.
   */
  protected ActivityInvoiceReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, LinearLayout buttonLl, EditText challanNoEt,
      LinearLayout challanNoLl, ImageView challanReceiptIv, EditText codChallanNoEt,
      LinearLayout codChallanNoLl, Button deliverBtn, Button downBackBtn, ImageView fridgeImageCodIv,
      LinearLayout fridgeImageCodLl, ImageView fridgeImageIv, LinearLayout fridgeImageLl,
      EditText paymentAmountEt, LinearLayout paymentAmountLl, ImageView paymentImageIv,
      LinearLayout paymentImageLl, ImageView pickChallanReceiptBtn, ImageView pickFridgeImageBtn,
      ImageView pickFridgeImageCodBtn, ImageView pickPOCopyBtn, ImageView pickPOCopyCodBtn,
      ImageView pickVatChallanCopyBtn, ImageView pickVatChallanCopyCodBtn,
      ImageView pickpaymentImageBtn, ImageView poCopyCodIv, ImageView poCopyIv,
      LinearLayout poCopyIvCodLl, LinearLayout poCopyIvLl, EditText poNoCodEt,
      LinearLayout poNoCodLl, LinearLayout poNoLl, EditText poReceiptNoEt, TextView titleTv,
      LinearLayout toolbar, ImageView vatChallanCopyCodIv, ImageView vatChallanCopyIv,
      LinearLayout vatChallanCopyIvCodLl, LinearLayout vatChallanCopyLl) {
    // The local field count sizes the base class's tracking of observable fields; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.buttonLl = buttonLl;
    this.challanNoEt = challanNoEt;
    this.challanNoLl = challanNoLl;
    this.challanReceiptIv = challanReceiptIv;
    this.codChallanNoEt = codChallanNoEt;
    this.codChallanNoLl = codChallanNoLl;
    this.deliverBtn = deliverBtn;
    this.downBackBtn = downBackBtn;
    this.fridgeImageCodIv = fridgeImageCodIv;
    this.fridgeImageCodLl = fridgeImageCodLl;
    this.fridgeImageIv = fridgeImageIv;
    this.fridgeImageLl = fridgeImageLl;
    this.paymentAmountEt = paymentAmountEt;
    this.paymentAmountLl = paymentAmountLl;
    this.paymentImageIv = paymentImageIv;
    this.paymentImageLl = paymentImageLl;
    this.pickChallanReceiptBtn = pickChallanReceiptBtn;
    this.pickFridgeImageBtn = pickFridgeImageBtn;
    this.pickFridgeImageCodBtn = pickFridgeImageCodBtn;
    this.pickPOCopyBtn = pickPOCopyBtn;
    this.pickPOCopyCodBtn = pickPOCopyCodBtn;
    this.pickVatChallanCopyBtn = pickVatChallanCopyBtn;
    this.pickVatChallanCopyCodBtn = pickVatChallanCopyCodBtn;
    this.pickpaymentImageBtn = pickpaymentImageBtn;
    this.poCopyCodIv = poCopyCodIv;
    this.poCopyIv = poCopyIv;
    this.poCopyIvCodLl = poCopyIvCodLl;
    this.poCopyIvLl = poCopyIvLl;
    this.poNoCodEt = poNoCodEt;
    this.poNoCodLl = poNoCodLl;
    this.poNoLl = poNoLl;
    this.poReceiptNoEt = poReceiptNoEt;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.vatChallanCopyCodIv = vatChallanCopyCodIv;
    this.vatChallanCopyIv = vatChallanCopyIv;
    this.vatChallanCopyIvCodLl = vatChallanCopyIvCodLl;
    this.vatChallanCopyLl = vatChallanCopyLl;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters and, when attachToRoot is true,
   * receives the inflated tree as a child.
   */
  @NonNull
  public static ActivityInvoiceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding object the data binding
    // library creates for that layout; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityInvoiceReceiveBinding>inflateInternal(inflater, R.layout.activity_invoice_receive, root, attachToRoot, component);
  }

  /**
   * For a view with no parent yet, such as an activity's content view; the component-taking
   * overload below passes a null root and false.
   */
  @NonNull
  public static ActivityInvoiceReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated tree stays detached, and its root layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ActivityInvoiceReceiveBinding>inflateInternal(inflater, R.layout.activity_invoice_receive, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, for example one set through
   * setContentView, instead of inflating a new one.
   */
  public static ActivityInvoiceReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast narrows it to this
    // type.
    return (ActivityInvoiceReceiveBinding)bind(component, view, R.layout.activity_invoice_receive);
  }
}
