/*
 * Connects AuthenticationFormActivity's fields and handlers to the views in its layout, in the
 * form ButterKnife's generated view binders take. bind looks up 35 views by resource id and stores
 * each one, cast to the field's declared type, in a package-visible field of the activity. It then
 * attaches a debounced click listener to 26 views, and each listener calls one no-argument method
 * on the activity. Every lookup is required, so a layout that lacks any of these ids makes bind
 * throw instead of leaving a field null. unbind undoes only the field half by clearing the stored
 * views; the click listeners stay attached to their views.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

/**
 * The type parameter lets this binder serve AuthenticationFormActivity or any subclass of it. The
 * listeners below capture target as final, so each click reaches the instance that was bound.
 */
public class AuthenticationFormActivity$$ViewBinder<T extends AuthenticationFormActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder resolves every id against source. When a view is missing, the quoted description,
     * such as field 'tvTitle' or method 'back', goes into the error, so the error names the member
     * that could not be bound.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each assignment has two steps. findRequiredView finds the id inside source, and castView
        // casts the result to the field's type, here TextView. A layout that uses an incompatible
        // widget class for the id therefore fails when bind runs, not later when the field is
        // first used.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_authentication_form_title, "field 'tvTitle'"), R.id.tv_authentication_form_title, "field 'tvTitle'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_name, "field 'tvName'"), R.id.tv_auth_form_name, "field 'tvName'");
        target.tvName2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_name2, "field 'tvName2'"), R.id.tv_auth_form_name2, "field 'tvName2'");
        target.tvTel = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_tel, "field 'tvTel'"), R.id.tv_auth_form_tel, "field 'tvTel'");
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_address, "field 'tvAddress'"), R.id.tv_auth_form_address, "field 'tvAddress'");
        target.tvEmail = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_email, "field 'tvEmail'"), R.id.tv_auth_form_email, "field 'tvEmail'");
        target.tvFax = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_fax, "field 'tvFax'"), R.id.tv_auth_form_fax, "field 'tvFax'");
        target.tvGender = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_gender, "field 'tvGender'"), R.id.tv_auth_form_gender, "field 'tvGender'");
        target.tvBirthday = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_birthday, "field 'tvBirthday'"), R.id.tv_auth_form_birthday, "field 'tvBirthday'");
        target.tvCountry = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_country, "field 'tvCountry'"), R.id.tv_auth_form_country, "field 'tvCountry'");
        target.tvNation = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_nation, "field 'tvNation'"), R.id.tv_auth_form_nation, "field 'tvNation'");
        target.tvCredentialType = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_credentialType, "field 'tvCredentialType'"), R.id.tv_auth_form_credentialType, "field 'tvCredentialType'");
        target.tvCredentialNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_credentialNumber, "field 'tvCredentialNumber'"), R.id.tv_auth_form_credentialNumber, "field 'tvCredentialNumber'");
        target.tvBirthPlace = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_birthPlace, "field 'tvBirthPlace'"), R.id.tv_auth_form_birthPlace, "field 'tvBirthPlace'");
        target.tvCorporation = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_corporation, "field 'tvCorporation'"), R.id.tv_auth_form_corporation, "field 'tvCorporation'");
        // From here on the fields come in pairs: a caption view whose name ends in Text, then the
        // value view beside it. The activity recolours both halves of each pair for jockey forms,
        // so both ids must exist in every layout this binder is used with.
        target.tvLevelText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_level_text, "field 'tvLevelText'"), R.id.tv_auth_form_level_text, "field 'tvLevelText'");
        target.tvLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_level, "field 'tvLevel'"), R.id.tv_auth_form_level, "field 'tvLevel'");
        target.tvPicText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_pic_text, "field 'tvPicText'"), R.id.tv_auth_form_pic_text, "field 'tvPicText'");
        target.tvPic = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_pic, "field 'tvPic'"), R.id.tv_auth_form_pic, "field 'tvPic'");
        target.tvHeightText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_height_text, "field 'tvHeightText'"), R.id.tv_auth_form_height_text, "field 'tvHeightText'");
        target.tvHeight = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_height, "field 'tvHeight'"), R.id.tv_auth_form_height, "field 'tvHeight'");
        target.tvWeightText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_weight_text, "field 'tvWeightText'"), R.id.tv_auth_form_weight_text, "field 'tvWeightText'");
        target.tvWeight = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_weight, "field 'tvWeight'"), R.id.tv_auth_form_weight, "field 'tvWeight'");
        target.tvHealthIdText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_healthId_text, "field 'tvHealthIdText'"), R.id.tv_auth_form_healthId_text, "field 'tvHealthIdText'");
        target.tvHealthId = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_healthId, "field 'tvHealthId'"), R.id.tv_auth_form_healthId, "field 'tvHealthId'");
        target.tvCheckDateText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_checkDate_text, "field 'tvCheckDateText'"), R.id.tv_auth_form_checkDate_text, "field 'tvCheckDateText'");
        target.tvCheckDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_checkDate, "field 'tvCheckDate'"), R.id.tv_auth_form_checkDate, "field 'tvCheckDate'");
        target.tvGuarantorNameText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_guarantorName_text, "field 'tvGuarantorNameText'"), R.id.tv_auth_form_guarantorName_text, "field 'tvGuarantorNameText'");
        target.tvGuarantorName = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_guarantorName, "field 'tvGuarantorName'"), R.id.tv_auth_form_guarantorName, "field 'tvGuarantorName'");
        target.tvGuarantorTelText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_guarantorTel_text, "field 'tvGuarantorTelText'"), R.id.tv_auth_form_guarantorTel_text, "field 'tvGuarantorTelText'");
        target.tvGuarantorTel = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_guarantorTel, "field 'tvGuarantorTel'"), R.id.tv_auth_form_guarantorTel, "field 'tvGuarantorTel'");
        target.tvGuarantorAddressText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_guarantorAddress_text, "field 'tvGuarantorAddressText'"), R.id.tv_auth_form_guarantorAddress_text, "field 'tvGuarantorAddressText'");
        target.tvGuarantorAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_guarantorAddress, "field 'tvGuarantorAddress'"), R.id.tv_auth_form_guarantorAddress, "field 'tvGuarantorAddress'");
        target.tvGuarantorEmailText = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_guarantorEmail_text, "field 'tvGuarantorEmailText'"), R.id.tv_auth_form_guarantorEmail_text, "field 'tvGuarantorEmailText'");
        // This is the last field assignment. A TextView field added to the activity is only set if
        // a line like these is added here, with a matching null assignment in unbind.
        target.tvGuarantorEmail = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_form_guarantorEmail, "field 'tvGuarantorEmail'"), R.id.tv_auth_form_guarantorEmail, "field 'tvGuarantorEmail'");
        ((View) finder.findRequiredView(source, R.id.iv_authentication_form_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener forwards to doClick only when no other debounced click is
            // still pending on the main thread. A fast double tap on the back icon therefore opens
            // one confirmation dialog rather than two.
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not used. back takes no arguments and builds its own
                // dialog.
                target.back();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_name, "method 'clickName'")).setOnClickListener(new DebouncingOnClickListener() {
            // The listener goes on the whole row layout rlayout_auth_form_name, not on tvName, so
            // tapping anywhere on the row opens the name input. Every row handler from here to
            // clickGuarantorEmail follows this row-layout pattern.
            @Override
            public void doClick(View p0) {
                target.clickName();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_name2, "method 'clickName2'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickName2();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_tel, "method 'clickTel'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTel();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_address, "method 'clickAddress'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddress();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_email, "method 'clickEmail'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEmail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_fax, "method 'clickFax'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFax();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_gender, "method 'clickGender'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGender();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_birthday, "method 'clickBirthday'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBirthday();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_country, "method 'clickCountry'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCountry();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_nation, "method 'clickNation'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNation();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_credentialType, "method 'clickCredentialType'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCredentialType();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_credentialNumber, "method 'clickCredentialNumber'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCredentialNumber();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_birthPlace, "method 'clickBirthPlace'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBirthPlace();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_corporation, "method 'clickCorporation'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCorporation();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_level, "method 'clickLevel'")).setOnClickListener(new DebouncingOnClickListener() {
            // clickLevel and each handler bound after it, up to clickGuarantorEmail, check the
            // form type themselves and return at once unless the activity was opened for a jockey.
            // These listeners are attached for every type but do nothing for owners and trainers.
            @Override
            public void doClick(View p0) {
                target.clickLevel();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_pic, "method 'clickPic'")).setOnClickListener(new DebouncingOnClickListener() {
            // This row can start a gallery pick through the target. The result returns to the
            // activity's onActivityResult, not through this binder.
            @Override
            public void doClick(View p0) {
                target.clickPic();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_height, "method 'clickHeight'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHeight();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_weight, "method 'clickWeight'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWeight();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_healthId, "method 'clickHealthId'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHealthId();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_checkDate, "method 'clickCheckDate'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCheckDate();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_guarantorName, "method 'clickGuarantorName'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGuarantorName();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_guarantorTel, "method 'clickGuarantorTel'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGuarantorTel();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_guarantorAddress, "method 'clickGuarantorAddress'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGuarantorAddress();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rlayout_auth_form_guarantorEmail, "method 'clickGuarantorEmail'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGuarantorEmail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_auth_form_submit, "method 'submit'")).setOnClickListener(new DebouncingOnClickListener() {
            // Submit is bound to the text view tv_auth_form_submit itself rather than to a row
            // layout. No field stores this view, so it is looked up only to attach the listener.
            @Override
            public void doClick(View p0) {
                // The call goes straight to the activity's submit, which passes it to the
                // presenter. Debouncing here keeps a quick double tap from reaching submit twice
                // before the main thread has handled the first tap.
                target.submit();
            }
        });
    }

    /**
     * unbind only nulls the 35 view fields, so the activity stops referring to its views. The
     * click listeners set in bind stay on the views, and the views themselves are not changed.
     */
    @Override
    public void unbind(T target) {
        // After this runs, any activity code that reads these fields, such as a dialog callback
        // that calls setText, meets null. Calling unbind therefore fits only after the form no
        // longer updates its rows.
        target.tvTitle = null;
        target.tvName = null;
        target.tvName2 = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.tvEmail = null;
        target.tvFax = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.tvCountry = null;
        target.tvNation = null;
        target.tvCredentialType = null;
        target.tvCredentialNumber = null;
        target.tvBirthPlace = null;
        target.tvCorporation = null;
        target.tvLevelText = null;
        target.tvLevel = null;
        target.tvPicText = null;
        target.tvPic = null;
        target.tvHeightText = null;
        target.tvHeight = null;
        target.tvWeightText = null;
        target.tvWeight = null;
        target.tvHealthIdText = null;
        target.tvHealthId = null;
        target.tvCheckDateText = null;
        target.tvCheckDate = null;
        target.tvGuarantorNameText = null;
        target.tvGuarantorName = null;
        target.tvGuarantorTelText = null;
        target.tvGuarantorTel = null;
        target.tvGuarantorAddressText = null;
        target.tvGuarantorAddress = null;
        target.tvGuarantorEmailText = null;
        // The nulls follow the same order as the assignments in bind, which keeps the two lists
        // easy to compare when a field is added or removed.
        target.tvGuarantorEmail = null;
    }
}
