/*
 * Holds the program's network addresses and request labels as string constants, with no logic or
 * state of its own. Endpoints lists full request URLs, most on one backend host under a path
 * ending in api/user, plus a few map-service addresses and a nested DELIVERY group. Tags lists
 * short label strings, many named after an endpoint constant, though their values do not always
 * match their names. Every field of an interface is implicitly public, static and final, and these
 * values are compile-time constants, so the Java compiler copies them into each class that reads
 * them; changing a value needs those classes to be recompiled too.
 */
package com.pelbefen.user.taxi.utils;

/**
 * Acts only as a namespace: it has no fields or methods of its own, and member interfaces are
 * implicitly static, so callers write API_S.Endpoints.LOGIN or API_S.Tags.LOGIN without any
 * instance.
 */
public class API_S {

    /**
     * Each constant here is a complete URL, including scheme and host, not a path to be joined to
     * a base address, so moving to another server means editing each entry that uses the old host.
     */
    public interface Endpoints {

        /**
         * The account entries from here to EDIT_PROFILE all sit under the same api/user path; a
         * new entry on that backend should follow the same prefix unless the server exposes it
         * elsewhere.
         */
        String LOGIN = "https://backend.example/socket/public/api/user/on-board";
        String FORGOT_PASSWORD = "https://backend.example/socket/public/api/user/forgotpassword";
        String REGISTER = "https://backend.example/socket/public/api/user/normal-reg";
        String LOGIN_WITH_OTP = "https://backend.example/socket/public/api/user/login/otp";
        String OTP = "https://backend.example/socket/public/api/user/otp";
        String SOCIAL_LOGIN = "https://backend.example/socket/public/api/user/social-on-board";
        String SOCIAL_REGISTER = "https://backend.example/socket/public/api/user/social-reg";
        String LOGOUT = "https://backend.example/socket/public/api/user/out-board";
        String USER_DETAILS = "https://backend.example/socket/public/api/user/UserDetail";
        String DEMO_LOGIN = "https://backend.example/socket/public/api/user/demoUser";
        String EDIT_PROFILE = "https://backend.example/socket/public/api/user/edit-profile";

        String DRIVERS = "https://backend.example/socket/public/api/user/driver";

        /**
         * Shares its exact URL with VIEW_CARS_AND_SERVICES on the next line. The two are separate
         * constants, so editing one leaves the other pointing at the old address.
         */
        String VIEW_CARS_AND_SERVICES_ESTIMATE = "https://backend.example/socket/public/api/user/cars";

        String VIEW_CARS_AND_SERVICES = "https://backend.example/socket/public/api/user/cars";
        String POLYLINE_API = "https://backend.example/socket/public/api/user/direction-data";
        String VIEW_FAVOURITE_LOCATION = "https://backend.example/socket/public/api/user/viewfavourite";
        String ADD_FAVOURITE_LOCATION = "https://backend.example/socket/public/api/user/favourite/location";
        String ADD_PARAM_FUNC = "https://backend.example/socket/public/api/user/CheckSeats";
        String DELETE_FAVORITE_LOCATION = "https://backend.example/socket/public/api/user/delete/favourite/delete";
        String CHANGE_PASSWORD = "https://backend.example/socket/public/api/user/change-password";
        String ACTIVE_RIDE = "https://backend.example/socket/public/api/user/booking/active";
        String RATE_CARD = "https://backend.example/socket/public/api/user/pricecard";
        String RATE_CARD_DELIVERY = "https://backend.example/socket/public/api/user/pricecard-delivery";
        String RECEIPT = "https://backend.example/socket/public/api/user/receipt";
        String VIEW_CARDS = "https://backend.example/socket/public/api/user/cards";
        String SEND_STRIPE_TOKEN = "https://backend.example/socket/public/api/user/save-card";
        String CHECK_OUT = "https://backend.example/socket/public/api/user/checkout";
        String NHORA_PAYMENT = "https://backend.example/socket/public/api/user/generate/proxypay/reference";
        String Senangpay_token = "http://127.0.0.1:8000/api/senangpay_token ";
        String Senangpay_payment = "http://127.0.0.1:8000/api/senangpay-pay";
        String TRIP_HISTORY_PAST = "https://backend.example/socket/public/api/user/booking/history";
        String TRIP_HISTORY_ACTIVE = "https://backend.example/socket/public/api/user/booking/history/active";
        String TRIP_SPECIFIC_DETAIL = "https://backend.example/socket/public/api/user/booking/history/detail";
        String AREA = "https://backend.example/socket/public/api/user/areas";
        String AUTO_CANCEL = "https://backend.example/socket/public/api/user/booking/autocancel";
        String CMS_PAGES = "https://backend.example/socket/public/api/user/cms/pages";
        String RATE_DRIVER = "https://backend.example/socket/public/api/user/booking/rate/driver";
        String CUSTOMER_SUPPORT = "https://backend.example/socket/public/api/user/customer_support";
        String APPLY_COUPON = "https://backend.example/socket/public/api/user/checkout/apply-promo";
        String CANCEL_REASION = "https://backend.example/socket/public/api/user/cancelReasons";
        String CANCEL_RIDE = "https://backend.example/socket/public/api/user/booking/cancel";
        String CONFIRM_BOOKING = "https://backend.example/socket/public/api/user/confirm";
        String SELECT_PAYMENT = "https://backend.example/socket/public/api/user/payment";
        /**
         * Holds the same URL as SELECT_PAYMENT above. As with other paired names, each must be
         * changed on its own if the address moves.
         */
        String SET_PAYMENT_OPTIONS_API = "https://backend.example/socket/public/api/user/payment";
        String VIEW_PAYMENT_OPTIONS_API = "https://backend.example/socket/public/api/user/payment-option";
        String CHECK_DROP_AREA_API = "https://backend.example/socket/public/api/user/check-droplocation/area";

