/*
 * Connects the views of the details_trip_layout resource to typed fields, so screen code can reach
 * each widget without doing its own id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required child id in alphabetical id order, casts
 * each result to its field type, and passes them all to the private constructor. Two children are
 * wrapped in their own nested binding objects rather than stored as raw views. If any id cannot be
 * found, bind throws a NullPointerException that names the first missing id, so an instance exists
 * only when every lookup succeeded.
 */
package com.dranorel.gominipassenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranorel.gominipassenger.R;

/**
 * Holds only final references, so once bind returns, each field is tied to one view for the life
 * of the object. The views themselves stay mutable and can be changed through these fields. Each
 * public field matches one id in the layout: the field name is the id with its underscores turned
 * into camel case, for example book_btn becomes bookBtn.
 */
public final class DetailsTripLayoutBinding implements ViewBinding {
    /**
     * Declared as plain View, so bind does no cast here and any view class placed under
     * add_payment_separator is accepted. This is also the first id bind checks, so a root with no
     * matching children fails on it.
     */
    public final View addPaymentSeparator;
    /**
     * Typed as ImageView, while most image fields here use AppCompatImageView, so any ImageView
     * subclass found under arrival_stations_arrow passes the cast in bind.
     */
    public final ImageView arrivalStationsArrow;
    /**
     * Must be an AppCompatImageView or a subclass of it. A plain ImageView under the id arrow
     * makes the cast in bind throw ClassCastException rather than the missing-view
     * NullPointerException.
     */
    public final AppCompatImageView arrow;
    /**
     * Looked up by id arrow1 right after arrow. If both are absent, the error names arrow, because
     * bind stops at the first missing id and never reaches this one.
     */
    public final AppCompatImageView arrow1;
    public final AppCompatImageView arrowTitle;
    /**
     * back and backLocal come from two separate ids, back and back_local, and both must exist for
     * bind to succeed.
     */
    public final AppCompatImageView back;
    public final AppCompatImageView backLocal;
    /**
     * Typed as TextView, so a Button or any other TextView subclass placed under book_btn also
     * passes the cast in bind.
     */
    public final TextView bookBtn;
    /**
     * Another field typed as plain View. bind stores whatever it finds under book_separator
     * without checking its class.
     */
    public final View bookSeparator;
    public final TextView bookingWarnning;
    /**
     * The only LinearLayout here among the payment-named fields. The view under cash_payment must
     * be a LinearLayout or one of its subclasses, or the cast in bind fails.
     */
    public final LinearLayout cashPayment;
    public final TextView changePayment;
    public final TextView changePromo;
    public final TextView changeSeats;
    /**
     * dateLayout and dateLayoutLocal are filled from different ids. Finding one of them never
     * stands in for the other, and both are required.
     */
    public final LinearLayout dateLayout;
    public final LinearLayout dateLayoutLocal;
    public final TextView departureDateDay;
    public final TextView departureDateDayLocal;
    public final TextView departureDateTime;
    public final TextView departureDateTimeLocal;
    public final ImageView departureStationsArrow;
    public final AppCompatImageView dot;
    public final TextView fromCity;
    public final LinearLayout fromDetails;
    public final TextView fromLabel;
    public final TextView fromStation;
    public final TextView fromTv;
    public final TextView localTitle;
    /**
     * Holds a nested binding rather than a view. bind creates it by passing the child found under
     * my_dropoff_station to ItemDropoffStationBinding.bind, so that child's own widgets are
     * reached through this object.
     */
    public final ItemDropoffStationBinding myDropoffStation;
    /**
     * Same pattern as myDropoffStation. The child under my_station is wrapped by
     * ItemMyStationBinding.bind, and this field stores that wrapper, not the raw view.
     */
    public final ItemMyStationBinding myStation;
    public final ConstraintLayout payment;
    public final TextView paymentIcon;
    public final TextView paymentMethod;
    public final AppCompatImageView paymentMethodIcon;
    public final TextView paymentMethodLabelTv;
    public final TextView price;
    /**
     * bind casts the view under progress_bar to AppCompatImageView. Despite its name, the widget
     * at that id must be an image view; an android ProgressBar there would fail the cast.
     */
    public final AppCompatImageView progressBar;
    /**
     * Private and kept apart from the children. Outside code reaches it only through getRoot. It
     * is the same object that was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * A child ConstraintLayout with id screen. It can never be the root itself, because the lookup
     * starts at the root's children.
     */
    public final ConstraintLayout screen;
    public final ConstraintLayout seats;
    /**
     * Despite the name, this is a RecyclerView, and bind casts the view under seats_img_view to
     * RecyclerView.
     */
    public final RecyclerView seatsImgView;
    public final TextView seatsTv;
    /**
     * Must be an androidx NestedScrollView. A framework ScrollView is not a subclass of it and
     * would fail the cast.
     */
    public final NestedScrollView scrollview;
    public final View separator;
    public final RecyclerView startStationRecycler;
    /**
     * A Spinner looked up under seats_spinner. This binding only stores the reference; it sets no
     * adapter and no listener on it.
     */
    public final Spinner seatsSpinner;
    /**
     * The only RelativeLayout field. The view under total must be a RelativeLayout or a subclass,
     * which is separate from the TextView stored in totalLabel.
     */
    public final RelativeLayout total;
    public final ConstraintLayout promo;
    public final TextView warningLabel2;
    public final ConstraintLayout warningLayout;
    public final TextView timer;
    public final TextView warningLabel3;
    public final LinearLayout toDetails;
    public final TextView toLabel;
    public final TextView toCity;
    /**
     * One of three RecyclerView fields, together with seatsImgView and startStationRecycler. bind
     * only finds and casts it; layout managers and adapters are not set here.
     */
    public final RecyclerView tripDestinationsStationsRecycler;
    public final TextView toStation;
    public final TextView toTv;
    public final TextView totalLabel;
    public final LinearLayout tripInfoLayout;
    public final ConstraintLayout tripInfoLayoutLocal;
    public final TextView promoLabel;
    /**
     * The last id bind checks. Its lookup runs only after every other id has been found, and if it
     * is absent the error message names web_view.
     */
    public final WebView webView;
    /**
     * Declared last among the fields, but passed to the constructor between promo and promoLabel,
     * because the constructor takes its parameters in alphabetical id order rather than field
     * order.
     */
    public final TextView promoCode;

