/*
 * Binds the login form that takes an account and a password, with a LinearLayout root. Nine child
 * views are resolved by id: two EditTexts, three TextViews, two ImageViews, a LinearLayout and a
 * Button. They are kept as public final fields so screen code can read input and attach listeners
 * directly. inflate creates the view from login_account_layout and passes it to bind, which checks
 * the ids in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.torrelia.care.viewer.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LoginAccountLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from acconut_edit, spelled as shown in the layout resources.
     */
    @NonNull
    public final EditText accountEdit;

    /**
     * Bound from area_cede_layout. The layout and text ids use area_cede while the image uses
     * area_code, so look each id up exactly as written.
     */
    @NonNull
    public final LinearLayout areaCodeLayout;

    /**
     * Bound from area_cede_tv.
     */
    @NonNull
    public final TextView areaCodeText;

    /**
     * Bound from area_code_img.
     */
    @NonNull
    public final ImageView areaCodeImage;

    /**
     * Bound from forget_password_tv.
     */
    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final Button loginButton;

    /**
     * Bound from login_by_verifycode_tv.
     */
    @NonNull
    public final TextView loginByVerifyCodeText;

    @NonNull
    public final EditText passwordEdit;

    /**
     * Bound from password_img.
     */
    @NonNull
    public final ImageView passwordImage;

    private LoginAccountLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText accountEdit,
                                      @NonNull LinearLayout areaCodeLayout, @NonNull TextView areaCodeText,
                                      @NonNull ImageView areaCodeImage, @NonNull TextView forgetPasswordText,
                                      @NonNull Button loginButton, @NonNull TextView loginByVerifyCodeText,
                                      @NonNull EditText passwordEdit, @NonNull ImageView passwordImage) {
        this.rootView = rootView;
        this.accountEdit = accountEdit;
        this.areaCodeLayout = areaCodeLayout;
        this.areaCodeText = areaCodeText;
        this.areaCodeImage = areaCodeImage;
        this.forgetPasswordText = forgetPasswordText;
        this.loginButton = loginButton;
        this.loginByVerifyCodeText = loginByVerifyCodeText;
        this.passwordEdit = passwordEdit;
        this.passwordImage = passwordImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows layout parameters from parent. Attaching happens in the branch
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.login_account_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginAccountLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so a break leaves the missing one for the message
        // below. For example, if login_btn is absent, the first five lookups succeed, id becomes
        // login_btn, and the exception names it.
        missingId: {
            id = R.id.acconut_edit;
            // findChildViewById searches beneath rootView, and the result must be assignable to
            // EditText.
            EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
            if (accountEdit == null) {
                break missingId;
            }

            id = R.id.area_cede_layout;
            LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeLayout == null) {
                break missingId;
            }

            id = R.id.area_cede_tv;
            TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeText == null) {
                break missingId;
            }

            id = R.id.area_code_img;
            ImageView areaCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeImage == null) {
                break missingId;
            }

            id = R.id.forget_password_tv;
            TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = R.id.login_btn;
            // Declared as Button, so the view under login_btn must be a Button or a subclass.
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.login_by_verifycode_tv;
            TextView loginByVerifyCodeText = ViewBindings.findChildViewById(rootView, id);
            if (loginByVerifyCodeText == null) {
                break missingId;
            }

            id = R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.password_img;
            ImageView passwordImage = ViewBindings.findChildViewById(rootView, id);
            if (passwordImage == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The cast requires the root to be a
            // LinearLayout.
            return new LoginAccountLayoutBinding((LinearLayout) rootView, accountEdit, areaCodeLayout,
                    areaCodeText, areaCodeImage, forgetPasswordText, loginButton, loginByVerifyCodeText,
                    passwordEdit, passwordImage);
        }
        // getResourceName turns the integer id into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