        String CHANGE_ADDRESS = "https://backend.example/socket/public/api/user/booking/change_address";
        String CHECK_RADIUS = "https://backend.example/socket/public/api/user/increaseRideRequestArea";
        /**
         * Unlike its neighbours, this path has no user segment after api, so it cannot be rebuilt
         * by swapping the last part of a user endpoint.
         */
        String CHECK_STATUS = "https://backend.example/socket/public/api/checkBookingStatus";
        String REVERSE_GEOCODE = "https://backend.example/socket/public/api/user/location";
        /**
         * GOOGLE_PLACE_MainAPICKER on the next line carries the same autocomplete URL; neither
         * includes query parameters, so the caller must add them.
         */
        String GOOGLE_PLACE_PICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
        String GOOGLE_PLACE_MainAPICKER = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
        /**
         * Ends with a bare placeid= parameter, so the place id string is expected to be appended
         * directly to this value with no separator.
         */
        String GOOGLE_PLACE_ID_RESPONSE = "https://maps.googleapis.com/maps/api/place/details/json?placeid=";
        String APP_CONFIGURATIONS = "https://backend.example/socket/public/api/user/configuration";
        String DELETE_CARD = "https://backend.example/socket/public/api/user/card/delete";
        String REFER_AND_EARN = "https://backend.example/socket/public/api/user/refer";
        String PROMOTIONAL_NOTIFICATION = "https://backend.example/socket/public/api/user/promotion/notification";
        String WALLET_BALANCE = "https://backend.example/socket/public/api/user/wallet/transaction";
        String MAKE_PAYMENT = "https://backend.example/socket/public/api/user/booking/make-payment";