    /**
     * Private, so bind is the only way to create an instance, and every view argument has already
     * passed its null check. The parameters follow alphabetical id order, which differs from the
     * field declaration order; for example, promo and promoLabel come before screen here, while
     * the fields list promo after total. Each argument is assigned to the field of the same name,
     * so that order does not matter inside the constructor. A new parameter must still be added at
     * the matching position in the call at the end of bind.
     */
    private DetailsTripLayoutBinding(ConstraintLayout rootView, View addPaymentSeparator, ImageView arrivalStationsArrow, AppCompatImageView arrow, AppCompatImageView arrow1, AppCompatImageView arrowTitle, AppCompatImageView back, AppCompatImageView backLocal, TextView bookBtn, View bookSeparator, TextView bookingWarnning, LinearLayout cashPayment, TextView changePayment, TextView changePromo, TextView changeSeats, LinearLayout dateLayout, LinearLayout dateLayoutLocal, TextView departureDateDay, TextView departureDateDayLocal, TextView departureDateTime, TextView departureDateTimeLocal, ImageView departureStationsArrow, AppCompatImageView dot, TextView fromCity, LinearLayout fromDetails, TextView fromLabel, TextView fromStation, TextView fromTv, TextView localTitle, ItemDropoffStationBinding myDropoffStation, ItemMyStationBinding myStation, ConstraintLayout payment, TextView paymentIcon, TextView paymentMethod, AppCompatImageView paymentMethodIcon, TextView paymentMethodLabelTv, TextView price, AppCompatImageView progressBar, ConstraintLayout promo, TextView promoCode, TextView promoLabel, ConstraintLayout screen, NestedScrollView scrollview, ConstraintLayout seats, RecyclerView seatsImgView, Spinner seatsSpinner, TextView seatsTv, View separator, RecyclerView startStationRecycler, TextView timer, TextView toCity, LinearLayout toDetails, TextView toLabel, TextView toStation, TextView toTv, RelativeLayout total, TextView totalLabel, RecyclerView tripDestinationsStationsRecycler, LinearLayout tripInfoLayout, ConstraintLayout tripInfoLayoutLocal, TextView warningLabel2, TextView warningLabel3, ConstraintLayout warningLayout, WebView webView) {
        // The root is stored in its private field; every other assignment below fills a public
        // field of the same name.
        this.rootView = rootView;
        this.addPaymentSeparator = addPaymentSeparator;
        this.arrivalStationsArrow = arrivalStationsArrow;
        this.arrow = arrow;
        this.arrow1 = arrow1;
        this.arrowTitle = arrowTitle;
        this.back = back;
        this.backLocal = backLocal;
        this.bookBtn = bookBtn;
        this.bookSeparator = bookSeparator;
        this.bookingWarnning = bookingWarnning;
        this.cashPayment = cashPayment;
        this.changePayment = changePayment;
        this.changePromo = changePromo;
        this.changeSeats = changeSeats;
        this.dateLayout = dateLayout;
        this.dateLayoutLocal = dateLayoutLocal;
        this.departureDateDay = departureDateDay;
        this.departureDateDayLocal = departureDateDayLocal;
        this.departureDateTime = departureDateTime;
        this.departureDateTimeLocal = departureDateTimeLocal;
        this.departureStationsArrow = departureStationsArrow;
        this.dot = dot;
        this.fromCity = fromCity;
        this.fromDetails = fromDetails;
        this.fromLabel = fromLabel;
        this.fromStation = fromStation;
        this.fromTv = fromTv;
        this.localTitle = localTitle;
        // The two nested bindings are stored as they were passed in. This class does not read or
        // change any of their fields.
        this.myDropoffStation = myDropoffStation;
        this.myStation = myStation;
        this.payment = payment;
        this.paymentIcon = paymentIcon;
        this.paymentMethod = paymentMethod;
        this.paymentMethodIcon = paymentMethodIcon;
        this.paymentMethodLabelTv = paymentMethodLabelTv;
        this.price = price;
        this.progressBar = progressBar;
        this.promo = promo;
        this.promoCode = promoCode;
        this.promoLabel = promoLabel;
        this.screen = screen;
        this.scrollview = scrollview;
        this.seats = seats;
        this.seatsImgView = seatsImgView;
        this.seatsSpinner = seatsSpinner;
        this.seatsTv = seatsTv;
        this.separator = separator;
        this.startStationRecycler = startStationRecycler;
        this.timer = timer;
        this.toCity = toCity;
        this.toDetails = toDetails;
        this.toLabel = toLabel;
        this.toStation = toStation;
        this.toTv = toTv;
        this.total = total;
        this.totalLabel = totalLabel;
        this.tripDestinationsStationsRecycler = tripDestinationsStationsRecycler;
        this.tripInfoLayout = tripInfoLayout;
        this.tripInfoLayoutLocal = tripInfoLayoutLocal;
        this.warningLabel2 = warningLabel2;
        this.warningLabel3 = warningLabel3;
        this.warningLayout = warningLayout;
        this.webView = webView;
    }

