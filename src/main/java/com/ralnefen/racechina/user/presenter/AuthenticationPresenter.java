/*
 * Contract for querying authentication status, with release to detach the view.
 */
package com.ralnefen.racechina.user.presenter;

/**
 *
 * 骑手车主认证接口
 *
 */
public interface AuthenticationPresenter {

	/**
	 * 查询认证状态
	 *
	 */
	void getAuthenticationStatus();

	void release();

}