        String ADD_MONEY_IN_WALLET = "https://backend.example/socket/public/api/user/wallet/addMoney";
        String MAKE_PAYMENT_WITH_CARD = "https://backend.example/socket/public/api/user/card/make-payment";
        String ADD_FAVOURITE_DRIVER = "https://backend.example/socket/public/api/user/addfavourite/driver";
        String DELETE_FAVOURITE_DRIVER = "https://backend.example/socket/public/api/user/favourite/delete";
        String VIEW_FAVOURITE_DRIVER = "https://backend.example/socket/public/api/user/favourite/drivers";
        /**
         * Same URL as VIEW_FAVOURITE_DRIVER above. FAV_DRIVER_CHECKOUT on the next line is a
         * different path, spelled without the slash before drivers.
         */
        String FAV_DRIVER = "https://backend.example/socket/public/api/user/favourite/drivers";
        String FAV_DRIVER_CHECKOUT = "https://backend.example/socket/public/api/user/favouritedrivers";
        String TRACK_RIDE = "https://backend.example/socket/public/api/user/booking/tracking";
        String RIDE_INFO = "https://backend.example/socket/public/api/user/booking/details";
        String EMERGENCY_CONTACT_LIST = "https://backend.example/socket/public/api/user/sos";
        String ADD_EMERGENCY_CONTACT = "https://backend.example/socket/public/api/user/sos/create";
        String DELETE_EMERGENCY_CONTACT = "https://backend.example/socket/public/api/user/sos/distory";
        String SEND_CHAT_MESSAGE = "https://backend.example/socket/public/api/user/chat/send_message";
        String VIEW_CHAT = "https://backend.example/socket/public/api/user/chat";
        String SOS_REQUEST = "https://backend.example/socket/public/api/user/sos/request";
        String REMOVE_APPLY_CODE = "https://backend.example/socket/public/api/user/checkout/remove-promo";
        String ADD_CHILD = "https://backend.example/socket/public/api/user/AddFamilyMember";
        String  CHILD_DETAIL= "https://backend.example/socket/public/api/user/ListFamilyMember";
        String  DELETE_CHILD= "https://backend.example/socket/public/api/user/DeleteFamilyMember";
        String TIP_AMOUNT= "https://backend.example/socket/public/api/user/AddTip";
        String SEND_INVOVE= "https://backend.example/socket/public/api/user/booking/invoice";

        String Payment_change= "https://backend.example/socket/public/api/user/changePaymentOption";
        /**
         * Points at a host other than the main backend, so it does not move when the backend
         * address changes.
         */
        String Paytm_checksum= "https://vendor.example/paytm/paytm.php";
        String SET_STRING= "https://backend.example/socket/public/api/user/getString";
        /**
         * Despite the Google name, this points at the backend's map-load path, not at a Google
         * host.
         */
        String GOOGLE_MATRIX= "https://backend.example/socket/public/api/map-load";

        /**
         * Ends with a question mark, so query parameters are appended to it directly, with no
         * leading separator.
         */
        String GOOGLE_STATIC_MAP_API = "https://maps.googleapis.com/maps/api/staticmap?";


        // Docs End Points
        String UPLOAD_DOCUMENT= "https://backend.example/socket/public/api/user/userDocSave";
        /**
         * UPLOAD_DOCUMENT above saves a document and this entry lists them; both live under the
         * same user path, unlike the ccvenue entry below.
         */
        String USER_DOCUMENT= "https://backend.example/socket/public/api/user/userDocList";

        String OUTSTATION_DETAILS_API="https://backend.example/socket/public/api/user/outstation-details";

        /**
         * Like CHECK_STATUS, this path sits directly under api with no user segment.
         */
        String ccvenue= "https://backend.example/socket/public/api/ccavenue-config";

        String terms_and_conditions= "https://backend.example/socket/public/api/user/updateTerms";
        String PAYPAL_WEBVIEW= "https://backend.example/socket/public/api/user/paypal";
        String MERCADO_PREFRENCE_ID= "https://backend.example/socket/public/api/user/creatPrefId";

        /**
         * A member interface of an interface is implicitly public and static, so these are read as
         * API_S.Endpoints.DELIVERY.CARRIER_LIST and so on. The matching labels in Tags use
         * different spellings, such as CARIER_LIST_API.
         */
        interface DELIVERY {
            String CARRIER_LIST = "https://backend.example/socket/public/api/user/delivery/vehicleType";
            String PACKAGE_LIST = "https://backend.example/socket/public/api/user/delivery/homescreen";
            String CHECK_OUT_API = "https://backend.example/socket/public/api/user/delivery/checkout";
            String DELVIERY_CONFIRM = "https://backend.example/socket/public/api/user/confirm/delivery";
        }

    }


    /**
     * These are plain strings with no link to Endpoints beyond a shared name, so when two labels
     * are compared it is their values that matter, not the constant names.
     */
    public interface Tags {