    /**
     * Meets the ViewBinding contract by returning the ConstraintLayout that bind received. The
     * return type is narrower than View, so callers who need ConstraintLayout methods on the root
     * need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The form without a parent. With a null parent and no attachment, the root is inflated
     * detached and gets no layout params derived from a parent, so the caller must add getRoot to
     * a hierarchy itself.
     */
    public static DetailsTripLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z asks for the new root to be appended to viewGroup. When z is true, viewGroup must be
     * non-null, or the call to addView on it throws NullPointerException. When z is false,
     * viewGroup may be null and is used only while inflating.
     */
    public static DetailsTripLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own top view.
        // With true, it would return viewGroup instead, and bind's cast to ConstraintLayout would
        // then be applied to the parent. A non-null viewGroup still supplies layout params for the
        // new root.
        View root = layoutInflater.inflate(R.layout.details_trip_layout, viewGroup, false);
        // Attaching is done by hand after inflation. addView with no index appends the root as the
        // last child of viewGroup.
        if (z) {
            viewGroup.addView(root);
        }
        // bind runs after any attaching. So when z is true and a required id is missing, the
        // exception is thrown while the inflated root is already a child of viewGroup.
        return bind(root);
    }

    /**
     * Resolves every required child of view and builds the binding. view must be a
     * ConstraintLayout whose descendants carry every id below with the expected classes. Lookups
     * run one at a time in alphabetical id order, and each succeeding one guards the next. The
     * first lookup that returns null skips all later ones and falls through to the throw at the
     * end. A found view of the wrong class throws ClassCastException at its cast instead.
     */
    public static DetailsTripLayoutBinding bind(View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int i = R.id.add_payment_separator;
        // ViewBindings.findChildViewById searches the subtrees of view's children, not view
        // itself. If view is not a ViewGroup, the search returns null, so bind fails on this first
        // id and names add_payment_separator.
        View addPaymentSeparator = ViewBindings.findChildViewById(view, R.id.add_payment_separator);
        if (addPaymentSeparator != null) {
            // i is always updated before its lookup, never after. At the throw, it holds the id
            // that failed, not the last id that succeeded.
            i = R.id.arrival_stations_arrow;
            // The cast is checked at run time. A view found under arrival_stations_arrow that is
            // not an ImageView throws ClassCastException, and i plays no part in that error.
            ImageView arrivalStationsArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrival_stations_arrow);
            if (arrivalStationsArrow != null) {
                i = R.id.arrow;
                // Example of the failure path: if arrow is missing, i already holds R.id.arrow,
                // every inner block is skipped, and the message ends with the resource name that
                // getResourceName gives for arrow, in package:type/entry form.
                AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow);
                if (arrow != null) {
                    i = R.id.arrow1;
                    AppCompatImageView arrow1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow1);
                    if (arrow1 != null) {
                        i = R.id.arrow_title;
                        // arrow_title is checked after arrow1 because the lookups follow the
                        // alphabetical sort of the ids, and this order decides which id is
                        // reported when several are missing.
                        AppCompatImageView arrowTitle = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow_title);
                        if (arrowTitle != null) {
                            i = R.id.back;
                            AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back);
                            if (back != null) {
                                i = R.id.back_local;
                                AppCompatImageView backLocal = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back_local);
                                if (backLocal != null) {
                                    i = R.id.book_btn;
                                    // A Button declared under book_btn satisfies this TextView
                                    // cast, since Button extends TextView.
                                    TextView bookBtn = (TextView) ViewBindings.findChildViewById(view, R.id.book_btn);
                                    if (bookBtn != null) {
                                        i = R.id.book_separator;
                                        // No cast here, because the field is a plain View. Any
                                        // widget type at book_separator passes, as long as one
                                        // exists.
                                        View bookSeparator = ViewBindings.findChildViewById(view, R.id.book_separator);
                                        if (bookSeparator != null) {
                                            i = R.id.booking_warnning;
                                            TextView bookingWarnning = (TextView) ViewBindings.findChildViewById(view, R.id.booking_warnning);
                                            if (bookingWarnning != null) {
                                                i = R.id.cash_payment;
                                                // cash_payment must be a LinearLayout. A subclass
                                                // passes the cast, but another ViewGroup such as a
                                                // FrameLayout does not.
                                                LinearLayout cashPayment = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cash_payment);
                                                if (cashPayment != null) {
                                                    i = R.id.change_payment;
                                                    TextView changePayment = (TextView) ViewBindings.findChildViewById(view, R.id.change_payment);
                                                    if (changePayment != null) {
                                                        i = R.id.change_promo;
                                                        TextView changePromo = (TextView) ViewBindings.findChildViewById(view, R.id.change_promo);
                                                        if (changePromo != null) {
                                                            i = R.id.change_seats;
                                                            TextView changeSeats = (TextView) ViewBindings.findChildViewById(view, R.id.change_seats);
                                                            if (changeSeats != null) {
                                                                i = R.id.date_layout;
                                                                // A view that is GONE or INVISIBLE is still found by
                                                                // id, so visibility never makes this or any other
                                                                // check fail.
                                                                LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.date_layout);
                                                                if (dateLayout != null) {
                                                                    i = R.id.date_layout_local;
                                                                    // date_layout_local is a separate requirement from
                                                                    // date_layout. A layout that has only one of the two
                                                                    // still fails, here or one step earlier.
                                                                    LinearLayout dateLayoutLocal = (LinearLayout) ViewBindings.findChildViewById(view, R.id.date_layout_local);
                                                                    if (dateLayoutLocal != null) {
                                                                        i = R.id.departure_date_day;
                                                                        TextView departureDateDay = (TextView) ViewBindings.findChildViewById(view, R.id.departure_date_day);
                                                                        if (departureDateDay != null) {
                                                                            i = R.id.departure_date_day_local;
                                                                            TextView departureDateDayLocal = (TextView) ViewBindings.findChildViewById(view, R.id.departure_date_day_local);
                                                                            if (departureDateDayLocal != null) {
                                                                                i = R.id.departure_date_time;
                                                                                TextView departureDateTime = (TextView) ViewBindings.findChildViewById(view, R.id.departure_date_time);
                                                                                if (departureDateTime != null) {
                                                                                    i = R.id.departure_date_time_local;
                                                                                    TextView departureDateTimeLocal = (TextView) ViewBindings.findChildViewById(view, R.id.departure_date_time_local);
                                                                                    if (departureDateTimeLocal != null) {
                                                                                        i = R.id.departure_stations_arrow;
                                                                                        ImageView departureStationsArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.departure_stations_arrow);
                                                                                        if (departureStationsArrow != null) {
                                                                                            i = R.id.dot;
                                                                                            AppCompatImageView dot = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dot);
                                                                                            if (dot != null) {
                                                                                                i = R.id.from_city;
                                                                                                // If two descendants share an id, the lookup returns
                                                                                                // the first match: it walks the root's children in
                                                                                                // order and searches each child's whole subtree
                                                                                                // before moving on to the next child.
                                                                                                TextView fromCity = (TextView) ViewBindings.findChildViewById(view, R.id.from_city);
                                                                                                if (fromCity != null) {
                                                                                                    i = R.id.from_details;
                                                                                                    LinearLayout fromDetails = (LinearLayout) ViewBindings.findChildViewById(view, R.id.from_details);
                                                                                                    if (fromDetails != null) {
                                                                                                        i = R.id.from_label;
                                                                                                        TextView fromLabel = (TextView) ViewBindings.findChildViewById(view, R.id.from_label);
                                                                                                        if (fromLabel != null) {
                                                                                                            i = R.id.from_station;
                                                                                                            TextView fromStation = (TextView) ViewBindings.findChildViewById(view, R.id.from_station);
                                                                                                            if (fromStation != null) {
                                                                                                                i = R.id.from_tv;
                                                                                                                TextView fromTv = (TextView) ViewBindings.findChildViewById(view, R.id.from_tv);
                                                                                                                if (fromTv != null) {
                                                                                                                    i = R.id.local_title;
                                                                                                                    // local_title is only cast to TextView here. Its
                                                                                                                    // text and visibility are left as the layout set
                                                                                                                    // them.
                                                                                                                    TextView localTitle = (TextView) ViewBindings.findChildViewById(view, R.id.local_title);
                                                                                                                    if (localTitle != null) {
                                                                                                                        i = R.id.my_dropoff_station;
                                                                                                                        // Fetched as a plain View because it is not stored
                                                                                                                        // directly. It is passed to
                                                                                                                        // ItemDropoffStationBinding.bind, which expects the
                                                                                                                        // root of that nested item.
                                                                                                                        View myDropoffStationView = ViewBindings.findChildViewById(view, R.id.my_dropoff_station);
                                                                                                                        if (myDropoffStationView != null) {
                                                                                                                            // The nested bind runs at once, before my_station is
                                                                                                                            // looked up. Any exception it throws leaves this
                                                                                                                            // method directly, without the missing-id message,
                                                                                                                            // and no later id is checked.
                                                                                                                            ItemDropoffStationBinding myDropoffStation = ItemDropoffStationBinding.bind(myDropoffStationView);
                                                                                                                            i = R.id.my_station;
                                                                                                                            // Same two-step pattern as my_dropoff_station: find
                                                                                                                            // the child as a plain View, check it for null, then
                                                                                                                            // wrap it in its own binding.
                                                                                                                            View myStationView = ViewBindings.findChildViewById(view, R.id.my_station);
                                                                                                                            if (myStationView != null) {
                                                                                                                                // Runs before payment is looked up, so a failure
                                                                                                                                // inside ItemMyStationBinding.bind stops bind before
                                                                                                                                // any payment-related id is checked.
                                                                                                                                ItemMyStationBinding myStation = ItemMyStationBinding.bind(myStationView);
                                                                                                                                i = R.id.payment;
                                                                                                                                // Lookups ignore nesting depth. payment may sit
                                                                                                                                // anywhere below the root, even inside one of the
                                                                                                                                // views bound above, and it is still found.
                                                                                                                                ConstraintLayout payment = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.payment);
                                                                                                                                if (payment != null) {
                                                                                                                                    i = R.id.payment_icon;
                                                                                                                                    TextView paymentIcon = (TextView) ViewBindings.findChildViewById(view, R.id.payment_icon);
                                                                                                                                    if (paymentIcon != null) {
                                                                                                                                        i = R.id.payment_method;
                                                                                                                                        TextView paymentMethod = (TextView) ViewBindings.findChildViewById(view, R.id.payment_method);
                                                                                                                                        if (paymentMethod != null) {
                                                                                                                                            i = R.id.payment_method_icon;
                                                                                                                                            // payment_method_icon must be an AppCompatImageView,
                                                                                                                                            // while payment_icon just above is cast to TextView.
                                                                                                                                            // The two ids expect different widget classes.
                                                                                                                                            AppCompatImageView paymentMethodIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.payment_method_icon);
                                                                                                                                            if (paymentMethodIcon != null) {
                                                                                                                                                i = R.id.payment_method_label_tv;
                                                                                                                                                TextView paymentMethodLabelTv = (TextView) ViewBindings.findChildViewById(view, R.id.payment_method_label_tv);
                                                                                                                                                if (paymentMethodLabelTv != null) {
                                                                                                                                                    i = R.id.price;
                                                                                                                                                    TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                                                                                                                                                    if (price != null) {
                                                                                                                                                        i = R.id.progress_bar;
                                                                                                                                                        // The cast to AppCompatImageView follows the field's
                                                                                                                                                        // declared type, not its name. A ProgressBar under
                                                                                                                                                        // progress_bar would throw ClassCastException here.
                                                                                                                                                        AppCompatImageView progressBar = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                                                                                                                        if (progressBar != null) {
                                                                                                                                                            i = R.id.promo;
                                                                                                                                                            // promo, promo_code and promo_label are checked in
                                                                                                                                                            // that order. If the whole group is missing, the
                                                                                                                                                            // error names promo.
                                                                                                                                                            ConstraintLayout promo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.promo);
                                                                                                                                                            if (promo != null) {
                                                                                                                                                                i = R.id.promo_code;
                                                                                                                                                                TextView promoCode = (TextView) ViewBindings.findChildViewById(view, R.id.promo_code);
                                                                                                                                                                if (promoCode != null) {
                                                                                                                                                                    i = R.id.promo_label;
                                                                                                                                                                    TextView promoLabel = (TextView) ViewBindings.findChildViewById(view, R.id.promo_label);
                                                                                                                                                                    if (promoLabel != null) {
                                                                                                                                                                        i = R.id.screen;
                                                                                                                                                                        // The root's own id is never compared, because the
                                                                                                                                                                        // search starts at its children. A child with id
                                                                                                                                                                        // screen must exist even if the root carries that
                                                                                                                                                                        // id.
                                                                                                                                                                        ConstraintLayout screen = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.screen);
                                                                                                                                                                        if (screen != null) {
                                                                                                                                                                            i = R.id.scrollview;
                                                                                                                                                                            // NestedScrollView and the framework ScrollView are
                                                                                                                                                                            // unrelated classes. Only a NestedScrollView, or a
                                                                                                                                                                            // subclass of it, passes this cast.
                                                                                                                                                                            NestedScrollView scrollview = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollview);
                                                                                                                                                                            if (scrollview != null) {
                                                                                                                                                                                i = R.id.seats;
                                                                                                                                                                                ConstraintLayout seats = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.seats);
                                                                                                                                                                                if (seats != null) {
                                                                                                                                                                                    i = R.id.seats_img_view;
                                                                                                                                                                                    // Cast to RecyclerView. The list under
                                                                                                                                                                                    // seats_img_view has no adapter yet when bind
                                                                                                                                                                                    // returns; this method never sets one.
                                                                                                                                                                                    RecyclerView seatsImgView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.seats_img_view);
                                                                                                                                                                                    if (seatsImgView != null) {
                                                                                                                                                                                        i = R.id.seats_spinner;
                                                                                                                                                                                        // A Spinner subclass passes this cast. A different
                                                                                                                                                                                        // AdapterView, such as a ListView, does not.
                                                                                                                                                                                        Spinner seatsSpinner = (Spinner) ViewBindings.findChildViewById(view, R.id.seats_spinner);
                                                                                                                                                                                        if (seatsSpinner != null) {
                                                                                                                                                                                            i = R.id.seats_tv;
                                                                                                                                                                                            TextView seatsTv = (TextView) ViewBindings.findChildViewById(view, R.id.seats_tv);
                                                                                                                                                                                            if (seatsTv != null) {
                                                                                                                                                                                                i = R.id.separator;
                                                                                                                                                                                                // A second untyped separator, like book_separator.
                                                                                                                                                                                                // It only has to exist under the id separator.
                                                                                                                                                                                                View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                                                                                                                                                                                if (separator != null) {
                                                                                                                                                                                                    i = R.id.start_station_recycler;
                                                                                                                                                                                                    // start_station_recycler is the second RecyclerView
                                                                                                                                                                                                    // to be bound. Like the others, it is returned
                                                                                                                                                                                                    // exactly as the layout created it.
                                                                                                                                                                                                    RecyclerView startStationRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.start_station_recycler);
                                                                                                                                                                                                    if (startStationRecycler != null) {
                                                                                                                                                                                                        i = R.id.timer;
                                                                                                                                                                                                        // Worked order example: a layout that has every id
                                                                                                                                                                                                        // up to start_station_recycler but lacks timer makes
                                                                                                                                                                                                        // this check fail, and the message then names timer.
                                                                                                                                                                                                        TextView timer = (TextView) ViewBindings.findChildViewById(view, R.id.timer);
                                                                                                                                                                                                        if (timer != null) {
                                                                                                                                                                                                            i = R.id.to_city;
                                                                                                                                                                                                            TextView toCity = (TextView) ViewBindings.findChildViewById(view, R.id.to_city);
                                                                                                                                                                                                            if (toCity != null) {
                                                                                                                                                                                                                i = R.id.to_details;
                                                                                                                                                                                                                LinearLayout toDetails = (LinearLayout) ViewBindings.findChildViewById(view, R.id.to_details);
                                                                                                                                                                                                                if (toDetails != null) {
                                                                                                                                                                                                                    i = R.id.to_label;
                                                                                                                                                                                                                    TextView toLabel = (TextView) ViewBindings.findChildViewById(view, R.id.to_label);
                                                                                                                                                                                                                    if (toLabel != null) {
                                                                                                                                                                                                                        i = R.id.to_station;
                                                                                                                                                                                                                        TextView toStation = (TextView) ViewBindings.findChildViewById(view, R.id.to_station);
                                                                                                                                                                                                                        if (toStation != null) {
                                                                                                                                                                                                                            i = R.id.to_tv;
                                                                                                                                                                                                                            TextView toTv = (TextView) ViewBindings.findChildViewById(view, R.id.to_tv);
                                                                                                                                                                                                                            if (toTv != null) {
                                                                                                                                                                                                                                i = R.id.total;
                                                                                                                                                                                                                                // total is cast to RelativeLayout, while total_label
                                                                                                                                                                                                                                // right after it is cast to TextView. The two ids
                                                                                                                                                                                                                                // are separate and both required.
                                                                                                                                                                                                                                RelativeLayout total = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.total);
                                                                                                                                                                                                                                if (total != null) {
                                                                                                                                                                                                                                    i = R.id.total_label;
                                                                                                                                                                                                                                    TextView totalLabel = (TextView) ViewBindings.findChildViewById(view, R.id.total_label);
                                                                                                                                                                                                                                    if (totalLabel != null) {
                                                                                                                                                                                                                                        i = R.id.trip_destinations_stations_recycler;
                                                                                                                                                                                                                                        // The third and last RecyclerView lookup. Its
                                                                                                                                                                                                                                        // failure is reported under
                                                                                                                                                                                                                                        // trip_destinations_stations_recycler.
                                                                                                                                                                                                                                        RecyclerView tripDestinationsStationsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.trip_destinations_stations_recycler);
                                                                                                                                                                                                                                        if (tripDestinationsStationsRecycler != null) {
                                                                                                                                                                                                                                            i = R.id.trip_info_layout;
                                                                                                                                                                                                                                            LinearLayout tripInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.trip_info_layout);
                                                                                                                                                                                                                                            if (tripInfoLayout != null) {
                                                                                                                                                                                                                                                i = R.id.trip_info_layout_local;
                                                                                                                                                                                                                                                // trip_info_layout_local is cast to
                                                                                                                                                                                                                                                // ConstraintLayout, while trip_info_layout just
                                                                                                                                                                                                                                                // above is a LinearLayout. The matching names do not
                                                                                                                                                                                                                                                // imply matching classes.
                                                                                                                                                                                                                                                ConstraintLayout tripInfoLayoutLocal = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.trip_info_layout_local);
                                                                                                                                                                                                                                                if (tripInfoLayoutLocal != null) {
                                                                                                                                                                                                                                                    i = R.id.warning_label2;
                                                                                                                                                                                                                                                    TextView warningLabel2 = (TextView) ViewBindings.findChildViewById(view, R.id.warning_label2);
                                                                                                                                                                                                                                                    if (warningLabel2 != null) {
                                                                                                                                                                                                                                                        i = R.id.warning_label3;
                                                                                                                                                                                                                                                        TextView warningLabel3 = (TextView) ViewBindings.findChildViewById(view, R.id.warning_label3);
                                                                                                                                                                                                                                                        if (warningLabel3 != null) {
                                                                                                                                                                                                                                                            i = R.id.warning_layout;
                                                                                                                                                                                                                                                            // warning_layout is sorted after warning_label2 and
                                                                                                                                                                                                                                                            // warning_label3, so it is checked after both labels
                                                                                                                                                                                                                                                            // even though its name suggests it contains them.
                                                                                                                                                                                                                                                            ConstraintLayout warningLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.warning_layout);
                                                                                                                                                                                                                                                            if (warningLayout != null) {
                                                                                                                                                                                                                                                                i = R.id.web_view;
                                                                                                                                                                                                                                                                // web_view is the last id checked. Reaching the
                                                                                                                                                                                                                                                                // return below means every earlier lookup found a
                                                                                                                                                                                                                                                                // view and every cast succeeded.
                                                                                                                                                                                                                                                                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                                                                                                                                                                                                                                                                if (webView != null) {
                                                                                                                                                                                                                                                                    // The root is cast to ConstraintLayout only now,
                                                                                                                                                                                                                                                                    // after all children were found. A root of another
                                                                                                                                                                                                                                                                    // class therefore throws ClassCastException here,
                                                                                                                                                                                                                                                                    // not the missing-view error. The arguments follow
                                                                                                                                                                                                                                                                    // the same alphabetical order as the lookups, which
                                                                                                                                                                                                                                                                    // is also the constructor's parameter order.
                                                                                                                                                                                                                                                                    return new DetailsTripLayoutBinding((ConstraintLayout) view, addPaymentSeparator, arrivalStationsArrow, arrow, arrow1, arrowTitle, back, backLocal, bookBtn, bookSeparator, bookingWarnning, cashPayment, changePayment, changePromo, changeSeats, dateLayout, dateLayoutLocal, departureDateDay, departureDateDayLocal, departureDateTime, departureDateTimeLocal, departureStationsArrow, dot, fromCity, fromDetails, fromLabel, fromStation, fromTv, localTitle, myDropoffStation, myStation, payment, paymentIcon, paymentMethod, paymentMethodIcon, paymentMethodLabelTv, price, progressBar, promo, promoCode, promoLabel, screen, scrollview, seats, seatsImgView, seatsSpinner, seatsTv, separator, startStationRecycler, timer, toCity, toDetails, toLabel, toStation, toTv, total, totalLabel, tripDestinationsStationsRecycler, tripInfoLayout, tripInfoLayoutLocal, warningLabel2, warningLabel3, warningLayout, webView);
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since every successful path returns above.
        // i still holds that lookup's id, and getResourceName turns it into a readable name for
        // the message. The exception type is NullPointerException even though nothing was
        // dereferenced, so callers who catch it must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
