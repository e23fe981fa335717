/*
 * Collects registration form fields into one Authentication record and submits it through the
 * model, relaying the result to the view. setAuthentication must run first: it stores the form
 * type and adopts the given record or a new empty one. It sets picType to 1 when that record
 * already has a picture. Every setter writes straight into the record, and setPic resets picType
 * to 0. Callbacks close the progress dialog and report success or an error, unless release has
 * cleared the view.
 */
package com.ralnefen.racechina.user.presenter.impl;

import android.text.TextUtils;

import com.ralnefen.racechina.user.model.AuthenticationFormModel;
import com.ralnefen.racechina.user.model.entity.Authentication;
import com.ralnefen.racechina.user.model.impl.AuthenticationFormModelImpl;
import com.ralnefen.racechina.user.presenter.AuthenticationFormPresenter;
import com.ralnefen.racechina.user.presenter.listener.OnAuthenticationFormListener;
import com.ralnefen.racechina.user.ui.view.AuthenticationFormView;

/**
 *
 * 注册申请表单业务逻辑实现
 *
 */
public class AuthenticationFormPresenterImpl implements AuthenticationFormPresenter, OnAuthenticationFormListener {

	private AuthenticationFormView authenticationFormView;
	private AuthenticationFormModel authenticationFormModel;
	/**
	 * The record that all setters write into and that submit sends; it stays null until
	 * setAuthentication runs.
	 */
	public Authentication authentication;
	/**
	 * Form type taken from setAuthentication and forwarded unchanged to the model on submit; it
	 * stays 0 until set.
	 */
	private int type = 0;
	// 图片是否初次提交：0：第一次提交，1非第一次提交
	private int picType = 0;

	public AuthenticationFormPresenterImpl(AuthenticationFormView authenticationFormView) {
		this.authenticationFormView = authenticationFormView;
		authenticationFormModel = new AuthenticationFormModelImpl();
	}

	@Override
	public void submit() {
		authenticationFormView.showDialog("提交申请中...");
		// This presenter is the listener, so the model answers through submitSuccess or onError,
		// and those callbacks close the dialog opened above.
		authenticationFormModel.submitForm(authentication, picType, type, this);
	}

	@Override
	public void setAuthentication(Authentication authentication, int type) {
		this.type = type;
		if (authentication == null) {
			this.authentication = new Authentication();
		} else {
			this.authentication = authentication;
			// A record that already carries a picture is marked as not a first submission. For
			// example, editing a record whose pic is non-empty submits picType 1, unless setPic is
			// called later.
			if (!TextUtils.isEmpty(authentication.getPic())) {
				picType = 1;
			}
		}
	}

	@Override
	public void setName(String name) {
		authentication.setName(name);
	}

	@Override
	public void setName2(String name2) {
		authentication.setName2(name2);
	}

	@Override
	public void setEmail(String email) {
		authentication.setEmail(email);
	}

	@Override
	public void setTel(String tel) {
		authentication.setTel(tel);
	}

	@Override
	public void setFax(String fax) {
		authentication.setFax(fax);
	}

	@Override
	public void setAddress(String address) {
		authentication.setAddress(address);
	}

	@Override
	public void setWeight(int weight) {
		authentication.setWeight(weight);
	}

	@Override
	public void setPic(String pic) {
		authentication.setPic(pic);
		// Any new picture value counts as a first submission again, overriding the 1 set by
		// setAuthentication.
		picType = 0;
	}

	@Override
	public String getPic() {
		return authentication.getPic();
	}

	@Override
	public void setLevel(String level) {
		authentication.setLevel(level);
	}

	@Override
	public void setNation(String nation) {
		authentication.setNation(nation);
	}

	@Override
	public void setGender(int gender) {
		authentication.setGender(gender);
	}

	@Override
	public void setBirthday(String birthday) {
		authentication.setBirthday(birthday);
	}

	@Override
	public void setHeight(int height) {
		authentication.setHeight(height);
	}

	@Override
	public void setBirthPlace(String birthPlace) {
		authentication.setBirthPlace(birthPlace);
	}

	@Override
	public void setCorporation(String corporation) {
		authentication.setCorporation(corporation);
	}

	@Override
	public void setHealthId(String healthId) {
		authentication.setHealthId(healthId);
	}

	@Override
	public void setCheckDate(String checkDate) {
		authentication.setCheckDate(checkDate);
	}

	@Override
	public void setGuarantorName(String guarantorName) {
		authentication.setGuarantorName(guarantorName);
	}

	@Override
	public void setGuarantorTel(String guarantorTel) {
		authentication.setGuarantorTel(guarantorTel);
	}

	@Override
	public void setGuarantorAddress(String guarantorAddress) {
		authentication.setGuarantorAddress(guarantorAddress);
	}

	@Override
	public void setGuarantorEmail(String guarantorEmail) {
		authentication.setGuarantorEmail(guarantorEmail);
	}

	@Override
	public void setCredentialType(String credentialType) {
		authentication.setCredentialType(credentialType);
	}

	@Override
	public void setCredentialNumber(String credentialNumber) {
		authentication.setCredentialNumber(credentialNumber);
	}

	@Override
	public void setCountry(String country) {
		authentication.setCountry(country);
	}

	@Override
	public void release() {
		// With the view gone, submitSuccess and onError skip all view calls, so results arriving
		// after release are ignored.
		authenticationFormView = null;
	}

	@Override
	public void submitSuccess() {
		if (authenticationFormView != null) {
			authenticationFormView.dismissDialog();
			authenticationFormView.submitSuccess();
		}
	}

	@Override
	public void onError(String error) {
		if (authenticationFormView != null) {
			authenticationFormView.dismissDialog();
			// An unknown-host failure arrives as the exception's class name and is replaced by
			// readable network error text; any other message is shown as given.
			if (error.equals("java.net.UnknownHostException")) {
				error = "网络连接异常";
			}
			authenticationFormView.showMessage(error);
		}
	}
}