        /**
         * Most labels here repeat their own constant name as the value; where they differ, as
         * below, any comparison against a literal string must use the value.
         */
        String SENANGPAY_TOKEN = "SENANGPAY_TOKEN";
        String ADD_PARAM_FUNC = "ADD_PARAM_FUNC";
        String LOGIN = "LOGIN";
        String FORGOT_PASSWORD = "FORGOT_PASSWORD";
        String REGISTER = "REGISTER";
        String OTP = "OTP";
        String LOGIN_WITH_OTP = "LOGIN_WITH_OTP";
        String LOGOUT = "LOGOUT";
        String VIEW_FAVOURITE_DRIVER = "VIEW_FAVOURITE_DRIVER";
        String RATE_DRIVER = "RATE_DRIVER";
        String DRIVERS = "DRIVERS";
        String TRACK_RIDE = "TRACK_RIDE";
        String RIDE_INFO = "RIDE_INFO";
        String VIEW_CARS_AND_SERVICES_ESTIMATE = "VIEW_CARS_AND_SERVICES_ESTIMATE";
        String VIEW_CARS_AND_SERVICES = "VIEW_CARS_AND_SERVICES";
        String APPLY_COUPON = "APPLY_COUPON";
        String USER_DETAILS = "USER_DETAILS";
        String VIEW_FAVOURITE_LOCATION = "VIEW_FAVOURITE_LOCATION";
        String ADD_FAVOURITE_LOCATION = "ADD_FAVOURITE_LOCATION";
        String CHANGE_PASSWORD = "CHANGE_PASSWORD";
        String ACTIVE_RIDE = "ACTIVE_RIDE";
        String CUSTOMER_SUPPORT = "CUSTOMER_SUPPORT";
        String DEMO_LOGIN = "DEMO_LOGIN";
        String RATE_CARD = "RATE_CARD";
        String RECEIPT = "RECEIPT";
        String CONFIRM_BOOKING = "CONFIRM_BOOKING";
        String VIEW_CARDS = "VIEW_CARDS";
        String SEND_STRIPE_TOKEN = "SEND_STRIPE_TOKEN";
        String NHORA_PAYMENT = "NHORA_PAYMENT";
        String SENANGPAY_PAYMENT = "SENANGPAY_PAYMENT";
        /**
         * Two labels with no endpoint of the same name; Endpoints has a single CHECK_OUT URL.
         */
        String CHECK_OUT_RIDE_NOW = "CHECK_OUT_RIDE_NOW";
        String CHECK_OUT_RIDE_LATER = "CHECK_OUT_RIDE_LATER";
        String TRIP_HISTORY_PAST = "TRIP_HISTORY_PAST";
        String TRIP_HISTORY_ACTIVE = "TRIP_HISTORY_ACTIVE";
        String EDIT_PROFILE = "EDIT_PROFILE";
        String TRIP_SPECIFIC_DETAIL = "TRIP_SPECIFIC_DETAIL";
        String AREA = "AREA";
        String AUTO_CANCEL = "AUTO_CANCEL";
        String CMS_PAGES = "CMS_PAGES";
        String OUTSTAION_RIDE_DETAILS = "OUTSTAION_RIDE_DETAILS";
        String CANCEL_RIDE = "CANCEL_RIDE";
        String SELECT_PAYMENT = "SELECT_PAYMENT";
        String VIEW_PAYMENT_OPTIONS = "VIEW_PAYMENT_OPTIONS";
        String SET_PAYMENT_OPTION = "SET_PAYMENT_OPTION";
        String CHECK_DROP_AREA = "CHECK_DROP_AREA";
        /**
         * Its value is the mixed-case word Google, not the upper-case constant name.
         */
        String GOOGLE = "Google";
        String GOOGLE_PLACE_PICKER = "GOOGLE_PLACE_PICKER";
        String GOOGLE_PLACE_ID_RESPONSE = "GOOGLE_PLACE_ID_RESPONSE";
        String CANCEL_REASION = "CANCEL_REASION";
        String CHANGE_ADDRESS = "CHANGE_ADDRESS";
        String CHECK_RADIUS = "CHECK_RADIUS";
        String REVERSE_GEOCODE = "REVERSE_GEOCODE";
        String SOS_REQUEST = "SOS_REQUEST";
        String APP_CONFIGURATIONS = "APP_CONFIGURATIONS";
        String DELETE_CARD = "DELETE_CARD";
        String REMOVE_APPLY_CODE = "REMOVE_APPLY_CODE";
        String REFER_AND_EARN = "REFER_AND_EARN";
        String PROMOTIONAL_NOTIFICATION = "PROMOTIONAL_NOTIFICATION";
        String WALLET_BALANCE = "WALLET_BALANCE";
        String LOAD_MORE_TRANSACTION = "LOAD_MORE_TRANSACTION";
        String MAKE_PAYMENT = "MAKE_PAYMENT";
        String ADD_MONEY_IN_WALLET = "ADD_MONEY_IN_WALLET";
        String MAKE_PAYMENT_WITH_CARD = "MAKE_PAYMENT_WITH_CARD";
        String ADD_FAVOURITE_DRIVER = "ADD_FAVOURITE_DRIVER";
        String DELETE_FAVOURITE_DRIVER = "DELETE_FAVOURITE_DRIVER";
        /**
         * Its value is mixed case and differs from the constant name, which begins with CHECKOUT
         * rather than Checkout.
         */
        String CHECKOUT_FAV_DRIVER = "Checkout_fav_driver";
        String DELETE_FAVORITE_LOCATION = "DELETE_FAVORITE_LOCATION";
        String EMERGENCY_CONTACT_LIST = "EMERGENCY_CONTACT_LIST";
        String ADD_EMERGENCY_CONTACT = "ADD_EMERGENCY_CONTACT";
        String DELETE_EMERGENCY_CONTACT = "DELETE_EMERGENCY_CONTACT";
        String SEND_CHAT_MESSAGE = "SEND_CHAT_MESSAGE";
        String VIEW_CHAT = "VIEW_CHAT";
        String ADD_CHILD = "ADD_CHILD";
        /**
         * The value ends in an extra S that the constant name lacks.
         */
        String CHILD_DETAIL = "CHILD_DETAILS";
        /**
         * The value contains a space where the constant name has an underscore.
         */
        String DELETE_CHILD = "DELETE CHILD";
        /**
         * From here to PAYMENT_CHANGE the values are lower case or a single word rather than a
         * copy of the name.
         */
        String TIP_AMOUNT= "tip_amount";
        String PAYTM_CHECKSUM= "Paytm";
        String PAYMENT_CHANGE="payment_change";
        String SEND_INVOVE="SEND_INVOVE";
        String SET_STRING="SET_STRING";
        String POLYLINE_API = "POLYLINE_API";
        String GOOGLE_MATRIX = "GOOGLE_MATRIX";
        String SOCIAL_LOGIN = "SOCIAL_LOGIN";
        String SOCIAL_REGISTER = "SOCIAL_REGISTER";
        /**
         * Lower-case value, unlike the upper-case SOCIAL_LOGIN and SOCIAL_REGISTER labels just
         * above.
         */
        String FACEBOOK="facebook";

