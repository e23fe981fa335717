/*
 * Contract for a registration form screen's logic. The view hands over the record and its type
 * with setAuthentication, fills each field through the setters, then calls submit. getPic reads
 * back the record's current picture value, and release detaches the view.
 */
package com.ralnefen.racechina.user.presenter;

import com.ralnefen.racechina.user.model.entity.Authentication;

/**
 *
 * 注册申请表单接口
 *
 */
public interface AuthenticationFormPresenter {

	/**
	 * 提交申请表单
	 *
	 */
	void submit();

	/**
	 * Call this before any setter: the implementation adopts the given record, or a new empty one
	 * when null, and every setter writes into it.
	 */
	void setAuthentication(Authentication authentication, int type);

	void setName(String name);

	void setName2(String name2);

	void setEmail(String email);

	void setTel(String tel);

	void setFax(String fax);

	void setAddress(String address);

	void setWeight(int weight);

	void setPic(String pic);

	String getPic();

	void setLevel(String level);

	void setNation(String nation);

	void setGender(int gender);

	void setBirthday(String birthday);

	void setHeight(int height);

	void setBirthPlace(String birthPlace);

	void setCorporation(String corporation);

	void setHealthId(String healthId);

	void setCheckDate(String checkDate);

	void setGuarantorName(String guarantorName);

	void setGuarantorTel(String guarantorTel);

	void setGuarantorAddress(String guarantorAddress);

	void setGuarantorEmail(String guarantorEmail);

	void setCredentialType(String credentialType);

	void setCredentialNumber(String credentialNumber);

	void setCountry(String country);

	void release();

}
