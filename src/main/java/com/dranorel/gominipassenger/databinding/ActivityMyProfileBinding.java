/*
 * Binds the profile screen layout to typed fields along the same inflate-then-bind path. inflate
 * builds the tree from R.layout.activity_my_profile and passes its root to bind. bind resolves
 * forty descendant views by id in a fixed order, then returns one immutable holder or throws with
 * the resource name of the first absent id. The top-level NestedScrollView is kept privately and
 * exposed through getRoot. No view here is optional: the layout must contain every listed id with
 * a compatible widget class, or binding fails.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.dranorel.gominipassenger.R;

/**
 * Built only by bind through the private constructor. The holder carries forty public final view
 * fields plus the private root, each assigned exactly once.
 */
public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Top NestedScrollView returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView arrowEnd;

  @NonNull
  public final AppCompatImageView arrowEnd2;

  @NonNull
  public final RelativeLayout changePassword;

  @NonNull
  public final TextView changeProfile;

  @NonNull
  public final TextView engLang;

  @NonNull
  public final ConstraintLayout engLangLayout;

  @NonNull
  public final AppCompatImageView exit;

  /**
   * Typed as LoginButton from com.facebook.login.widget, so the layout must place that class, or a
   * subclass, at facebook_btn. A plain Button there would fail the cast in bind.
   */
  @NonNull
  public final LoginButton facebookBtn;

  @NonNull
  public final AppCompatImageView faq;

  @NonNull
  public final ConstraintLayout headerNoUser;

  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final AppCompatImageView iconFlag;

  @NonNull
  public final ConstraintLayout login;

  @NonNull
  public final ImageView loginImg;

  @NonNull
  public final TextView loyaltyBalance;

  @NonNull
  public final TextView loyaltyPoints;

  @NonNull
  public final RelativeLayout myLoyaltyPoints;

  @NonNull
  public final RelativeLayout myPaymentMethod;

  @NonNull
  public final RelativeLayout myTrips;

  @NonNull
  public final ConstraintLayout myWallet;

  @NonNull
  public final RelativeLayout notificationSetting;

  @NonNull
  public final RelativeLayout packages;

  @NonNull
  public final RelativeLayout policyCancel;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout privateTripBtn;

  @NonNull
  public final AppCompatImageView profileArrow;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final RelativeLayout requestLine;

  @NonNull
  public final RelativeLayout sendFeedback;

  /**
   * Kept as a plain View because only its presence is checked; any view class at this id satisfies
   * the lookup.
   */
  @NonNull
  public final View seperator3;

  @NonNull
  public final RelativeLayout shareTv;

  @NonNull
  public final RelativeLayout signoutBtn;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhoneNumber;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final RelativeLayout viewLines;

  @NonNull
  public final TextView wallet;

  @NonNull
  public final TextView walletBalance;

  /**
   * The parameter order must match the argument list in bind one for one. Many neighbours share a
   * type, such as the RelativeLayout run myLoyaltyPoints, myPaymentMethod, myTrips. A swap among
   * them would still compile but would wire fields to the wrong views.
   */
  private ActivityMyProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView arrowEnd, @NonNull AppCompatImageView arrowEnd2,
      @NonNull RelativeLayout changePassword, @NonNull TextView changeProfile,
      @NonNull TextView engLang, @NonNull ConstraintLayout engLangLayout,
      @NonNull AppCompatImageView exit, @NonNull LoginButton facebookBtn,
      @NonNull AppCompatImageView faq, @NonNull ConstraintLayout headerNoUser,
      @NonNull RelativeLayout home, @NonNull AppCompatImageView iconFlag,
      @NonNull ConstraintLayout login, @NonNull ImageView loginImg,
      @NonNull TextView loyaltyBalance, @NonNull TextView loyaltyPoints,
      @NonNull RelativeLayout myLoyaltyPoints, @NonNull RelativeLayout myPaymentMethod,
      @NonNull RelativeLayout myTrips, @NonNull ConstraintLayout myWallet,
      @NonNull RelativeLayout notificationSetting, @NonNull RelativeLayout packages,
      @NonNull RelativeLayout policyCancel, @NonNull RelativeLayout privacy,
      @NonNull RelativeLayout privateTripBtn, @NonNull AppCompatImageView profileArrow,
      @NonNull ConstraintLayout profileContainer, @NonNull RelativeLayout requestLine,
      @NonNull RelativeLayout sendFeedback, @NonNull View seperator3,
      @NonNull RelativeLayout shareTv, @NonNull RelativeLayout signoutBtn,
      @NonNull AppCompatImageView userAvatar, @NonNull TextView userEmail,
      @NonNull TextView userName, @NonNull TextView userPhoneNumber,
      @NonNull TextView versionName, @NonNull RelativeLayout viewLines, @NonNull TextView wallet,
      @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.arrowEnd = arrowEnd;
    this.arrowEnd2 = arrowEnd2;
    this.changePassword = changePassword;
    this.changeProfile = changeProfile;
    this.engLang = engLang;
    this.engLangLayout = engLangLayout;
    this.exit = exit;
    this.facebookBtn = facebookBtn;
    this.faq = faq;
    this.headerNoUser = headerNoUser;
    this.home = home;
    this.iconFlag = iconFlag;
    this.login = login;
    this.loginImg = loginImg;
    this.loyaltyBalance = loyaltyBalance;
    this.loyaltyPoints = loyaltyPoints;
    this.myLoyaltyPoints = myLoyaltyPoints;
    this.myPaymentMethod = myPaymentMethod;
    this.myTrips = myTrips;
    this.myWallet = myWallet;
    this.notificationSetting = notificationSetting;
    this.packages = packages;
    this.policyCancel = policyCancel;
    this.privacy = privacy;
    this.privateTripBtn = privateTripBtn;
    this.profileArrow = profileArrow;
    this.profileContainer = profileContainer;
    this.requestLine = requestLine;
    this.sendFeedback = sendFeedback;
    this.seperator3 = seperator3;
    this.shareTv = shareTv;
    this.signoutBtn = signoutBtn;
    this.userAvatar = userAvatar;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPhoneNumber = userPhoneNumber;
    this.versionName = versionName;
    this.viewLines = viewLines;
    this.wallet = wallet;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView instance that bind received, the view to attach or
    // display.
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree comes back detached, and its top element
    // gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because attaching through the inflater would return the
    // parent, and bind would then search the wrong tree. The parent argument still lets layout
    // parameters be built for the new root.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // A true flag with a null parent calls addView on null. The view is added only after
    // inflation, and bind then runs on the inflated root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one just inflated, as long as it is a NestedScrollView whose
   * descendants carry all forty ids. Lookups run top to bottom, so the reported id is the earliest
   * absent one in that order. For example, if both login and wallet are missing, the message names
   * login.
   */
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.arrow_end;
      // The assignment casts the found view to AppCompatImageView, so an arrow_end view of another
      // class gives ClassCastException rather than the missing-view exception.
      AppCompatImageView arrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (arrowEnd == null) {
        break missingId;
      }

      id = R.id.arrow_end2;
      AppCompatImageView arrowEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowEnd2 == null) {
        break missingId;
      }

      id = R.id.change_password;
      RelativeLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_profile;
      TextView changeProfile = ViewBindings.findChildViewById(rootView, id);
      if (changeProfile == null) {
        break missingId;
      }

      id = R.id.eng_lang;
      TextView engLang = ViewBindings.findChildViewById(rootView, id);
      if (engLang == null) {
        break missingId;
      }

      id = R.id.eng_lang_layout;
      ConstraintLayout engLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (engLangLayout == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      LoginButton facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.faq;
      AppCompatImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.header_no_user;
      ConstraintLayout headerNoUser = ViewBindings.findChildViewById(rootView, id);
      if (headerNoUser == null) {
        break missingId;
      }

      id = R.id.home;
      RelativeLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.icon_flag;
      AppCompatImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      id = R.id.login;
      // login must be a ConstraintLayout, while loginImg just below is typed as ImageView, so any
      // ImageView subclass works at login_img.
      ConstraintLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_img;
      ImageView loginImg = ViewBindings.findChildViewById(rootView, id);
      if (loginImg == null) {
        break missingId;
      }

      id = R.id.loyalty_balance;
      TextView loyaltyBalance = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBalance == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.my_loyalty_points;
      RelativeLayout myLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (myLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.my_payment_method;
      RelativeLayout myPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentMethod == null) {
        break missingId;
      }

      id = R.id.my_trips;
      RelativeLayout myTrips = ViewBindings.findChildViewById(rootView, id);
      if (myTrips == null) {
        break missingId;
      }

      id = R.id.my_wallet;
      // my_wallet must be a ConstraintLayout, unlike the RelativeLayout rows around it; changing
      // that element to another container class breaks the cast at this line.
      ConstraintLayout myWallet = ViewBindings.findChildViewById(rootView, id);
      if (myWallet == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      RelativeLayout notificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.packages;
      RelativeLayout packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.policy_cancel;
      RelativeLayout policyCancel = ViewBindings.findChildViewById(rootView, id);
      if (policyCancel == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.private_trip_btn;
      RelativeLayout privateTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (privateTripBtn == null) {
        break missingId;
      }

      id = R.id.profile_arrow;
      AppCompatImageView profileArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileArrow == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.request_line;
      RelativeLayout requestLine = ViewBindings.findChildViewById(rootView, id);
      if (requestLine == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      RelativeLayout sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      // The id is spelled seperator3 and must match the layout exactly; a differently spelled id
      // in the layout leaves this lookup null.
      id = R.id.seperator3;
      View seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.share_tv;
      RelativeLayout shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.signout_btn;
      RelativeLayout signoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signoutBtn == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone_number;
      TextView userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.view_lines;
      RelativeLayout viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      id = R.id.wallet;
      // wallet and wallet_balance are separate TextViews from the my_wallet container, and all
      // three ids must be present for bind to succeed.
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a wrong top-level type surfaces as
      // ClassCastException only when all forty children are present.
      return new ActivityMyProfileBinding((NestedScrollView) rootView, arrowEnd, arrowEnd2,
          changePassword, changeProfile, engLang, engLangLayout, exit, facebookBtn, faq,
          headerNoUser, home, iconFlag, login, loginImg, loyaltyBalance, loyaltyPoints,
          myLoyaltyPoints, myPaymentMethod, myTrips, myWallet, notificationSetting, packages,
          policyCancel, privacy, privateTripBtn, profileArrow, profileContainer, requestLine,
          sendFeedback, seperator3, shareTv, signoutBtn, userAvatar, userEmail, userName,
          userPhoneNumber, versionName, viewLines, wallet, walletBalance);
    }
    // Only the break path reaches here. For example, with version_name absent after thirty-six
    // earlier hits, id is R.id.version_name and the message ends in id/version_name, prefixed by
    // the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete holder or this exception, never a partly filled binding, so
    // every public field can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