        // Docs End Points
        String UPLOAD_DOCUMENT= "UPLOAD_DOCUMENT";
        /**
         * Holds the same string as ADD_FAVOURITE_LOCATION, so String.equals or a switch on the
         * value cannot tell these two labels apart.
         */
        String CHEC ="ADD_FAVOURITE_LOCATION";



        String DOCUMENT= "DOCUMENT";

        String RATE_CARD_DELIVERY = "RATE_CARD_DELIVERY";
        String CHECK_STATUS = "CHECK_STATUS";
        /**
         * These three delivery labels are named differently from their Endpoints.DELIVERY
         * counterparts, and DELVIERY_CONFIRM has no label of its own here.
         */
        String CARIER_LIST_API = "CARIER_LIST_API";
        String PACKAGE_LIST_API = "PACKAGE_LIST_API";
        String DELIVERY_CHECK_OUT_API = "DELIVERY_CHECK_OUT_API";

        String CCVENUE="CCVENUE";
        /**
         * Lower-case value, matching the lower-case endpoint constant name terms_and_conditions
         * rather than the upper-case label name.
         */
        String TERMS_AND_CONDITIONS="terms_and_conditions";

        String PAYPAL_WEBVIEW = "PAYPAL_WEBVIEW";

        /**
         * Same spelling as the MERCADO_PREFRENCE_ID endpoint, so both names can be found with a
         * single search.
         */
        String MERCADO_PREFRENCE_ID = "MERCADO_PREFRENCE_ID";

    }

}
